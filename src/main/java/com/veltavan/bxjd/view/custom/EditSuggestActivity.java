/*
 * Edits the expert suggestion for DesignPlanActivity, prefilled from the "suggest" extra. Submit
 * returns the trimmed text under "suggest" with result code 11, which DesignPlanActivity reads
 * back into its suggestion field. The back arrow asks for confirmation before discarding the edit.
 */
package com.veltavan.bxjd.view.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.HeadView;
import com.utils.ValidateUtils;

public class EditSuggestActivity extends BaseActivity {

    private HeadView headView;
    private EditText suggestEdit;

    private ConfirmDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_suggest);
        headView = (HeadView) findViewById(R.id.head_view);
        suggestEdit = (EditText) findViewById(R.id.edit_suggest);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showExitDialog();
            }
        });
        headView.setTitle("专家建议", 0, 0);
        headView.setRightButton("提交", 0, 0, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Needs more than 30 trimmed characters, so 30 is rejected and 31 accepted.
                // Promotional wording is checked only for text that already failed the length
                // rule, and that check picks which toast appears.
                if (isEmpty(suggestEdit.getText().toString().trim())
                        || suggestEdit.getText().toString().trim().length() <= 30) {
                    if (ValidateUtils.isPromotionalText(suggestEdit.getText().toString().trim())){
                        showToast("别卖萌，请如实填写");
                    }else {
                        showToast("请输入30字以上的专业建议");
                    }
                    return;
                }
                setResult(11, new Intent().putExtra("suggest", suggestEdit.getText().toString().trim()));
                finish();
            }
        });
        // An absent or empty extra leaves the field blank.
        if (getIntent() != null && !isEmpty(getIntent().getStringExtra("suggest"))){
            suggestEdit.setText(getIntent().getStringExtra("suggest"));
        }
        setEditTextState(suggestEdit);
    }

    private void showExitDialog() {
        // Built on first use and reused. Confirming finishes without a result, so
        // DesignPlanActivity keeps its old text; cancelling only closes the dialog.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this, R.style.MyDialog);
            exitDialog.setMessage("确定放弃此次编辑?")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setLeftTextColor("#666666")
                    .setRightTextColor("#666666")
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
        }
        exitDialog.show();
    }
}
