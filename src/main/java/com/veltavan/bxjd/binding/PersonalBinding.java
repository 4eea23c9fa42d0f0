/*
 * Binds one UserViewModel to the activity_personal layout, turning its name, phone, gender,
 * profile and certification state into text, colours and visibility. setUser stores the model,
 * listens for its property changes and marks it dirty. onFieldChange converts each change into one
 * dirty bit. executeBindings takes the bits under the lock and first computes values only for the
 * groups whose bits are set. It then writes only to those views. Missing data gets fallback text
 * or colour, so a null user still gives a consistent screen.
 */
package com.veltavan.bxjd.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.UserViewModel;
import com.veltavan.bxjd.view.widget.HeadView;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

public class PersonalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 8 to 16. Slots 1 to 7 hold the bound text views, which are found through
     * their binding tags, and slot 0 is the root. That makes the 17 slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 8);
        sViewsWithIds.put(R.id.rl_avatar, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.rl_username, 11);
        sViewsWithIds.put(R.id.rl_phone, 12);
        sViewsWithIds.put(R.id.rl_gender, 13);
        sViewsWithIds.put(R.id.rl_personal_profile, 14);
        sViewsWithIds.put(R.id.rl_certification, 15);
        sViewsWithIds.put(R.id.iv_consultant_free, 16);
    }

    // views
    public final HeadView headView;
    public final MyCircleImageView avatarImage;
    public final ImageView consultantFreeImage;
    private final LinearLayout layoutRoot;
    private final TextView tvCertifyHint;
    public final RelativeLayout rlAvatar;
    public final RelativeLayout rlCertification;
    public final RelativeLayout rlGender;
    public final RelativeLayout rlPersonalProfile;
    public final RelativeLayout rlPhone;
    public final RelativeLayout rlUsername;
    public final TextView tvCertifyStatus;
    public final TextView tvGender;
    public final TextView tvProfile;
    public final TextView tvPhone;
    public final TextView tvUsername;
    public final TextView tvCertifyTip;
    // variables
    private com.veltavan.bxjd.model.UserViewModel mUser;

    /**
     * Bit meanings: 0x1 user replaced, 0x2 name, 0x4 phone, 0x8 gender, 0x10 gender text, 0x20
     * profile, 0x40 certification, 0x80 full refresh. Starting at all bits set marks everything
     * pending.
     */
    private long mDirtyFlags = -1L;

    public PersonalBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the superclass that one observed field exists, the user in local slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.headView = ((HeadView) bindings[8]);
        this.avatarImage = ((MyCircleImageView) bindings[10]);
        this.consultantFreeImage = ((ImageView) bindings[16]);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.tvCertifyHint = ((TextView) bindings[5]);
        this.tvCertifyHint.setTag(null);
        this.rlAvatar = ((RelativeLayout) bindings[9]);
        this.rlCertification = ((RelativeLayout) bindings[15]);
        this.rlGender = ((RelativeLayout) bindings[13]);
        this.rlPersonalProfile = ((RelativeLayout) bindings[14]);
        this.rlPhone = ((RelativeLayout) bindings[12]);
        this.rlUsername = ((RelativeLayout) bindings[11]);
        this.tvCertifyStatus = ((TextView) bindings[6]);
        this.tvCertifyStatus.setTag(null);
        this.tvGender = ((TextView) bindings[3]);
        this.tvGender.setTag(null);
        this.tvProfile = ((TextView) bindings[4]);
        this.tvProfile.setTag(null);
        this.tvPhone = ((TextView) bindings[2]);
        this.tvPhone.setTag(null);
        this.tvUsername = ((TextView) bindings[1]);
        this.tvUsername.setTag(null);
        this.tvCertifyTip = ((TextView) bindings[7]);
        this.tvCertifyTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, a bit every mask in executeBindings contains. A full invalidate
                // therefore recomputes and rewrites all bound views.
                mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 is the id this binding uses for the user variable, and the same id setUser reports
        // through notifyPropertyChanged. Any other id is refused.
        if (60 == variableId) {
            setUser((com.veltavan.bxjd.model.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(com.veltavan.bxjd.model.UserViewModel User) {
        // Registers this binding as the listener on the new user in slot 0, so its property
        // changes reach onFieldChange with localFieldId 0. Setting 0x1 afterwards makes every view
        // group refresh.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public com.veltavan.bxjd.model.UserViewModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onFieldChange((com.veltavan.bxjd.model.UserViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the user model to its dirty flag bit.
    private boolean onFieldChange(com.veltavan.bxjd.model.UserViewModel Userobj, int fieldId) {
        // Id 0 means all properties changed. It sets 0x1, the same bit as a new user, so every
        // group is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavan.bxjd.model.UserViewModel user = mUser;
        boolean profileEmpty = false;
        boolean userNameEmpty = false;
        int userNameColor = 0;
        java.lang.String userUserName = null;
        java.lang.String profileText = null;
        java.lang.String userProfile = null;
        java.lang.String userGenderText = null;
        int profileColor = 0;
        java.lang.String userPhone = null;
        int certifyTipVisibility = 0;
        int genderColor = 0;
        int certifiedVisibility = 0;

        // 0xff covers all eight bits, so this block is skipped only when nothing at all is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

                // Each mask joins a group's own bit with 0x1 and 0x80. For example, a phone change
                // sets 0x4, which matches only 0x85, so only tvPhone is rewritten.
                if ((dirtyFlags & 0x85L) != 0 && user != null) {
                    // read user.phone
                    userPhone = user.getPhone();
                }

                if ((dirtyFlags & 0x89L) != 0) {
                    // read user.gender == 0
                    boolean genderUnset = (user != null ? user.getGender() : 0) == 0;
                    if ((dirtyFlags & 0x89L) != 0) {
                        if (genderUnset) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    genderColor = (genderUnset)?(getColorFromResource(tvGender, R.color.textColorGrey)):(getColorFromResource(tvGender, R.color.textColor));
                }

                if ((dirtyFlags & 0x83L) != 0) {
                    if (user != null) {
                        // read user.userName
                        userUserName = user.getUserName();
                    }
                    // Only null counts as empty. An empty string is shown as is, in the normal
                    // colour, while null shows the no_name string in the hint colour.
                    userNameEmpty = (userUserName) == null;
                    if ((dirtyFlags & 0x83L) != 0) {
                        if (userNameEmpty) {
                            dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                        }
                        else {
                            dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                        }
                    }
                    userNameColor = (userNameEmpty)?(getColorFromResource(tvUsername, R.color.textHint)):(getColorFromResource(tvUsername, R.color.textColor));
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    if (user != null) {
                        // read user.profile
                        userProfile = user.getProfile();
                    }
                    // As with the name, only a null profile takes the profile_empty text and the
                    // grey colour.
                    profileEmpty = (userProfile) == null;
                    if ((dirtyFlags & 0xa1L) != 0) {
                        if (profileEmpty) {
                            dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                        }
                        else {
                            dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                        }
                    }
                    profileColor = (profileEmpty)?(getColorFromResource(tvProfile, R.color.textColorGrey)):(getColorFromResource(tvProfile, R.color.textColor));
                }

                if ((dirtyFlags & 0x91L) != 0 && user != null) {
                    // read user.genderText
                    userGenderText = user.getGenderText();
                }

                if ((dirtyFlags & 0xc1L) != 0) {
                    boolean certification;
                    if (user != null) {
                        // read user.isCertification()
                        certification = user.isCertification();
                    }
                    else {
                        // Without a user the account is treated as uncertified, so the tip shows
                        // and the hint and status stay hidden.
                        certification = false;
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (certification) {
                            dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                        }
                        else {
                            dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                        }
                    }
                    // The two visibilities are always opposite: a certified user sees hint and
                    // status, an uncertified one sees only the tip.
                    certifyTipVisibility = (certification)?(View.GONE):(View.VISIBLE);
                    certifiedVisibility = (certification)?(View.VISIBLE):(View.GONE);
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The string resource is read here, outside the 0xff block. That is harmless because
            // the mask test repeats the 0xa1 check done inside.
            profileText = (profileEmpty)?(tvProfile.getResources().getString(R.string.profile_empty)):(userProfile);
        }
        // Stays null when the name group is clean; in that case the name view is not touched
        // below, so the null is never written.
        java.lang.String userNameText = ((dirtyFlags & 0x83L) != 0)?((userNameEmpty)?(tvUsername.getResources().getString(R.string.no_name)):(userUserName)):(null);
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // The hint and the status label share one visibility value, so they always appear and
            // hide together.
            this.tvCertifyHint.setVisibility(certifiedVisibility);
            this.tvCertifyStatus.setVisibility(certifiedVisibility);
            this.tvCertifyTip.setVisibility(certifyTipVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.tvGender.setTextColor(genderColor);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Gender colour and gender text use separate bits (0x8 and 0x10), so each can change
            // without rewriting the other.
            TextViewBindingAdapter.setText(this.tvGender, userGenderText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.tvProfile.setTextColor(profileColor);
            TextViewBindingAdapter.setText(this.tvProfile, profileText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, userPhone);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.tvUsername.setTextColor(userNameColor);
            TextViewBindingAdapter.setText(this.tvUsername, userNameText);
        }
    }

    public static PersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonalBinding)DataBindingUtil.inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }
    public static PersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
    }
    public static PersonalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects views whose tag is not activity_personal's layout tag with a RuntimeException that
     * shows the tag found.
     */
    public static PersonalBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalBinding(bindingComponent, view);
    }
}
