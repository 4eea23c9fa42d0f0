/*
 * Shows one scheme together with the custom record it answers, and offers accept, edit or call
 * actions depending on who is viewing. onCreate wires the views, then loadData fetches the custom
 * detail; its callback records whether the logged-in user owns it (isSelf, ownerUserId) and only
 * then requests the scheme detail, whose callback uses that state to pick which buttons are
 * visible. Accepting goes through a confirm dialog and SchemeAcceptRequest, then reloads
 * everything. Calling fetches the owner's phone number, confirms it, checks the CALL_PHONE
 * permission and dials. The four request objects are reused fields and are unsubscribed in
 * onDestroy.
 */
package com.veltavan.bxjd.view.custom;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivitySchemeDetailBinding;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.listener.CustomDetailListener;
import com.veltavan.bxjd.model.CustomDetailViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.CustomDetailBean;
import com.veltavan.bxjd.network.bean.resultbean.PhoneUserBean;
import com.veltavan.bxjd.network.request.custom.CustomDetailRequest;
import com.veltavan.bxjd.network.request.custom.SchemeAcceptRequest;
import com.veltavan.bxjd.network.request.custom.SchemeDetailRequest;
import com.veltavan.bxjd.network.request.user.PhoneUserRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.custom.CustomDetailResult;
import com.veltavan.bxjd.network.result.custom.SchemeDetailResult;
import com.veltavan.bxjd.network.result.user.PhoneUserResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.PhoneUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

public class SchemeDetailActivity extends BaseActivity {

