/*
 * Lists products, one line each. The title is the company and product name, and the description is
 * the insurance type with a recommendation count. ProductItem is the plain data holder the adapter
 * reads; its id is kept but convert never displays it.
 */
package com.veltavan.bxjd.adapter.counselor;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;

import java.util.List;

public class ProductListAdapter extends CommonAdapter<ProductListAdapter.ProductItem> {
    public ProductListAdapter(Context context, List<ProductItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ProductItem itemBean) {
        // The title joins company and product with a hyphen, so company "A" and product "B" show
        // as "A-B". A null name prints as "null" through string concatenation.
        holder.setText(R.id.tv_title,itemBean.getCompanyName()+"-"+itemBean.getProductName());
        // The description is insureType, a middle dot, the count and 次推荐; with type "重疾险" and 3
        // schemes it reads "重疾险·3次推荐".
        holder.setText(R.id.tv_product_disc,itemBean.getInsureType()+"·"+itemBean.getSchemeNum()+"次推荐");
    }

    /**
     * Mutable bean with a getter and setter for each field; schemeNum is 0 when it is never set.
     */
    public static class ProductItem {

        private String id;
        private String productName;
        private String companyName;
        private String insureType;
        private int schemeNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getInsureType() {
            return insureType;
        }

        public void setInsureType(String insureType) {
            this.insureType = insureType;
        }

        public int getSchemeNum() {
            return schemeNum;
        }

        public void setSchemeNum(int schemeNum) {
            this.schemeNum = schemeNum;
        }
    }
}
