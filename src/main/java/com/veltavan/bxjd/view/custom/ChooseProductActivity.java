/*
 * Shows a paged list of insurance products, lets the user select products, change a premium or
 * delete a product, and returns the selection as JSON. onCreate restores any earlier selection
 * from the intent, builds the views and then starts a refresh. The refresh and load-more listeners
 * set isRefresh and pageIndex before calling requestProductList, and the list callback uses those
 * two fields to decide whether to replace or append rows. chooseProducts, selectedProduct and
 * updateProductId are shared between the adapter listeners, the network callbacks and the submit
 * button, which returns the selection only when it holds one to three products.
 */
package com.veltavan.bxjd.view.custom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.designplan.ChooseProductAdapter;
import com.veltavan.bxjd.bean.designplan.InsuranceProductItem;
import com.veltavan.bxjd.bean.preseneter.designplan.PlanProductResult;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.impl.DeleteProductPresenter;
import com.veltavan.bxjd.presenter.request.product.ProductListRequest;
import com.veltavan.bxjd.network.bean.requstbody.designplan.SaveProductBody;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品
 */

public class ChooseProductActivity extends BaseActivity {
    private HeadView headView;

    private RelativeLayout contentLayout;
    private LinearLayout noDataLayout;
    private SwipeToLoadLayout refreshLayout;
    private LinearLayout addProductLayout;  // 没有数据时的底部布局

    private RecyclerView recyclerView;
    private ChooseProductAdapter adapter;
    private TextView submitView;

    private List<InsuranceProductItem> chooseProducts;      // 已选择的产品
    /**
     * Zero-based page number, sent as a string. A refresh resets it to 0, a load-more increments
     * it, and a failed load-more decrements it again.
     */
    private int pageIndex = 0;
    /**
     * Chooses whether the list callback replaces the adapter data or appends to it, and whether a
     * failure rolls pageIndex back.
     */
    private boolean isRefresh = true;