    /**
     * Created in onCreate before initView runs; every callback writes its view models into it.
     */
    private ActivitySchemeDetailBinding binding;
    /**
     * The requests are kept as fields so onDestroy can unsubscribe them; each one is reused, and
     * its id is set just before every execute.
     */
    private CustomDetailRequest customDetailRequest = new CustomDetailRequest();
    private SchemeDetailRequest schemeDetailRequest = new SchemeDetailRequest();
    private SchemeAcceptRequest schemeAcceptRequest = new SchemeAcceptRequest();
    private PhoneUserRequest phoneUserRequest = new PhoneUserRequest();
    /**
     * Written by CustomDetailCallback before the scheme request starts and read by
     * SchemeDetailCallback. Until then it is false, so the chained order matters.
     */
    private boolean isSelf;
    /**
     * Stays null until the custom detail loads; the call button sends it as the user id.
     */
    private String ownerUserId;
    private RxPermissions permissions;
    /**
     * Kept as a field so the listener's left and right handlers can dismiss the dialog built by
     * the latest accept click.
     */
    private ConfirmDialog dialog;
    private String schemeId;
    private String customId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scheme_detail);
        permissions = new RxPermissions(this);
        initView();
        loadData();
    }

    private void initView() {
        // Both ids come from the launching intent; a missing extra gives null, which is passed on
        // to the requests unchanged.
        schemeId = getIntent().getStringExtra("schemeId");
        customId = getIntent().getStringExtra("customId");
        binding.titleBar.setLeftImageBtnListener(v -> onBackClick(v));
        binding.titleBar.setTitle("方案详情", 0, 0);
        binding.setListener(new CustomDetailListener() {
            @Override
            public void onAcceptClick(CustomDetailViewModel model) {
                // A new dialog is built on each click and replaces the field.
                dialog = new ConfirmDialog(mContext, R.style.MyDialog);
                dialog.show();
                dialog.setTitleVisible(false)
                        .setMessage("采纳后，出方案人会电话联系您")
                        .setLeftText("取消").setLeftTextColor(R.color.share_text_color)
                        .setRightText("确定").setRightTextColor(R.color.textColorBlue)
                        .setOutsideCancelable(false).apply();
                dialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void left() {
                        dialog.dismiss();
                    }

                    @Override
                    public void right() {
                        // Dismisses before showing progress; the progress is closed by
                        // SchemeAcceptCallback on either outcome.
                        dialog.dismiss();
                        showMProgress();
                        schemeAcceptRequest.setSchemeId(schemeId);
                        schemeAcceptRequest.execute(new SchemeAcceptCallback(SchemeDetailActivity.this));
                    }
                });
            }

            @Override
            public void onUserClick(CustomDetailViewModel model) {
                ActivityNavigator.toConsultantHomepage(mContext, model.getUserId());
            }
        });
        binding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The call button is made visible only in SchemeDetailCallback, which runs after
                // CustomDetailCallback has set ownerUserId.
                phoneUserRequest.setUserId(ownerUserId);
                phoneUserRequest.execute(new PhoneUserCallback(SchemeDetailActivity.this));
            }
        });
    }

    void onBackClick(View view) {
        finish();
    }

    private void loadData() {
        // CustomDetailCallback closes this progress before it chains the scheme request, so no
        // progress shows while the scheme loads.
        showMProgress();
        //详情
        customDetailRequest.setCustomId(customId);
        customDetailRequest.execute(new CustomDetailCallback(SchemeDetailActivity.this));
    }

    private void showCallConfirm(String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(phoneNumber);
        // Not cancelable, so the user has to choose one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", (dialog, which) -> {
            callPhone(phoneNumber, dialog, which);
        });
        builder.setNegativeButton("取消", SchemeDetailActivity::onCancelClick);
        builder.create();
        // show() creates the dialog and displays it.
        builder.show();
    }

    void callPhone(String phoneNumber, DialogInterface dialog, int which) {
        // From Android M on, CALL_PHONE is a runtime permission and must be requested; below M it
        // is granted at install, so the call goes straight through.
        if (VersionUtils.isAtLeastM()) {
            permissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            PhoneUtils.call(mContext, phoneNumber);
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                            ToastUtils.showToast(mContext, "已拒绝拨打电话");
                        } else {
                            ToastUtils.showToast(mContext, "获取拨打电话权限失败，需去系统设置中打开");
                        }
                    });
        } else {
            PhoneUtils.call(mContext, phoneNumber);
        }
    }

    /**
     * Static, with the DialogInterface.OnClickListener signature, so it can be passed as a method
     * reference.
     */
    static void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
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
        // Unsubscribing stops pending callbacks from touching the binding or dialogs after the
        // activity is gone.
        customDetailRequest.unsubscribe();
        schemeDetailRequest.unsubscribe();
        schemeAcceptRequest.unsubscribe();
        phoneUserRequest.unsubscribe();
    }

    /**
     * Non-static inner classes, so the callbacks can reach binding, the progress methods and the
     * shared fields.
     */
    private final class CustomDetailCallback extends ResultCallback<CustomDetailResult> {

        public CustomDetailCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            closeProgress();
        }

        @Override
        public void onSuccess(CustomDetailResult result) {
            super.onSuccess(result);
            closeProgress();
            CustomDetailBean data = result.data;
            CustomDetailViewModel viewModel = CustomDetailViewModel.parseFromData(data);
            binding.setModel(viewModel);
            // The id saved in the "account" preferences is the receiver, so a null owner id yields
            // false rather than throwing.
            isSelf = SpUtils.getString("userId", "", "account").equals(data.getUserId());//自己发起的需求
            ownerUserId = data.getUserId();
            //方案详情
            schemeDetailRequest.setSchemeId(schemeId);
            // Started only here, after isSelf is known, because the scheme callback depends on it.
            schemeDetailRequest.execute(new SchemeDetailCallback(SchemeDetailActivity.this));
        }
    }

    private final class SchemeDetailCallback extends ResultCallback<SchemeDetailResult> {

        public SchemeDetailCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            closeProgress();
        }

        @Override
        public void onSuccess(SchemeDetailResult result) {
            super.onSuccess(result);
            closeProgress();
            CustomDetailViewModel viewModel = CustomDetailViewModel.parseFromData(result.data);
            binding.setSchemeModel(viewModel);
            // Own record and not used: edit is shown and the call button is left as it is.
            // Otherwise edit is hidden, and call shows only when the scheme is used and the viewer
            // is not the owner. For example, isUse true and isSelf false gives edit GONE and call
            // VISIBLE, while isUse true and isSelf true hides both.
            if (!viewModel.isUse() && isSelf) {
                binding.editButton.setVisibility(View.VISIBLE);
            } else {
                binding.editButton.setVisibility(View.GONE);
                if (viewModel.isUse() && !isSelf) {
                    binding.callButton.setVisibility(View.VISIBLE);
                } else {
                    binding.callButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private final class SchemeAcceptCallback extends ResultCallback<StringResult> {

        public SchemeAcceptCallback(Activity activity) {
            super(activity);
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
            // Reloads both the custom detail and the scheme detail, so the buttons follow the
            // updated scheme state.
            loadData();

            // Broadcasts event code 1202 on the default EventBus for any subscribers elsewhere in
            // the app.
            EventBus.getDefault().post(new MessageEvent(1202));
        }
    }

    private final class PhoneUserCallback extends ResultCallback<PhoneUserResult> {

        public PhoneUserCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            // Only the base handling runs; the call click showed no progress, so there is nothing
            // to close.
            super.onError(e);
        }

        @Override
        public void onSuccess(PhoneUserResult result) {
            super.onSuccess(result);
            closeProgress();
            PhoneUserBean data = result.data;
            // The number becomes the confirm dialog's message and is passed on to callPhone when
            // the user confirms.
            showCallConfirm(data.getPhoneNumber());
        }
    }
}
