/*
 * Edits a scheme text prefilled from the "schemeDetail" extra and returns the trimmed text under
 * "scheme" with RESULT_OK. The header's submit button and back arrow are wired through method
 * references to onSaveClicked and onCancelClicked. Leaving by the arrow or the back key asks for
 * confirmation only when the field holds non-empty text that differs from the starting text.
 */
package com.veltavan.bxjd.view.custom;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityEditSchemeBinding;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.ValidateUtils;
import com.utils.ToastUtils;

public class EditSchemeActivity extends BaseActivity {

    private ActivityEditSchemeBinding binding;

    private String scheme;
    private ConfirmDialog exitDialog;
    /**
     * Starts as an empty string rather than null, so the equals check in showExitDialog works when
     * no extra was given.
     */
    private String originalScheme = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_scheme);
        initViews();
    }

    private void initViews() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("schemeDetail"))){
            binding.schemeEdit.setText(getIntent().getStringExtra("schemeDetail"));
            originalScheme = getIntent().getStringExtra("schemeDetail");
        }
        // Method references route the header buttons to the package-level handlers below.
        binding.headView.setRightButton(R.string.submit, 0, R.color.textNormalYellow, this::onSaveClicked);
        binding.headView.setLeftImageBtnListener(this::onCancelClicked);
    }

    /**
     * Rejects text shorter than 30 characters after trimming, text that ValidateUtils flags as
     * promotional, and text it reports as not valid content, all with the same toast. The result
     * is set only when every check passes.
     */
    final void onSaveClicked(View view) {
        scheme = binding.schemeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(scheme)
                || scheme.length() < 30
                || ValidateUtils.isPromotionalText(scheme)
                || !ValidateUtils.isValidContent(scheme)) {
            ToastUtils.showToast(mContext, R.string.question_title_same_error);
        } else {
            Intent intent = new Intent();
            intent.putExtra("scheme", scheme);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    final void onCancelClicked(View view) {
        showExitDialog();
    }

    /**
     * Creates a new dialog each time one is needed and shows it before configuring it. If the
     * field is cleared or holds exactly the original text, the screen closes without a prompt.
     */
    private void showExitDialog(){
        if (!TextUtils.isEmpty(binding.schemeEdit.getText().toString().trim()) &&
                !originalScheme.equals(binding.schemeEdit.getText().toString().trim())){
            exitDialog = new ConfirmDialog(mContext, R.style.MyDialog);
            exitDialog.show();
            exitDialog.setTouchOutsideCancelable(false)
                    .setMessage("您编辑的方案尚未保存，确定要放弃编辑吗？请谨慎提交哦")
                    .setLeftText("取消")
                    .setLeftColorRes(R.color.share_text_color)
                    .setRightText("确定")
                    .setRightColorRes(R.color.share_text_color)
                    .setDialogCancelable(false)
                    .build();

            exitDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void left() {
                    exitDialog.dismiss();
                }

                @Override
                public void right() {
                    exitDialog.dismiss();
                    finish();
                }
            });
        }else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

}
