/*
 * Supplies design plan detail items to CommonAdapter, which owns the list and inflates the given
 * layout for each row.
 */
package com.veltavan.bxjd.adapter.designplan;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.bean.designplan.DesignPlanDetailItem;

import java.util.List;

/**
 * 描述: 设计方案详情
 */
public class DesignPlanDetailAdapter extends CommonAdapter<DesignPlanDetailItem> {


    public DesignPlanDetailAdapter(Context context, List<DesignPlanDetailItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * No item fields are bound, so each row shows the layout as inflated.
     */
    @Override
    public void convert(ViewHolder holder, DesignPlanDetailItem designPlanDetailItem) {

    }

}
