/*
 * Shows one insurance policy loaded by the id in the launching Intent, and lets the user open its
 * first image full screen, call the insurer through a phone dialog, and delete the policy.
 * onCreate registers with EventBus and initData starts the detail request; DetailSubscriber then
 * fills policy, images and companyPhone and binds them to the layout. The image and delete
 * handlers read policy, which is set only after that result arrives. Deletion runs from the popup
 * to the confirm dialog, then DeletePolicyApi, then DeleteResultSubscriber, which posts a
 * MessageEvent and finishes. onDestroy cancels both requests and unregisters.
 */
package com.veltavan.bxjd.view.insurance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.permission.request.PermissionRequester;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceDetailBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.api.policy.DeletePolicyApi;
import com.veltavan.bxjd.network.api.policy.InsuranceDetailLoader;
import com.veltavan.bxjd.network.bean.resultbean.PolicyDetailBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.policy.PolicyDetailResult;
import com.veltavan.bxjd.view.ImagePagerActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.PhoneDialog;
import com.utils.PermissionUtils;
import com.utils.PhoneUtils;
import com.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险详情：普通图片
 *
 */
public class InsuranceDetailActivity extends BaseActivity implements View.OnClickListener, PhoneDialog.PhoneDialogListener {

    /**
     * Generated binding for activity_insurance_detail; it is created in onCreate and receives the
     * policy once the detail request succeeds.
     */
    private InsuranceDetailBinding binding;

