/*
 * Binds GoodCounselorItem to a counselor card showing the avatar, a quality badge, name,
 * experience, city and specialties. The item's exist flag switches the card between two forms. One
 * is a block of counters, each hidden when it is zero. The other is a single other-info text with
 * the counter block hidden.
 */
package com.veltavan.bxjd.adapter.counselor;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;

import java.util.List;

/**
 * <p>
 * Description: 找顾问-优质顾问
 */

public class GoodCounselorAdapter extends CommonAdapter<GoodCounselorItem> {

    public GoodCounselorAdapter(Context context, List<GoodCounselorItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodCounselorItem itemBean) {
        Glide.with(mContext).load(itemBean.getConsultantHeadImg()).into((RoundImageView) holder.getView(R.id.round_avatar));
        // The quality badge appears only when getYouzhi returns exactly 1; any other value hides
        // it.
        if (1 == itemBean.getYouzhi()) {
            holder.setVisible(R.id.iv_good_counselor, true);
        } else {
            holder.setVisible(R.id.iv_good_counselor, false);
        }
        holder.setText(R.id.tv_usename, itemBean.getConsultantName());
        // Shows the value from getExperience followed by the suffix 从业经验.
        holder.setText(R.id.tv_work_experience, itemBean.getExperience() + "从业经验");
        holder.setText(R.id.tv_location_city, itemBean.getCityName());
        holder.setText(R.id.tv_goodAtDirections, itemBean.getdirections());
        // An exist value of exactly 1 shows the counter block; any other value shows only the
        // other-info text.
        if (itemBean.getExist() == 1) {
            holder.setVisible(R.id.tv_other_info,false);
            holder.setVisible(R.id.layout_num, true);
            // Each counter has its own container. A zero hides the whole container, so no "0" is
            // displayed. A non-zero value is written as a decimal string, so 12 becomes "12".
            if (itemBean.getSchemeNum() == 0) {
                holder.setVisible(R.id.layout_scheme_num, false);
            } else {
                holder.setVisible(R.id.layout_scheme_num, true);
                holder.setText(R.id.tv_scheme_num, String.valueOf(itemBean.getSchemeNum()));
            }
            if (itemBean.getCosultationNum() == 0) {
                holder.setVisible(R.id.layout_answer_num, false);
            } else {
                holder.setVisible(R.id.layout_answer_num, true);
                holder.setText(R.id.tv_answer_num, String.valueOf(itemBean.getCosultationNum()));
            }
            if (itemBean.getMeetedNum() == 0) {
                holder.setVisible(R.id.layout_meet_num, false);
            } else {
                holder.setVisible(R.id.layout_meet_num, true);
                holder.setText(R.id.tv_answer_num, String.valueOf(itemBean.getCosultationNum()));
                holder.setText(R.id.tv_meet_num, String.valueOf(itemBean.getMeetedNum()));
            }
            if (itemBean.getUsefulCount() == 0) {
                holder.setVisible(R.id.layout_useful_num, false);
            } else {
                holder.setVisible(R.id.layout_useful_num, true);
                holder.setText(R.id.tv_useful_num, String.valueOf(itemBean.getUsefulCount()));
            }
        }else{
            //其他数据信息全部隐藏，只显示其他信息
            holder.setVisible(R.id.tv_other_info,true);
            // Both visibilities are set in each branch, so a recycled card never shows the
            // counters and the other-info text at the same time.
            holder.setVisible(R.id.layout_num, false);
            holder.setText(R.id.tv_other_info,itemBean.getOtherInfo());
        }
    }
}
