/*
 * Wraps a topic from the network as a selectable expertise direction, keeping its id and title as
 * content along with a selection flag stored as a string. The consultant view model uses the list
 * form of parseFromData to build its expertise list and joined text.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;

import com.veltavan.bxjd.network.bean.resultbean.TopicBean;

import java.util.ArrayList;
import java.util.List;

public class DirectionViewModel extends BaseObservable {


    private String mId;
    private String mContent;
    //是否选中
    private String isSelect;

    public DirectionViewModel() {
    }

    /**
     * The bean's title becomes the content that the consultant view model joins for display;
     * isSelect stays null until set.
     */
    public DirectionViewModel(TopicBean bean) {
        mId = bean.getId();
        mContent = bean.getTitle();
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Returns a new empty list for null or empty input, so callers never receive null.
     */
    public static List<DirectionViewModel> parseFromData(List<TopicBean> list) {

        List<DirectionViewModel> result = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return result;
        }
        for (TopicBean bean : list) {
            result.add(new DirectionViewModel(bean));
        }
        return result;
    }

}
