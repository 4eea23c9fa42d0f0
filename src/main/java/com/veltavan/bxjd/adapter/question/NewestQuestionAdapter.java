/*
 * Binds question rows: the asker's avatar, nickname and an optional VIP badge, a line with the
 * answer count, a tip icon and the question title. Every row reads getCreateUser(), so each
 * QuestionBean needs a creator.
 */
package com.veltavan.bxjd.adapter.question;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.bean.resultbean.QuestionBean;

import java.util.List;

/**
 * @intro 最新提问
 */

public class NewestQuestionAdapter extends CommonAdapter<QuestionBean> {
    public NewestQuestionAdapter(Context context, List<QuestionBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, QuestionBean t) {
        Glide.with(mContext).load(t.getCreateUser().getAvatar()).placeholder(R.drawable.default_avatar).into((RoundImageView) holder.getView(R.id.iv_avatar));
        // A consultant auth status of exactly "4" shows the badge; any other value or null hides
        // it, and both branches reset the reused view.
        if ("4".equals(t.getCreateUser().getConsultantAuthStatus())) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        holder.setText(R.id.tv_name, t.getCreateUser().getNickName());
        // With an answersAmt of 3 this shows "提出了问题 · 3回答".
        holder.setText(R.id.tv_time, "提出了问题 · " + t.getAnswersAmt() + "回答");
        Glide.with(mContext).load(t.getShow_icon_tips()).into((ImageView) holder.getView(R.id.iv_recommend));
        holder.setText(R.id.tv_answer_count, t.getTitle());
    }
}
