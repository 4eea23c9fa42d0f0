/*
 * Lets the user edit a product explanation, prefilled from the "explain" extra, and return it to
 * the caller. Submit accepts trimmed text of at least 10 characters that ValidateUtils does not
 * flag as promotional; it then sets result code 103 with the text under "explain" and finishes.
 * Any other text gets a toast saying why it was rejected. The back arrow asks for confirmation
 * before discarding the edit.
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

public class EditProductExplainActivity extends BaseActivity {

    private HeadView headView;
    private EditText explainEdit;

    private ConfirmDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product_explain);
        headView = (HeadView) findViewById(R.id.head_view);
        explainEdit = (EditText) findViewById(R.id.edit_explain);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showExitDialog();
            }
        });
        headView.setTitle("产品说明", 0, 0);
        headView.setRightButton("提交", 0, 0, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Checks in order: non-empty, at least 10 characters, then not promotional.
                // Promotional text gets its own toast, and any other failure, such as text of 9
                // characters, gets the request for more detail.
                if (!isEmpty(explainEdit.getText().toString().trim())
                        && explainEdit.getText().toString().trim().length() >= 10
                        && !ValidateUtils.isPromotionalText(explainEdit.getText().toString().trim())) {
                    setResult(103, new Intent().putExtra("explain", explainEdit.getText().toString().trim()));
                    finish();
                } else if (ValidateUtils.isPromotionalText(explainEdit.getText().toString().trim())) {
                    showToast("别卖萌，请如实填写");
                } else {
                    showToast("请详细的描述产品的特色和保额");
                }
            }
        });
        // An absent or empty extra leaves the field blank.
        if (getIntent() != null && !isEmpty(getIntent().getStringExtra("explain"))){
            explainEdit.setText(getIntent().getStringExtra("explain"));
        }
        setEditTextState(explainEdit);
    }

    private void showExitDialog() {
        // Built on first use and reused. Confirming finishes without setting a result, so the
        // caller receives a cancel; cancelling only closes the dialog.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this, R.style.MyDialog);
            exitDialog.setMessage("确定放弃此次编辑？")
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
