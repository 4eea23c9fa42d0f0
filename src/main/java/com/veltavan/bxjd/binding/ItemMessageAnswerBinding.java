/*
 * Binds one answer row of the message list. A MessageViewModel's avatar, certification flag, name,
 * time, title and content are written into the row's views, and taps on the avatar, title or
 * content go to a MessageListener together with the current view model. The setters and the
 * property-change callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates only the views whose bits
 * are set. The static inflate and bind methods create instances, and bind rejects any view whose
 * tag does not name this layout.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.MessageListener;
import com.veltavan.bxjd.model.MessageViewModel;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class ItemMessageAnswerBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views mapped by id alone,
     * so mapBindings finds every view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final MyCircleImageView avatar;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Never gets text; executeBindings only switches it between VISIBLE and GONE from
     * viewModel.isCertification().
     */
    private final android.widget.ImageView certificationIcon;
    public final TextView contentText;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Replaced only through setViewModel, which also moves the property-change registration to the
     * new object.
     */
    private MessageViewModel viewModel;

    /**
     * Read when a view is tapped, not when views are bound, so a new callback takes effect on the
     * next tap without any view update.
     */
    private MessageListener callback;

    /**
     * Built once in the constructor with ids 2, 1 and 3; a click on each comes back to
     * _internalCallbackOnClick carrying that id.
     */
    private final android.view.View.OnClickListener titleClickListener;
    private final android.view.View.OnClickListener avatarClickListener;
    private final android.view.View.OnClickListener contentClickListener;

    /**
     * Pending work as bits: 0x1 view model replaced or all its properties changed, 0x2 callback
     * replaced, 0x4 avatar, 0x8 certification, 0x10 name, 0x20 time, 0x40 title, 0x80 content,
     * 0x100 full invalidation. The constructor's invalidateAll overwrites the -1 start value.
     */
    private long dirtyFlags = -1L;
    public ItemMessageAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the inflated tree and collects the 7 tagged views into an array indexed by tag
        // number (0 root, 1 avatar, 2 certification icon, 3 name, 4 time, 5 title, 6 content);
        // each cast below depends on the layout putting that view type at that index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (MyCircleImageView) bindings[1];
        // Each view's binding tag is cleared once the view has been mapped.
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.certificationIcon = (ImageView) bindings[2];
        this.certificationIcon.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        // listeners
        titleClickListener = new OnClickListener(this, 2);
        avatarClickListener = new OnClickListener(this, 1);
        contentClickListener = new OnClickListener(this, 3);
        // Marks everything dirty so the first pass attaches the listeners and fills every view
        // even before any variable is set; with no view model, all texts get null and the
        // certification icon is GONE.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because every mask that executeBindings tests includes 0x100, so
     * this one bit reruns every read, every view update and the listener setup. requestRebind then
     * schedules the pass instead of running it, so several changes made before that pass are
     * handled together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Generic entry point for the library. Id 60 goes to setViewModel and id 95 goes to
     * setCallback; any other id returns false and the value is ignored. A value of the wrong type
     * for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 60 :
                setViewModel((MessageViewModel) variable);
                break;
            case 95 :
                setCallback((MessageListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MessageViewModel viewModel) {
        // Registers this binding on the new view model in listener slot 0, so later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model refreshes all six bound views on
            // the next pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 60, the same id that setVariable maps to the
        // view model.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public MessageViewModel getViewModel() {
        return viewModel;
    }

    public void setCallback(MessageListener callback) {
        this.callback = callback;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so changing only the callback updates no view;
            // the click handlers read the new field when tapped.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public MessageListener getCallback() {
        return callback;
    }

    /**
     * Slot 0, the view model registered in setViewModel, is the only observed object, so any other
     * slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its own dirty bit and returns true so that a rebind follows;
     * unknown ids return false and cause no work. Id 0 sets 0x1 and so rereads every property. For
     * example, id 126 sets 0x40, which only the title masks test, so the next pass refreshes
     * titleText alone.
     */
    private boolean onChangeViewModel(MessageViewModel ViewModel, int fieldId) {
        // fieldId is the BR id of the changed property
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 123: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 126: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a change that arrives while views are
     * being set marks a new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so every view in this pass comes from the same view model.
        final com.veltavan.bxjd.model.MessageViewModel viewModel = this.viewModel;
        String viewModelImageGet = null;
        final com.veltavan.bxjd.listener.MessageListener callback = this.callback;
        int isCertificationViewVISIBLEViewGONE = 0;
        String timeGet = null;
        String formattedTime = null;
        String viewModelTitleGet = null;
        String contentText = null;
        String nameText = null;

        // 0x1fd is every bit except 0x2, so a pass caused only by setCallback skips all reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x121 is view model (0x1) | time (0x20) | full (0x100); each inner test below
            // follows the same pattern with its own property bit.
            if ((dirtyFlags & 0x121L) != 0) {

                    // read viewModel.time
                    timeGet = (viewModel != null) ? viewModel.getTime() : null;

                    // Passes the time as a format argument into the recommend_answer_time string
                    // resource, so timeText shows that template with the time filled in, not the
                    // raw value.
                    formattedTime = timeText.getResources().getString(R.string.recommend_answer_time, timeGet);
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    // read viewModel.title
                    viewModelTitleGet = (viewModel != null) ? viewModel.getTitle() : null;
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    // read viewModel.avatar
                    viewModelImageGet = (viewModel != null) ? viewModel.getAvatar() : null;
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.content
                    contentText = (viewModel != null) ? viewModel.getContent() : null;
            }
            // Without a view model the flag is false, which hides the icon instead of leaving its
            // old state.
            if ((dirtyFlags & 0x109L) != 0) {

                    // read viewModel.isCertification(), false without a view model
                    boolean isCertification = (viewModel != null) ? viewModel.isCertification() : false;

                    if (isCertification) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read viewModel.isCertification() ? View.VISIBLE : View.GONE
                    isCertificationViewVISIBLEViewGONE = (isCertification) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    // read viewModel.name
                    nameText = (viewModel != null) ? viewModel.getName() : null;
            }
        }
        // Runs only on a full invalidation, so the listeners are attached once after construction
        // and left in place by later passes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.avatar.setOnClickListener(avatarClickListener);
            this.contentText.setOnClickListener(contentClickListener);
            this.titleText.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Hands the avatar string, which may be null, to the app's setImageAvatar adapter;
            // loading is done there.
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageAvatar(this.avatar, viewModelImageGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.certificationIcon.setVisibility(isCertificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The library's setText adapter returns early when the new text equals the current
            // one, so repeated passes do not reset an unchanged view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, formattedTime);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    /**
     * Dispatches on the id each listener was built with: 1 avatar, 2 title, 3 content. Each case
     * reads callback and viewModel at tap time, ignores the tap when no callback is set, and
     * passes a null view model through unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int _callbackId, android.view.View v) {
 switch (_callbackId) {
            case 1 : {


                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.veltavan.bxjd.listener.MessageListener callback = this.callback;
                // viewModel
                com.veltavan.bxjd.model.MessageViewModel viewModel = this.viewModel;



                // Reads the callback at tap time, so it must be set before the tap for anything to
                // happen.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onAvatarClick(viewModel);
                }
                break;
            }
            case 2 : {

                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.veltavan.bxjd.listener.MessageListener callback = this.callback;
                // viewModel
                com.veltavan.bxjd.model.MessageViewModel viewModel = this.viewModel;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onTitleClick(viewModel);
                }
                break;
            }
            case 3 : {

                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.veltavan.bxjd.listener.MessageListener callback = this.callback;
                // viewModel
                com.veltavan.bxjd.model.MessageViewModel viewModel = this.viewModel;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onContentClick(viewModel);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters.
     */
    public static ItemMessageAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMessageAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.item_message_answer, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_message_answer, null, false), bindingComponent);
    }
    public static ItemMessageAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_message_answer carries this tag; any other view, such as one from
        // a different layout, throws here instead of failing later on a wrong cast.
        if (!"layout/item_message_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageAnswerBinding(bindingComponent, view);
    }

}
