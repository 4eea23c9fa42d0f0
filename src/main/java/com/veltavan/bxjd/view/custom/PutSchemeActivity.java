/*
 * Lets the user write and submit a scheme, a description plus a fee, for one custom request named
 * by the "customId" intent extra. initView loads that request's detail through CustomDetailRequest
 * and binds it to the layout when it arrives. Tapping the description opens EditSchemeActivity
 * with request code 5, and its "scheme" result replaces the text. submitScheme checks the inputs,
 * asks for confirmation, then sends a SaveSchemeBean through SaveSchemeRequest. On success a
 * dialog appears whose button posts MessageEvent code 1202 and finishes the screen; onDestroy
 * cancels both requests.
 */
package com.veltavan.bxjd.view.custom;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.ActivityPutSchemeBinding;
import com.veltavan.bxjd.model.CustomDetailViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.uploadbean.SaveSchemeBean;
import com.veltavan.bxjd.network.request.custom.CustomDetailRequest;
import com.veltavan.bxjd.network.request.custom.SaveSchemeRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.custom.CustomDetailResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交方案
 */
public class PutSchemeActivity extends BaseActivity {

    private ActivityPutSchemeBinding binding;
    /**
     * Holds whichever ConfirmDialog is current; the success dialog replaces the confirmation one,
     * and each listener dismisses the dialog through this field.
     */
    private ConfirmDialog dialog;
    /**
     * Read once from the intent and used both to load the detail and as the id in the saved
     * scheme.
     */
    private String customId;

    private CustomDetailRequest detailRequest = new CustomDetailRequest();
    private SaveSchemeRequest saveRequest = new SaveSchemeRequest();

    //-------------------------------------------生命周期----------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_put_scheme);
        initView();
    }

    private void initView() {
        customId = getIntent().getStringExtra("customId");
        binding.topBar.setLeftImageBtnListener(this::onBackClicked);
        binding.topBar.setTitle("出方案", 0, 0);
        // The progress stays visible until CustomDetailCallback closes it, on success or on error.
        showMProgress();
        detailRequest.setCustomId(customId);
        detailRequest.execute(new CustomDetailCallback(this));
        binding.tvSchemeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The current trimmed description is passed as "schemeDetail" so editing starts
                // from it; request code 5 is matched in onActivityResult.
                startActivityForResult(new Intent(PutSchemeActivity.this, EditSchemeActivity.class)
                        .putExtra("schemeDetail", binding.tvSchemeDetail.getText().toString().trim()), 5);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                submitScheme();
            }
        });
    }

    final void onBackClicked(View view) {
        finish();
    }

    /**
     * 提交方案
     */
    private void submitScheme() {
        // The emptiness test and the 30-character minimum both use the trimmed text, which is
        // what is saved.
        if(!TextUtils.isEmpty(binding.tvSchemeDetail.getText().toString().trim())
                && binding.tvSchemeDetail.getText().toString().trim().length()>=30) {
            // The fee is only checked for being non-empty after trimming.
            if(!TextUtils.isEmpty(binding.etFee.getText().toString().trim())) {
                // A new confirmation dialog is built on every valid submit tap; the save request
                // is sent only from its right button.
                dialog = new ConfirmDialog(mContext, R.style.MyDialog);
                dialog.show();
                dialog.setTitleVisible(false)
                        .setMessage("提交后不能修改，请谨慎提交哦！")
                        .setLeftText("取消")
                        .setLeftColor(R.color.share_text_color)
                        .setRightText("确定")
                        .setRightColor(R.color.share_text_color)
                        .setTouchOutsideCancel(false)
                        .apply();
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void left() {
                        dialog.dismiss();
                    }

                    @Override
                    public void right() {
                        dialog.dismiss();
                        // The progress stays visible until SaveSchemeCallback closes it.
                        showMProgress();
                        SaveSchemeBean bean = new SaveSchemeBean();
                        bean.setCustomId(customId);
                        // Both values are read again at confirm time and trimmed the same way as
                        // in the checks above.
                        bean.setFee(binding.etFee.getText().toString().trim());
                        bean.setDescription(binding.tvSchemeDetail.getText().toString().trim());
                        saveRequest.setBean(bean);
                        saveRequest.execute(new SaveSchemeCallback(PutSchemeActivity.this));
                    }
                });
            }else{
                // Reached when the description passes but the trimmed fee is empty.
                showTSnackbar("请输入数字的套餐总费用");
            }

        }else{
            // Reached for any description under 30 trimmed characters, such as 29, including an
            // empty one; the fee is not checked until the description passes.
            showTSnackbar("请输入30字以上的套餐描述");
        }
    }

    private void showSuccessDialog() {
        //提交成功
        dialog = new ConfirmDialog(mContext, R.style.MyDialog);
        dialog.show();
        // The right button is hidden, so the user leaves only through left(), which posts code
        // 1202 to the default EventBus and then closes this screen.
        dialog.setTitleVisible(true)
                .setTitleText("提交成功")
                .applyTitleStyle()
                .setMessage("您的方案已发送给客户")
                .setLeftText("我知道了")
                .setLeftColor(R.color.textColor)
                .setRightVisible(false)
                .setRightColor(R.color.textColor)
                .setTouchOutsideCancel(false)
                .apply();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                dialog.dismiss();
                EventBus.getDefault().post(new MessageEvent(1202));
                finish();
            }

            @Override
            public void right() {
                dialog.dismiss();
            }
        });
    }

    private final class CustomDetailCallback extends ResultCallback<CustomDetailResult> {
        public CustomDetailCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On error only the progress is closed, and no view model is bound.
            closeProgress();
        }

        @Override
        public void onSuccess(CustomDetailResult result) {
            super.onSuccess(result);
            closeProgress();
            // Converts result.data into a view model and binds it, so the layout's detail fields
            // fill in.
            CustomDetailViewModel viewModel = CustomDetailViewModel.parseFromData(result.data);
            binding.setViewModel(viewModel);
        }
    }

    private final class SaveSchemeCallback extends ResultCallback<StringResult> {
        public SaveSchemeCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            closeProgress();
        }

        @Override
        public void onSuccess(StringResult result) {
            super.onSuccess(result);
            closeProgress();
            // The success dialog appears only after a successful save; on error the progress is
            // simply closed.
            showSuccessDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5 with RESULT_OK replaces the text, so a cancelled edit keeps the
        // current description.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                String scheme = data.getStringExtra("scheme");
                // The returned text is what submitScheme validates next, so an edited description
                // under 30 characters is still rejected.
                binding.tvSchemeDetail.setText(scheme);
            }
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
        // Both requests are cancelled on destroy, whichever of them may still be running.
        detailRequest.cancel();
        saveRequest.cancel();
    }
}
