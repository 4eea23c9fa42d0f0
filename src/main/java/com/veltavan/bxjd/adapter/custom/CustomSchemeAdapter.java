/*
 * Drives the main custom-scheme list. Items without a user name become a header card, and items
 * with one become scheme rows. getItemViewType decides the kind, onCreateViewHolder inflates the
 * matching layout, and convert works out the kind again from the holder's position to fill the
 * view. The header shows the count from setSchemeCount and passes taps on its two buttons to the
 * AdapterLisntener. Rows colour part of the identity text and open the scheme detail on tap.
 */
package com.veltavan.bxjd.adapter.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.model.CustomViewModel;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

import java.util.List;

/**
 * <p>
 * Description:主定制adapter
 */

public class CustomSchemeAdapter extends CommonAdapter<CustomViewModel> {

    /**
     * Text shown in the header's scheme-count field until setSchemeCount replaces it; only binding
     * reads it, so a header already on screen changes only when it is bound again.
     */
    private String schemeCount = "1336";

    /**
     * Bounds of the coloured span in the identity text. start stays 1, while end is overwritten
     * for each row bound and is shared by all rows.
     */
    int start = 1;
    int end = 3;

    /**
     * Callbacks for the header's two buttons: goToCustomApply for the apply image and btnClick for
     * the bottom arrow.
     */
    public interface AdapterLisntener{
        void goToCustomApply();
        void btnClick();
    }

    public void setLisntener(AdapterLisntener mLisntener) {
        this.mLisntener = mLisntener;
    }

    /**
     * Null until setLisntener is called; header taps before that do nothing.
     */
    private AdapterLisntener mLisntener;

    public CustomSchemeAdapter(Context context, List<CustomViewModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setSchemeCount(String schemeCount) {
        this.schemeCount = schemeCount;
    }

    /**
     * Inflates the header layout for view type 0 and the normal row layout for every other type;
     * this method does not use the layoutId given to the constructor. mRv is taken from the first
     * parent seen and kept after that.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        if (viewType == 0) {
            viewHolder = ViewHolder.get(mContext, parent, R.layout.item_custom_scheme_first_type);
        } else {

            viewHolder = ViewHolder.get(mContext, parent, R.layout.item_custom_scheme_normal);
        }
        if (mRv == null) {
            mRv = parent;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty user name makes the item a header (type 0), and any text makes it a row
        // (type 1); TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(mDatas.get(position).getUserName())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void convert(ViewHolder holder, final CustomViewModel model) {
        // The kind is worked out again from the holder's current adapter position, so that
        // position must hold the same item that is being bound.
        if (getItemViewType(holder.getAdapterPosition()) == 0) {
            holder.setText(R.id.tv_scheme_num,schemeCount);
            Glide.with(mContext).load(model.getImageUrl()).into(((ImageView) holder.getView(R.id.iv_bg_image)));
            holder.setOnClickListener(R.id.iv_bottom_arrow, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // VdsAgent.onClick receives each click before the listener is checked.
                    VdsAgent.onClick(this, v);
                    if (mLisntener!=null){
                        mLisntener.btnClick();
                    }
                }
            });
            holder.setOnClickListener(R.id.iv_apply_custom, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mLisntener!=null){
                        mLisntener.goToCustomApply();
                    }
                }
            });

        } else {
            Glide.with(mContext)
                    .load(model.getAvatar())
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.default_avatar))
                    .into(((MyCircleImageView) holder.getView(R.id.iv_custom_scheme_avatar)));
            holder.setText(R.id.tv_custom_name, model.getUserName());
            // Rows with a null or empty identity skip the span and leave tv_custom_person
            // unchanged.
            if (!TextUtils.isEmpty(model.getIdentity())) {
                // Characters from index 1 up to, but not including, the first 定 are coloured. For
                // example, "A顾问定制" colours "顾问". Without 定 after index 1 the text is shown
                // uncoloured.
                end = model.getIdentity().indexOf("定");

                SpannableString colorSpan = new SpannableString(model.getIdentity());
                if (end > start) {
                    colorSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#20CEAD")), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.setText(R.id.tv_custom_person, colorSpan);
            }
            // Rows show their own getSchemeNumber, while the header shows the shared schemeCount.
            holder.setText(R.id.tv_scheme_num, model.getSchemeNumber());
            holder.setOnClickListener(R.id.iv_taked_scheme, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Opens the detail screen for this row's id; model is final, so the anonymous
                    // listener captures the item bound at this time.
                    ActivityNavigator.toCustomDetail(mContext, model.getId());
                }
            });
        }
    }
}
