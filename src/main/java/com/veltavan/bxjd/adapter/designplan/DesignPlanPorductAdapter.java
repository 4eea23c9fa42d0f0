/*
 * Lists the insurance products in a design plan, each row showing name, premium and guarantee type
 * with its checkbox hidden. A tap on a row's delete icon logs the product id and reports the row's
 * current position to the registered ClickListener; this adapter leaves its data list unchanged.
 */
package com.veltavan.bxjd.adapter.designplan;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.designplan.InsuranceProductItem;

import java.util.List;

/**
 * 描述:保险方案中的产品适配器
 */
public class DesignPlanPorductAdapter extends CommonAdapter<InsuranceProductItem> {

    /**
     * Optional; when null, delete taps only log.
     */
    private ClickListener mClickListener;

    public DesignPlanPorductAdapter(Context context, List<InsuranceProductItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * 删除按钮
     */
    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void convert(final ViewHolder holder, final InsuranceProductItem detailItem) {
        holder.setVisible(R.id.checkbox, false);
        holder.setText(R.id.tv_product_name, detailItem.getProductName());
        holder.setText(R.id.tv_product_premium, detailItem.getProductPremium());
        holder.setText(R.id.tv_guaranteeType, detailItem.getGuaranteeTypeName());
        holder.setOnClickListener(R.id.iv_delete_product, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.d("design", "product: " + detailItem.getProductId());
                if (mClickListener != null) {
                    // The position is read at tap time rather than captured in convert, so it
                    // stays correct after rows above it move.
                    mClickListener.click(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface ClickListener {
        /**
         * Receives the adapter position of the row whose delete icon was tapped.
         */
        void click(int position);
    }

}
