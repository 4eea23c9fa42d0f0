/*
 * Binds RecommendConsultant entries to a counselor card, filling the avatar, name, city,
 * specialties and four counters. Unlike the quality-counselor list, every counter is written
 * without a check, so zero values appear as "0" and the quality badge is always hidden.
 */
package com.veltavan.bxjd.adapter.counselor;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.FindCounselorListBean;

import java.util.List;

/**
 * <p>
 * Description: 寻找顾问的Adapter
 */

public class RecommendCounselorAdapter extends CommonAdapter<FindCounselorListBean.RecommendConsultant> {

    public RecommendCounselorAdapter(Context context, List<FindCounselorListBean.RecommendConsultant> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, FindCounselorListBean.RecommendConsultant itemBean) {
        Glide.with(mContext).load(itemBean.getConsultantAvatar()).into((RoundImageView) holder.getView(R.id.round_avatar));
        // The badge is hidden on every bind, so it never shows in this list, even on a recycled
        // view.
        holder.setVisible(R.id.iv_good_counselor,false);
        holder.setText(R.id.tv_usename, itemBean.getConsultantName());
        holder.setText(R.id.tv_location_city, itemBean.getCityName());
        holder.setText(R.id.tv_goodAtDirections, itemBean.getGoodAt());
        // Counters are written as decimal strings through String.valueOf, so 7 shows as "7".
        holder.setText(R.id.tv_scheme_num,String.valueOf(itemBean.getSchemeNum()));
        holder.setText(R.id.tv_answer_num,String.valueOf(itemBean.getCosultationNum()));
        holder.setText(R.id.tv_meet_num,String.valueOf(itemBean.getMeetedNum()));
        holder.setText(R.id.tv_useful_num,String.valueOf(itemBean.getUsefulCount()));
    }
}
