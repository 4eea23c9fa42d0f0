/*
 * Second step of manual entry. It receives the PolicyViewModel from InsuranceAddFirstActivity and
 * lets the user set the coverage period with a year-month-day TimePickerView, plus the premium,
 * insured name and ID number, all written into that policy. Going back, by title button or
 * hardware key, returns the edited policy with result 102. The save button validates and opens
 * InsurancePreviewActivity with request 100, whose result 103 replaces the policy again.
 * setupListeners must run before setupPeriodPicker, because it loads startDate and endDate from
 * the received policy and the picker's initial range comes from them.
 */
package com.veltavan.bxjd.view.insurance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddSecondBinding;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.utils.ValidateUtils;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DateUtils;
import com.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 输入保险信息的页面
 */

public class InsuranceAddSecondActivity extends BaseActivity implements View.OnClickListener{
    private InsuranceAddSecondBinding binding;
    /**
     * startDate and endDate hold yyyy-MM-dd strings taken from the policy or from
     * onPeriodSelected; submit treats an empty startDate as no period chosen.
     */
    private String startDate,endDate,insuredName,idCardNumber;

    private com.bigkoo.pickerview.TimePickerView periodPicker;
    private PolicyViewModel policy;
    /**
     * Length of the cost text before an edit, not counting the 元 suffix. afterTextChanged compares
     * it with the new length to tell typing from deleting.
     */
    private int previousLength;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_add_second);

        setupListeners();
        setupPeriodPicker();
    }


    private void setupListeners() {
        binding.titleBar.setLeftImageBtnListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.tvInsurancePeriod.setOnClickListener(this);
        binding.etInsuranceCosts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // For example, "5元" gives 1 and "12" gives 2.
                if (s.toString().contains("元")) {
                    previousLength = s.length() - 1;
                } else {
                    previousLength = s.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the cost. With one character, the value is kept only if the
                // text grew from empty: typing "5" into an empty field stores "5", while deleting
                // "5" from "5元" leaves "元", and 1 < 1 is false, so the cost is cleared.
                if (s.length() == 0) {
                    policy.setInsuranceCosts(null);
                } else if (s.length() == 1) {
                    if (previousLength < s.length()) {
                        policy.setInsuranceCosts(s.toString().trim());
                    } else {
                        policy.setInsuranceCosts(null);
                    }
                } else {
                    // Longer text is taken to end in the suffix. For example, "12元" (length 3)
                    // stores "12" and puts the cursor at 2, just before the suffix.
                    policy.setInsuranceCosts(s.toString().trim().substring(0, s.length() - 1));
                    binding.etInsuranceCosts.setSelection(s.length() - 1);
                }
            }
        });
        // policy is assigned before it is bound, so a watcher call triggered by bound text already
        // finds it set.
        policy = getIntent().getParcelableExtra("policy");
        binding.setPolicy(policy);
        startDate = policy.getStartDate();
        endDate = policy.getEndDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                saveAndReturn();
                break;
            case R.id.tv_insurance_period:
                // Avoids showing the picker again while it is already open.
                if (!periodPicker.isShowing()) {
                    periodPicker.show();
                }
                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    public void setupPeriodPicker() {
        periodPicker = new com.bigkoo.pickerview.TimePickerView(this, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
        periodPicker.setCyclic(false);
        periodPicker.setCancelable(false);
        // The picker is preset only when both dates exist. Each date is split on "-", and the
        // month is passed minus one, so a month field of 03 becomes 2.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            String[] date1 = startDate.split("-");
            String[] date2 = endDate.split("-");
            periodPicker.setStartTime(Integer.parseInt(date1[0]), Integer.parseInt(date1[1]) - 1, Integer.parseInt(date1[2]));
            periodPicker.setEndTime(Integer.parseInt(date2[0]), Integer.parseInt(date2[1]) - 1, Integer.parseInt(date2[2]));
        }
        // The picker hands back both dates as strings, which onPeriodSelected validates.
        periodPicker.setOnTimeSelectListener((start, end) -> onPeriodSelected(start, end));
    }

    void onPeriodSelected(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d1 = DateUtils.parse(date1, sdf);
        Date d2 = DateUtils.parse(date2, sdf);

        // A start later than the end shows a warning and leaves the picker open, since it can't be
        // cancelled and is dismissed only on a valid range. Equal dates are accepted.
        if (d1.getTime() - d2.getTime() > 0) {
            ToastUtils.show(context, "开始时间必须在终止时间之前");
        } else {
            startDate = DateUtils.format(d1, sdf);
            endDate = DateUtils.format(d2, sdf);
            policy.setStartDate(startDate);
            policy.setEndDate(endDate);
            // The display period turns each "-" in the two dates into "." and joins them with "-".
            policy.setInsurancePeriod(date1.replace("-", ".") + "-" + date2.replace("-", "."));
            periodPicker.dismiss();
        }
    }

    /**
     * Copies the typed name and ID into the policy and returns it with result 102, which
     * InsuranceAddFirstActivity takes as the edited policy. Period and cost are already in the
     * policy from their own handlers.
     */
    private void saveAndReturn() {
        insuredName = binding.etInsuredName.getText().toString();
        idCardNumber = binding.etIdCard.getText().toString();
        policy.setInsuredName(insuredName);
        policy.setIdCardNumber(idCardNumber);
        Intent data = new Intent(context, InsuranceAddFirstActivity.class);
        data.putExtra("policy", policy);
        setResult(102, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same path as the title bar button, so edits are
        // returned rather than dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndReturn();
        }
        return false;
    }

    private void submit() {
        insuredName = binding.etInsuredName.getText().toString();
        idCardNumber = binding.etIdCard.getText().toString();
        // Checks run in order: period, cost, name, non-empty ID, then ID validity through
        // ValidateUtils.isValid. Only when all pass are the name and ID stored and the preview
        // opened.
        if (TextUtils.isEmpty(startDate)) {
            ToastUtils.showWarning(context, "请选择保险期间");
        } else if (TextUtils.isEmpty(policy.getInsuranceCosts())) {
            ToastUtils.showWarning(context, "请填写保费");
        } else if (TextUtils.isEmpty(insuredName)) {
            ToastUtils.showWarning(context, "请填写姓名");
        } else if (TextUtils.isEmpty(idCardNumber)) {
            ToastUtils.showWarning(context, "请填写身份证");
        } else if (!ValidateUtils.isValid(idCardNumber)) {
            ToastUtils.showWarning(context, "请填写正确的身份证");
        } else {
            policy.setInsuredName(insuredName);
            policy.setIdCardNumber(idCardNumber);
            Intent intent = new Intent(context, InsurancePreviewActivity.class);
            intent.putExtra("policy", policy);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 103 from the preview brings back a policy that replaces the local one and is
        // rebound to the layout.
        if (requestCode == 100 && resultCode == 103) {
            policy = data.getParcelableExtra("policy");
            binding.setPolicy(policy);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
