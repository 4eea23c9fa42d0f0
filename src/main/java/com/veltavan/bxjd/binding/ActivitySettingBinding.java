/*
 * Exposes the settings screen's views as public fields: a head view, several RelativeLayout rows
 * with their texts, a logout control and a layout holding four buttons, none of them bound to
 * data. The constructor maps all views in one call and queues a single pass that only clears the
 * dirty flag. This class sets no text, visibility or click handling on these views, so whatever
 * uses the binding must supply them.
 */
package com.veltavan.bxjd.binding;

import com.veltavan.bxjd.R;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen ids fill slots 1 to 13; slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.rl_version, 2);
        sViewsWithIds.put(R.id.tv_version_label, 3);
        sViewsWithIds.put(R.id.tv_update, 4);
        sViewsWithIds.put(R.id.tv_version, 5);
        sViewsWithIds.put(R.id.rl_user_agreement, 6);
        sViewsWithIds.put(R.id.rl_feedback, 7);
        sViewsWithIds.put(R.id.btn_logout, 8);
        sViewsWithIds.put(R.id.ll_env, 9);
        sViewsWithIds.put(R.id.btn_dev, 10);
        sViewsWithIds.put(R.id.btn_qa, 11);
        sViewsWithIds.put(R.id.btn_pre, 12);
        sViewsWithIds.put(R.id.btn_release, 13);
    }
    public final android.widget.Button devButton;
    /**
     * Typed as TextView, so the view in slot 8 of the layout must be one.
     */
    public final android.widget.TextView logoutButton;
    public final android.widget.Button preButton;
    public final android.widget.Button qaButton;
    public final android.widget.Button releaseButton;
    public final com.veltavan.bxjd.view.widget.HeadView headView;
    public final android.widget.LinearLayout envLayout;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 at construction, 0x1 once invalidateAll runs, 0 after the pass; hasPendingBindings tests
     * for nonzero.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout feedbackLayout;
    public final android.widget.RelativeLayout userAgreementLayout;
    public final android.widget.RelativeLayout versionLayout;
    public final android.widget.TextView updateText;
    public final android.widget.TextView versionText;
    public final android.widget.TextView versionLabelText;

    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots; every cast below must fit the view class in the layout or construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.devButton = (android.widget.Button) bindings[10];
        this.logoutButton = (android.widget.TextView) bindings[8];
        this.preButton = (android.widget.Button) bindings[12];
        this.qaButton = (android.widget.Button) bindings[11];
        this.releaseButton = (android.widget.Button) bindings[13];
        this.headView = (com.veltavan.bxjd.view.widget.HeadView) bindings[1];
        this.envLayout = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root is found through a tag, so only it has its tag reset.
        this.rootLayout.setTag(null);
        this.feedbackLayout = (android.widget.RelativeLayout) bindings[7];
        this.userAgreementLayout = (android.widget.RelativeLayout) bindings[6];
        this.versionLayout = (android.widget.RelativeLayout) bindings[2];
        this.updateText = (android.widget.TextView) bindings[4];
        this.versionText = (android.widget.TextView) bindings[5];
        this.versionLabelText = (android.widget.TextView) bindings[3];
        // Links this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Queues the one pass this binding needs, as no bound data can change later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; false means no rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }


    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.veltavan.bxjd.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for its tag check.
        return bind(inflater.inflate(com.veltavan.bxjd.R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's, null included, gets a RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
