/*
 * Builds the rows of the new-message list: each NewMessageItem fills its content, creation time
 * and sender avatar. Its bizType decides whether the row shows the look-detail area. The decision
 * is a fixed set of type strings, and any other type, including null, hides that area.
 */
package com.veltavan.bxjd.adapter.message;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.message.NewMessageItem;

import java.util.List;

/**
 * @intro 新消息列表适配器
 */

public class NewMessageListAdapter extends CommonAdapter<NewMessageItem> {
    public NewMessageListAdapter(Context context, List<NewMessageItem> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, NewMessageItem t) {
        holder.setText(R.id.tv_message_content, t.getContent());
        holder.setText(R.id.tv_date_time, t.getCreateTime());
        // Glide shows the default_avatar drawable until the sender image has loaded.
        Glide.with(mContext).load(t.getSendUserImg()).placeholder(ContextCompat.getDrawable(mContext, R.drawable.default_avatar))
                .into((RoundImageView) holder.getView(R.id.iv_avatar));
        // Comparing from the literal side keeps a null bizType from throwing; it fails every test
        // and reaches the else branch.
        if ("appointmemt".equals(t.getBizType())
                || "online".equals(t.getBizType())
                || "answer".equals(t.getBizType())
                || "live_start".equals(t.getBizType())
                || "jd_custom_apply".equals(t.getBizType())
                || "jd_scheme".equals(t.getBizType())
                || "jd_custom_apply".equals(t.getBizType())
                || "jd_scheme_used".equals(t.getBizType())
                || "jd_first_scheme".equals(t.getBizType())
                || "jd_custom_apply".equals(t.getBizType())
                || "jd_audit_success".equals(t.getBizType())
                || "jd_audit_failed".equals(t.getBizType())
                || "jd_new_user".equals(t.getBizType())
                || "bm_deduct_coins".equals(t.getBizType())
                || "bm_refund_coins".equals(t.getBizType())
                || "bm_shipped".equals(t.getBizType())) {
            holder.setVisible(R.id.layout_look_detail, true);
        } else {
            // Visibility is set in both branches because a row view can be bound to another item
            // and would otherwise keep the previous item's state.
            holder.setVisible(R.id.layout_look_detail, false);
        }
    }
}
