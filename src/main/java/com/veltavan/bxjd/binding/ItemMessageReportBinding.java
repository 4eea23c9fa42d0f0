/*
 * Binds one report row of the message list: the view model's title, content and time are written
 * into three text views, and no click listeners are attached. setViewModel and the property-change
 * callbacks set bits in dirtyFlags and ask for a rebind. executeBindings then takes and clears
 * those bits under the lock and rewrites only the texts whose bits are set. The static inflate and
 * bind methods create instances, and bind requires the root tag of item_message_report.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.MessageListener;
import com.veltavan.bxjd.model.MessageViewModel;

public class ItemMessageReportBinding extends ViewDataBinding {

    /**
     * Both null: the layout has no included layouts and no id-only views, so mapBindings relies on
     * binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private final android.widget.LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView contentText;
    private final TextView timeText;

    private MessageViewModel viewModel;

    private MessageListener callback;

    /**
     * Bits: 0x1 view model replaced or all properties changed, 0x4 title, 0x8 content, 0x10 time,
     * 0x20 full invalidation. The -1 start value is overwritten by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    public ItemMessageReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 4 tagged views by tag number: 0 root, 1 title, 2 content, 3 time; each cast
        // relies on that order in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all three texts, with null until a view
        // model is set.
        invalidateAll();
    }

    /**
     * 0x20 is part of each view mask, so assigning it alone rewrites every text on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
     * Id 60 goes to setViewModel and id 95 to setCallback; any other id is refused with false.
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
        // Registers on the new view model in slot 0, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in all three view masks, so a new view model refreshes title, content and
            // time.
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
    }
    public MessageListener getCallback() {
        return callback;
    }

    /**
     * Only slot 0, the view model, is observed; any other slot reports no change.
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
     * Id 126 sets 0x4 (title), 20 sets 0x8 (content) and 123 sets 0x10 (time); id 0 sets 0x1 and
     * rereads all three. For example, a content change leaves flags at 0x8, which only the outer
     * 0x3d and the content mask 0x29 match, so only contentText is rewritten.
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
            case 20: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 123: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 126: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so changes made while views are being set
        // wait for the next pass rather than vanishing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.veltavan.bxjd.model.MessageViewModel viewModel = this.viewModel;
        String timeGet = null;
        String viewModelTitleGet = null;
        String viewModelContentGet = null;

        // 0x3d is the union of the three view masks; if none of their bits is set, nothing is read
        // from the view model.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 is view model | time | full, so a title change alone (0x4) does not reread the
            // time.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.time
                    timeGet = (viewModel != null) ? viewModel.getTime() : null;
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel.title
                    viewModelTitleGet = (viewModel != null) ? viewModel.getTitle() : null;
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.content
                    viewModelContentGet = (viewModel != null) ? viewModel.getContent() : null;
            }
        }
        // Each text is written only when its own mask matches, and the three writes are
        // independent of each other.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeGet);
        }
    }
    public static ItemMessageReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return (ItemMessageReportBinding)DataBindingUtil.inflate(inflater, R.layout.item_message_report, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.item_message_report, null, false), bindingComponent);
    }
    public static ItemMessageReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_message_report carries this tag; any other view throws here
        // instead of being mapped against the wrong layout.
        if (!"layout/item_message_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageReportBinding(bindingComponent, view);
    }

}
