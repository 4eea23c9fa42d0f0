/*
 * Wraps dictionary child items as selectable text entries for data binding. parseFromData maps
 * each item through the private constructor. The selection flag starts false and is toggled
 * afterwards through setSelect, which notifies bound views. id and value have no notification and
 * are read back by callers only as plain data.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.network.bean.resultbean.DictionaryBean;

import java.util.ArrayList;
import java.util.List;

public class TextViewModel extends BaseObservable {

    private String id;
    private String value;
    private String content;
    private boolean isSelect;

    /**
     * Used for entries built by hand. Every field stays null or false until its setter is called.
     */
    public TextViewModel() {
    }

    /**
     * Copies the item's name into content, which is the bound display text. The id and value are
     * kept alongside it unchanged.
     */
    private TextViewModel(DictionaryBean.ChildItemsBean dataBean) {
        id = dataBean.getId();
        content = dataBean.getName();
        value = dataBean.getValue();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(20);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(104);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns a new empty list for null or empty input, otherwise one entry per item in the input
     * order.
     */
    public static List<TextViewModel> parseFromData(List<DictionaryBean.ChildItemsBean> dataBeans) {
        List<TextViewModel> textViewModels = new ArrayList<>();
        if (dataBeans == null || dataBeans.size() == 0)
            return textViewModels;
        for (DictionaryBean.ChildItemsBean dataBean : dataBeans) {
            textViewModels.add(new TextViewModel(dataBean));
        }
        return textViewModels;
    }
}
