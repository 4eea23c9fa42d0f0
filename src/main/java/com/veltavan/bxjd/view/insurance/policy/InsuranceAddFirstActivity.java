/*
 * First step of adding a policy. The user picks one of six insurance types from a three-column
 * grid, picks a company through CompanyActivity, and enters the policy and plate numbers; all of
 * this is held in one PolicyViewModel bound to the layout. The chosen company comes back through
 * onActivityResult with result 101. Next validates the form in submitPolicy and passes the model
 * to InsuranceAddSecondActivity under the same request code 100, and a result of 102 brings back a
 * replacement model. The insuranceType string mirrors the selected type code and drives both the
 * plate-number check and the cancel logic.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddFirstBinding;
import com.veltavan.bxjd.model.InsuranceTypeViewModel;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.insurance.company.CompanyActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceAddFirstActivity extends BaseActivity {

    private SingleTypeAdapter<InsuranceTypeViewModel> adapter;
    private List<InsuranceTypeViewModel> insuranceTypes = new ArrayList<>();
    private PolicyViewModel policyViewModel;
    private ConfirmDialog dialog;
    /**
     * Paired by index with typeCodes: the name at position i is shown and the code at position i
     * is stored. Position 0 gives code 3, the preselected default, and position 4 gives code 1,
     * the code for which submitPolicy requires a plate number.
     */
    private String[] typeNames = {"健康险", "意外险", "寿险", "财险", "车险", "其他",};
    private int[] typeCodes = {3, 2, 4, 5, 1, 0};
    private InsuranceAddFirstBinding binding;
    /**
     * String copies of form state. insuranceType holds the selected code as text, such as "3", and
     * the company fields are filled only in onActivityResult.
     */
    private String insuranceType, companyName, companyId, companyIcon, plateNumber, policyNumber;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_add_first);
        initViews();
    }

    private void initViews() {
        binding.headView.setLeftText(R.string.cancel, 0, 0, InsuranceAddFirstClickListener.create(this));
        binding.insuranceCompanyText.setOnClickListener(InsuranceAddFirstPrimaryClickListener.create(this));
        binding.btnNext.setOnClickListener(InsuranceAddFirstSecondaryClickListener.create(this));
        policyViewModel = new PolicyViewModel();
        binding.setViewModel(policyViewModel);
        for (int i = 0; i < typeNames.length; i++) {
            InsuranceTypeViewModel model = new InsuranceTypeViewModel();
            model.setTypeName(typeNames[i]);
            model.setType(typeCodes[i]);
            model.setSelect(false);
            // The first type is preselected and copied into the model, so insuranceType starts as
            // "3" before any tap.
            if (i == 0) {
                model.setSelect(true);
                policyViewModel.setInsuranceType(model.getType());
                policyViewModel.setInsuranceTypeName(model.getTypeName());
                insuranceType = String.valueOf(model.getType());
            }
            insuranceTypes.add(model);
        }
        adapter = new SingleTypeAdapter<>(mContext, R.layout.item_insurance_type);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // Spreads the space left after three 90dp cells and two 25dp gaps over six parts. For
        // example, if dp2px gives 270 for 90 and 75 for 25 on a 1080px-wide screen, then (1080 -
        // 810 - 150) / 6 = 20px.
        binding.insuranceTypeList.addItemDecoration(new SpacingItemDecoration((ScreenUtils.getScreenWidth(mContext) -
                DensityUtils.dp2px(mContext, 90) * 3 - DensityUtils.dp2px(mContext, 25) * 2) / 6));
        binding.insuranceTypeList.setLayoutManager(layoutManager);
        binding.insuranceTypeList.setAdapter(adapter);
        adapter.setPresenter(new InsuranceTypeClickListener());
        adapter.set(insuranceTypes);

    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //第一列保持左间距为0
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0;
            } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = spacing;
            } else {
                outRect.left = spacing * 2;
            }

            // Positions from 3 on form the second row and get a 10dp gap above them; the first row
            // gets none.
            if (parent.getChildAdapterPosition(view) >= 3 ) {
                outRect.top = DensityUtils.dp2px(mContext,10f);
            } else {
                outRect.top = 0;
            }

        }
    }

    void onBackClick(View view) {
        handleBack();
    }

    /**
     * The "select_company" scene makes CompanyActivity return the tapped company with result 101
     * instead of offering a call.
     */
    void onCompanyClick(View view) {
        Intent intent = new Intent(mContext, CompanyActivity.class);
        intent.putExtra("scene", "select_company");
        startActivityForResult(intent, 100);
    }

    void onNextClick(View view) {
        submitPolicy();
    }

    /**
     * Reads the two edit texts so the emptiness check below sees their current values.
     */
    private void handleBack() {
        policyNumber = binding.policyNumberEdit.getText().toString();
        plateNumber = binding.plateNumberEdit.getText().toString();
        // Only with code "3", the preselected type, can the screen close without asking. Any other
        // selected type always leads to the discard dialog, even when every field is empty.
        if (insuranceType.equals("3")) {
            // The screen finishes directly only if the company id, start date, insured name,
            // policy number, ID number and costs are all empty; the plate number read above is not
            // checked.
            if (TextUtils.isEmpty(companyId)
                    && TextUtils.isEmpty(policyViewModel.getStartDate())
                    && TextUtils.isEmpty(policyViewModel.getInsuredName())
                    && TextUtils.isEmpty(policyNumber)
                    && TextUtils.isEmpty(policyViewModel.getIdCardNumber())
                    && TextUtils.isEmpty(policyViewModel.getInsuranceCosts())) {
                finish();
            } else {
                showDiscardDialog();
            }

        } else {
            showDiscardDialog();
        }
    }

    private void showDiscardDialog() {
        // A new ConfirmDialog is built each time and kept in the field so its listener can dismiss
        // it; it is shown first, then configured, and refresh() applies the settings.
        dialog = new ConfirmDialog(mContext, R.style.MyDialog);
        dialog.show();
        dialog
                .setTitleVisible(false)
                .setMessage("确认放弃添加保单?")
                .setLeftText("取消")
                .setRightText("退出")
                .setSingleButton(false)
                .refresh();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                dialog.dismiss();
            }

            @Override
            public void right() {
                // Exit dismisses the dialog before finishing; no result is set.
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Checks run in order and stop at the first failure with a tip: a type is chosen, a
     * well-formed plate number is present (only for code "1"), a company is chosen, and a policy
     * number is present.
     */
    private void submitPolicy() {
        policyNumber = binding.policyNumberEdit.getText().toString();
        plateNumber = binding.plateNumberEdit.getText().toString();
        if (insuranceType == null) {
            ToastUtils.showTip(mContext, "请选择保险类型");
            return;
        }
        if (insuranceType.equals("1")) {
            if (TextUtils.isEmpty(plateNumber)) {
                ToastUtils.showTip(mContext, "请填写车牌号");
                return;
            } else if (!TextUtils.isEmpty(plateNumber) && !StringUtils.isPlateNumber(plateNumber)) {
                ToastUtils.showTip(mContext, "请填写正确的车牌号");
                return;
            }
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showTip(mContext, "请选择保险公司");
            return;
        }
        if (TextUtils.isEmpty(policyNumber)) {
            ToastUtils.showTip(mContext, "请填写保单号");
            return;
        }

        Intent intent = new Intent(mContext, InsuranceAddSecondActivity.class);
        intent.putExtra("policy", policyViewModel);
        policyViewModel.setPolicyNumber(policyNumber);
        policyViewModel.setPlateNumber(plateNumber);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use request code 100, so the result code tells them apart: 101 comes
        // from CompanyActivity with the chosen company's name, id and icon.
        if (requestCode == 100 && resultCode == 101) {
            companyName = data.getStringExtra("companyName");
            companyId = data.getStringExtra("companyId");
            companyIcon = data.getStringExtra("company_icon");
            policyViewModel.setCompanyId(companyId);
            policyViewModel.setInsuranceCompany(companyName);
            policyViewModel.setIcon(companyIcon);
        }
        if (requestCode == 100 && resultCode == 102) {
            // Result 102 carries a whole policy model under "policy"; it replaces the current one
            // and is bound to the layout again.
            policyViewModel = data.getParcelableExtra("policy");
            binding.setViewModel(policyViewModel);
        }
    }

    public class InsuranceTypeClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        /**
         * Matches the selection by type name; since the names in typeNames are distinct, only the
         * tapped item stays selected, and the model and insuranceType take its code.
         */
        public void onItemClick(InsuranceTypeViewModel insuranceTypeViewModel) {
            for (int i = 0; i < insuranceTypes.size(); i++) {
                if (insuranceTypes.get(i).getTypeName().equals(insuranceTypeViewModel.getTypeName())) {
                    insuranceTypes.get(i).setSelect(true);
                } else {
                    insuranceTypes.get(i).setSelect(false);
                }
            }

            policyViewModel.setInsuranceType(insuranceTypeViewModel.getType());
            policyViewModel.setInsuranceTypeName(insuranceTypeViewModel.getTypeName());
            insuranceType = String.valueOf(insuranceTypeViewModel.getType());
        }
    }


}
