/*
 * Carries a product list, a delete flag and a saved-product bean as one DataLoader.CallbackResult,
 * each set and read on its own with no checks.
 */
package com.veltavan.bxjd.bean.preseneter.designplan;

import com.veltavan.bxjd.bean.designplan.InsuranceProductItem;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.network.bean.resultbean.SaveProductBean;

import java.util.List;

public class PlanProductResult extends DataLoader.CallbackResult {
    /**
     * Null until setProductList runs; the list reference is kept as passed, not copied.
     */
    private List<InsuranceProductItem> productList;
    /**
     * isDetele() returns false unless setDetele(true) was called.
     */
    private boolean isDetele;
    private SaveProductBean mSaveProductBean;

    public boolean isDetele() {
        return isDetele;
    }

    public void setDetele(boolean detele) {
        isDetele = detele;
    }

    public SaveProductBean getSaveProductBean() {
        return mSaveProductBean;
    }

    public void setSaveProductBean(SaveProductBean mSaveProductBean) {
        this.mSaveProductBean = mSaveProductBean;
    }

    public List<InsuranceProductItem> getProductList() {
        return productList;
    }

    public void setProductList(List<InsuranceProductItem> productList) {
        this.productList = productList;
    }

}
