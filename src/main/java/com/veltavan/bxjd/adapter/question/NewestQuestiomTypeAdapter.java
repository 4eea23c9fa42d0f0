/*
 * Lists question types, each row with a logo and a title. The row whose position equals
 * lastPostion is tinted pale yellow and every other row stays white, so one type at a time looks
 * selected.
 */
package com.veltavan.bxjd.adapter.question;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.NewestQuestionTypeBean;

import java.util.List;

/**
 * @intro 最新提问问题类型适配器
 */

public class NewestQuestiomTypeAdapter extends CommonAdapter<NewestQuestionTypeBean> {
    /**
     * Starts at 0, so the first row is highlighted before any call to setLastPostion.
     */
    private int lastPostion = 0;

    /**
     * Only stores the position; the highlight moves when rows are bound again, so the adapter must
     * be refreshed after this call.
     */
    public void setLastPostion(int lastPostion) {
        this.lastPostion = lastPostion;
    }

    public NewestQuestiomTypeAdapter(Context context, List<NewestQuestionTypeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, NewestQuestionTypeBean t) {
        if (lastPostion == holder.getAdapterPosition()) {
            holder.getView(R.id.layout_item_box).setBackgroundColor(Color.parseColor("#FFF7DB"));
        } else {
            holder.getView(R.id.layout_item_box).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Glide.with(mContext).load(t.getLogo()).into((ImageView) holder.getView(R.id.iv_type_icon));
        holder.setText(R.id.tv_type_name, t.getTitle());
    }
}
