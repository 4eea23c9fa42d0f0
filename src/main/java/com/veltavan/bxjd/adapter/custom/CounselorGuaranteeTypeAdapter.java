/*
 * Renders insurance-type tiles for the counselor-scheme screen, with one tile marked as selected.
 * The selected index is held in lastPostion, which the caller sets through setLastPostion. convert
 * compares it with each row's adapter position to choose the gradient or the plain background.
 */
package com.veltavan.bxjd.adapter.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.custom.GuaranteeTypeItem;

import java.util.List;

/**
 * <p>
 * Description: 找顾问的保险类型Adapter
 */

public class CounselorGuaranteeTypeAdapter extends CommonAdapter<GuaranteeTypeItem> {

    /**
     * Position of the selected tile; 0 marks the first tile until the caller changes it.
     */
    private int lastPostion = 0;

    public CounselorGuaranteeTypeAdapter(Context context, List<GuaranteeTypeItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setLastPostion(int lastPostion) {
        this.lastPostion = lastPostion;
    }

    @Override
    public void convert(ViewHolder holder, GuaranteeTypeItem itemBean) {
        if (lastPostion == holder.getAdapterPosition()) {
            holder.getView(R.id.layout_item_box)
                    .setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_yellow));
        } else {
            // getDrawable on a colour resource gives a solid-colour drawable, so tiles that are
            // not selected get a flat fill.
            holder.getView(R.id.layout_item_box)
                    .setBackground(ContextCompat.getDrawable(mContext, R.color.bg_counselor_scheme_type_item));
        }
        holder.setText(R.id.tv_type_name, itemBean.getGuaranteeTypeName());
        // The icon is the same whether or not the tile is selected; only the background changes.
        Glide.with(mContext).load(itemBean.getIconUrl()).into((ImageView) holder.getView(R.id.iv_type_icon));
    }
}