    private ConfirmDialog giveUpDialog; // 放弃dialog
    private ConfirmDialog deleteDialog; // 删除dialog
    /**
     * The product from the last long press, kept so the delete callback knows which entry to drop
     * from chooseProducts.
     */
    private InsuranceProductItem selectedProduct;
    private String guaranteeType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_project);

        // readIntent must run before initViews because the adapter receives guaranteeType there.
        // initViews must run before initListeners and initSubmit because both use the views it
        // looks up.
        readIntent();
        initHeadView();
        initViews();
        initListeners();

        initSubmit();
        // Showing the refresh state fires the refresh listener set in initListeners, which loads
        // page 0. The same call reloads the list after a save and after a product is added.
        refreshLayout.setRefreshing(true);
    }

    /**
     * 取intent值
     */
    private void readIntent() {

        // When the extra is missing or empty, chooseProducts stays null. The TypeToken keeps the
        // generic element type so Gson builds InsuranceProductItem objects instead of maps.
        if (getIntent() != null&&!isEmpty(getIntent().getStringExtra("chooseJson"))) {
            Log.d("choose", "chooseJson: " + getIntent().getStringExtra("chooseJson"));

            chooseProducts = new Gson().
                    fromJson(getIntent().getStringExtra("chooseJson"),
                            new TypeToken<ArrayList<InsuranceProductItem>>() {
                            }.getType());
        }
        // The guarantee type is read whether or not a previous selection was passed.
        guaranteeType = getIntent().getStringExtra("guaranteeTypes");

    }


    private void initHeadView() {
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiveUpDialog();
            }
        });
        headView.setTitle("选择产品", 0, 0);
        headView.setRightText("添加产品", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0. onActivityResult ignores the request code and only reacts to
                // result code 110.
                startActivityForResult(new Intent(ChooseProductActivity.this, AddProductActivity.class), 0);
            }
        });
    }

    /**
     * 控件初始化
     */
    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.layout_centent);
        noDataLayout = (LinearLayout) findViewById(R.id.layout_no_data);
        addProductLayout = (LinearLayout) findViewById(R.id.layout_add_product);

        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);

        // 设置recyclerView的属性
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts without rows; the list callback fills it.
        adapter = new ChooseProductAdapter(this, null, R.layout.item_choose_product);
        recyclerView.setAdapter(adapter);
        adapter.setGuaranteeType(guaranteeType);

        adapter.setClickListener(new ChooseProductAdapter.clickListener() {
            @Override
            public void click(int position) {
                // A plain click only redraws that row. The activity keeps no selection state of
                // its own and reads it from the adapter on submit.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void longClick(Object item) {
                selectedProduct = (InsuranceProductItem) item;
                // The item is stored before the dialog opens, because the delete callback later
                // removes it by this reference.
                showDeleteDialog(selectedProduct.getProductId());
            }

            @Override
            public void updatePremium(final InsuranceProductItem item, final boolean selected, String mprice) {
                // Saves the edited fee through savePresenter, which is created on first use and
                // kept apart from productPresenter. On success it records updateProductId for the
                // next list response and appends the item to chooseProducts when it is selected.
                // It then reloads the list from page 0. A failure only closes the progress view.
                showMProgress();
                SaveProductBody requestBody=new SaveProductBody();
                requestBody.setId(item.getProductId());
                requestBody.setInsuranceFee(mprice);
                if (savePresenter == null) {
                    savePresenter = new DeleteProductPresenter(ChooseProductActivity.this);
                }
                savePresenter.setSaveCallback(new DataLoader.Callback() {
                    @Override
                    public void onSuccess(DataLoader.CallbackResult result) {
                        closeProgress();
                        updateProductId = item.getProductId();
                        if(chooseProducts==null){
                            chooseProducts=new ArrayList<>();
                        }
                        if(selected){
                            chooseProducts.add(item);
                        }
                        refreshLayout.setRefreshing(true);

                    }

                    @Override
                    public void onFailure() {
                        closeProgress();

                    }
                });
                savePresenter.saveProduct(requestBody);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        submitView = (TextView) findViewById(R.id.tv_submit_project);

        addProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ChooseProductActivity.this, AddProductActivity.class), 0);
            }
        });
    }

    /**
     * 列表刷新和加载更多监听
     */
    private void initListeners() {
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 0, and the response replaces the
                // adapter data.
                isRefresh = true;
                pageIndex = 0;
                requestProductList();
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The page is advanced before the request, so a failed load-more must undo it in
                // onFailure.
                pageIndex++;
                requestProductList();
            }
        });
    }

    /**
     * 提交按钮监听
     */
    private void initSubmit() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submitted selection always comes from the adapter, replacing whatever the
                // activity held.
                chooseProducts = adapter.getChooseProducts();
                // Only 1 to 3 products are accepted. For example, 4 selected products show the
                // limit toast and the screen stays open, while 0 products or a null list show the
                // minimum toast.
                if (chooseProducts != null && chooseProducts.size() > 0 && chooseProducts.size() <= 3) {
                    // Result code 10 carries the selection back as the same "chooseJson" JSON
                    // format that readIntent parses.
                    ChooseProductActivity.this.setResult(10, new Intent().putExtra("chooseJson",
                            new Gson().toJson(chooseProducts)));
                    finish();
                } else if (chooseProducts == null || chooseProducts.size() < 1) {
                    showToast("必须选择一个以上的产品");
                } else if (chooseProducts != null && chooseProducts.size() > 3) {
                    showToast("产品不能超过3个");
                }
            }
        });
    }

    /**
     * One presenter instance serves both the list and delete requests. Whichever call runs first
     * creates it.
     */
    private DeleteProductPresenter productPresenter;                // 获取保险产品列表，删除产品
    private String updateProductId;

    /**
     * 获取产品列表
     */
    private void requestProductList() {
        if (productPresenter == null) {
            productPresenter = new DeleteProductPresenter(this);
        }
        // The callback is set again before every request, so the presenter always reports to
        // productListCallback.
        productPresenter.setProductListCallback(productListCallback);
        ProductListRequest request = new ProductListRequest();
        request.setPageIndex(String.valueOf(pageIndex));

        productPresenter.getProductList(request);
    }

    // 请求产品列表回调
    private DataLoader.Callback productListCallback = new DataLoader.Callback() {
        @Override
        public void onSuccess(DataLoader.CallbackResult result) {
            PlanProductResult listResult = (PlanProductResult) result;

                // On every response, refresh or load-more, the updated id and the current
                // selection are handed to the adapter before the new rows.
                adapter.setUpdateProductId(updateProductId);
            adapter.setChooseProducts(chooseProducts);

            // A refresh replaces the rows, and an empty or null list switches to the no-data
            // layout. A load-more appends what arrived and leaves the layouts as they are.
            if (isRefresh) {

                if (listResult.getProductList() != null && listResult.getProductList().size() > 0) {
                    // 有数据
                    adapter.setDatas(listResult.getProductList());
					contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    // 没数据
					contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
				
            } else {
				adapter.addDatas(listResult.getProductList());
			}
			
            // Both indicators are cleared because this callback cannot tell which gesture started
            // the request.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
        }

        @Override
        public void onFailure() {
            // Only a failed load-more rolls back the page. For example, if page 2 fails, pageIndex
            // returns to 1 and the next load-more asks for 2 again. A failed refresh keeps page 0.
            if (!isRefresh) {
                pageIndex--;
            }
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);

        }
    };

    private DeleteProductPresenter savePresenter;                // 保存产品保费
    /**
     * Receives the product id chosen in the delete dialog. The progress view opened here is closed
     * by both outcomes of deleteCallback.
     */
    private void deleteProduct(String planId){
        showMProgress();
        if(productPresenter == null){
            productPresenter = new DeleteProductPresenter(this);
        }
        productPresenter.setDeleteCallback(deleteCallback);
        productPresenter.deleteProduct(planId);
    }

    // 删除产品回调
    private DataLoader.Callback deleteCallback = new DataLoader.Callback() {
        @Override
        public void onSuccess(DataLoader.CallbackResult result) {
            closeProgress();
            PlanProductResult productSaveResult = (PlanProductResult) result;
            // The server's delete flag decides the outcome. On success the product leaves the
            // local selection and the list reloads from page 0. Otherwise a toast is shown and the
            // list is unchanged.
            if(productSaveResult.isDetele()){
                Log.d("chooseProduct","删除成功");
                removeChooseProduct(selectedProduct);
                isRefresh = true;
                pageIndex = 0;
                requestProductList();
            }else{
                showToast("删除失败");
            }
        }

        @Override
        public void onFailure() {
            closeProgress();

        }
    };

    /**
     * 显示放弃对话框
     */
    private void showGiveUpDialog() {
        // The dialog and its listener are built once and reused on later back presses.
        if (giveUpDialog == null) {
            giveUpDialog = new ConfirmDialog(this, R.style.MyDialog);
            giveUpDialog.setMessage("确认放弃选择产品？").setLeftText("取消").setRightText("确定")
                    .setLeftTextColor("#666666").setRightTextColor("#666666").setOutsideCancelable(false).build();
            giveUpDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void left() {
                    dismissDialogs();
                }

                @Override
                public void right() {
                    dismissDialogs();
                    ChooseProductActivity.this.finish();
                }
            });
        }
        giveUpDialog.show();
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog(final String productId) {
        if(deleteDialog == null){
            deleteDialog = new ConfirmDialog(this,R.style.MyDialog);
            deleteDialog.setMessage("确认删除此产品？").setLeftText("取消").setRightText("确定").setLeftTextColor("#666666")
                    .setRightTextColor("#666666").setOutsideCancelable(false).build();
        }
        // The listener is replaced on every call because it captures this long press's productId,
        // while the dialog itself is built only once.
        deleteDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                dismissDialogs();
            }

            @Override
            public void right() {
                dismissDialogs();
                deleteProduct(productId);
            }
        });
        deleteDialog.show();
    }

    /**
     * 关闭dialog
     */
    private void dismissDialogs() {
        // Either dialog may still be null if it was never shown, hence the checks. Both buttons of
        // both dialogs go through this method.
        if (giveUpDialog != null) {
            giveUpDialog.dismiss();
        }
        if(deleteDialog != null){
            deleteDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 from the add-product screen triggers a reload. Any other result
        // leaves the list as it is.
        if (resultCode == 110) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both indicators and closes any open dialog as the screen is torn down.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        dismissDialogs();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the header's left button instead of
        // finishing at once.
        showGiveUpDialog();
    }

    /**
     * Does nothing when no selection exists. Entries are matched by calling equals on each stored
     * product id, so those ids must be non-null.
     */
    public void removeChooseProduct(InsuranceProductItem item){
		 Log.d("chooseProduct", "item productid: " + item.getProductId());
        if(chooseProducts!=null){
            for(int i=0;i<chooseProducts.size();i++){
                // The match is by equal id, and only the first matching entry is removed.
                if(chooseProducts.get(i).getProductId().equals(item.getProductId())){
                    chooseProducts.remove(i);
                    break;
                }
            }

        }
    }
}
