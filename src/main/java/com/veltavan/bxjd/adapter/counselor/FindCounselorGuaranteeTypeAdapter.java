/*
 * Draws one tile per direction in a list where a single position is highlighted. The caller stores
 * the highlighted index with setLastPostion, and convert reads it only when a row is bound, so
 * tiles already on screen keep their look until the list is refreshed.
 */
package com.veltavan.bxjd.adapter.counselor;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.counselor.FindCounselorTypeBean;

import java.util.List;

/**
 * <p>
 * Description: 找顾问保险类型Adapter
 */

public class FindCounselorGuaranteeTypeAdapter extends CommonAdapter<FindCounselorTypeBean.GoodAtDirections> {

    /**
     * Adapter position of the highlighted tile; it starts at 0, so the first tile is highlighted
     * before any selection is made.
     */
    private int lastPostion = 0;

    public FindCounselorGuaranteeTypeAdapter(Context context, List<FindCounselorTypeBean.GoodAtDirections> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setLastPostion(int lastPostion) {
        this.lastPostion = lastPostion;
    }

    @Override
    public void convert(ViewHolder holder, FindCounselorTypeBean.GoodAtDirections itemBean) {
        // The highlighted tile gets the pale background and the getIconLogo image, and every other
        // tile gets white and getIcon. For example, with lastPostion 2 only the row at adapter
        // position 2 uses the logo.
        if (lastPostion == holder.getAdapterPosition()) {
            holder.getView(R.id.layout_item_box).setBackgroundColor(Color.parseColor("#FFF7DB"));
            Glide.with(mContext).load(itemBean.getIconLogo()).into((ImageView) holder.getView(R.id.iv_type_icon));
        } else {
            holder.getView(R.id.layout_item_box)
                    .setBackgroundColor(Color.parseColor("#ffffff"));
            Glide.with(mContext).load(itemBean.getIcon()).into((ImageView) holder.getView(R.id.iv_type_icon));
        }
        holder.setText(R.id.tv_type_name, itemBean.getName());
    }
}
