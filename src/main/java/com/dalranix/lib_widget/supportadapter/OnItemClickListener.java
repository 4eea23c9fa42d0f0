package com.dalranix.lib_widget.supportadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told of a tap or long press on a CommonAdapter row, with the row's item.
 */
public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T item, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
