/*
 * Second step of entering a policy: edits the insurance period, premium, insured name and ID
 * number of a PolicyViewModel received in the "policy" extra. The cost field's TextWatcher writes
 * the premium into the model as it changes and onPeriodSelected writes the dates, while the name
 * and ID are copied from their fields only on leaving. Going back returns the model to the caller
 * with result code 102. The save button validates and opens InsurancePreviewActivity for request
 * 100, and a preview result of 103 replaces the model here. bindViews must run before
 * initDatePicker because the picker range comes from the dates bindViews reads.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddSecondBinding;
import com.utils.ValidateUtils;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DateUtils;
import com.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InsuranceAddSecondActivity extends BaseActivity {

    private InsuranceAddSecondBinding binding;

    private com.bigkoo.pickerview.TimePickerView datePicker;

    private String startDate, endDate;

    private PolicyViewModel policyViewModel;

    /**
     * Length of the cost text before an edit, not counting the unit character when present;
     * afterTextChanged compares against it to tell typing from deleting.
     */
    private int costLength;

    private String insuredName, idCardNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_add_second);

        bindViews();

        initDatePicker();
    }

    private void bindViews() {

        binding.headView.setLeftImageBtnListener(this::onSaveClick);

        binding.btnSave.setOnClickListener(this::onPreviewClick);

        binding.insurancePeriodText.setOnClickListener(this::onPeriodClick);

        binding.insuranceCostsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (s.toString().contains("元")) {
                    costLength = s.length() - 1;
                } else {
                    costLength = s.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the premium. A single character is stored only when the text
                // grew (costLength 0 to length 1); when "5元" shrinks to one character, costLength
                // is 1 and the premium is cleared. Longer text has its last character dropped as
                // the unit, so "12元" stores "12" and the cursor moves before that character.
                if ( s.length() == 0) { // 删除完毕
                    policyViewModel.setInsuranceCosts(null);
                } else if ( s.length() == 1 ) {
                    if ( costLength < s.length() ) {
                        policyViewModel.setInsuranceCosts(s.toString().trim());
                    } else {
                        policyViewModel.setInsuranceCosts(null);
                    }
                } else {
                    String tempStr = s.toString().trim().substring(0, s.length() - 1);
                    policyViewModel.setInsuranceCosts(tempStr);
                    binding.insuranceCostsEdit.setSelection(s.length() - 1);
                }
            }
        });

        // The model comes only from the intent; startDate and endDate are copied from it so the
        // picker range and validation start from its values.
        policyViewModel = getIntent().getParcelableExtra("policy");

        binding.setViewModel(policyViewModel);

        startDate = policyViewModel.getStartDate();

        endDate = policyViewModel.getEndDate();
    }

    void onSaveClick(View v) {
        saveAndReturn();
    }

    void onPreviewClick(View v) {
        validateAndPreview();
    }

    void onPeriodClick(View v) {
        if (!datePicker.isShowing()) {
            datePicker.show();
        }
    }

    /**
     * Narrows the picker to the stored start and end only when both exist. Each must be
     * "yyyy-MM-dd" with numeric parts, and the month is passed minus one, so "03" becomes 2.
     */
    public void initDatePicker() {
        datePicker = new com.bigkoo.pickerview.TimePickerView(this, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
        datePicker.setCyclic(false);
        datePicker.setCancelable(false);

        if ( !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            String[] startDateParts = startDate.split("-");
            String[] endDateParts = endDate.split("-");

            datePicker.setStartTime(Integer.parseInt(startDateParts[0]), Integer.parseInt(startDateParts[1]) - 1, Integer.parseInt(startDateParts[2]));
            datePicker.setEndTime(Integer.parseInt(endDateParts[0]), Integer.parseInt(endDateParts[1]) - 1, Integer.parseInt(endDateParts[2]));
        }

        datePicker.setOnTimeSelectListener(this::onPeriodSelected);
    }

    void onPeriodSelected(String startDay, String endDay) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date mStartDate = DateUtils.parse(startDay, formatter);
        Date mEndDate = DateUtils.parse(endDay, formatter);

        // Equal dates are accepted. Only a start after the end is rejected, and the picker's dismiss()
        // is then not called.
        if ((mStartDate.getTime() - mEndDate.getTime() > 0)) {
            ToastUtils.showMessage(mContext, "开始时间必须在终止时间之前");
        } else {
            startDate = DateUtils.format(mStartDate, formatter);
            endDate = DateUtils.format(mEndDate, formatter);
            policyViewModel.setStartDate(startDate);
            policyViewModel.setEndDate(endDate);
            // The display period swaps hyphens for dots in each date and joins the two with a
            // hyphen, giving "yyyy.MM.dd-yyyy.MM.dd".
            policyViewModel.setInsurancePeriod(startDay.replace("-", ".") + "-" + endDay.replace("-", "."));

            datePicker.dismiss();
        }
    }

    /**
     * Copies the name and ID fields into the model without validation and returns it with result
     * code 102, so the first step keeps what was typed.
     */
    private void saveAndReturn() {

        insuredName = binding.insuredNameEdit.getText().toString();

        idCardNumber = binding.idCardEdit.getText().toString();

        policyViewModel.setInsuredName(insuredName);

        policyViewModel.setIdCardNumber(idCardNumber);

        Intent intent = new Intent(mContext, InsuranceAddFirstActivity.class);
        intent.putExtra("policy", policyViewModel);
        setResult( 102, intent);
        finish();
    }

    /**
     * Back goes through saveAndReturn, which calls finish itself, instead of the default handling.
     */
    @Override
    public void onBackPressed() {
        saveAndReturn();
    }

    /**
     * Checks in order: period, premium, name, ID present, and ID accepted by ValidateUtils. The
     * first failure shows a tip and stops. Only startDate is tested because onPeriodSelected sets
     * both dates together.
     */
    private void validateAndPreview() {

        insuredName = binding.insuredNameEdit.getText().toString();

        idCardNumber = binding.idCardEdit.getText().toString();

        if ( TextUtils.isEmpty(startDate)) {
            ToastUtils.showTip(mContext, "请选择保险期间");
            return;
        }

        if ( TextUtils.isEmpty(policyViewModel.getInsuranceCosts())) {
            ToastUtils.showTip(mContext, "请填写保费");
            return;
        }

        if ( TextUtils.isEmpty(insuredName)) {
            ToastUtils.showTip(mContext, "请填写姓名");
            return;
        }

        if ( TextUtils.isEmpty(idCardNumber)) {
            ToastUtils.showTip(mContext, "请填写身份证");
            return;
        }

        if ( !ValidateUtils.isValid( idCardNumber )) {
            ToastUtils.showTip(mContext, "请填写正确的身份证");
            return;
        }

        // The model receives name and ID only after every check has passed.
        policyViewModel.setInsuredName(insuredName);
        policyViewModel.setIdCardNumber(idCardNumber);

        Intent intent = new Intent(mContext, InsurancePreviewActivity.class);
        intent.putExtra("policy", policyViewModel);

        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the preview's result code 103 replaces the model and rebinds the views; any other
        // result keeps the current one.
        if ( requestCode == 100 && resultCode == 103 ) { // Result from Preview Screen
            policyViewModel = data.getParcelableExtra("policy");

            binding.setViewModel(policyViewModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
