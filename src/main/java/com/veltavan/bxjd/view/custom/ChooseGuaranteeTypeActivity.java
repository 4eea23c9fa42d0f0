/*
 * Shows the available guarantee types in a three-column grid and returns the one the user taps. On
 * creation it builds the empty grid and starts a presenter load under a progress indicator. The
 * load callback fills the adapter with the result's list, and the progress indicator is closed on
 * success, on failure and on destroy. Tapping an item sets result 102 with the type's name and
 * code, then finishes.
 */
package com.veltavan.bxjd.view.custom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.designplan.ChooseGuaranteeTypeAdapter;
import com.veltavan.bxjd.bean.designplan.GuaranteeTypeItem;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.data.presenter.GuaranteeTypePresenter;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.FullyGridLayoutManager;
import com.veltavan.bxjd.view.widget.HeadView;

public class ChooseGuaranteeTypeActivity extends BaseActivity {
    private HeadView headView;
    private RecyclerView guaranteeRecycler;
    private ChooseGuaranteeTypeAdapter guaranteeAdapter;
    private GuaranteeTypePresenter guaranteePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_guarantee_type);
        initHeadView();
        initRecyclerView();
        loadGuaranteeTypes();
    }

    private void initHeadView() {
        headView = findViewById(R.id.head_view);

        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        headView.setHeadTitle("选择保障类型", 0, 0);
    }

    private void initRecyclerView() {
        guaranteeRecycler = findViewById(R.id.recycle_guarantee);
        guaranteeRecycler.setLayoutManager(new FullyGridLayoutManager(this, 3));
        // The adapter starts with null data. It is filled only when the load callback calls
        // setDatas.
        guaranteeAdapter = new ChooseGuaranteeTypeAdapter(this,
                null, R.layout.item_choose_guarantee);
        guaranteeRecycler.setAdapter(guaranteeAdapter);
        guaranteeAdapter.setOnItemClickListener(new OnItemClickListener<GuaranteeTypeItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GuaranteeTypeItem item, int position) {
                // Result code 102 and the extras "guarantee" and "guaranteeTypeId" are what
                // AddProductActivity.onActivityResult reads back.
                setResult(102, new Intent()
                        .putExtra("guarantee", item.getInsureTypeName())
                        .putExtra("guaranteeTypeId", item.getInsureTypeCode()));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, GuaranteeTypeItem item, int position) {
                // Returning false leaves long presses unconsumed, since there is no long-press
                // action.
                return false;
            }
        });
    }

    private void loadGuaranteeTypes() {
        showMProgress();
        if (guaranteePresenter == null)
            guaranteePresenter = new GuaranteeTypePresenter(this);

        // The callback is registered before load is called, so it is already in place when a
        // result is delivered.
        guaranteePresenter.setLoadCallback(new DataLoader.Callback() {
            @Override
            public void onSuccess(DataLoader.CallbackResult callbackResult) {
                // The cast assumes the presenter always reports a GuaranteeTypeResult on success;
                // any other type would throw ClassCastException.
                GuaranteeTypePresenter.GuaranteeTypeResult result =
                        (GuaranteeTypePresenter.GuaranteeTypeResult) callbackResult;
                guaranteeAdapter.setDatas(result.getGuaranteeTypes());
                closeProgress();
            }

            @Override
            public void onFailure() {
                closeProgress();
            }
        });

        // The load is started with no DataListener; this screen depends on the callback registered
        // above to receive the data.
        guaranteePresenter.load((DataLoader.DataListener) null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress indicator in case the screen is destroyed while a load is still
        // pending.
        closeProgress();
    }
}
