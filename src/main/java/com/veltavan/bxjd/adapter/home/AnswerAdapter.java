/*
 * Binds each AnswerViewModel to a row of a CommonAdapter-backed list. The avatar, recommendation
 * icon and optional picture are loaded by URL through Glide, and the name, title and answer text
 * are set directly. Tapping the avatar may open the author's consultant homepage.
 */
package com.veltavan.bxjd.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.model.AnswerViewModel;

import java.util.List;

public class AnswerAdapter extends CommonAdapter<AnswerViewModel> {
    public AnswerAdapter(Context context, List<AnswerViewModel> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, AnswerViewModel viewModel) {
        Glide.with(mContext).load(viewModel.getAvatar()).into((RoundImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, viewModel.getName());
        Glide.with(mContext).load(viewModel.getIconUrl()).into((ImageView) holder.getView(R.id.iv_recommend));
        holder.setText(R.id.tv_title, viewModel.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so an answer with no picture URL hides the
        // image view; both branches set visibility so the row's state comes only from this model.
        if (TextUtils.isEmpty(viewModel.getPicture())) {
            holder.setVisible(R.id.iv_picture, false);
        } else {
            holder.setVisible(R.id.iv_picture, true);
            Glide.with(mContext).load(viewModel.getPicture()).into((ImageView) holder.getView(R.id.iv_picture));
        }
        holder.setText(R.id.tv_answer_content, viewModel.getContent());
        holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO analytics agent before the navigation check
                // runs.
                VdsAgent.onClick(this, v);
                //只有认证用户才可点击跳转
                if (viewModel.isCertification()) {
                    // Passes the answer author's user id as the owner of the homepage to open.
                    ActivityNavigator.toConsultantHomepage(mContext, viewModel.getUserId());
                }
            }
        });

    }
}
