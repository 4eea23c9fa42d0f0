/*
 * Shows insurance companies from the bundled companies.json asset as one indexed list and acts on
 * a tap in one of two modes, chosen by the "scene" extra. In select mode, the tapped company's
 * name, id and icon go back to the caller with result 101; otherwise a confirmation dialog offers
 * to phone it. Small listener classes call back into onBackClick and the inner
 * CompanyItemListener, so a call runs through onItemClick, then onCallConfirm, then, on
 * Marshmallow and later, onCallPermissionResult. One models list is shared by the adapter, the
 * index bar and the title decoration.
 */
package com.veltavan.bxjd.view.insurance.company;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityCompanyBinding;
import com.veltavan.bxjd.indexlib.decoration.IndexTitleDecoration;
import com.veltavan.bxjd.model.CompanyViewModel;
import com.veltavan.bxjd.network.bean.resultbean.CompanyBean;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.PhoneUtils;
import com.utils.ScreenUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyActivity extends BaseActivity {

    /**
     * Must equal the "scene" extra sent by a caller that wants a pick back, as
     * InsuranceAddFirstActivity sends it; a different scene value means call mode.
     */
    private static final String SELECT_COMPANY = "select_company";
    /**
     * Index tag given to every hot-list entry in initViews.
     */
    private static final String HOT_TAG = "热";

    private SingleTypeAdapter<CompanyViewModel> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Flat display list with hot companies first, then each letter group in file order. The same
     * instance is handed to the adapter, the index bar and the decoration, so all three read the
     * same contents.
     */
    private List<CompanyViewModel> models = new ArrayList<>();
    private boolean selectMode = false;
    private RxPermissions rxPermissions;
    private ActivityCompanyBinding binding;
    private IndexTitleDecoration indexDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        initViews();
    }

    private void initViews() {
        // 以"长"开头的公司名的拼音
        Pinyin.init(Pinyin.newConfig()
                        .with(new PinyinMapDict() {
                            @Override
                            public Map<String, String[]> mapping() {
                                // The first character of these four names has more than one
                                // reading; mapping the whole names fixes the syllables the Pinyin
                                // conversion uses, so each one begins with CHANG.
                                Map<String, String[]> pinyinMap = new HashMap<>(4);
                                pinyinMap.put("长安责任", new String[]{"CHANG", "AN", "ZE", "REN"});
                                pinyinMap.put("长城人寿", new String[]{"CHANG", "CHENG", "REN", "SHOU"});
                                pinyinMap.put("长江养老", new String[]{"CHANG", "JIANG", "YANG", "LAO"});
                                pinyinMap.put("长生人寿", new String[]{"CHANG", "SHENG", "REN", "SHOU"});
                                return pinyinMap;
                            }
                        })
        );
        rxPermissions = new RxPermissions(this);
        // The select scene turns on return-on-tap and also picks the header title below; anything
        // else keeps the claims title and call behaviour.
        selectMode = getIntent().getStringExtra("scene").equals(SELECT_COMPANY);
        binding.headView.setLeftButton(R.drawable.back, BackClickListener.create(this));
        if (selectMode) {
            binding.headView.setTitle(R.string.insurance_company, 0, 0);
        } else {
            binding.headView.setTitle(R.string.claims, 0, 0);
        }

        try {
            // Lines are joined without separators, which does not change the meaning of the JSON,
            // and the whole text is parsed by a single Gson call into CompanyBean.
            InputStreamReader inputReader = new InputStreamReader(getAssets().open("companies.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            bufReader.close();
            inputReader.close();
            CompanyBean companyBean = new Gson().fromJson(builder.toString(), CompanyBean.class);
            List<CompanyBean.HotListBean> hotList = companyBean.getHotList();
            List<CompanyBean.CompaniesBean> companies = companyBean.getCompanies();
            for (CompanyBean.HotListBean hot : hotList) {
                CompanyViewModel model = CompanyViewModel.parseFromData(hot);
                // Hot entries are flagged top and tagged HOT_TAG before any letter group is
                // appended, so they lead the list.
                models.add((CompanyViewModel) model.setTop(true).setBaseIndexTag(HOT_TAG));
            }
            for (CompanyBean.CompaniesBean company : companies) {
                // Each CompaniesBean holds the companies sharing one initial letter; the groups
                // are appended in the order the file lists them.
                models.addAll(CompanyViewModel.parseFromData(company.getSamePrefixLetterCompanies()));
            }
            models.get(0).setShow(true);
            for (int i = 0; i < models.size(); i++) {
                // Phone numbers are shown only in call mode; in select mode a row is just
                // something to pick.
                models.get(i).setShowPhone(!selectMode);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        indexDecoration = new IndexTitleDecoration(this, models);

        adapter = new SingleTypeAdapter<>(this, R.layout.item_company);
        layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(indexDecoration);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(mContext).setStartMargin(0)
                .setEndMargin(ScreenUtils.getScreenWidth(mContext)).setBackgroundPaint((Paint) null)
                .setDivider((Drawable) null);
        binding.recyclerView.addItemDecoration(listDividerDecoration);
        binding.indexBar.setLayoutManager(layoutManager);
        binding.indexBar.setRealIndexEnabled(true);
        binding.indexBar.setSourceData(models).invalidate();
        adapter.set(models);
        // Row taps reach CompanyItemListener.onItemClick through this presenter.
        adapter.setPresenter(new CompanyItemListener());
        indexDecoration.setData(models);
    }

    /**
     * Called by BackClickListener from the header's left button; it closes the screen without
     * setting a result.
     */
    void onBackClick(View view) {
        finish();
    }

    /**
     * Inner, not static, so it can read selectMode, rxPermissions and mContext and call setResult
     * and finish on the enclosing activity.
     */
    public class CompanyItemListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        public void onItemClick(CompanyViewModel model) {
            if (selectMode) {
                Intent intent = new Intent();
                intent.putExtra("companyName", model.getName());
                intent.putExtra("companyId", model.getId());
                intent.putExtra("company_icon", model.getIcon());
                // InsuranceAddFirstActivity reads these three extras only when the result code is
                // 101 and the request code is 100.
                setResult(101, intent);
                finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("拨打保险公司电话: " + model.getPhone());
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.setPositiveButton("确认", CallConfirmListener.create(this, model));
                builder.setNegativeButton("取消", DismissClickListener.getInstance());
                builder.create();
                builder.show();
            }
        }

        void onCallConfirm(CompanyViewModel model, DialogInterface dialog, int which) {
            // From Marshmallow on, CALL_PHONE is a runtime permission, so it is requested first
            // and the answer arrives in onCallPermissionResult through PermissionConsumer. Earlier
            // versions grant it at install, so the number is dialled at once.
            if (VersionUtils.isAtLeastMarshmallow()) {
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(PermissionConsumer.create(this, model));
            } else {
                PhoneUtils.callPhone(mContext, model.getPhone());
            }
        }

        void onCallPermissionResult(CompanyViewModel model, Boolean granted) throws Exception {
            if (granted) {
                PhoneUtils.callPhone(mContext, model.getPhone());
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                ToastUtils.showMessage(mContext, "已拒绝拨打电话");
            } else {
                ToastUtils.showMessage(mContext, "获取拨打电话权限失败，需去系统设置中打开");
            }
        }
    }
}
