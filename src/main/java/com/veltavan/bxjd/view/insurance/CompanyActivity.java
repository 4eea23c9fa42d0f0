/*
 * Insurance company list built from the bundled companies.json asset, shown with a sticky group
 * header and a side index bar. The "scene" extra chooses the mode: in select mode a tapped company
 * is returned to the caller. Otherwise the tap offers to phone the company, asking for CALL_PHONE
 * first where runtime permissions apply. companyList is filled once in loadCompanies and the same
 * list instance is handed to the adapter, the header decoration and the index bar.
 */
package com.veltavan.bxjd.view.insurance;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.google.gson.Gson;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.permission.request.PermissionRequester;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.CompanyBinding;
import com.veltavan.bxjd.model.CompanyViewModel;
import com.veltavan.bxjd.network.bean.resultbean.CompanyBean;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.PermissionUtils;
import com.utils.PhoneUtils;
import com.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity implements View.OnClickListener
{
    private CompanyBinding binding;
    /**
     * Value of the "scene" extra that turns on select mode.
     */
    private static final String selectCompanyScene = "select_company";
    private PermissionRequester rxPermissions;
    /**
     * Index tag given to every hot-list entry, so they group under one header ahead of the
     * lettered groups.
     */
    private static final String hotTag = "热";
    private SingleTypeAdapter<CompanyViewModel> companyAdapter;
    private SuspensionDecoration indexAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter, SuspensionDecoration and index bar; loadCompanies fills it only once.
     */
    private List<CompanyViewModel> companyList = new ArrayList<>();
    /**
     * True when picking a company for the caller; false means tapping dials the company and phone
     * numbers are shown.
     */
    private boolean selectMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        loadCompanies();
    }

    /**
     * 加载保险公司
     */
    private void loadCompanies()
    {
        rxPermissions = new PermissionRequester(this);

        Intent intent = getIntent();
        // The "scene" extra must be present, since calling equals on a missing one throws a
        // NullPointerException.
        selectMode = intent.getStringExtra("scene").equals(selectCompanyScene);
        binding.titleBar.setLeftImageBtn(R.drawable.back, this);
        if (selectMode) binding.titleBar.setTitle(R.string.insurance_company, 0, 0);
        else binding.titleBar.setTitle(R.string.claims, 0, 0);

        // 加载保险公司数据，（添加头部的“热门”索引）并且将其加入 companyList
        try
        {
            // The asset is read as UTF-8 and its lines concatenated into one string for Gson.
            InputStreamReader isr = new InputStreamReader(getAssets().open("companies.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) builder.append(line);
            br.close();
            isr.close();

            Gson gson = new Gson();
            CompanyBean companyBean = gson.fromJson(builder.toString(), CompanyBean.class);
            List<CompanyBean.HotListBean> hotlistBeans = companyBean.getHotList();
            List<CompanyBean.CompaniesBean> companiesBeanList = companyBean.getCompanies();
            // Hot companies go first, each flagged as top and tagged with the hot index tag; the
            // companies of each prefix-letter group are then appended in file order.
            for (CompanyBean.HotListBean hotlistBean: hotlistBeans)
                companyList.add((CompanyViewModel) CompanyViewModel.parseFromData(hotlistBean).setTop(true).setBaseIndexTag(hotTag));
            for (CompanyBean.CompaniesBean companiesBean: companiesBeanList)
                companyList.addAll(CompanyViewModel.parseFromData(companiesBean.getSamePrefixLetterCompanies()));

            // The first item is flagged to show; an empty list makes get(0) throw an
            // IndexOutOfBoundsException, which the catches below don't cover.
            companyList.get(0).setShow(true);
            // 设置 model 属性
            for (int i = 0; i < companyList.size(); i++) companyList.get(i).setShowPhone(!selectMode);
        } catch (UnsupportedEncodingException e)
        {
            // On a read failure the error is only printed, and the views below are still set up
            // with whatever companyList holds.
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        // The decoration is given companyList here and again through setmDatas after the adapter
        // is filled.
        indexAdapter = new SuspensionDecoration(this, companyList);
        companyAdapter = new SingleTypeAdapter<>(this, R.layout.item_company);
        binding.recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(companyAdapter);
        binding.recyclerView.addItemDecoration(indexAdapter); // 添加分组的悬停头部
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL)); // 添加竖直方向的分割线

        binding.indexBar.setmLayoutManager(layoutManager);
        binding.indexBar.b(true);
        binding.indexBar.setmSourceDatas(companyList).invalidate(); // 设置数据源并刷新

        companyAdapter.set(companyList);
        // Taps on items reach CompanyItemClickListener.onItemClick through the adapter's
        // presenter.
        companyAdapter.setPresenter(new CompanyItemClickListener());
        indexAdapter.setmDatas(companyList); // 更新悬停头部的数据
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 公司的点击事件
     */
    public class CompanyItemClickListener implements BaseViewAdapter.Presenter
    {
        public void onItemClick(final CompanyViewModel companyViewModel)
        {
            if (selectMode) // 选择公司并返回
            {
                Intent intent = new Intent();
                intent.putExtra("companyName", companyViewModel.getName());
                intent.putExtra("companyId", companyViewModel.getId());
                intent.putExtra("company_icon", companyViewModel.getIcon());
                // Result code 101 with companyName, companyId and company_icon extras hands the
                // choice back to the starting activity.
                setResult(101, intent);
                finish();
            }
            else // 拨打电话
            {
                // The dialog can't be dismissed by tapping outside or pressing Back; only confirm
                // or cancel close it, and confirm goes to onCallConfirm.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("拨打保险公司电话: " + companyViewModel.getPhone());
                builder.setCancelable(false);
                builder.setPositiveButton("确认", (dialog, which) -> onCallConfirm(companyViewModel, dialog, which));
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.create();
                builder.show();
            }
        }

        /**
         * 点击确认后的回调，用于 run time permission
         * @param viewModel 公司数据 ViewModel
         * @param dialogInterface 对话框接口
         * @param i 选择
         */
        void onCallConfirm(final CompanyViewModel viewModel, DialogInterface dialogInterface, int i)
        {
            // Where runtime permissions apply, CALL_PHONE is requested and the call placed in
            // onCallPermissionResult; otherwise the call is placed directly.
            if (PermissionUtils.isRuntimePermissionRequired())
            {
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> onCallPermissionResult(viewModel, granted));
            }
            else
            {
                PhoneUtils.call(context, viewModel.getPhone());
            }
        }

        /**
         * 电话拨打权限的请求结果
         * @param viewModel 公司数据 ViewModel
         * @param granted 是否授权
         */
        void onCallPermissionResult(final CompanyViewModel viewModel, Boolean granted)
        {
            if (granted)
            {
                PhoneUtils.call(context, viewModel.getPhone());
            }
            else
            {
                // When denied, the user is told to enable the phone permission in system settings,
                // and no call is made.
                ToastUtils.show(context, "获取拨打电话权限失败，需去系统设置中打开");
            }
        }

    }
}
