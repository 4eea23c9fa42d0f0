/*
 * Maps area beans to observable models for a selection list. The bean constructor copies the id,
 * local area, name, consultant count and order, and the parseFromData overloads wrap either one
 * bean or a list. isSelect is UI state that starts false and changes through setSelect, which
 * notifies observers, as do setId and setName.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.OpenAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：开通的商圈的Model
 */
public class OpenAreaViewModel extends BaseObservable {


    public OpenAreaViewModel() {

    }

    private String id;
    private String localArea;
    private String name;
    //是否已经选择
    private boolean isSelect;
    private int consultantCount;
    private int order;

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(70);
    }


    @Bindable
    public String getLocalArea() {
        return localArea;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(103);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(136);
    }

    /**
     * consultantCount and order have no change notification. They come only from the bean or from
     * their own setters.
     */
    public int getConsultantCount() {
        return consultantCount;
    }

    public void setConsultantCount(int consultantCount) {
        this.consultantCount = consultantCount;
    }


    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Does not set isSelect, so every model built from a bean starts unselected. A null bean
     * throws NullPointerException.
     */
    public OpenAreaViewModel(OpenAreaBean data) {

        id = data.getId();
        localArea = data.getLocalArea();
        name = data.getName();
        consultantCount = data.getConsultantCount();
        order = data.getOrder();
    }

    public static OpenAreaViewModel parseFromData(OpenAreaBean dao) {
        OpenAreaViewModel model = new OpenAreaViewModel(dao);
        return model;
    }

    /**
     * Returns a new empty list for null or empty input. Otherwise it returns one unselected model
     * per bean, in input order.
     */
    public static List<OpenAreaViewModel> parseFromData(List<OpenAreaBean> dao) {
        List<OpenAreaViewModel> result = new ArrayList<>();
        if (dao == null || dao.size() == 0)
            return result;
        for (OpenAreaBean data : dao) {
            OpenAreaViewModel model = new OpenAreaViewModel(data);
            result.add(model);
        }
        return result;
    }


}
