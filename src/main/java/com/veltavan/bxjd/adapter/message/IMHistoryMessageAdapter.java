/*
 * Adapter type for a list of IMHistoryMessageItem rows; the constructor passes the context, data
 * list and row layout id straight to CommonAdapter.
 */
package com.veltavan.bxjd.adapter.message;

import android.content.Context;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.bean.message.IMHistoryMessageItem;

import java.util.List;

/**
 * @intro IM历史消息
 */

public class IMHistoryMessageAdapter extends CommonAdapter<IMHistoryMessageItem> {

    public IMHistoryMessageAdapter(Context context, List<IMHistoryMessageItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, IMHistoryMessageItem t) {

    }
}
