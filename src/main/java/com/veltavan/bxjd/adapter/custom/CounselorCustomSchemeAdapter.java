/*
 * Shows one row per custom-scheme record with the user's name, an identity caption and a circular
 * avatar. The avatar loads through Glide with default_avatar as the placeholder, so the circle
 * shows that image until the download finishes.
 */
package com.veltavan.bxjd.adapter.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.custom.CounselorCustomSchemeItem;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

import java.util.List;

/**
 * <p>
 * Description: 找顾问-找顾问定制的adapter
 */

public class CounselorCustomSchemeAdapter extends CommonAdapter<CounselorCustomSchemeItem> {

    public CounselorCustomSchemeAdapter(Context context, List<CounselorCustomSchemeItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CounselorCustomSchemeItem itemBean) {
        holder.setText(R.id.tv_custom_name, itemBean.getUserName());
        // The caption is set as plain text from getiIdentityStr, with no colour span applied.
        holder.setText(R.id.tv_custom_hint, itemBean.getiIdentityStr());
        Glide.with(mContext)
                .load(itemBean.getUserAvatar())
                .placeholder(ContextCompat.getDrawable(mContext, R.drawable.default_avatar))
                .into(((MyCircleImageView) holder.getView(R.id.iv_counselor_scheme_avatar)));
    }
}
