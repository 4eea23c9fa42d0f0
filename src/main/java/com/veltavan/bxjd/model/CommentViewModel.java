/*
 * Wraps a CommentBean in a data-binding view model for one comment row. The constructor copies the
 * author's login, nickname, a 28dp thumbnail avatar and the certification flag, plus the time,
 * content and praise count. It then restores the praise flag from SpUtils under the comment id.
 * Setters change one field and raise binding notifications, while getPraiseCountStr and
 * isShowAnimation derive their values on each read.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.network.bean.resultbean.CommentBean;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentViewModel extends BaseObservable {

    private String mId;
    private String mUserId;
    private String mAvatar;
    private boolean isCertification;
    /**
     * Start as empty strings, but the constructor overwrites them with whatever the bean returns,
     * which may be null.
     */
    private String mNickname = "";
    private String mTime = "";
    private String mContent = "";
    /**
     * Only set through setCount, since the bean constructor never fills it.
     */
    private int mCount;
    private boolean isPraise = false;
    private int mPraiseCount = 0;
    private String mPraiseCountStr;

    private boolean showAnimation;
    private boolean isClickPraise;

    /**
     * Filled only through setReplyViewModelList, which keeps the caller's list reference, and it
     * stays null until then.
     */
    private List<ReplyViewModel> mReplyViewModelList;

    public List<ReplyViewModel> getReplyViewModelList() {
        return mReplyViewModelList;
    }

    public void setReplyViewModelList(List<ReplyViewModel> replyViewModelList) {
        mReplyViewModelList = replyViewModelList;
    }

    @Bindable
    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean isCertification) {
        this.isCertification = isCertification;
        notifyPropertyChanged(10);
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Bindable
    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        this.mNickname = nickname;
        notifyPropertyChanged(77);
    }

    @Bindable
    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
        notifyPropertyChanged(123);
    }

    @Bindable
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
        notifyPropertyChanged(20);
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    @Bindable
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
        notifyPropertyChanged(92);
        // Raises the same two field ids as ClassroomViewModel.setPraise. isShowAnimation also
        // depends on this flag.
        notifyPropertyChanged(112);
    }

    @Bindable
    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        mPraiseCount = praiseCount;
        notifyPropertyChanged(93);
        notifyPropertyChanged(94);
    }

    @Bindable
    public String getPraiseCountStr() {
        // Count strings cap at "999+" from 1000 upward. For example, 87 gives "87".
        if (mPraiseCount < 1000) {
            mPraiseCountStr = String.valueOf(mPraiseCount);
        } else {
            mPraiseCountStr = "999+";
        }
        return mPraiseCountStr;
    }

    @Bindable
    public boolean isShowAnimation() {
        // Needs both a praised state and a prior setClickPraise(true). A praise restored in the
        // constructor alone yields false.
        showAnimation = isPraise && isClickPraise;
        return showAnimation;
    }

    public void setClickPraise(boolean clickPraise) {
        isClickPraise = clickPraise;
    }

    /**
     * The bean must be non-null. With a null user, the login, avatar and certification keep their
     * defaults and the nickname stays "".
     */
    public CommentViewModel(CommentBean bean) {
        mId = bean.getId();
        if (bean.getUser() != null) {
            mUserId = bean.getUser().getUserLogin();
            mNickname = bean.getUser().getNickname();
            mAvatar = bean.getUser().getAvatar();
            if (bean.getUser().getConsultantAuthStatus() != null) {
                // Certification is true only for the exact auth status string "4". A null status
                // leaves it false.
                isCertification =  bean.getUser().getConsultantAuthStatus().equals("4") ? true : false;
            }
            if (!TextUtils.isEmpty(mAvatar)) {
                // A non-empty avatar becomes a QiniuUploader thumbnail URL, mode 1, for a 28dp
                // square in pixels. This is smaller than the 36dp used for classroom creators.
                mAvatar = QiniuUploader.thumbnailUrl(mAvatar, 1,
                        DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0F),
                        DensityUtils.dp2px(BxjdApplication.getInstance(), 28.0F));            }
        }
        mTime = bean.getPartakeTtime();
        mContent = bean.getContent();
        if (bean.getPraiseCount() != null) {
            mPraiseCount = bean.getPraiseCount().getCount();
        }
        // The praise state is read from SpUtils keyed by the comment id, defaulting to false.
        // Comment and classroom ids share that same key space.
        isPraise = SpUtils.getBoolean(mId, false);
    }

    public static List<CommentViewModel> parseFromData(List<CommentBean> list) {
        List<CommentViewModel> result = new ArrayList<>();
        // A null or empty input returns a new, empty, modifiable list, never null.
        if (list == null || list.size() == 0) {
            return result;
        }

        for (CommentBean bean: list) {
            result.add(new CommentViewModel(bean));
        }

        return result;
    }

}
