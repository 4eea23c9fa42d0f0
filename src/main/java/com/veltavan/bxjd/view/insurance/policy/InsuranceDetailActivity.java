/*
 * Shows one policy loaded by the id in the "insuranceId" extra and offers viewing the cover image,
 * calling the insurer and deleting the policy. bindListeners starts PolicyDetailRequest, and
 * DetailSubscriber.onNext fills policyViewModel, imageUrls and companyPhone. The cover click,
 * action sheet and delete request read those fields later, so they depend on the load having
 * finished. The boolean "policy" extra adds a header button that leads to a delete popup, a
 * confirm dialog and PolicyDeleteRequest. A successful delete and a failed load both close the
 * screen, posting MessageEvents on EventBus as their subscribers decide.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityInsuranceDetailBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.PolicyDetailBean;
import com.veltavan.bxjd.network.request.policy.PolicyDeleteRequest;
import com.veltavan.bxjd.network.request.policy.PolicyDetailRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.policy.PolicyDetailResult;
import com.veltavan.bxjd.view.ImagePagerActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ActionSheetDialog;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.PhoneUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDetailActivity extends BaseActivity implements ActionSheetDialog.ActionSheetListener {

    private ActivityInsuranceDetailBinding binding;

    private PolicyDetailRequest detailApi = new PolicyDetailRequest();

    private PolicyDeleteRequest deleteApi = new PolicyDeleteRequest();

    /**
     * Value of the boolean "policy" extra, default false; it decides whether the header button is
     * added and whether a failed load posts MessageEvents.
     */
    private boolean showShare;

    private RxPermissions permissionRequester;

    private ActionSheetDialog actionSheet;

    private PopupWindow popupWindow;

    private ConfirmDialog confirmDialog;

    /**
     * Phone from the loaded policy; while it is null the action sheet opens without a phone.
     */
    private String companyPhone;

    private String insuranceId;

    private PolicyViewModel policyViewModel;

    private List<String> imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_detail);

        permissionRequester = new RxPermissions( this );

        bindListeners();
    }

    private void bindListeners() {

        binding.headView.setLeftImageBtnListener(this::onBackClick);

        binding.btnAKey.setOnClickListener(this::onMoreClick);

        binding.photo.setOnClickListener(this::onCoverClick);

        if ( getIntent() != null) {

            insuranceId = getIntent().getStringExtra("insuranceId");

            showShare = getIntent().getBooleanExtra("policy", false);

            if ( showShare ) {
                binding.headView.setImageBtn( R.drawable.share, this::onShareClick);
            }

            // The progress shown here stays up until DetailSubscriber closes it on success or the
            // error path finishes the activity.
            detailApi.setPolicyId(insuranceId);

            detailApi.subscribe( new DetailSubscriber(this));

            showMProgress();
        }
    }


    void onBackClick(View v) {
        finish();
    }

    void onMoreClick(View v) {
        showActionSheet();
    }

    /**
     * Does nothing until the detail has loaded with at least one image; policyViewModel stays null until
     * DetailSubscriber.onNext runs.
     */
    void onCoverClick(View v) {
        if ( policyViewModel == null || policyViewModel.getImages() == null || policyViewModel.getImages().isEmpty() ) {
            return;
        }
        openImagePager(policyViewModel.getImages().get(0));
    }

    /**
     * The header button added when showShare is true opens the delete popup.
     */
    void onShareClick(View v) {

        showDeletePopup();
    }

    /**
     * Creates a new ActionSheetDialog on each tap, with this activity as listener so call requests
     * arrive in onCallPhone.
     */
    private void showActionSheet() {
        actionSheet = new ActionSheetDialog(mContext, R.style.MyDialog);
        actionSheet.setListener( this );

        actionSheet.show();

        if ( companyPhone != null ) {
            actionSheet.setPhone(companyPhone);
        }
    }

    /**
     * Builds a full-screen, focusable popup with a background drawable and outside touches
     * enabled, anchored to the bottom of the root view through VdsAgent.showAtLocation. update()
     * applies the settings. The backdrop rl_delete and the cancel button only dismiss it; the
     * delete button moves on to the confirm dialog.
     */
    public void showDeletePopup() {
        //设置contentView
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_delete, null);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        PopupWindow window = popupWindow;
        if(!(window instanceof PopupWindow)) {
            window.showAtLocation( binding.getRoot(), Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) window, binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        //刷新状态

        popupWindow.update();
        RelativeLayout rl_delete = (RelativeLayout) contentView.findViewById(R.id.rl_delete);
        Button btn_delete = (Button) contentView.findViewById(R.id.btn_delete);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);

        rl_delete.setOnClickListener(this::onPopupCancel);
        btn_delete.setOnClickListener(this::onDeleteConfirm);
        btn_cancel.setOnClickListener(this::onPopupDismiss);
    }

    void onPopupCancel(View v) {
        popupWindow.dismiss();
    }

    // 确认删除
    void onDeleteConfirm(View v) {
        showDeleteDialog();

        popupWindow.dismiss();
    }

    void onPopupDismiss(View v) {
        popupWindow.dismiss();
    }

    /**
     * The right button sends the delete for the id held by policyViewModel, so it relies on the
     * detail having loaded; the left button only closes the dialog.
     */
    private void showDeleteDialog() {
        confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        confirmDialog.show();
        confirmDialog.setTitleVisible(false).setMessage("确认删除吗？").setLeftText("取消").setRightText("删除").setSingleButton(false).apply();

        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();

                deleteApi.setPolicyId(policyViewModel.getInsuranceId());

                deleteApi.subscribe( new DeleteSubscriber(InsuranceDetailActivity.this));

                showMProgress();
            }
        });
    }

    public void openImagePager(String url) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<>();
        list.add(url);
        list1.add(url);
        intent.putStringArrayListExtra("image_urls", list);
        intent.putStringArrayListExtra("thumbnail_urls", list1);
        startActivity(intent);
    }

    @Override
    public void onCallPhone(final String phone) {
        // From Android M on, CALL_PHONE is requested at runtime through RxPermissions and the
        // answer goes to onCallPermissionResult; older versions dial straight away.
        if ( VersionUtils.isAtLeastM()) {
            permissionRequester
                    .request(android.Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> onCallPermissionResult(phone, granted));

        } else {
            PhoneUtils.call(mContext, phone);
        }
    }

    /**
     * On refusal, shouldShowRequestPermissionRationale separates a plain denial (true) from one
     * the system will not ask about again (false), and each gets its own message; the second
     * points the user to system settings.
     */
    void onCallPermissionResult(String phone, Boolean granted) throws Exception {

        if (granted) {
            PhoneUtils.call(mContext, phone);
        } else {

            if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)) {
                ToastUtils.showMessage(mContext, "已拒绝拨打电话");

            } else {
                ToastUtils.showMessage(mContext, "获取拨打电话权限失败，需去系统设置中打开");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both request subscriptions are released together with the screen.
        detailApi.unsubscribe();

        deleteApi.unsubscribe();
    }

    private final class DeleteSubscriber extends ActivityErrorObserver<StringResult> {

        public DeleteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        /**
         * Closes progress, confirms the deletion, posts MessageEvent(100) and finishes.
         */
        @Override
        public void onNext(StringResult s) {
            super.onNext(s);

            closeProgress();

            ToastUtils.showMessage(mContext, "删除成功");

            EventBus.getDefault().post(new MessageEvent(100));

            finish();
        }
    }

    private final class DetailSubscriber extends ActivityErrorObserver<PolicyDetailResult> {

        public DetailSubscriber(Activity activity) {
            super(activity);
        }

        /**
         * A failed load finishes the activity in every case; only when showShare is false are
         * MessageEvent(200) and then MessageEvent(100) posted first.
         */
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

            if ( !showShare ) {
                EventBus.getDefault().post( new MessageEvent(200));
                EventBus.getDefault().post( new MessageEvent(100));
            }

            finish();
        }

        @Override
        public void onNext(PolicyDetailResult policyDetailResult) {
            super.onNext(policyDetailResult);

            closeProgress();

            PolicyDetailBean policy = policyDetailResult.data;

            policyViewModel = PolicyViewModel.parseFromData(policy);

            imageUrls = policyViewModel.getImages();

            // A missing image list is replaced by an empty one and stored back in the model, so
            // later readers get an empty list rather than null.
            if ( imageUrls == null ) {
                imageUrls = new ArrayList<>();

                policyViewModel.setImages(imageUrls);
            }

            companyPhone = policyViewModel.getInsuranceCompanyPhone();

            binding.setViewModel(policyViewModel);
        }
    }
}
