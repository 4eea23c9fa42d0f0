/*
 * Shows guarantee types in a list, one row per item, leaving the data list, row layout and holder
 * reuse to CommonAdapter.
 */
package com.veltavan.bxjd.adapter.designplan;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.designplan.GuaranteeTypeItem;

import java.util.List;

/**
 * 描述:保障类型选择
 */
public class ChooseGuaranteeTypeAdapter extends CommonAdapter<GuaranteeTypeItem> {
    public ChooseGuaranteeTypeAdapter(Context context, List<GuaranteeTypeItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, GuaranteeTypeItem guaranteeTypeItem) {
        // Only the type name is bound; this adapter sets no listeners on the row.
        holder.setText(R.id.tv_type_name, guaranteeTypeItem.getInsureTypeName());
    }
}
