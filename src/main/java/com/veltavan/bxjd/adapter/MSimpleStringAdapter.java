/*
 * Lists code/text options in a RecyclerView, each row a plain TextView built in code. Taps go to
 * one listener with the option and its current adapter position. The highlight is kept only as the
 * index lastPosition. The row at that index is drawn in the accent colour and every other row in
 * dark grey.
 */
package com.veltavan.bxjd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalranix.lib_widget.supportadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column list of options (e.g. a distance or a sort order); the chosen one is highlighted.
 */
public class MSimpleStringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** An option: the code sent to the server and the text shown. */
    public static class SimpleBean {

        private final String code;
        private final String content;

        public SimpleBean(String code, String content) {
            this.code = code;
            this.content = content;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }
    }

    private final Context context;
    private List<SimpleBean> datas;
    /**
     * -1 matches no row, so nothing is highlighted until setLastPosition is called.
     */
    private int lastPosition = -1;
    private OnItemClickListener<SimpleBean> listener;

    public MSimpleStringAdapter(Context context, List<SimpleBean> datas) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public void setDatas(List<SimpleBean> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    /** The highlighted option. */
    public void setLastPosition(int position) {
        // Only stores the index and makes no notify call. Rows already bound keep their old colour
        // until the caller notifies the adapter or they are bound again.
        lastPosition = position;
    }

    /**
     * Accepts the raw listener type and stores it as OnItemClickListener<SimpleBean>. The warning
     * for that unchecked assignment is suppressed.
     */
    @SuppressWarnings("unchecked")
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // 14dp becomes pixels at this screen's density, and the cast drops any fraction: 14 × 1.5
        // = 21px, and 14 × 2.0 = 28px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        SimpleBean bean = datas.get(position);
        text.setText(bean.getContent());
        text.setTextColor(position == lastPosition ? Color.parseColor("#57D3CA") : Color.parseColor("#333333"));
        text.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not taken from bind time, so it
                // follows moves. It can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onItemClick((ViewGroup) v.getParent(), v, bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
