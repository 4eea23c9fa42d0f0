/*
 * Binds a ConsultantViewModel and a ConsultantHomeActivity.ClickHandler to the
 * activity_consultant_home layout. setModel, setPresenter and the model's property notifications
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under a lock, reads only the model getters whose bits are set, and pushes text, colours,
 * visibilities and images into the views. Click listeners are attached once, on a full
 * invalidation, and route through _internalCallbackOnClick, which looks up the presenter at click
 * time. Static inflate and bind methods build instances, and bind rejects a root whose tag doesn't
 * name this layout.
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
import com.veltavan.bxjd.model.ConsultantViewModel;
import com.veltavan.bxjd.view.consultant.ConsultantHomeActivity;
import com.veltavan.bxjd.view.widget.HeadView;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

/**
 * Implements the listener interface so that each of the seven OnClickListener instances can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ConsultantHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id take slots 22 to 30; slots 0 to 21 are the views this class writes
     * to or listens on, and each of them has its tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 22);
        sViewsWithIds.put(R.id.iv_id_card, 23);
        sViewsWithIds.put(R.id.iv_bank, 24);
        sViewsWithIds.put(R.id.iv_license, 25);
        sViewsWithIds.put(R.id.iv_work_card, 26);
        sViewsWithIds.put(R.id.iv_direction, 27);
        sViewsWithIds.put(R.id.iv_address, 28);
        sViewsWithIds.put(R.id.iv_location, 29);
        sViewsWithIds.put(R.id.iv_my_profile, 30);
    }
    // variables
    private ConsultantViewModel mModel;
    /**
     * Used only at click time by _internalCallbackOnClick and never in executeBindings, so a null
     * presenter just makes every click do nothing.
     */
    private ConsultantHomeActivity.ClickHandler mPresenter;
    /**
     * Bits follow the flag mapping at the end of the class: bit 0 is the whole model, bit 1 the
     * presenter, bits 2 to 10 single model properties and bit 11 a full invalidation. The starting
     * value of -1 is replaced by 0x800 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    public final HeadView headView;
    public final ImageView addressIcon;
    public final MyCircleImageView avatarImage;
    public final ImageView bankIcon;
    public final ImageView directionIcon;
    public final ImageView idCardIcon;
    public final ImageView licenseIcon;
    public final ImageView locationIcon;
    public final ImageView profileIcon;
    public final ImageView workCardIcon;
    private final LinearLayout mboundView0;
    private final TextView mboundView10;
    private final ImageView mboundView11;
    private final RelativeLayout mboundView12;
    private final TextView mboundView13;
    private final ImageView mboundView14;
    private final RelativeLayout mboundView15;
    private final TextView mboundView16;
    private final RelativeLayout mboundView17;
    private final RelativeLayout mboundView19;
    private final TextView mboundView20;
    private final ImageView mboundView3;
    private final ImageView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final RelativeLayout mboundView8;
    private final LinearLayout mboundView9;
    public final TextView myCity;
    public final TextView top;
    public final TextView tvSendMessage;
    public final TextView userName;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback2;


    public ConsultantHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable objects this binding watches; the model is that one
        // object, registered as local field 0 by setModel.
        super(bindingComponent, root, 1);
        // Fills 31 slots: indices 0 to 21 for the views this class binds and 22 to 30 for the ids
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[22];
        this.addressIcon = (ImageView) bindings[28];
        this.avatarImage = (MyCircleImageView) bindings[2];
        // Bound views have their mapping tag cleared once they are located; views reached only by
        // id, such as headView and the icon ImageViews, are left untouched.
        this.avatarImage.setTag(null);
        this.bankIcon = (ImageView) bindings[24];
        this.directionIcon = (ImageView) bindings[27];
        this.idCardIcon = (ImageView) bindings[23];
        this.licenseIcon = (ImageView) bindings[25];
        this.locationIcon = (ImageView) bindings[29];
        this.profileIcon = (ImageView) bindings[30];
        this.workCardIcon = (ImageView) bindings[26];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.myCity = (TextView) bindings[18];
        this.myCity.setTag(null);
        this.top = (TextView) bindings[1];
        this.top.setTag(null);
        this.tvSendMessage = (TextView) bindings[21];
        this.tvSendMessage.setTag(null);
        this.userName = (TextView) bindings[4];
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Called last so that every view field and listener exists before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 11 is set, yet every mask tested in executeBindings includes 0x800, so
                // a full pass rereads the whole model, updates every bound view and attaches the
                // click listeners.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it here, so several setter calls or
        // property changes before the next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose scheduled pass
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 and 95 are the variable ids that setModel and setPresenter notify. An object of the
        // wrong type for either id fails at the cast with ClassCastException, and any other id
        // returns false with no change.
        switch (variableId) {
        case 60 :
            setModel((com.veltavan.bxjd.model.ConsultantViewModel) variable);
            break;
        case 95 :
            setPresenter((com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler) variable);
            break;
        default:
            variableSet = false;
            break;
            }
        return variableSet;
    }

    public void setModel(ConsultantViewModel Model) {
        // Moves the change listener from any previous model to this one, or just removes it when
        // Model is null, so that later property notifications reach onFieldChange as local field
        // 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 alone rereads every model property, because each property mask in
            // executeBindings includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public ConsultantViewModel getModel() {
        return mModel;
    }
    public void setPresenter(ConsultantHomeActivity.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 1 appears in none of the masks executeBindings tests, so a presenter change
            // updates no view; the click dispatch reads the new presenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public ConsultantHomeActivity.ClickHandler getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered; any other id reports no change and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((ConsultantViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the model's property ids into single dirty bits so that only the affected views are
     * refreshed; returning true makes the base class schedule a rebind. For example, id 29 sets
     * 0x100 (bit 8), so the next pass rereads only direction and updates mboundView16's text and
     * colour.
     */
    private boolean onModelFieldChange(ConsultantViewModel Model, int fieldId) {
        switch (fieldId) {
            // Id 0 marks the whole model dirty, which has the same effect as calling setModel
            // again.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 129: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Property ids not listed above return false, so no rebind is requested for them.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTopTipText = null;
        java.lang.String modelName = null;
        java.lang.String modelProfile = null;
        java.lang.String modelProfileText = null;
        java.lang.String modelAddressName = null;
        boolean modelCertification = false;
        java.lang.String modelIDCard = null;
        java.lang.String modelAvatar = null;
        // The model is read once into a local so that every getter in this pass uses the same
        // object, even if setModel runs meanwhile.
        com.veltavan.bxjd.model.ConsultantViewModel model = mModel;
        boolean modelAvatarJavaLangStringNull = false;
        int modelAvatarJavaLangStringNullViewVISIBLEViewGONE = 0;
        int modelCertificationViewGONEViewVISIBLE = 0;
        java.lang.String modelBank = null;
        com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
        android.graphics.drawable.Drawable modelCertificationDrawable = null;
        java.lang.String modelLicenseNumber = null;
        int modelCertificationViewGONEViewVISIBLE_1 = 0;
        boolean modelProfileJavaLangStringNull = false;
        int modelProfileTextColor = 0;
        boolean modelAddressNameJavaLangStringNull = false;
        int modelAddressNameTextColor = 0;
        java.lang.String modelDirection = null;
        boolean modelDirectionJavaLangStringNull = false;
        int modelDirectionTextColor = 0;

        // 0xffd is bits 0 to 11 except bit 1, so a pass caused only by a presenter change skips
        // every model read.
        if ((dirtyFlags & 0xffdL) != 0) {
                if ((dirtyFlags & 0x801L) != 0) {
                        // When the model is null, each getter is skipped and its local keeps its
                        // default of null or false, which the choices below treat as missing data.
                        if (model != null) {
                            // read model.licenseNumber
                            modelLicenseNumber = model.getLicenseNumber();
                        }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                        if (model != null) {
                            // read model.topTipText
                            modelTopTipText = model.getTopTipText();
                        }
                }
                // For example, a null addressName gives myCity the please_select_no string in
                // textColorGrey, while a non-null name is shown unchanged in textColor.
                if ((dirtyFlags & 0xa01L) != 0) {
                        if (model != null) {
                            // read model.addressName
                            modelAddressName = model.getAddressName();
                        }


                        // read (model.addressName) == (null)
                        modelAddressNameJavaLangStringNull = (modelAddressName) == (null);
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(modelAddressNameJavaLangStringNull) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read (model.addressName) == (null) ? @color/textColorGrey : @color/textColor
                    modelAddressNameTextColor = ((modelAddressNameJavaLangStringNull) ? (getColorFromResource(myCity, R.color.textColorGrey)) : (getColorFromResource(myCity, R.color.textColor)));
                }
                if ((dirtyFlags & 0x841L) != 0) {
                        if (model != null) {
                            // read model.IDCard
                            modelIDCard = model.getIDCard();
                        }
                }
                // A null avatar makes mboundView3 VISIBLE, and a non-null one makes it GONE;
                // setImageConsultant is called with the value either way, null included.
                if ((dirtyFlags & 0x811L) != 0) {
                        if (model != null) {
                            // read model.avatar
                            modelAvatar = model.getAvatar();
                        }


                        // read (model.avatar) == (null)
                        modelAvatarJavaLangStringNull = (modelAvatar) == (null);
                    if((dirtyFlags & 0x811L) != 0) {
                        if(modelAvatarJavaLangStringNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read (model.avatar) == (null) ? View.VISIBLE : View.GONE
                    modelAvatarJavaLangStringNullViewVISIBLEViewGONE = ((modelAvatarJavaLangStringNull) ? (View.VISIBLE) : (View.GONE));
                }
                // A null profile, whether read from the model or left null because there is no
                // model, gives mboundView20 the to_add string in textColorGrey; otherwise it shows
                // the profile in textColor.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (model != null) {
                            // read model.profile
                            modelProfile = model.getProfile();
                        }


                        // read (model.profile) == (null)
                        modelProfileJavaLangStringNull = (modelProfile) == (null);
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(modelProfileJavaLangStringNull) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                    // read (model.profile) == (null) ? @color/textColorGrey : @color/textColor
                    modelProfileTextColor = ((modelProfileJavaLangStringNull) ? (getColorFromResource(mboundView20, R.color.textColorGrey)) : (getColorFromResource(mboundView20, R.color.textColor)));
                }
                if ((dirtyFlags & 0x881L) != 0) {
                        if (model != null) {
                            // read model.bank
                            modelBank = model.getBank();
                        }
                }
                // Direction follows the same rule as profile, for mboundView16: null shows to_add
                // in grey, and any other value is shown in textColor.
                if ((dirtyFlags & 0x901L) != 0) {
                        if (model != null) {
                            // read model.direction
                            modelDirection = model.getDirection();
                        }


                        // read (model.direction) == (null)
                        modelDirectionJavaLangStringNull = (modelDirection) == (null);
                    if((dirtyFlags & 0x901L) != 0) {
                        if(modelDirectionJavaLangStringNull) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read (model.direction) == (null) ? @color/textColorGrey : @color/textColor
                    modelDirectionTextColor = ((modelDirectionJavaLangStringNull) ? (getColorFromResource(mboundView16, R.color.textColorGrey)) : (getColorFromResource(mboundView16, R.color.textColor)));
                }
                // If certification is true, mboundView13 and mboundView9 are shown, mboundView11,
                // mboundView14 and top are hidden, and mboundView5 gets consultant_certification.
                // If false, each visibility flips and consultant_certification_no is used, which
                // is also the result with a null model.
                if ((dirtyFlags & 0x805L) != 0) {
                        if (model != null) {
                            // read model.certification
                            modelCertification = model.isCertification();
                        }
                    if((dirtyFlags & 0x805L) != 0) {
                        if(modelCertification) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read model.certification ? View.VISIBLE : View.GONE
                    modelCertificationViewGONEViewVISIBLE_1 = ((modelCertification) ? (View.VISIBLE) : (View.GONE));


                    // read model.certification ? View.GONE : View.VISIBLE
                    modelCertificationViewGONEViewVISIBLE = ((modelCertification) ? (View.GONE) : (View.VISIBLE));


                    // read model.certification ? @drawable/consultant_certification : @drawable/consultant_certification_no
                    modelCertificationDrawable = ((modelCertification) ? (getDrawableFromResource(mboundView5, R.drawable.consultant_certification)) : (getDrawableFromResource(mboundView5, R.drawable.consultant_certification_no)));
                }
                if ((dirtyFlags & 0x821L) != 0) {
                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                }
        }
        // Uses the same 0xc01 mask as the profile read inside the block above, so modelProfile and
        // its null test are always filled in when this runs.
        if ((dirtyFlags & 0xc01L) != 0) {
            // read (model.profile) == (null) ? @string/to_add : model.profile
            modelProfileText = ((modelProfileJavaLangStringNull) ? (mboundView20.getResources().getString(R.string.to_add)) : (modelProfile));
        }
        // read (model.addressName) == (null) ? @string/please_select_no : model.addressName
        java.lang.String modelAddressNameText = ((dirtyFlags & 0xa01L) != 0) ? ((modelAddressNameJavaLangStringNull) ? (myCity.getResources().getString(R.string.please_select_no)) : (modelAddressName)) : null;
        // read (model.direction) == (null) ? @string/to_add : model.direction
        java.lang.String modelDirectionText = ((dirtyFlags & 0x901L) != 0) ? ((modelDirectionJavaLangStringNull) ? (mboundView16.getResources().getString(R.string.to_add)) : (modelDirection)) : null;
        // Runs only on a full invalidation. avatarImage goes to onAvatarClick, mboundView8 to
        // onWorkClick, mboundView12 to onCityClick, mboundView15 to onGoodAtClick, mboundView17 to
        // onProfileClick, mboundView19 to onServiceClick and tvSendMessage to onLicenseClick.
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatarImage.setOnClickListener(mCallback7);
            this.mboundView12.setOnClickListener(mCallback3);
            this.mboundView15.setOnClickListener(mCallback4);
            this.mboundView17.setOnClickListener(mCallback5);
            this.mboundView19.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback2);
            this.tvSendMessage.setOnClickListener(mCallback1);
        }
        // Each view update uses the same mask as the read that feeds it, so a view is touched only
        // when its own property bit, bit 0 or bit 11 is set.
        if ((dirtyFlags & 0x811L) != 0) {
            ViewBindingAdapters.setImageConsultant(this.avatarImage, modelAvatar);
            this.mboundView3.setVisibility(modelAvatarJavaLangStringNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, modelLicenseNumber);
        }
        // One certification flag drives five visibilities and one drawable, so these six views
        // always change together.
        if ((dirtyFlags & 0x805L) != 0) {
            this.mboundView11.setVisibility(modelCertificationViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(modelCertificationViewGONEViewVISIBLE_1);
            this.mboundView14.setVisibility(modelCertificationViewGONEViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, modelCertificationDrawable);
            this.mboundView9.setVisibility(modelCertificationViewGONEViewVISIBLE_1);
            this.top.setVisibility(modelCertificationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, modelDirectionText);
            this.mboundView16.setTextColor(modelDirectionTextColor);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, modelProfileText);
            this.mboundView20.setTextColor(modelProfileTextColor);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, modelIDCard);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, modelBank);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.myCity, modelAddressNameText);
            this.myCity.setTextColor(modelAddressNameTextColor);
        }
        // top's text comes from topTipText, but its visibility is set in the certification block
        // above.
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.top, modelTopTipText);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.userName, modelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter into a local before the null check, so the check and the call
        // use the same reference even if setPresenter runs on another thread; a null presenter
        // makes the click a no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAvatarClick();
                }
                break;
            }
            case 2: {
                com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onWorkClick();
                }
                break;
            }
            case 3: {
                com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onCityClick();
                }
                break;
            }
            case 4: {
                com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onGoodAtClick();
                }
                break;
            }
            case 5: {
                com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onProfileClick();
                }
                break;
            }
            case 6: {
                com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onServiceClick();
                }
                break;
            }
            case 7: {
                com.veltavan.bxjd.view.consultant.ConsultantHomeActivity.ClickHandler presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onLicenseClick();
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }

    public static ConsultantHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, using the
        // supplied binding component.
        return DataBindingUtil.<ConsultantHomeBinding>inflate(inflater, R.layout.activity_consultant_home, root, attachToRoot, bindingComponent);
    }
    public static ConsultantHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the tag and
        // binds through bind.
        return bind(inflater.inflate(R.layout.activity_consultant_home, null, false), bindingComponent);
    }
    public static ConsultantHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ConsultantHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a mismatch or a null tag throws before any view is
        // cast.
        if (!"layout/activity_consultant_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultantHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag bit 0 : model
        flag bit 1 : presenter
        flag bit 2 : model.certification
        flag bit 3 : model.topTipText
        flag bit 4 : model.avatar
        flag bit 5 : model.name
        flag bit 6 : model.IDCard
        flag bit 7 : model.bank
        flag bit 8 : model.direction
        flag bit 9 : model.addressName
        flag bit 10 : model.profile
        flag bit 11 : invalidate all
    flag mapping end*/

}
