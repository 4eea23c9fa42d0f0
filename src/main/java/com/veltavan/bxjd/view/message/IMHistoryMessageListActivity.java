/*
 * Shows the current user's IM chat history as a paged list fetched through ImHistoryPresenter.
 * onCreate builds the header and list, wires the swipe listeners and starts the first load for
 * page 0. The swipe listeners and the presenter callback share the refreshing flag and pageIndex,
 * and the callback reads them only when a response arrives, so both must be set before loadData
 * runs.
 */
package com.veltavan.bxjd.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.message.IMHistoryMessageAdapter;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.domain.presenter.ImHistoryPresenter;
import com.veltavan.bxjd.domain.result.ImHistoryResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.HeadView;
import com.utils.SpUtils;

public class IMHistoryMessageListActivity extends BaseActivity {

    private HeadView headView;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;

    private IMHistoryMessageAdapter adapter;

    private ImHistoryPresenter presenter;

    /**
     * True means the next result replaces the list and false means it is appended; it starts true
     * so the first load fills the empty adapter.
     */
    private boolean refreshing = true;

    /**
     * Zero-based page number, sent to the server as a string: reset to 0 on refresh and raised by
     * one on load more.
     */
    private int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_imhistory_message_list);

        initHeadView();

        initRecyclerView();

        initRefreshListeners();

        loadData();

        // Both swipe gestures are turned off after the first load has started, so the listeners
        // set up in initRefreshListeners only run if these are enabled again.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    private void initHeadView() {
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headView.setTitle("聊天记录", 0, 0);
    }

    private void initRecyclerView() {
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows and is filled only through setDatas or addDatas in the
        // load callback.
        adapter = new IMHistoryMessageAdapter(this, null, R.layout.item_im_history_message);
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshListeners() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                pageIndex = 0;
                loadData();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                refreshing = false;
                pageIndex += 1;
                loadData();
            }
        });
    }

    private void loadData() {
        if(presenter == null){
            presenter = new ImHistoryPresenter(this);
        }

        // A new callback is installed on every call, replacing the previous one on the reused
        // presenter.
        presenter.setCallback(new DataLoader.Callback() {
            @Override
            public void onSuccess(DataLoader.CallbackResult result) {
                ImHistoryResult imHistoryResult = (ImHistoryResult)result;
                if (refreshing) {
                    adapter.setDatas(imHistoryResult.getList());
                } else {
                    adapter.addDatas(imHistoryResult.getList());
                }

                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFailure() {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed load more rolls the page back: if page 2 fails, pageIndex returns to 1
                // and the next load more asks for page 2 again.
                if (!refreshing) {
                    pageIndex -= 1;
                }
            }
        });
        // Sends the stored user id from SpUtils together with the current page number.
        presenter.load(SpUtils.getString("userId","","account"), String.valueOf(pageIndex));
    }
}
