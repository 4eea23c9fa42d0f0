/*
 * Turns invite records into bound rows of invitee phone and creation time. The constructor is
 * private, so instances come only from the list form of parseFromData, which returns an empty list
 * for null or empty input.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.InviteBean;

import java.util.ArrayList;
import java.util.List;

public class InviteViewModel extends BaseObservable {

    private String mPhone;
    private String mTime;

    /**
     * Copies both fields straight from the bean without any formatting.
     */
    private InviteViewModel(InviteBean bean) {
        mPhone = bean.getInviteeMobile();
        mTime=bean.getCreateTime();
    }
    @Bindable
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
        notifyPropertyChanged(85);
    }
    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
        notifyPropertyChanged(123);
    }

    public static List<InviteViewModel> parseFromData(List<InviteBean> list) {

        List<InviteViewModel> result = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return result;
        }
        for (InviteBean bean : list) {
            result.add(new InviteViewModel(bean));
        }
        return result;
    }
}
