/*
 * Binds one recommended-answer item to a RecommendViewModel: avatar, certification badge,
 * nickname, formatted time, title, optional image and content, with four clickable views that
 * report to a RecommendItemClickListener. Setters and observed property changes OR bits into
 * dirtyFlags and ask for a rebind. executeBindings snapshots and clears those bits, reads only the
 * flagged properties and writes them to the views; the image's visibility follows whether imageUrl
 * is null. Clicks go through _internalCallbackOnClick, which picks a listener method by source id
 * and passes it the current view model. The static inflate and bind methods create instances, and
 * bind checks the root's layout tag first.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.view.main.HomeFragment;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class HomeRecommendAnswerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final  MyCircleImageView avatar;
    public final  ImageView image;
    
    private final LinearLayout rootLayout;
    private final  ImageView certificationBadge;
    public final  TextView content;
    public final  TextView nickname;
    public final  TextView time;
    public final  TextView title;
    /**
     * The only observed object, registered in slot 0 by setViewModel.
     */
    private RecommendViewModel viewModel;
    /**
     * Never read by executeBindings; each click case reads it at click time.
     */
    private HomeFragment.RecommendItemClickListener clickListener;
    /**
     * Pending-work bits: 0x1 view model replaced or wholly changed, 0x2 listener, 0x4 avatar, 0x8
     * certification, 0x10 nickname, 0x20 time, 0x40 title, 0x80 imageUrl, 0x100 content, 0x200
     * full rebind. It starts at -1 and the constructor narrows it to 0x200. Every access holds the
     * object lock.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener contentClickListener;
    private final View.OnClickListener titleClickListener;
    /**
     * executeBindings attaches this one to image, and its source id 3 leads to onAnswerItemClick.
     */
    private final View.OnClickListener certificationClickListener;

    public HomeRecommendAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which setViewModel fills with the model.
        super(bindingComponent, root, 1);
        
        // Eight bound views, at indexes 0 to 7, with the root layout at 0. Each cast below relies
        // on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (MyCircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.image = (ImageView) bindings[6];
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.certificationBadge = (ImageView) bindings[2];
        this.certificationBadge.setTag(null);
        this.content = (TextView) bindings[7];
        this.content.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.nickname.setTag(null);
        this.time = (TextView) bindings[4];
        this.time.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        
        setRootTag(root);
        // Source ids 1..4 here must match the cases in _internalCallbackOnClick(int, View). Each listener reports
        // whatever case its id selects.
        this.avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.contentClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.titleClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.certificationClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, which also attaches all four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 alone reaches every view-model mask and the listener block, so all views
                // are refreshed. A pending 0x2 is dropped, and no view depends on that bit.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings consumes the bits, even when only 0x2 is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 60 and 95 match what setViewModel and setClickListener notify. Unknown ids return
        // false. A known id given a value of the wrong type throws ClassCastException from the
        // cast.
        switch (variableId) {
        
            case 60 :
                setViewModel((RecommendViewModel) variable);
                break;
            case 95 :
                setClickListener((HomeFragment.RecommendItemClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RecommendViewModel viewModel) {
        // Registering in slot 0 sends the model's property notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every view-model mask, so all seven properties are read again. Example:
            // 0x1 & 0x281 is nonzero, so the image visibility is worked out again.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own variable, then asks for the rebind that applies
        // the bit.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public RecommendViewModel getViewModel() {
        return viewModel;
    }
    public void setClickListener(HomeFragment.RecommendItemClickListener clickListener) {
        // No view depends on the listener, so this only changes which object the next click
        // reaches.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public HomeFragment.RecommendItemClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecommendViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets one bit and returns true, which asks for a rebind. Field id 0
     * sets 0x1 and so refreshes everything; unknown ids return false. The bits are not in property
     * order: imageUrl is 0x80 and content 0x100.
     */
    private boolean onChangeViewModel(RecommendViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // avatar
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // certification
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // content
            case 20: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            // imageUrl
            case 47: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            // nickname
            case 77: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // time
            case 123: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // title
            case 126: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock keeps any change that arrives during this
        // pass for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model all values keep these defaults: null texts, false certification,
        // and a null imageUrl, which hides the image.
        java.lang.String viewModelTimeAndroidStringRecommendAnswerTimeTimeViewModelTime = null;
        java.lang.String viewModelNickname = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelContent = null;
        int viewModelCertificationViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTime = null;
        RecommendViewModel viewModel = this.viewModel;
        HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
        int viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelCertification = false;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelImageUrlJavaLangObjectNull = false;

        // 0x3fd is every bit except the listener bit 0x2, so a listener-only change reads nothing.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // 0x281 is full rebind 0x200, imageUrl 0x80 and new model 0x1. Only null hides the
            // image; an empty URL string is not null and leaves it VISIBLE.
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // read (viewModel.imageUrl) == (null)
                viewModelImageUrlJavaLangObjectNull = (viewModelImageUrl) == (null);
                if(viewModelImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read (viewModel.imageUrl) == (null) ? View.GONE : View.VISIBLE
                viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE = viewModelImageUrlJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }
            // 0x211 is 0x200, nickname 0x10 and 0x1.
            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
            }
            // 0x221 is 0x200, time 0x20 and 0x1. The formatted string is built even when the view
            // model is null; viewModelTime then stays null and is still passed to getString as the
            // format argument.
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // read @string/recommend_answer_time
                viewModelTimeAndroidStringRecommendAnswerTimeTimeViewModelTime = time.getResources().getString(R.string.recommend_answer_time, viewModelTime);
            }
            // 0x241 is 0x200, title 0x40 and 0x1.
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // The avatar value, bit 0x4, is read under 0x205 and passed unchanged to
            // setImageAvatar below.
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
            }
            // Example: a content change alone leaves 0x100, and 0x100 & 0x301 is 0x100, nonzero.
            // Against 0x281, 0x211, 0x221, 0x241, 0x205 and 0x209 it gives zero, so only content
            // is reread.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
            }
            // Certification only decides the badge's visibility: true gives VISIBLE, and false or
            // a null view model gives GONE.
            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    // read viewModel.certification
                    viewModelCertification = viewModel.isCertification();
                }
                if(viewModelCertification) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read viewModelCertification ? View.VISIBLE : View.GONE
                viewModelCertificationViewVISIBLEViewGONE = viewModelCertification ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only on a full rebind such as the first pass. Being final, they
        // stay valid through later partial passes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.avatar.setOnClickListener(avatarClickListener);
            this.image.setOnClickListener(certificationClickListener);
            this.content.setOnClickListener(contentClickListener);
            this.title.setOnClickListener(titleClickListener);
        }
        // Each write block repeats the mask that computed its value above, so a view is written
        // only right after its value was read.
        if ((dirtyFlags & 0x205L) != 0) {
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
        }
        // Visibility and image URL share the 0x281 mask. When the URL is null the image is hidden
        // and setImageUrl still receives null.
        if ((dirtyFlags & 0x281L) != 0) {
            this.image.setVisibility(viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE);
            com.veltavan.bxjd.adapter.ViewBindingAdapters.setImageUrl(this.image, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.certificationBadge.setVisibility(viewModelCertificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelContent);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelNickname);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Writes the string formatted from the string resource, not the raw time value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeAndroidStringRecommendAnswerTimeTimeViewModelTime);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids are 1 for avatar, 2 for title, 3 for image and 4 for content, so image and
        // content both end in onAnswerItemClick. Each case reads the listener and view model at
        // click time. With no listener the click is dropped; a null view model is passed on as
        // null.
        switch(sourceId) {
            case 1: {
                com.veltavan.bxjd.model.RecommendViewModel viewModel = this.viewModel;
                com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onRecommendUserClick(viewModel);
                }
                break;
            }
            case 2: {
                com.veltavan.bxjd.model.RecommendViewModel viewModel = this.viewModel;
                com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onQuestionItemClick(viewModel);
                }
                break;
            }
            case 3: {
                com.veltavan.bxjd.model.RecommendViewModel viewModel = this.viewModel;
                com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onAnswerItemClick(viewModel);
                }
                break;
            }
            case 4: {
                com.veltavan.bxjd.model.RecommendViewModel viewModel = this.viewModel;
                com.veltavan.bxjd.view.main.HomeFragment.RecommendItemClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onAnswerItemClick(viewModel);
                }
                break;
            }
        }
    }

    /**
     * Attach-form inflation goes through DataBindingUtil.inflate with item_home_recommend_answer,
     * which creates this binding for the new root. The shorter overload only adds the default
     * component.
     */
    public static HomeRecommendAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeRecommendAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_recommend_answer, root, attachToRoot, bindingComponent);
    }
    public static HomeRecommendAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, not attached, then sends the new root through the tag check in
     * bind.
     */
    public static HomeRecommendAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_recommend_answer, null, false), bindingComponent);
    }
    public static HomeRecommendAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, with a RuntimeException
        // naming the tag found.
        if (!"layout/item_home_recommend_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecommendAnswerBinding(bindingComponent, view);
    }
}
