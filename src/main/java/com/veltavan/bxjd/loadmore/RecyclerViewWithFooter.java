/*
 * Wraps the adapter given to setAdapter in FooterAdapter, which passes the inner items through and
 * adds one last row whose type depends on the empty flag. Every state method goes through
 * setState, which stores the state, clears the pending-load flag and rebinds the last row. Binding
 * the footer in the loading state with at least one inner item posts a single retry call to the
 * listener, and the next setState allows another.
 */
package com.veltavan.bxjd.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView with a footer row after the adapter's items. The footer shows the load-more
 * state: loading (it asks the LoadMoreListener for the next page when it comes into view), end
 * (no more pages), hidden, or, after a failed page, a tap-to-retry line. An empty list shows an
 * empty line instead.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /** View types of the footer rows, apart from the adapter's own. */
    public static final int TYPE_FOOTER = -404;
    public static final int TYPE_EMPTY = -403;

    private static final int STATE_END = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_HIDE = 2;
    private static final int STATE_RETRY = 4;

    /**
     * Starts hidden, so the footer neither shows loading nor requests a page until a state method
     * is called.
     */
    private int state = STATE_HIDE;
    /**
     * When true, the last row is the empty line instead of the footer, whatever the state.
     */
    private boolean empty;
    /**
     * Stops the same page being requested twice while the footer is rebound, for example on
     * scroll; each state change clears it.
     */
    private boolean loadRequested;
    private LoadMoreListener loadMoreListener;
    private final FootItem footItem = new DefaultFootItem();
    private FooterAdapter footerAdapter;

    public RecyclerViewWithFooter(Context context) {
        super(context);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter clears both the wrapper and the view's adapter. The given adapter is
        // never set on the view directly.
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    public void setVerticalLinearLayout() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * init, initLayout, setup, setupLoadMore, initFooter and initLoadMore each only set a vertical
     * LinearLayoutManager, the same as setVerticalLinearLayout.
     */
    public void init() {
        setVerticalLinearLayout();
    }

    public void initLayout() {
        setVerticalLinearLayout();
    }

    public void setup() {
        setVerticalLinearLayout();
    }

    public void setupLoadMore() {
        setVerticalLinearLayout();
    }

    public void initFooter() {
        setVerticalLinearLayout();
    }

    public void initLoadMore() {
        setVerticalLinearLayout();
    }

    private void setState(int newState, boolean isEmpty) {
        state = newState;
        empty = isEmpty;
        loadRequested = false;
        if (footerAdapter != null) {
            // The footer always sits at the inner count (10 inner items put it at position 10).
            // Rebinding it applies the new state and empty flag.
            footerAdapter.notifyItemChanged(footerAdapter.getItemCount() - 1);
        }
    }

    /** More pages may follow: the footer loads the next one when it shows. */
    public void setLoading() {
        setState(STATE_LOADING, false);
    }

    /**
     * loadMoreComplete, finishLoadMore and resetLoadMore all return to loading, so the next footer
     * bind asks for another page.
     */
    public void loadMoreComplete() {
        setLoading();
    }

    public void finishLoadMore() {
        setLoading();
    }

    public void resetLoadMore() {
        setLoading();
    }

    public void setEnd() {
        setState(STATE_END, false);
    }

    public void loadMoreEnd() {
        setEnd();
    }

    public void setNoMore() {
        setEnd();
    }

    /**
     * Hides the footer and shows the empty line; showEmptyView makes the same call.
     */
    public void setEmpty() {
        setState(STATE_HIDE, true);
    }

    public void showEmptyView() {
        setEmpty();
    }

    /** A page failed: the footer offers to try it again. */
    public void loadMoreError() {
        setState(STATE_RETRY, false);
    }

    private void requestMore() {
        if (loadMoreListener != null && !loadRequested) {
            loadRequested = true;
            // Posted rather than called directly, so the listener runs after the current bind or
            // layout pass instead of inside it.
            post(loadMoreListener::retry);
        }
    }

    private final class FooterAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Forwards the inner adapter's changes at the same positions, which still match
            // because the extra row comes after all inner items. Moves are reported as a full
            // refresh.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always one more than the inner count, so even an empty adapter has a last row for
            // the footer or the empty line.
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == inner.getItemCount()) {
                return empty ? TYPE_EMPTY : TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // Anonymous subclass because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(footItem.createView(parent)) { };
            }
            if (viewType == TYPE_EMPTY) {
                TextView text = new TextView(parent.getContext());
                text.setText("暂无数据");
                text.setTextColor(Color.parseColor("#999999"));
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, 120, 0, 120);
                text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(text) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            if (type == TYPE_EMPTY) {
                return;
            }
            if (type == TYPE_FOOTER) {
                footItem.bindView(holder.itemView, state);
                // Only the retry state makes the footer tappable; a tap returns to loading and
                // requests the page again. Every other state clears the click listener.
                holder.itemView.setOnClickListener(state == STATE_RETRY ? v -> {
                    setLoading();
                    requestMore();
                } : null);
                // No page is requested while the inner list is empty, so the first page has to be
                // loaded elsewhere.
                if (state == STATE_LOADING && inner.getItemCount() > 0) {
                    requestMore();
                }
                return;
            }
            inner.onBindViewHolder(holder, position);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, java.util.List<Object> payloads) {
            // Footer and empty rows ignore payloads and are bound in full.
            if (holder.getItemViewType() == TYPE_FOOTER || holder.getItemViewType() == TYPE_EMPTY) {
                onBindViewHolder(holder, position);
            } else {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }
    }
}
