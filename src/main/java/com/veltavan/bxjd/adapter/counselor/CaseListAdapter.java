package com.veltavan.bxjd.adapter.counselor;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;

import java.util.List;

/**
 * Adapter for the consultant's case rows: the case title and how often it was read.
 */
public class CaseListAdapter extends CommonAdapter<CaseListAdapter.CaseItem> {
    public CaseListAdapter(Context context, List<CaseItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CaseItem itemBean) {
        holder.setText(R.id.tv_title, itemBean.getTitle());
        holder.setText(R.id.tv_read_count, itemBean.getReadCount() + "次阅读");
    }

    /**
     * One case as the server sends it (id, title, readCount).
     */
    public static class CaseItem {

        private String id;
        private String title;
        private int readCount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getReadCount() {
            return readCount;
        }
    }
}
