/*
 * Shows one insurance policy as a picture, loaded by the id in the launching Intent, and lets the
 * user open that picture full screen and delete the policy. onCreate registers with EventBus and
 * initData starts the detail request; PicDetailSubscriber stores the parsed policy and binds it to
 * the layout. The picture click checks policy and its image list before opening the pager, while
 * the delete confirmation reads policy directly. Deletion runs from the popup to the confirm
 * dialog, then DeletePolicyApi, then PicDeleteResultSubscriber, which posts a MessageEvent and
 * finishes. onDestroy cancels both requests and unregisters.
 */
package com.veltavan.bxjd.view.insurance;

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

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceDetailPicBinding;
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
import com.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class InsuranceDetailPicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Generated binding for activity_insurance_detail_pic; it receives the policy once the detail
     * request succeeds.
     */
    private InsuranceDetailPicBinding binding;

    /**
     * Both requests belong to this activity and are cancelled in onDestroy.
     */
    private InsuranceDetailLoader detailLoader = new InsuranceDetailLoader();
    private DeletePolicyApi deleteRequest = new DeletePolicyApi();
    /**
     * Null until PicDetailSubscriber.onResult runs; its image list is stored as parsed, without
     * normalizing null.
     */
    private PolicyViewModel policy;
    private String insuranceId;
    private PopupWindow popupWindow;
    private ConfirmDialog confirmDialog;
    /**
     * From the "policy" extra, default false; it adds the edit button and suppresses the events
     * posted on load failure.
     */
    private boolean fromPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initData wires listeners onto its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_detail_pic);
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        binding.ivInsurance.setOnClickListener(this);
        binding.titleBar.setLeftImageBtnListener(this);
        // Without an Intent, nothing is loaded and the loading indicator never shows.
        if (getIntent() != null) {
            insuranceId = getIntent().getStringExtra("insuranceId");
            fromPolicy = getIntent().getBooleanExtra("policy", false);
            // The right title button exists only in this branch, so iv_right clicks come only from
            // screens opened with the extra set to true.
            if (fromPolicy) {
                binding.titleBar.setRightImageBtn(R.drawable.editor, this);
            }
            detailLoader.setInsuranceId(insuranceId);
            detailLoader.execute(new PicDetailSubscriber(this));
            // The loading indicator is hidden by the success subscriber or ends with the activity
            // on error.
            showLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_insurance: {
                // All three checks are needed here because policy is null before the load, and its
                // image list can be null or empty.
                if (policy != null && policy.getImages() != null && !policy.getImages().isEmpty()) {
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
     * Full-screen bottom popup; a background drawable plus focusable and outside-touchable let
     * outside taps and Back close it.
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

        // rl_delete is the backdrop; tapping it dismisses without deleting.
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
     * The confirm dialog is shown first, and then the popup is removed.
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
        // Built after show as a two-button dialog with no title: left cancels, right deletes.
        confirmDialog.showTitle(false).setContent("确认删除吗？").setLeftText("取消").setRightText("删除").showSingleButton(false).build();
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                // The delete uses the loaded policy's own id, not the insuranceId extra.
                deleteRequest.setInsuranceId(policy.getInsuranceId());
                deleteRequest.execute(new PicDeleteResultSubscriber(InsuranceDetailPicActivity.this));
                showLoading();
            }
        });
    }

    /**
     * Passes one-element lists in which the same URL serves as both image and thumbnail.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops late responses from reaching subscribers of a destroyed screen.
        detailLoader.cancel();
        deleteRequest.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives int events from the bus and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(int event) {

    }

    /**
     * Detail response handler; onNext casts the result to PolicyDetailResult.
     */
    private final class PicDetailSubscriber extends NetworkSubscriber {

        public PicDetailSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onResult((PolicyDetailResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only for screens not opened from a policy, MessageEvent 200 then 100 are posted; the
            // activity finishes either way.
            if (!fromPolicy) {
                EventBus.getDefault().post(new MessageEvent(200));
                EventBus.getDefault().post(new MessageEvent(100));
            }
            finish();
        }

        public void onResult(PolicyDetailResult result) {
            // The base onNext runs before loading is hidden and the policy is bound.
            super.onNext(result);
            InsuranceDetailPicActivity.this.hideLoading();
            PolicyDetailBean data = result.data;
            policy = PolicyViewModel.parseFromData(data);
            binding.setPolicy(policy);
        }
    }

    /**
     * Delete response handler; errors are left entirely to NetworkSubscriber.
     */
    private final class PicDeleteResultSubscriber extends NetworkSubscriber {

        public PicDeleteResultSubscriber(Activity activity) {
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
            InsuranceDetailPicActivity.this.hideLoading();
            ToastUtils.show(InsuranceDetailPicActivity.this.context, "删除成功");
            // Posts MessageEvent 100, the same code sent after a load error, then closes the
            // screen.
            EventBus.getDefault().post(new MessageEvent(100));
            finish();
        }
    }
}
