/*
 * Wraps a term-detail bean for data binding and, when a search keyword is present, builds
 * highlighted versions of the Chinese name and the explanation. The bean constructor copies the
 * plain fields and calls HighlightUtils.highlight with the application's green color to produce
 * two SpannableStrings. The list parseFromData repeats this for each bean. Setters for the names,
 * explanation, category, key name and spans notify observers, while id, number and keyword are
 * stored without notification.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.NounDetailBean;
import com.utils.HighlightUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：名词详情的Model
 */
public class NounViewModel extends BaseObservable {

    /**
     * Leaves every field null, so getSpanName and getSpanExplain return null until they are set
     * explicitly.
     */
    public NounViewModel() {}

    private String id;
    /* 排序 */
    private String no;
    /* 中文名称 */
    private String cnName;
    /* 英文名称 */
    private String enName;
    /* 解释 */
    private String explain;

    private String keyword;

    private String category;
    /**
     * No constructor fills keyName; only setKeyName sets it.
     */
    private String keyName;

    @Bindable
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    @Bindable
    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
        notifyPropertyChanged(21);
    }

    public String getEnName() {
        return enName;
    }

    @Bindable
    public void setEnName(String enName) {
        this.enName = enName;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
        notifyPropertyChanged(80);
    }

    /**
     * The spans are computed once, in the bean constructor. setKeyword, setCnName and setExplain
     * leave them unchanged, so a caller who changes those values must also call the span setters
     * to keep the highlighted text in step.
     */
    private SpannableString spanName;
    private SpannableString spanExplain;


    @Bindable
    public SpannableString getSpanName() {
        return spanName;
    }

    public void setSpanName(SpannableString spanName) {
        this.spanName = spanName;
        notifyPropertyChanged(144);
    }

    @Bindable
    public SpannableString getSpanExplain() {
        return spanExplain;
    }

    public void setSpanExplain(SpannableString spanExplain) {
        this.spanExplain = spanExplain;
        notifyPropertyChanged(143);
    }




    public NounViewModel(NounDetailBean data) {

        id = data.getId();
        no = data.getNo();
        keyword = data.getKeyword();
        cnName = data.getCnName();
        explain = data.getExplain();
        // TextUtils.isEmpty treats null and the empty string alike, so in both cases highlighting
        // is skipped and the spans stay null. The highlight color is read from application
        // resources at construction time.
        if (!TextUtils.isEmpty(keyword)) {
            spanName = HighlightUtils.highlight(BxjdApplication.getInstance().getResources().getColor(R.color.colorGreen1),
                    data.getCnName(), keyword);
            spanExplain = HighlightUtils.highlight(BxjdApplication.getInstance().getResources().getColor(R.color.colorGreen1),
                    data.getExplain(), keyword);
        }
        enName = data.getEnName();
        category = data.getCategory();
    }

    public static NounViewModel parseFromData(NounDetailBean resultBean) {
        NounViewModel model = new NounViewModel(resultBean);
        return model;
    }

    /**
     * Null or empty input yields a new empty list. Otherwise the result has one model per bean, in
     * input order, each built by the highlighting constructor.
     */
    public static List<NounViewModel> parseFromData(List<NounDetailBean> nounDetailBeanList) {
        List<NounViewModel> result = new ArrayList<>();
        if (nounDetailBeanList == null || nounDetailBeanList.size() == 0)
            return result;
        for (NounDetailBean data : nounDetailBeanList) {
            NounViewModel model = new NounViewModel(data);
            result.add(model);
        }
        return result;
    }
}
