/*
 * Shows a custom-scheme list in a SwipeToLoadLayout, topped by an intro header item built from two
 * tips. A refresh fetches the tips through RecommendCityLoader2, puts the header at position 0 of
 * dataList, and then loads page 0. Scrolling about 200px or tapping the header's button removes
 * the header, sets hasLoadedMore, and shows a bottom bar with the tip image. From then on,
 * refreshes skip the tips and load-more fetches later pages. isRefresh decides whether a page
 * replaces or appends adapter data. A login broadcast sets a flag that makes onResume switch to
 * CounselorSchemeListActivity.
 */
package com.veltavan.bxjd.view.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.custom.CustomSchemeAdapter;
import com.veltavan.bxjd.bean.preseneter.custom.CustomSchemeResultBean;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.presenter.loader.BottomCountLoader;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.RecommendCityLoader2;
import com.veltavan.bxjd.presenter.request.custom.CustomSchemeDataRequest;
import com.veltavan.bxjd.presenter.result.BottomCountResult;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.model.CustomViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.TipBean;
import com.veltavan.bxjd.network.request.custom.CustomQuotaRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.HeadView;
import com.utils.StatusBarUtils;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomzationSchemeActivity extends BaseActivity {
    private HeadView headView;
    private SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView hintText;
    private ImageView hintImage;
    private LinearLayout bottomLayout;

    private CustomSchemeAdapter adapter;
    private List<CustomViewModel> dataList;
    private RecommendCityLoader2 dataRequest;
    private BottomCountLoader tipRequest;
    /**
     * Set once the intro header is removed; it gates load-more, the bottom bar, and whether a
     * refresh reloads the tips.
     */
    private boolean hasLoadedMore = false;
    private int pageIndex = 0;
    /**
     * Set by loadFirstPage and cleared by loadNextPage so that dataCallback knows whether to
     * replace or append.
     */
    private boolean isRefresh = true;
    /**
     * Icon of the second tip, reused for the bottom bar image after the header is removed.
     */
    private String iconUrl;
    private CustomQuotaRequest questionnaireRequest = new CustomQuotaRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customzation_scheme);

        initHeader();
        initViews();
        initRefresh();
        // Starting the refresh state triggers onRefresh, which performs the first load.
        refreshLayout.setRefreshing(true);

        // Unregistered in onDestroy; the receiver only sets a flag that onResume reads.
        registerReceiver(loginReceiver, new IntentFilter("LOGIN_CONSULTANT"));
    }

    private void initHeader() {
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headView.setTitle("定制保障", 0, 0);

        headView.setRightButton(R.string.my_custom, 14, R.color.black, this::onLoginClick);
    }

    final void onLoginClick(View view) {
        if (UserSession.needLogin()) {
            ActivityNavigator.startLoginSelectActivity(this);
        } else {
            ActivityNavigator.toCustomCenter(this);
        }
    }

    private DataLoader.Callback dataCallback = new DataLoader.Callback() {

        @Override
        public void onSuccess(DataLoader.CallbackResult result) {
            // On a refresh the page is appended to dataList, which already holds the header or was
            // cleared, and the adapter gets the whole list. With a header and 10 rows, the adapter
            // shows 11 items. On load-more, only the new rows are appended.
            CustomSchemeResultBean schemeResult = (CustomSchemeResultBean) result;

            if (isRefresh) {
                dataList.addAll(schemeResult.getDatas());
                adapter.setDatas(dataList);
            } else {
                adapter.addDatas(schemeResult.getDatas());
            }

            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
        }

        @Override
        public void onFailure() {
            // A failed refresh still shows dataList, so at least the header item appears. Both
            // spinners stop in every case.
            if (isRefresh) {
                adapter.setDatas(dataList);
            }
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
        }

    };

    private DataLoader.Callback tipsCallback = new DataLoader.Callback() {

        @Override
        public void onSuccess(DataLoader.CallbackResult result) {
            CustomSchemeResultBean schemeResult = (CustomSchemeResultBean) result;
            List<TipBean> tipList = schemeResult.getTips();

            // dataList is created lazily here and otherwise cleared, so each tips response starts
            // from an empty list with exactly one header item.
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }

            // the header item needs both the image tip and the hint tip
            if (tipList != null && tipList.size() > 1) {
                iconUrl = tipList.get(1).getIcon();
                CustomViewModel model = new CustomViewModel();
                model.setImageUrl(tipList.get(0).getIcon());
                model.setTipUrl(tipList.get(1).getIcon());
                dataList.add(model);
            } else {
                // Fewer than two tips still gives a header item, just without image URLs.
                dataList.add(new CustomViewModel());
            }

            // The first page is loaded only after the header is in place, so the page rows follow
            // it.
            loadFirstPage();
        }

        @Override
        public void onFailure() {
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
            dataList.add(new CustomViewModel());
            loadFirstPage();
        }

    };

    private DataLoader.Callback countCallback = new DataLoader.Callback() {

        @Override
        public void onSuccess(DataLoader.CallbackResult result) {
            CustomSchemeResultBean schemeResult = (CustomSchemeResultBean) result;
            adapter.setSchemeCount(schemeResult.getSchemeCount());
            // Position 0 is refreshed only while it still holds the header; after removal it is a
            // scheme row.
            if (!hasLoadedMore && dataList != null && dataList.size() > 0) {
                adapter.notifyItemChanged(0);
            }
        }

        @Override
        public void onFailure() {
        }

    };

    @SuppressLint("HandlerLeak")
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (hasLoadedMore) {
                bottomLayout.setVisibility(View.VISIBLE);
                hintImage.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(iconUrl).into(hintImage);
            }
        }
    };

    private void initViews() {
        hintImage = (ImageView) findViewById(R.id.iv_activity_hint);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_custom_bottom);
        hintText = (TextView) findViewById(R.id.tv_red);

        // SwipeToLoadLayout
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CustomSchemeAdapter(this, null, R.layout.item_custom_scheme_normal);
        adapter.setLisntener(new CustomSchemeAdapter.AdapterLisntener() {

            @Override
            public void btnClick() {
                // At least two items (the header plus one scheme) are required, so removing the
                // header never leaves an empty list.
                if (adapter.getItemCount() >= 2) {
                    hasLoadedMore = true;
                    adapter.removeData(0);
                    imageHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void goToCustomApply() {
                if (UserSession.needLogin()) {
                    ActivityNavigator.startLoginSelectActivity(CustomzationSchemeActivity.this);
                } else {
                    showMProgress();
                    // The progress dialog is closed by QuestionnaireCallback on both success and
                    // error.
                    questionnaireRequest.execute(new QuestionnaireCallback(CustomzationSchemeActivity.this));
                }
            }

        });

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup viewgroup, View view, Object item, int position) {
                if (UserSession.needLogin()) {
                    ActivityNavigator.startLoginSelectActivity((Activity) mContext);
                } else {
                    CustomViewModel model = (CustomViewModel) item;
                    // Items with an empty id, such as the header model, do not open the detail
                    // screen.
                    if (!isEmpty(model.getId())) {
                        ActivityNavigator.toSchemeDetail(mContext, model.getId(), null);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewgroup, View view, Object item, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // once scrolled past the header, drop the intro item and show the bottom bar
                if (!hasLoadedMore && adapter.getItemCount() >= 2 && getScrollOffset() >= 200) {
                    hasLoadedMore = true;
                    adapter.removeData(0);
                    imageHandler.sendEmptyMessage(0);
                }
            }
        });

        bottomLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserSession.needLogin()) {
                    ActivityNavigator.startLoginSelectActivity(CustomzationSchemeActivity.this);
                } else {
                    showMProgress();
                    questionnaireRequest.execute(new QuestionnaireCallback(CustomzationSchemeActivity.this));
                }
            }
        });
    }

    /**
     * Estimates the scroll distance as if every row had the first visible row's height. For
     * example, position 2, height 300, and top -50 give 2*300 - (-50) = 650.
     */
    public int getScrollOffset() {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = lm.findFirstVisibleItemPosition();
        View firstVisiableChildView = lm.findViewByPosition(position);
        return position * firstVisiableChildView.getHeight() - firstVisiableChildView.getTop();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Cancelling first also creates the loader with all three callbacks, so later
                // calls in this refresh find it fully set up.
                cancelRequests();

                if (!UserSession.needLogin()) {
                    loadBottomCount();
                }

                if (!hasLoadedMore) {
                    loadTips();
                } else {
                    // After the header is gone, a refresh restarts at page 0 without tips and
                    // turns load-more back on.
                    pageIndex = 0;
                    dataList.clear();
                    refreshLayout.setLoadMoreEnabled(true);
                    loadFirstPage();
                }
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Load-more does nothing while the header is shown; pageIndex is advanced before
                // the request.
                if (hasLoadedMore) {
                    pageIndex++;
                    loadNextPage();
                }
            }
        });
    }

    private void loadBottomCount() {
        // The loader and its callback are built once and then reused by each refresh.
        if (tipRequest == null) {
            tipRequest = new BottomCountLoader(this);
            tipRequest.setCallback(new DataLoader.Callback() {

                @Override
                public void onSuccess(DataLoader.CallbackResult result) {
                    BottomCountResult countResult = (BottomCountResult) result;
                    int count = Integer.valueOf(countResult.getCount());
                    // A count of 0 hides the tv_red hint; any other value shows it.
                    if (count == 0) {
                        hintText.setVisibility(View.GONE);
                    } else {
                        hintText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure() {

                }

            });
        }

        tipRequest.load();
    }

    private void loadFirstPage() {
        // The flag is set before the request so that dataCallback replaces rather than appends.
        isRefresh = true;
        if (dataRequest == null) {
            dataRequest = new RecommendCityLoader2(this);
            dataRequest.setDataCallback(dataCallback);
        }

        CustomSchemeDataRequest request = new CustomSchemeDataRequest();
        request.setPage(pageIndex);
        dataRequest.load(request);
    }

    private void loadNextPage() {
        isRefresh = false;
        if (dataRequest == null) {
            dataRequest = new RecommendCityLoader2(this);
            dataRequest.setDataCallback(dataCallback);
            dataRequest.setTipsCallback(tipsCallback);
            dataRequest.setCountCallback(countCallback);
        }

        CustomSchemeDataRequest request = new CustomSchemeDataRequest();
        request.setPage(pageIndex);
        dataRequest.load(request);
    }

    private void loadTips() {
        if (dataRequest == null) {
            dataRequest = new RecommendCityLoader2(this);
            dataRequest.setDataCallback(dataCallback);
            dataRequest.setTipsCallback(tipsCallback);
            dataRequest.setCountCallback(countCallback);
        }
        // Its result goes to tipsCallback, which rebuilds the header and then calls loadFirstPage.
        dataRequest.requestTips();
    }

    private void cancelRequests() {
        if (dataRequest == null) {
            dataRequest = new RecommendCityLoader2(this);
            dataRequest.setDataCallback(dataCallback);
            dataRequest.setTipsCallback(tipsCallback);
            dataRequest.setCountCallback(countCallback);
        }
        dataRequest.cancel();
    }

    @Override
    protected void changeStatusBarColor() {
        super.changeStatusBarColor();
        StatusBarUtils.setStatusBarColor(this, R.color.bg_custom_scheme_bar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A login broadcast received while this screen was open replaces it with
        // CounselorSchemeListActivity when it comes back to the foreground.
        if (loginReceived) {
            startActivity(new Intent(this, CounselorSchemeListActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    private boolean loginReceived = false;
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("LOGIN_CONSULTANT".equals(intent.getAction())) {
                loginReceived = true;
            }
        }
    };

    /**
     * Checks the remaining quota before opening the questionnaire. The page URL is built from the
     * server base URL, the /questionnaire path, and the session token as a query parameter.
     */
    private final class QuestionnaireCallback extends ResultCallback<StringResult> {

        public QuestionnaireCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            closeProgress();
        }

        @Override
        public void onSuccess(StringResult result) {
            super.onSuccess(result);
            closeProgress();
            int count = Integer.valueOf(result.data);
            // A returned count below 3 (for example 2) opens the questionnaire; 3 or more shows a
            // toast instead.
            if (count < 3) {
                ActivityNavigator.openWeb(mContext, ServerConfig.getBaseUrl() + "/questionnaire?token=" + UserSession.getToken());
            } else {
                ToastUtils.showToast(mContext, "定制次数已用完，请明天再来");
            }
        }
    }

}
