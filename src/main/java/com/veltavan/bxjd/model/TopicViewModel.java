/*
 * Builds observable topic entries for data binding, either from topic beans or from dictionary
 * items. The bean path takes id, title and logo and turns a non-empty logo into a thumbnail URL.
 * Selection and state start at false and 0 and are changed later through their notifying setters.
 * Both list factories return a new list for null input, never null.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.network.bean.resultbean.DictionaryBean;
import com.veltavan.bxjd.network.bean.resultbean.TopicBean;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicViewModel extends BaseObservable {

    private String mId;
    private String mImageUrl;
    private String mName;
    private boolean isSelect;
    /**
     * Defaults to 0. It is set only through setState and is not read from either source bean.
     */
    private int mState;

    public TopicViewModel() {
    }

    public TopicViewModel(TopicBean topicBean) {
        mId = topicBean.getId();
        mImageUrl = topicBean.getLogo();
        // The logo is thumbnailed to 50dp square in pixels only when it is non-empty. A null or
        // empty logo is kept as it is.
        if (!TextUtils.isEmpty(mImageUrl))
            mImageUrl = QiniuUploader.thumbnailUrl(mImageUrl, 1, DensityUtils.dp2px(BxjdApplication.getInstance(), 50.0f), DensityUtils.dp2px(BxjdApplication.getInstance(), 50.0f));
        mName = topicBean.getTitle();
    }

    @Bindable
    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
        notifyPropertyChanged(47);
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
        notifyPropertyChanged(75);
    }

    @Bindable
    public int getState() {
        return mState;
    }

    public void setState(int mState) {
        this.mState = mState;
        notifyPropertyChanged(116);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(104);
    }

    /**
     * Single-bean variant; it is equivalent to calling the public constructor directly.
     */
    public static TopicViewModel parseFromData(TopicBean topicBean){
        TopicViewModel topic = new TopicViewModel(topicBean);
        return topic;
    }

    public static List<TopicViewModel> parseFromData(List<TopicBean> topicBeans) {
        List<TopicViewModel> topicViewModels = new ArrayList<>();
        // Null or empty input gives a new empty list. Otherwise there is one entry per bean, in
        // the input order.
        if (topicBeans == null || topicBeans.size() == 0)
            return topicViewModels;
        for (TopicBean topicBean : topicBeans) {
            topicViewModels.add(new TopicViewModel(topicBean));
        }
        return topicViewModels;
    }

    /**
     * Topics from the good-at dictionary's items: the item's id and name, no logo. Never returns
     * null.
     */
    public static List<TopicViewModel> parseFromDataGoodAt(List<DictionaryBean.ChildItemsBean> items) {
        List<TopicViewModel> topicViewModels = new ArrayList<>();
        if (items == null)
            return topicViewModels;
        for (DictionaryBean.ChildItemsBean item : items) {
            TopicViewModel topic = new TopicViewModel();
            // The fields are written directly rather than through the setters. No notification is
            // needed, because nothing can be bound to an object that has just been created.
            // mImageUrl stays null.
            topic.mId = item.getId();
            topic.mName = item.getName();
            topicViewModels.add(topic);
        }
        return topicViewModels;
    }
}
