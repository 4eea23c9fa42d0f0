/*
 * Shared base for the two paged person lists: the boolean given to the constructor picks which
 * list the request fetches, and each subclass supplies the layout, the empty view, the
 * pull-to-refresh layout and the recycler view. onCreate creates the callback, and onCreateView
 * builds the adapter and list settings once and reuses the same content view afterwards. loadData
 * sends the base class's pageIndex with the shared request. The callback then fills or extends the
 * adapter and switches between the list and the empty view. The request is disposed in onDestroy.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.markzhai.recyclerview.BindingViewHolder;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.ConsultantViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.auth.user.FollowListRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.List;

/**
 * 关注 / 粉丝列表的共同部分：分页加载、下拉刷新、空页面，每人一行（顾问列表的行）
 */
abstract class FollowListFragment extends BasePageLazyFragment {

    private SingleTypeAdapter<ConsultantViewModel> adapter;
    /**
     * One request object serves every page and both refresh and load-more; only its page changes
     * between calls.
     */
    private final FollowListRequest followRequest;
    /**
     * Created in onCreate, so it exists before any load is subscribed with it.
     */
    private FollowListCallback followCallback;

    FollowListFragment(boolean fans) {
        followRequest = new FollowListRequest(fans);
    }

    /**
     * Inflates the list layout, keeps its binding and sets the empty view's click.
     */
    protected abstract View inflateContent(LayoutInflater inflater, ViewGroup container);

    protected abstract View getEmptyView();

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        // The page goes out as text, e.g. pageIndex 2 is sent as "2"; the callback treats 0 as the
        // first page.
        followRequest.setPage(String.valueOf(pageIndex));
        followRequest.subscribeWithCallback(followCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followCallback = new FollowListCallback(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When the pager recreates the view, the kept view, adapter and already loaded rows are
        // returned instead of being inflated and fetched again.
        if (contentView == null) {
            contentView = inflateContent(inflater, container);
            // The row's own presenter belongs to the consultant list screen; here a tap on the row
            // opens the person's page.
            adapter = new SingleTypeAdapter<ConsultantViewModel>(getContext(), R.layout.item_consultant) {
                @Override
                public void onBindViewHolder(BindingViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final ConsultantViewModel user = mCollection.get(position);
                    holder.itemView.setOnClickListener(view -> onUserClick(user));
                }
            };
            getPtrLayout().setHeaderView(new MaterialHeader(getContext()));
            getPtrLayout().setPinContent(true);
            // The header stays 60dp open while a refresh is loading, converted to pixels for the
            // screen's density.
            getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(getContext(), 60.0F));
            getRecyclerView().initFooter();
            getRecyclerView().setAdapter(adapter);
        } else {
            // A reused view may still hang in its old container, and Android refuses to add a view
            // that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    /**
     * Only certified consultants have a page; one's own opens without the consultantId extra.
     */
    private void onUserClick(ConsultantViewModel user) {
        if (user.isCertification()) {
            Intent intent = new Intent(getContext(), ConsultantMainActivity.class);
            // The stored id is read from the "account" preferences with "" as default; only rows
            // for other people get the consultantId extra.
            if (!user.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                intent.putExtra("consultantId", user.getUserId());
            }
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        followRequest.dispose();
    }

    private final class FollowListCallback extends ResultCallback<ConsultantListResult> {

        FollowListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            // With no rows on screen the footer shows its empty state; otherwise pageIndex steps
            // back, e.g. a failure on page 3 leaves it at 2.
            if (adapter.getItemCount() == 0) {
                getRecyclerView().setEmpty();
            } else {
                // The failed page is asked for again by the next load.
                if (pageIndex != 0) {
                    pageIndex--;
                }
                getRecyclerView().setLoading();
            }
        }

        @Override
        public void onSuccess(ConsultantListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            List<ConsultantViewModel> users = ConsultantViewModel.parseFromData(result.data);
            for (ConsultantViewModel user : users) {
                // Only certified consultants show their address in the row.
                user.setShowAddress(user.isCertification());
            }
            // An empty first page means no one at all: old rows are cleared and the empty view
            // replaces the list; an empty later page marks the end.
            if (users.size() == 0) {
                if (pageIndex == 0) {
                    adapter.clear();
                    getEmptyView().setVisibility(View.VISIBLE);
                    getPtrLayout().setVisibility(View.GONE);
                    getRecyclerView().setEmpty();
                } else {
                    getRecyclerView().setEnd();
                }
            } else {
                // Page 0 replaces every row, as after pull-to-refresh; later pages append.
                if (pageIndex == 0) {
                    adapter.set(users);
                } else {
                    adapter.addAll(users);
                }
                getPtrLayout().setVisibility(View.VISIBLE);
                getEmptyView().setVisibility(View.GONE);
                getRecyclerView().setLoading();
            }
        }
    }
}
