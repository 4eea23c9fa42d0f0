/*
 * Binds the home recommendation block: four entry tiles that only forward clicks, plus one
 * live-classroom card filled from an observed ClassroomViewModel. Setters and property callbacks
 * set bits in mDirtyFlags. executeBindings takes and clears those bits and updates only the views
 * whose mask overlaps them, and 0x200 from invalidateAll covers every view and attaches all five
 * click listeners. All five listeners share one callback that dispatches on the source id to a
 * RecommendItemClickListener method, reading the handler at click time. The card hides itself when
 * the model has no id, and its live label shows only when the live status equals 2.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.ViewBindingAdapters;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.view.main.HomeFragment;

public class ItemHomeBuyInsuranceBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ask_question, 12);
        sViewsWithIds.put(R.id.tv_ask_question, 13);
        sViewsWithIds.put(R.id.iv_classroom, 14);
        sViewsWithIds.put(R.id.tv_classroom, 15);
        sViewsWithIds.put(R.id.iv_demand_hotspot, 16);
        sViewsWithIds.put(R.id.tv_demand_hotspot, 17);
        sViewsWithIds.put(R.id.iv_looking_for_advice, 18);
        sViewsWithIds.put(R.id.tv_looking_for_advice, 19);
    }
    // views
    public final ImageView iconAskQuestion;
    public final ImageView iconClassroom;
    public final ImageView iconDemandHotspot;
    public final ImageView iconLookingForAdvice;
    /**
     * These private views are the ones bound in executeBindings or given listeners. The public
     * icons and labels are never set here.
     */
    private final LinearLayout rootLayout;
    private final RelativeLayout askQuestionLayout;
    private final ImageView liveImage;
    private final TextView liveStatus;
    private final RelativeLayout classroomLayout;
    private final RelativeLayout demandHotspotLayout;
    private final RelativeLayout lookingForAdviceLayout;
    private final ImageView consultationBadge;
    private final RelativeLayout consultationLayout;
    private final ImageView picture;
    private final TextView title;
    private final TextView name;
    public final TextView askQuestionText;
    public final TextView classroomText;
    public final TextView demandHotspotText;
    public final TextView lookingForAdviceText;
    // variables
    private ClassroomViewModel viewModel;
    /**
     * handler is not observed, so replacing it only sets 0x2 and never rebinds a view.
     */
    private HomeFragment.RecommendItemClickListener handler;
    // listeners
    private final View.OnClickListener askQuestionClickListener;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: ask 1,
     * classroom 2, demand hotspot 3, advice 4, consultation card 5.
     */
    private final View.OnClickListener classroomClickListener;
    private final View.OnClickListener consultationClickListener;
    private final View.OnClickListener demandHotspotClickListener;
    private final View.OnClickListener lookingForAdviceClickListener;

    public ItemHomeBuyInsuranceBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        // The array length 20 covers tagged indices 0 to 11 plus id-mapped indices 12 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.iconAskQuestion = (ImageView) bindings[12];
        this.iconClassroom = (ImageView) bindings[14];
        this.iconDemandHotspot = (ImageView) bindings[16];
        this.iconLookingForAdvice = (ImageView) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tagged views have their binding tags cleared. The id-mapped icons and labels
        // keep theirs.
        this.rootLayout.setTag(null);
        this.askQuestionLayout = (RelativeLayout) bindings[1];
        this.askQuestionLayout.setTag(null);
        this.liveImage = (ImageView) bindings[10];
        this.liveImage.setTag(null);
        this.liveStatus = (TextView) bindings[11];
        this.liveStatus.setTag(null);
        this.classroomLayout = (RelativeLayout) bindings[2];
        this.classroomLayout.setTag(null);
        this.demandHotspotLayout = (RelativeLayout) bindings[3];
        this.demandHotspotLayout.setTag(null);
        this.lookingForAdviceLayout = (RelativeLayout) bindings[4];
        this.lookingForAdviceLayout.setTag(null);
        this.consultationBadge = (ImageView) bindings[5];
        this.consultationBadge.setTag(null);
        this.consultationLayout = (RelativeLayout) bindings[6];
        this.consultationLayout.setTag(null);
        this.picture = (ImageView) bindings[7];
        this.picture.setTag(null);
        this.title = (TextView) bindings[8];
        this.title.setTag(null);
        this.name = (TextView) bindings[9];
        this.name.setTag(null);
        this.askQuestionText = (TextView) bindings[13];
        this.classroomText = (TextView) bindings[15];
        this.demandHotspotText = (TextView) bindings[17];
        this.lookingForAdviceText = (TextView) bindings[19];
        setRootTag(root);
        this.askQuestionClickListener = new OnClickListener(this, 1);
        this.classroomClickListener = new OnClickListener(this, 2);
        // The consultation listener is created third but carries id 5, so the dispatch goes by id
        // rather than by construction order.
        this.consultationClickListener = new OnClickListener(this, 5);
        this.demandHotspotClickListener = new OnClickListener(this, 3);
        this.lookingForAdviceClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is inside every mask in executeBindings, so the first pass sets all card
                // views and all five listeners.
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
            switch (variableId) {
                // Id 60 is routed to setViewModel and id 95 to setHandler. Any other id returns
                // false.
                case 60 :
                    setViewModel((ClassroomViewModel) variable);
                    break;
                case 95 :
                    setHandler((HomeFragment.RecommendItemClickListener) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(ClassroomViewModel viewModel) {
        // Moves the observation in slot 0 to the new model, or drops it when the model is null.
        // Later property changes arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 appears in every card mask, so a new model refreshes the whole card but not
            // the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public ClassroomViewModel getViewModel() {
        return viewModel;
    }

    public void setHandler(HomeFragment.RecommendItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is outside 0x3fd and every view mask, so this alone produces an empty pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public HomeFragment.RecommendItemClickListener getHandler() {
        return handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ClassroomViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Model property ids map to bits that each drive one view: 19 to 0x4 for the consultation
     * badge, 86 to 0x8 for the picture, 126 to 0x10 for the title, 75 to 0x20 for the name, 68 to
     * 0x40 for the live image, 69 to 0x80 for the live label's visibility, and 123 to 0x100 for
     * the time text. The id has no bit of its own.
     */
    private boolean onChangeViewModel(ClassroomViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed, so it sets the same bit as setViewModel
            // and every card view is refreshed.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 86: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 126: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 75: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 69: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 123: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so any change raised during the pass
            // sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPicUrl = null;
        ClassroomViewModel viewModel = this.viewModel;
        java.lang.String viewModelTime = null;
        Drawable viewModelLiveImage = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelTitle = null;
        int viewModelIsConsultationViewGONEViewV = 0;
        java.lang.String viewModelId = null;
        boolean viewModelIsConsultation = false;
        int viewModelLiveStatusInt2ViewVISIBLEVie = 0;
        int viewModelIdNullViewGONEViewVISIBLE = 0;
        HomeFragment.RecommendItemClickListener handler = this.handler;
        int androidDatabindingViewDataBindingSafeUnboxViewModelLiveStat2 = 0;
        boolean viewModelIdNull = false;

        // Mask 0x3fd skips reading the model when only the handler bit is set.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {

                    // read viewModel != null ? viewModel.getLiveImage() : null
                    viewModelLiveImage = ((viewModel) != (null)) ? viewModel.getLiveImage() : null;
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel != null ? viewModel.getTime() : null
                    viewModelTime = ((viewModel) != (null)) ? viewModel.getTime() : null;
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    // read viewModel != null ? viewModel.getTitle() : null
                    viewModelTitle = ((viewModel) != (null)) ? viewModel.getTitle() : null;
            }
            // A null model counts as not a consultation, so the badge becomes VISIBLE. A true
            // result hides it with GONE.
            if ((dirtyFlags & 0x205L) != 0) {


                if ((viewModel) != (null)) {
                    // read viewModel.isConsultation()
                    viewModelIsConsultation = viewModel.isConsultation();
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    dirtyFlags |= ((viewModelIsConsultation) ? 0x8000L : 0x4000L);
                }


                // read viewModel.isConsultation() ? View.GONE : View.VISIBLE
                viewModelIsConsultationViewGONEViewV = ((viewModelIsConsultation) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    // read viewModel != null ? viewModel.getPicUrl() : null
                    viewModelPicUrl = ((viewModel) != (null)) ? viewModel.getPicUrl() : null;
            }
            // A null model yields status 0. For example, status 2 makes the live label VISIBLE,
            // while 0 or 1 makes it GONE.
            if ((dirtyFlags & 0x281L) != 0) {


                    // read viewModel != null ? viewModel.getLiveStatus() : 0
                    androidDatabindingViewDataBindingSafeUnboxViewModelLiveStat2 = ((viewModel) != (null)) ? viewModel.getLiveStatus() : 0;
                if ((dirtyFlags & 0x281L) != 0) {
                    dirtyFlags |= ((((androidDatabindingViewDataBindingSafeUnboxViewModelLiveStat2)) == (2))) ? 0x800L : 0x400L;
                }


                // read (viewModel != null ? viewModel.getLiveStatus() : 0) == (2) ? View.VISIBLE : View.GONE
                viewModelLiveStatusInt2ViewVISIBLEVie = (((androidDatabindingViewDataBindingSafeUnboxViewModelLiveStat2)) == (2)) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    // read viewModel != null ? viewModel.getName() : null
                    viewModelName = ((viewModel) != (null)) ? viewModel.getName() : null;
            }
            // Mask 0x201 has no property bit, so an id change reaches this view only through a
            // model swap, field id 0 or a full pass. A null id, including from a null model, hides
            // the whole card.
            if ((dirtyFlags & 0x201L) != 0) {


                    // read viewModel != null ? viewModel.getId() : null
                    viewModelId = ((viewModel) != (null)) ? viewModel.getId() : null;
                    // read (viewModel != null ? viewModel.getId() : null) == (null)
                    viewModelIdNull = ((viewModelId) == (null));
                if ((dirtyFlags & 0x201L) != 0) {
                    dirtyFlags |= ((viewModelIdNull) ? 0x2000L : 0x1000L);
                }


                // read ((viewModel != null ? viewModel.getId() : null) == (null)) ? View.GONE : View.VISIBLE
                viewModelIdNullViewGONEViewVISIBLE = ((viewModelIdNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The five tile and card listeners are attached only on a full pass.
        if ((dirtyFlags & 0x200L) != 0) {

            this.askQuestionLayout.setOnClickListener(this.askQuestionClickListener);
            this.classroomLayout.setOnClickListener(this.classroomClickListener);
            this.consultationLayout.setOnClickListener(this.consultationClickListener);
            this.demandHotspotLayout.setOnClickListener(this.demandHotspotClickListener);
            this.lookingForAdviceLayout.setOnClickListener(this.lookingForAdviceClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.liveImage, viewModelLiveImage);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.liveStatus.setVisibility(viewModelLiveStatusInt2ViewVISIBLEVie);
        }
        // The liveStatus view gets its text from getTime and its visibility from getLiveStatus,
        // under separate bits (0x100 and 0x80).
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.liveStatus, viewModelTime);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.consultationBadge.setVisibility(viewModelIsConsultationViewGONEViewV);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.consultationLayout.setVisibility(viewModelIdNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The picture is loaded from the url by ViewBindingAdapters.setImageUrl. A null model
            // passes null.
            ViewBindingAdapters.setImageUrl(this.picture, viewModelPicUrl);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        HomeFragment.RecommendItemClickListener handler = this.handler;

        // Each case checks for a handler first, so a click with no handler set does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.onAskClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.onClassroomListClick();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.onDemandClick();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.onConsultantListClick();
                }
                break;
            }
            case 5: {
                // viewModel
                ClassroomViewModel viewModel = this.viewModel;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {



                    handler.onLiveClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    public static ItemHomeBuyInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeBuyInsuranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeBuyInsuranceBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_buy_insurance, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeBuyInsuranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeBuyInsuranceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.item_home_buy_insurance, null, false), bindingComponent);
    }
    public static ItemHomeBuyInsuranceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeBuyInsuranceBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/item_home_buy_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBuyInsuranceBinding(bindingComponent, view);
    }
}
