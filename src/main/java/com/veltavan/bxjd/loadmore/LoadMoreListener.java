/*
 * Callback interface with a single retry hook for load-more rows.
 */
package com.veltavan.bxjd.loadmore;

public interface LoadMoreListener {

    void retry();
}
