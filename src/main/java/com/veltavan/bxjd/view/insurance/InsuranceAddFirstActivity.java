/*
 * First step of adding a policy by hand. The user picks one of six insurance types from a
 * three-column grid, chooses a company on CompanyActivity, and types the policy and plate numbers;
 * the collected PolicyViewModel is then handed to InsuranceAddSecondActivity. Type taps, the
 * company result and the second screen's result all write into the shared policy field, while
 * selectedType mirrors the chosen type as a string for validation. Both child screens are started
 * with request code 100 and told apart by result code: 101 carries company details, and 102
 * returns an edited policy that replaces the current one and is rebound to the layout.
 */
package com.veltavan.bxjd.view.insurance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddBinding2;
import com.veltavan.bxjd.model.InsuranceTypeViewModel;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.ToastUtils;
import com.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入保险信息的页面
 */
public class InsuranceAddFirstActivity extends BaseActivity implements View.OnClickListener {

    private InsuranceAddBinding2 binding;
    /**
     * companyId and companyName stay null until CompanyActivity returns result 101. selectedType
     * holds the chosen type value as a string, e.g. "3" for the first grid entry.
     */
    private String companyId, companyName,companyIcon, selectedType, plateNumber, policyNumber;
    private PolicyViewModel policy;
    private ConfirmDialog dialog;
    private com.github.markzhai.recyclerview.SingleTypeAdapter<InsuranceTypeViewModel> typeAdapter;

    private List<InsuranceTypeViewModel> insuranceTypes = new ArrayList<>();