    /**
     * Both requests are owned by this activity and cancelled in onDestroy.
     */
    private InsuranceDetailLoader detailLoader = new InsuranceDetailLoader();
    private DeletePolicyApi deleteRequest = new DeletePolicyApi();
    private PhoneDialog phoneDialog;
    /**
     * Null until DetailSubscriber.onResult runs; read by the image click and by the delete
     * confirmation.
     */
    private PolicyViewModel policy;
    private String insuranceId;
    /**
     * Copied from the loaded policy; the phone dialog only shows a number when this is non-null.
     */
    private String companyPhone;
    private PopupWindow popupWindow;
    private ConfirmDialog confirmDialog;
    /**
     * Read from the "policy" extra, defaulting to false; when true the edit button is shown, and
     * load errors post no events.
     */
    private boolean fromPolicy;
    private List<String> images;
    /**
     * Created in onCreate and used only by callPhone on devices that need runtime permission.
     */
    PermissionRequester permissionRequester;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be bound before initData, because initData attaches listeners to
        // binding views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_detail);
        permissionRequester = new PermissionRequester(this);
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        binding.titleBar.setLeftImageBtnListener(this);
        binding.btnAKey.setOnClickListener(this);
        binding.ivImage.setOnClickListener(this);
        // If there is no Intent, no request starts and the loading indicator is not shown.
        if (getIntent() != null) {
            insuranceId = getIntent().getStringExtra("insuranceId");
            fromPolicy = getIntent().getBooleanExtra("policy", false);
            // Only this branch adds the right title button, so the iv_right case in onClick can be
            // reached only when the extra was true.
            if (fromPolicy) {
                binding.titleBar.setRightImageBtn(R.drawable.editor, this);
            }
            detailLoader.setInsuranceId(insuranceId);
            detailLoader.execute(new DetailSubscriber(this));
            // Loading stays visible until a subscriber calls hideLoading or the error path
            // finishes the activity.
            showLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_a_key: {
                // A new dialog is built on each tap; setPhone is called after show, and it is
                // skipped when no phone has been loaded yet.
                phoneDialog = new PhoneDialog(context, R.style.MyDialog);
                phoneDialog.setListener(this);
                phoneDialog.show();
                if (companyPhone != null) {
                    phoneDialog.setPhone(companyPhone);
                }
                break;
            }
            case R.id.iv_image: {
                // After a successful load, images is an empty list rather than null, so isEmpty
                // here only decides whether there is anything to open.
                if (!policy.getImages().isEmpty()) {
                    openImagePager(policy.getImages().get(0));
                }
                break;
            }
            case R.id.iv_left: {
                finish();
                break;
            }
            case R.id.iv_right: {
                showDeletePopup();
                break;
            }
        }
    }

    /**
     * Full-screen popup shown from the bottom. A non-null background drawable, together with
     * focusable and outside-touchable, lets outside taps and Back dismiss it.
     */
    public void showDeletePopup() {
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_delete, null);
        popupWindow = new PopupWindow(v);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(v);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

        // rl_delete is the backdrop behind the buttons; tapping it closes the popup with no
        // action.
        RelativeLayout delete_relative = (RelativeLayout) v.findViewById(R.id.rl_delete);
        Button btn_delete = (Button) v.findViewById(R.id.btn_delete);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);

        /**直接点击弹出窗口消失**/
        delete_relative.setOnClickListener(this::onBackgroundClick);

        /**删除保险瑞单**/
        btn_delete.setOnClickListener(this::onDeleteClick);

        /**点击取消**/
        btn_cancel.setOnClickListener(this::onCancelClick);

    }
    void onCancelClick(View view){
        popupWindow.dismiss();
    }
    /**
     * The confirm dialog opens before the popup is dismissed, so one of the two is always on
     * screen.
     */
    void onDeleteClick(View view){
        showConfirmDialog();
        popupWindow.dismiss();
    }
    void onBackgroundClick(View view){
        popupWindow.dismiss();
    }

    private void showConfirmDialog() {
        confirmDialog = new ConfirmDialog(context, R.style.MyDialog);
        confirmDialog.show();
        // Configured after show with two buttons: the left one cancels and the right one deletes.
        confirmDialog.showTitle(false).setContent("确认删除吗？").setLeftText("取消").setRightText("删除").showSingleButton(false).build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                // Deletion uses the id from the loaded policy rather than the insuranceId extra.
                deleteRequest.setInsuranceId(policy.getInsuranceId());
                deleteRequest.execute(new DeleteResultSubscriber(InsuranceDetailActivity.this));
                showLoading();
            }
        });
    }

    /**
     * The pager gets one-element lists, with the same URL as both the image and its thumbnail.
     */
    public void openImagePager(String url) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        ArrayList<String> url_list = new ArrayList<>();
        ArrayList<String> thumbnail_list = new ArrayList<>();
        url_list.add(url);
        thumbnail_list.add(url);
        intent.putStringArrayListExtra("image_urls", url_list);
        intent.putStringArrayListExtra("thumbnail_urls", thumbnail_list);
        startActivity(intent);
    }

    @Override
    public void callPhone(String phone) {
        // Where runtime permission applies, CALL_PHONE is requested and the call waits for the
        // result; otherwise the call is placed directly.
        if (PermissionUtils.needsRuntimePermission()) {
            permissionRequester.request(Manifest.permission.CALL_PHONE).subscribe(granted -> onCallPermissionResult(phone, granted));
        } else {
            PhoneUtils.call(context, phone);
        }
    }
    /**
     * Called asynchronously with the grant result; a denial shows a toast telling the user to
     * enable the permission in system settings.
     */
    void onCallPermissionResult(String phone, Boolean result) {
        if (result) {
            PhoneUtils.call(context, phone);
        } else {
            ToastUtils.show(context, "获取拨打电话权限失败，需去系统设置中打开");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops results from reaching subscribers after the activity is gone.
        detailLoader.cancel();
        deleteRequest.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Accepts int events posted on the bus but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(int event) {

    }

    /**
     * Handles the detail response: onNext casts to PolicyDetailResult, and onError leaves the
     * screen.
     */
    private final class DetailSubscriber extends NetworkSubscriber {

        public DetailSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onResult((PolicyDetailResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // When the screen was not opened from a policy, MessageEvent 200 and then 100 are
            // posted before finishing.
            if (!fromPolicy) {
                EventBus.getDefault().post(new MessageEvent(200));
                EventBus.getDefault().post(new MessageEvent(100));
            }
            finish();
        }

        public void onResult(PolicyDetailResult result) {
            super.onNext(result);
            InsuranceDetailActivity.this.hideLoading();
            PolicyDetailBean data = result.data;
            policy = PolicyViewModel.parseFromData(data);
            images = policy.getImages();
            // Replacing null with an empty list, stored back on the policy, lets the image click
            // call isEmpty directly.
            if (images == null) {
                images = new ArrayList<>();
                policy.setImages(images);
            }
            companyPhone = policy.getInsuranceCompanyPhone();
            binding.setPolicy(policy);
        }
    }

    /**
     * Handles the delete response; onError only delegates to NetworkSubscriber.
     */
    private final class DeleteResultSubscriber extends NetworkSubscriber {

        public DeleteResultSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onResult((StringResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onResult(StringResult stringResult) {
            super.onNext(stringResult);
            InsuranceDetailActivity.this.hideLoading();
            ToastUtils.show(InsuranceDetailActivity.this.context, "删除成功");
            // Posts MessageEvent 100, the same code the load-error path posts, then closes the
            // screen.
            EventBus.getDefault().post(new MessageEvent(100));
            finish();
        }
    }
}
