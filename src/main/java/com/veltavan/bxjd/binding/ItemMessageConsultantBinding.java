/*
 * Binds one consultant row of the message list. The view model's spannable text goes into
 * contentText and its time goes into timeText, and a tap anywhere on the row is passed to
 * onConsultantClick with the current view model. setViewModel, setCallback and the property-change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. Instances come
 * from the static inflate and bind methods, which require this layout's root tag.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.MessageListener;
import com.veltavan.bxjd.model.MessageViewModel;

public class ItemMessageConsultantBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * Fed through the setSpan adapter with a Spannable rather than through setText.
     */
    private final TextView contentText;
    private final TextView timeText;

    private MessageViewModel viewModel;

    /**
     * Read only when the row is tapped, never while binding views.
     */
    private MessageListener callback;

    /**
     * The only listener in this class, built with id 1 and attached to the whole row rather than
     * to a child view.
     */
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 view model replaced or all properties changed, 0x2 callback replaced, 0x4
     * spannable, 0x8 time, 0x10 full invalidation. The constructor's invalidateAll replaces the -1
     * start value.
     */
    private long dirtyFlags = -1L;
    public ItemMessageConsultantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 3 tagged views by tag number: 0 row root, 1 content text, 2 time text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Marks all work dirty so the first pass attaches the row listener and fills both texts,
        // with null if no view model is set yet.
        invalidateAll();
    }

    /**
     * Both view masks, 0x15 and 0x19, include 0x10, so a full invalidation refills both texts and
     * also reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Id 60 is routed to setViewModel and id 95 to setCallback; any other id is refused with
     * false.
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
        // Moves observation to the new view model in slot 0, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in both view masks, so a new view model rewrites content and time on the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public MessageViewModel getViewModel() {
        return viewModel;
    }

    public void setCallback(MessageListener callback) {
        this.callback = callback;
        synchronized(this) {
            // Neither view mask contains 0x2, so the next pass changes no view; the new callback
            // is used on the next tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public MessageListener getCallback() {
        return callback;
    }

    /**
     * Only slot 0, the observed view model, exists; other slots are reported as unchanged.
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
     * Id 114 sets 0x4, so only the spannable is reread; id 123 sets 0x8, so only the time is
     * reread; id 0 sets 0x1, so both are reread. Other ids return false and no rebind is
     * requested.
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
            case 114: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 123: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags together under the lock means a change during this pass
        // schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.veltavan.bxjd.model.MessageViewModel viewModel = this.viewModel;
        Spannable viewModelSpannableGet = null;
        final com.veltavan.bxjd.listener.MessageListener callback = this.callback;
        String timeGet = null;

        // 0x1d is every bit but 0x2, so a change of the callback alone reads nothing from the view
        // model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 is view model | spannable | full; for example, flags 0x4 after a spannable
            // change pass this test but fail the time test below.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.spannable
                    viewModelSpannableGet = (viewModel != null) ? viewModel.getSpannable() : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.time
                    timeGet = (viewModel != null) ? viewModel.getTime() : null;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only under 0x10, which means once after construction or after a later invalidateAll.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Goes through the app's setSpan adapter instead of setText, and receives null when
            // there is no view model.
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setSpan(this.contentText, viewModelSpannableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeGet);
        }
    }

    /**
     * The callback id is not checked because this row has one listener. callback and viewModel are
     * read at tap time, and the tap is ignored when no callback is set.
     */
    @Override
    public final void _internalCallbackOnClick(int _callbackId, android.view.View v) {


        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.veltavan.bxjd.listener.MessageListener callback = this.callback;
        // viewModel
        com.veltavan.bxjd.model.MessageViewModel viewModel = this.viewModel;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onConsultantClick(viewModel);
        }
    }
    public static ItemMessageConsultantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageConsultantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the default binding component; with attachToRoot false, root only provides layout
        // parameters.
        return (ItemMessageConsultantBinding)DataBindingUtil.inflate(inflater, R.layout.item_message_consultant, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageConsultantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageConsultantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check below still runs.
        return bind(inflater.inflate(R.layout.item_message_consultant, null, false), bindingComponent);
    }
    public static ItemMessageConsultantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageConsultantBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_message_consultant carries this tag; any other view throws instead
        // of being mapped against the wrong layout.
        if (!"layout/item_message_consultant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageConsultantBinding(bindingComponent, view);
    }

}