    /**
     * typeNames and typeValues are parallel arrays, so the name at index i is paired with the
     * value at index i. The first entry carries 3, and the fifth carries 1, the value submitPolicy
     * treats as needing a plate number.
     */
    private String[] typeNames = new String[]{"健康险", "意外险", "寿险", "财险", "车险", "其他"};
    private int[] typeValues = new int[]{3, 2, 4, 5, 1, 0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_add_first);
        setupViews();
    }

    private void setupViews() {

        binding.titleBar.setLeftButton(R.string.cancel, 0, 0, this);
        binding.tvInsuranceCompany.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        policy = new PolicyViewModel();
        binding.setPolicy(policy);
        // Builds the view models in array order and preselects index 0, so the policy and
        // selectedType already hold value 3 before any tap. handleBack treats that same state as
        // untouched.
        for (int i = 0; i < typeNames.length; i++) {
            InsuranceTypeViewModel type = new InsuranceTypeViewModel();
            type.setTypeName(typeNames[i]);
            type.setType(typeValues[i]);
            type.setSelect(false);
            if (i == 0) {
                type.setSelect(true);
                policy.setInsuranceType(type.getType());
                policy.setInsuranceTypeName(type.getTypeName());
                selectedType = String.valueOf(type.getType());
            }
            insuranceTypes.add(type);
        }
        typeAdapter = new com.github.markzhai.recyclerview.SingleTypeAdapter<>(context, R.layout.item_insurance_type);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // Splits the screen width left after three 90 dp items and two 25 dp margins into six
        // shares. For example, at 1080 px wide and 3 px per dp: (1080 - 270*3 - 75*2) / 6 = 120 /
        // 6 = 20 px.
        int space = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 90.0F) * 3 - DensityUtils.dp2px(context, 25.0F) * 2) / 6;
        binding.rvInsuranceType.addItemDecoration(new SpacingItemDecoration(space));
        binding.rvInsuranceType.setLayoutManager(gridLayoutManager);
        binding.rvInsuranceType.setAdapter(typeAdapter);
        // TypeSelectListener is registered as the adapter's presenter; nothing else in this class
        // calls onTypeSelected, so taps reach it only through this presenter.
        typeAdapter.setPresenter(new TypeSelectListener());
        typeAdapter.set(insuranceTypes);
    }


    /**
     * Finishes at once only while the page still matches its initial state: type value 3, no
     * company, and an empty start date, insured name, policy number, ID number and cost. Any
     * difference asks for confirmation through showExitDialog; the plate number is read but not
     * part of the check.
     */
    private void handleBack() {
        policyNumber = binding.etPolicyNumber.getText().toString();
        plateNumber = binding.etPlateNumber.getText().toString();
        if (!selectedType.equals("3") || !TextUtils.isEmpty(companyId) || !TextUtils.isEmpty(policy.getStartDate()) || !TextUtils.isEmpty(policy.getInsuredName()) || !TextUtils.isEmpty(policyNumber) || !TextUtils.isEmpty(policy.getIdCardNumber()) || !TextUtils.isEmpty(policy.getInsuranceCosts())) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private void showExitDialog() {
        // The dialog is shown before its texts are set and applied. The left button only closes
        // it, and the right button closes it and finishes the activity.
        dialog = new ConfirmDialog(context, R.style.MyDialog);
        dialog.show();

        dialog.setTitleVisible(false).setMessage("确认放弃添加保单?").setLeftText("取消").setRightText("退出").setSingleButton(false).apply();

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                dialog.dismiss();
            }

            @Override
            public void right() {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // tv_left is the title bar's left button registered in setupViews, so cancelling goes
            // through the same unsaved-input check.
            case R.id.tv_left:
                handleBack();
                break;
            case R.id.tv_insurance_company:
                intent = new Intent(context, CompanyActivity.class);
                intent.putExtra("scene","select_company");
                // onActivityResult expects result 101 for this request, with companyName,
                // companyId and company_icon extras.
                startActivityForResult(intent,100);
                break;
            case R.id.btn_next:
                submitPolicy();
                break;
            default:
                break;
        }
    }

    private void submitPolicy() {
        //确定保险类型
        policyNumber = binding.etPolicyNumber.getText().toString();
        plateNumber = binding.etPlateNumber.getText().toString();
        // Checks run in order: type, then for value 1 a non-empty and well-formed plate number,
        // then company, then policy number. The first failure shows a warning and nothing is
        // started.
        if (selectedType == null) {
            ToastUtils.showWarning(context, "请选择保险类型");
        } else if (selectedType.equals("1")) {
            //选择了车险

            if (TextUtils.isEmpty(plateNumber)) {
                ToastUtils.showWarning(context, "请填写车牌号");
                return;
            }
            if (!TextUtils.isEmpty(plateNumber)) {
                // The plate format is decided by ValidateUtils.isPlateNumber; an empty plate has
                // already returned above.
                if (!ValidateUtils.isPlateNumber(plateNumber)) {
                    ToastUtils.showWarning(context, "请填写正确的车牌号");
                    return;
                }
            }
            //车牌号符合条件

            //保险公司没有选择
            if (TextUtils.isEmpty(companyName))
                ToastUtils.showWarning(context, "请选择保险公司");
            else if (TextUtils.isEmpty(policyNumber)) {
                ToastUtils.showWarning(context, "请填写保单号");
            } else {
                //跳转到下一个页面

                Intent intent = new Intent(context, InsuranceAddSecondActivity.class);
                // The Parcelable extra is kept by reference until startActivityForResult writes it
                // out, so the policy and plate numbers set just after still reach the second
                // screen.
                intent.putExtra("policy", policy);
                policy.setPolicyNumber(policyNumber);
                policy.setPlateNumber(plateNumber);
                startActivityForResult(intent, 100);
            }

        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showWarning(context, "请选择保险公司");

        } else if (TextUtils.isEmpty(policyNumber)) {
            ToastUtils.showWarning(context, "请填写保单号");
        } else {
            // Types other than value 1 skip the plate checks but still copy the plate field, which
            // may be empty.
            Intent intent = new Intent(context, InsuranceAddSecondActivity.class);
            intent.putExtra("policy", policy);
            policy.setPolicyNumber(policyNumber);
            policy.setPlateNumber(plateNumber);
            startActivityForResult(intent, 100);

        }
    }

    //设计一个装饰器，来为recyclerview的子元素添加装饰
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from adapter position mod 3. With a spacing of 20 px, the left
            // insets are 0, 20 and 40 px, and positions 3 and up, the second row onward, get a 10
            // dp top gap.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0; //第一个item往左没的吧
            } else if (parent.getChildAdapterPosition(view) % 3 == 1){
                outRect.left = spacing;
            } else {
                outRect.left = spacing * 2;
            }

            if (parent.getChildAdapterPosition(view) >= 3){
                outRect.top = DensityUtils.dp2px(context, 10.0F);
            }else {
                outRect.top = 0;
            }
        }
    }

    public class TypeSelectListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        /**
         * Flags the entry whose name matches the tapped one and clears the rest. The policy and
         * selectedType then take the tapped type, so later validation and the next screen see it.
         */
        public void onTypeSelected(InsuranceTypeViewModel insuranceType) {
            for (int i = 0; i < insuranceTypes.size(); i++) {
                if (insuranceTypes.get(i).getTypeName().equals(insuranceType.getTypeName())) {
                    insuranceTypes.get(i).setSelect(true);
                } else {
                    insuranceTypes.get(i).setSelect(false);
                }
            }
            policy.setInsuranceType(insuranceType.getType());
            policy.setInsuranceTypeName(insuranceType.getTypeName());
            selectedType = String.valueOf(insuranceType.getType());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 101 from CompanyActivity. The company is kept both in fields, which submitPolicy
        // and handleBack check, and in the policy passed onward.
        if (requestCode == 100 && resultCode == 101) {
            companyName = data.getStringExtra("companyName");
            companyId = data.getStringExtra("companyId");
            companyIcon = data.getStringExtra("company_icon");
            policy.setCompanyId(companyId);
            policy.setInsuranceCompany(companyName);
            policy.setIcon(companyIcon);
        }
        // Result 102 from InsuranceAddSecondActivity brings back the policy with the second page's
        // edits. It replaces the local object and is rebound so the layout shows those values; the
        // company fields are left as they were.
        if (requestCode == 100 && resultCode == 102) {
            policy = data.getParcelableExtra("policy");
            binding.setPolicy(policy);

        }
    }

}
