/*
 * Shows a consultant's customer summary above a customer list split into three tabs, each loaded
 * page by page from the server. The summary request fills the header counts through
 * bindConsultant. The list request sends tabType and pageIndex, and CustomerListCallback replaces
 * the rows for page 0, appends them for later pages, and shows a per-tab placeholder row when page
 * 0 is empty or fails. refresh runs on create, on every resume and on a pull-down, resetting the
 * paging and reloading both. One second after a scroll stops at the last item, the next page is
 * requested if nextPage and pageIndex allow it.
 */
package com.veltavan.bxjd.view.user;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.model.CustomerViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.api.user.CustomerListApi;
import com.veltavan.bxjd.network.api.user.MyCustomerApi;
import com.veltavan.bxjd.network.bean.resultbean.MyCustomerBean;
import com.veltavan.bxjd.network.result.user.CustomerListResult;
import com.veltavan.bxjd.network.result.user.MyCustomerResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.HeadView;
import com.veltavan.bxjd.view.widget.MyCircleImageView;
import com.utils.PhoneUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.util.List;

/**
 * 我的客户
 */
public class MyCustomerActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * View types given to MultiTypeAdapter; initAdapter maps each one to an item layout, and the
     * list callback picks one from tabType.
     */
    public static final int TAB_SCHEME = 0;
    public static final int TAB_MEET = 1;
    public static final int TAB_USEFUL = 2;

    /**
     * Placeholder view types, added as a single null item when a tab's first page has no rows or
     * fails.
     */
    public static final int TAB_SCHEME_EMPTY = 3;
    public static final int TAB_MEET_EMPTY = 4;
    public static final int TAB_USEFUL_EMPTY = 5;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RxPermissions permissionHelper;

    /**
     * Zero-based page of the current tab sent with the list request; refresh and each tab click
     * set it back to 0.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Guards loading more pages. -1 stops it, and otherwise a page is fetched only while nextPage
     * > pageIndex. As reset in refresh, nextPage is 1: scrolling fetches page 1. Each page with
     * rows moves nextPage one past it; after an empty page pageIndex == nextPage blocks further
     * pages until the next refresh.
     */
    private int nextPage = pageIndex + 1;
    /**
     * Selected tab, sent to the server and compared in the callback; the code here sets it only to
     * scheme, meet or useful.
     */
    private String tabType = "scheme";
    /**
     * Posts the delayed load-more check; onDestroy removes whatever is still pending.
     */
    private Handler handler = new Handler();

    private MyCustomerApi myCustomerApi = new MyCustomerApi();
    private CustomerListApi customerListApi = new CustomerListApi();
    /**
     * Header data, replaced by the parsed summary on each successful MyCustomerCallback.
     */
    private CustomerViewModel consultant = new CustomerViewModel();

    //region Ui
    private HeadView headView;
    private AppBarLayout appBar;
    private MyCircleImageView consultantAvatar;
    private TextView consultantName;
    private TextView allCountText;
    private LinearLayout acceptLayout;
    private TextView acceptCountText;
    private LinearLayout meetLayout;
    private TextView meetCountText;
    private LinearLayout usefulLayout;
    private TextView usefulCountText;
    private LinearLayout acceptArrow;
    private LinearLayout meetArrow;
    private LinearLayout usefulArrow;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView listRecycler;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer);
        permissionHelper = new RxPermissions(this);
        initViews();
        initAdapter();

        // The header summary is requested here, and refresh requests it again together with page 0
        // of the list.
        myCustomerApi.execute(new MyCustomerCallback(this));
        refresh();
    }

    private void initViews() {
        appBar = findViewById(R.id.app_bar);
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(this);
        }

        headView = findViewById(R.id.head_view);
        headView.setLeftImageBtnListener(view -> onBackClick(view));
        headView.setTitle("我的客户", 0, 0);

        consultantAvatar = findViewById(R.id.iv_consultant_avatar);
        consultantName = findViewById(R.id.tv_consultant_name);

        allCountText = findViewById(R.id.tv_num);
        acceptLayout = findViewById(R.id.ll_accept);
        meetLayout = findViewById(R.id.ll_meet);
        usefulLayout = findViewById(R.id.ll_useful);
        acceptCountText = findViewById(R.id.tv_accept_num);
        meetCountText = findViewById(R.id.tv_meet_num);
        usefulCountText = findViewById(R.id.tv_useful_num);

        acceptArrow = findViewById(R.id.ll_arrow_accept);
        meetArrow = findViewById(R.id.ll_arrow_meet);
        usefulArrow = findViewById(R.id.ll_arrow_useful);

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        listRecycler = findViewById(R.id.rlv_list);
        layoutManager = new LinearLayoutManager(this);

        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorGreen1);
        // A pull-down runs the same refresh as onCreate and onResume.
        refreshLayout.setOnRefreshListener(this::refresh);

        // tab click
        acceptLayout.setOnClickListener(view -> onSchemeTabClick(view));
        meetLayout.setOnClickListener(view -> onMeetTabClick(view));
        usefulLayout.setOnClickListener(view -> onUsefulTabClick(view));
    }

    final void onBackClick(View view) {
        finish();
    }

    /**
     * Each tab click shows its own arrow, hides the other two and reloads page 0 for its type.
     * nextPage keeps its old value until a page with rows sets it again: after pages 0 to 2 of one
     * tab it stays 3 through the switch.
     */
    final void onSchemeTabClick(View view) {
        acceptArrow.setVisibility(View.VISIBLE);
        meetArrow.setVisibility(View.INVISIBLE);
        usefulArrow.setVisibility(View.INVISIBLE);
        pageIndex = 0;
        tabType = "scheme";
        loadCustomers();
    }

    final void onMeetTabClick(View view) {
        acceptArrow.setVisibility(View.INVISIBLE);
        meetArrow.setVisibility(View.VISIBLE);
        usefulArrow.setVisibility(View.INVISIBLE);
        pageIndex = 0;
        tabType = "meet";
        loadCustomers();
    }

    final void onUsefulTabClick(View view) {
        acceptArrow.setVisibility(View.INVISIBLE);
        meetArrow.setVisibility(View.INVISIBLE);
        usefulArrow.setVisibility(View.VISIBLE);
        pageIndex = 0;
        tabType = "useful";
        loadCustomers();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Swipe-to-refresh is enabled only while the app bar offset is 0, so the pull gesture
        // starts a refresh only when the app bar is at rest at the top.
        if (verticalOffset == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
        listRecycler.setFocusable(false);
    }

    private void initAdapter() {
        adapter = new MultiTypeAdapter(this);
        // Rows of one tab share one layout, and each tab has its own placeholder layout for an
        // empty or failed first page.
        adapter.addViewTypeToLayoutMap(TAB_SCHEME, R.layout.item_accept_cutomer);
        adapter.addViewTypeToLayoutMap(TAB_MEET, R.layout.item_meet_customer);
        adapter.addViewTypeToLayoutMap(TAB_USEFUL, R.layout.item_useful_customer);

        adapter.addViewTypeToLayoutMap(TAB_SCHEME_EMPTY, R.layout.item_scheme_nodata);
        adapter.addViewTypeToLayoutMap(TAB_MEET_EMPTY, R.layout.item_meet_nodata);
        adapter.addViewTypeToLayoutMap(TAB_USEFUL_EMPTY, R.layout.item_useful_nodata);
        // The presenter is handed to the adapter so that item layouts can call the methods of
        // CustomerItemListener.
        adapter.setPresenter(new CustomerItemListener());

        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setAdapter(adapter);
        // Load-more is driven only by this listener; see scrollListener.
        listRecycler.setOnScrollListener(scrollListener);
    }

    /**
     * Copies the current consultant model into the header; each count is shown as a decimal
     * string, so 12 becomes "12".
     */
    private void bindConsultant() {
        ImageLoader.loadImage(this, consultant.getConsultantHeadImg(), consultantAvatar);
        consultantName.setText(consultant.getConsultantName());
        allCountText.setText(String.valueOf(consultant.getAllCount()));
        acceptCountText.setText(String.valueOf(consultant.getApplyCount()));
        meetCountText.setText(String.valueOf(consultant.getMeetCount()));
        usefulCountText.setText(String.valueOf(consultant.getUsefulCount()));
    }

    /**
     * Stops the swipe indicator, then reloads the header and page 0 of the current tab and resets
     * nextPage to 1, so the next scroll to the end may fetch page 1.
     */
    private void refresh() {
        refreshLayout.setRefreshing(false);
        if (!refreshLayout.isRefreshing()) {
            myCustomerApi.execute(new MyCustomerCallback(this));
            pageIndex = 0;
            nextPage = pageIndex + 1;
            loadCustomers();
        }
    }

    private void loadCustomers() {
        // The request carries the tab and the page as a string: page 2 of the meet tab sends
        // "meet" and "2".
        customerListApi.setParams(tabType, String.valueOf(pageIndex));
        customerListApi.execute(new CustomerListCallback(this));
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The end counts as reached when the first visible position plus the visible count is
            // at least the item count: with 10 items, first visible 6 and 4 visible, 6 + 4 >= 10
            // triggers the check.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    (firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {
                // The guards run one second later, so they read nextPage and pageIndex as they
                // stand then, including changes from any response that arrived in the meantime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (nextPage != -1) {
                            if (nextPage > pageIndex) {
                                // pageIndex advances before the request, so the callback sees the
                                // page it asked for and appends instead of replacing.
                                pageIndex++;
                                loadCustomers();
                            }
                        }
                    }
                }, 1000);
            }
        }
    };

    private void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(phone);
        builder.setCancelable(false);
        builder.setPositiveButton("确认", (dialog, which) -> {
            // Runtime permission requests exist only from Android M; on older versions the call
            // permission is granted at install, so the number is called directly.
            if (VersionUtils.isAtLeastM()) {
                permissionHelper.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        // 用户已经同意该权限
                        PhoneUtils.call(mContext, phone);
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        // 用户拒绝了该权限
                        ToastUtils.show(mContext, "已拒绝拨打电话");
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.show(mContext, "获取拨打电话权限失败，需去系统设置中打开");
                    }
                });
            } else {
                PhoneUtils.call(mContext, phone);
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create();
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the header and the first page are requested again
        // then and on every return to this screen.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed load-more so that it cannot call loadCustomers after
        // destroy, then ends both requests.
        handler.removeCallbacksAndMessages(null);
        customerListApi.unsubscribe();
        myCustomerApi.unsubscribe();
    }

    private final class CustomerListCallback extends ResultCallback<CustomerListResult> {
        public CustomerListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // As in onSuccess, only a failure on the first page shows the placeholder. A failure
            // on a later page keeps the rows already loaded.
            if (pageIndex == 0) {
                adapter.clear();
                if ("scheme".equals(tabType)) {
                    adapter.add((Object) null, TAB_SCHEME_EMPTY);
                } else if ("meet".equals(tabType)) {
                    adapter.add((Object) null, TAB_MEET_EMPTY);
                } else if ("useful".equals(tabType)) {
                    adapter.add((Object) null, TAB_USEFUL_EMPTY);
                }
            }
        }

        @Override
        public void onSuccess(CustomerListResult result) {
            super.onSuccess(result);
            // Null data and an empty parsed list are handled alike: on page 0 the list is cleared
            // and the tab's placeholder row is added, and on a later page the shown rows stay as
            // they are.
            if (result.data != null) {
                List<CustomerViewModel> models = CustomerViewModel.parseFromData(result.data);
                if (models.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        if ("scheme".equals(tabType)) {
                            adapter.add((Object) null, TAB_SCHEME_EMPTY);
                        } else if ("meet".equals(tabType)) {
                            adapter.add((Object) null, TAB_MEET_EMPTY);
                        } else if ("useful".equals(tabType)) {
                            adapter.add((Object) null, TAB_USEFUL_EMPTY);
                        }
                    }
                } else {
                    // A page with rows opens the next one: after page 2 returns rows, nextPage is
                    // 3, so the scroll guard 3 > 2 allows page 3.
                    nextPage = pageIndex + 1;
                    // Page 0 replaces whatever an earlier tab or load left in the adapter; later
                    // pages append to it.
                    if (pageIndex == 0) {
                        if ("scheme".equals(tabType)) {
                            adapter.set(models, TAB_SCHEME);
                        } else if ("meet".equals(tabType)) {
                            adapter.set(models, TAB_MEET);
                        } else if ("useful".equals(tabType)) {
                            adapter.set(models, TAB_USEFUL);
                        }
                    } else {
                        if ("scheme".equals(tabType)) {
                            adapter.addAll(models, TAB_SCHEME);
                        } else if ("meet".equals(tabType)) {
                            adapter.addAll(models, TAB_MEET);
                        } else if ("useful".equals(tabType)) {
                            adapter.addAll(models, TAB_USEFUL);
                        }
                    }
                }
            } else {
                if (pageIndex == 0) {
                    adapter.clear();
                    if ("scheme".equals(tabType)) {
                        adapter.add((Object) null, TAB_SCHEME_EMPTY);
                    } else if ("meet".equals(tabType)) {
                        adapter.add((Object) null, TAB_MEET_EMPTY);
                    } else if ("useful".equals(tabType)) {
                        adapter.add((Object) null, TAB_USEFUL_EMPTY);
                    }
                }
            }
        }
    }

    private final class MyCustomerCallback extends ResultCallback<MyCustomerResult> {
        public MyCustomerCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onSuccess(MyCustomerResult result) {
            super.onSuccess(result);
            MyCustomerBean data = result.data;
            // The parsed summary replaces the previous model before the header is redrawn.
            consultant = CustomerViewModel.parseFromData(data);
            // bind view
            bindConsultant();
        }
    }

    /**
     * Click targets for the item layouts, reached through the adapter's presenter; each one opens
     * a page or a dialog for the tapped customer.
     */
    public class CustomerItemListener implements BaseViewAdapter.Presenter {

        public void onItemClick(CustomerViewModel customerViewModel) {
            ActivityNavigator.toCustomDetail(mContext, customerViewModel.getCustomId());
        }

        public void onCallClick(CustomerViewModel customerViewModel) {
            // Asks for confirmation, showing the number, before placing the call.
            showCallDialog(customerViewModel.getUserPhone());
        }

        public void onAnswerClick(CustomerViewModel customerViewModel) {
            ActivityNavigator.startAnswerDetail(mContext, customerViewModel.getAnswerId());
        }

        public void onEmptyClick() {
            // Opens the web page at the /customerGuide path.
            ActivityNavigator.openH5Page(mContext, "/customerGuide");
        }
    }

}
