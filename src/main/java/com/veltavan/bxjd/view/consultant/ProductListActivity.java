/*
 * Shows the consultant's products as a paged list: pull-to-refresh reloads from the first page,
 * and load-more appends the next page. The refresh listeners set pageIndex and isRefreshing, and
 * the presenter callback reads isRefreshing to decide between replacing and appending. Tapping a
 * product opens its detail web page. A long press asks for confirmation and deletes the product by
 * id. A successful delete, or an add-product broadcast, triggers a fresh refresh from page 0. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.veltavan.bxjd.view.consultant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.counselor.ProductListAdapter;
import com.veltavan.bxjd.bean.preseneter.designplan.PlanProductResult;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.impl.DeleteProductPresenter;
import com.veltavan.bxjd.presenter.consultant.ConsultantDataPresenter;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.List;

/**
 * 产品列表
 */
public class ProductListActivity extends BaseActivity {

    private HeadView headView;
    private RecyclerView productList;
    private SmartRefreshLayout refreshLayout;
    private TextView addProductButton;

    private ProductListAdapter productAdapter;

    /**
     * The page index is zero-based; refresh resets it to 0 and each load-more adds one.
     */
    private int pageIndex = 0;
    private String pageSize = "10";

    /**
     * true replaces the adapter's data with the next result, and false appends to it.
     */
    private boolean isRefreshing = true;

    private ConfirmDialog confirmDialog;

    /**
     * The confirm dialog's listener is created only once, so it reads the id to delete from this
     * field rather than from the first productId it was built with.
     */
    private String pendingDeleteId;

    private DeleteProductPresenter deleteProductPresenter;

    private ConsultantDataPresenter productListPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        initViews();
        initRefresh();
        initListeners();

        // The presenter is created before autoRefresh, because the refresh listener calls
        // loadProducts, which uses it.
        productListPresenter = new ConsultantDataPresenter(this);
        // This triggers onRefresh, which loads page 0 and replaces the list.
        refreshLayout.autoRefresh();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.veltavan.bxjd.RECIVER_ADD_PRODUCT_SUCCESS");
        // An add-product broadcast reloads the list so the new product appears.
        registerReceiver(addProductReceiver, intentFilter);
    }

    private void initViews() {
        initHeadView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        productList = (RecyclerView) findViewById(R.id.rl_product_list);
        addProductButton = (TextView) findViewById(R.id.tv_add_product);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ProductListAdapter(this, null, R.layout.item_product_list);
        productList.setAdapter(productAdapter);
    }

    private void initHeadView() {
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setTitle("产品列表", 0, 0);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout
            ) {
                // For example, after two load-mores pageIndex is 2; a refresh sets it back to 0
                // and the result replaces the list.
                pageIndex = 0;
                isRefreshing = true;
                loadProducts();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The first load-more moves from page 0 to page 1, and its results are appended.
                pageIndex++;
                isRefreshing = false;
                loadProducts();

            }
        });
    }

    private void initListeners() {
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                ProductListAdapter.ProductItem item = (ProductListAdapter.ProductItem) o;
                // The detail URL is the base URL plus "/promotion/productDetails?id=" plus the
                // item id and "&token=" plus the session token.
                ActivityNavigator.openWeb(ProductListActivity.this,
                        ServerConfig.getBaseUrl() + "/promotion/productDetails?id="
                                + item.getId()
                                + "&token=" + UserSession.getToken());
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                ProductListAdapter.ProductItem item = (ProductListAdapter.ProductItem) o;
                showDeleteConfirm(item.getId());
                return false;
            }
        });

        addProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ActivityNavigator.toAddProduct(ProductListActivity.this);
            }
        });
    }

    private void loadProducts() {
        // The page index is handed to the presenter as a string before each request.
        productListPresenter.setPageIndex(String.valueOf(pageIndex));
        productListPresenter.getProductList(new ConsultantDataPresenter.ProductListCallback() {
            @Override
            public void onSuccess(List<ProductListAdapter.ProductItem> products) {
                // isRefreshing is read when the response arrives, so a refresh and a load-more
                // running at the same time would both see the later flag.
                if (isRefreshing) {
                    productAdapter.setDatas(products);
                } else {
                    productAdapter.addDatas(products);
                }
                // Both finish calls are made because the callback does not know which gesture
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The dialog is built on first use; each call stores the new id in pendingDeleteId before
     * showing it.
     */
    private void showDeleteConfirm(final String productId) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, R.style.MyDialog);
            confirmDialog.setContent("确认删除此产品？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setLeftTextColor("#666666")
                    .setRightTextColor("#666666")
                    .setOutsideCancelable(false)
                    .build();
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void left() {
                    dismissConfirmDialog();
                }

                @Override
                public void right() {
                    dismissConfirmDialog();
                    // The dialog is dismissed before the delete starts, and the id comes from
                    // pendingDeleteId, which was set just before the dialog was shown.
                    deleteProduct(pendingDeleteId);
                }
            });
        }
        pendingDeleteId = productId;
        confirmDialog.show();
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    private BroadcastReceiver addProductReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.veltavan.bxjd.RECIVER_ADD_PRODUCT_SUCCESS".equals(intent.getAction())) {
                refreshLayout.autoRefresh();
            }
        }
    };

    /**
     * The presenter is created once, and the callback is set again before every delete.
     */
    private void deleteProduct(String productId) {
        showMProgress();
        if (deleteProductPresenter == null) {
            deleteProductPresenter = new DeleteProductPresenter(this);
        }
        deleteProductPresenter.setDeleteCallback(deleteCallback);
        deleteProductPresenter.deleteProduct(productId);
    }

    private DataLoader.Callback deleteCallback = new DataLoader.Callback() {
        @Override
        public void onSuccess(DataLoader.CallbackResult vo) {
            closeProgress();
            PlanProductResult result = (PlanProductResult) vo;
            // On success the list reloads from page 0 through autoRefresh; otherwise a failure
            // toast is shown.
            if (result.isDetele()) {
                Log.d("chooseProduct", "删除成功");
                refreshLayout.autoRefresh();
            } else {
                showToast("删除失败");
            }

        }

        @Override
        public void onFailure() {
            // A failed request only closes the progress indicator and shows no message.
            closeProgress();

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; the confirm dialog is also dismissed so it
        // does not outlive the activity.
        unregisterReceiver(addProductReceiver);
        dismissConfirmDialog();
    }
}
