/*
 * Shows one saved insurance policy as a picture page: on creation it reads a policy id from the
 * intent, subscribes a detail request, and PolicyDetailObserver turns the result into a view model
 * bound to the layout. Tapping the photo opens the first image in the pager. When the intent's
 * "policy" flag is true, a header button opens a bottom popup whose delete choice leads to a
 * confirm dialog and then a delete request. On detail failure the activity closes, first posting
 * events unless that flag is set; on delete success it toasts, posts an event and closes.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityInsuranceDetailPicBinding;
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
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class InsuranceDetailPicActivity extends BaseActivity {

    private ActivityInsuranceDetailPicBinding binding;

    private String insuranceId;
    private PopupWindow popupWindow;
    private PolicyDetailRequest detailRequest = new PolicyDetailRequest();
    private PolicyDeleteRequest deleteRequest = new PolicyDeleteRequest();
    /**
     * Null until the detail request succeeds; both the photo preview and the delete dialog read
     * it.
     */
    private PolicyViewModel policy;
    private ConfirmDialog confirmDialog;
    /**
     * Taken from the intent's "policy" extra, defaulting to false; it decides whether the header
     * gets the share-icon button and whether events are posted when loading the detail fails.
     */
    private boolean fromPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_detail_pic);

        initViews();
    }

    private void initViews() {
        binding.photo.setOnClickListener(this::onPreviewClick);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        // Without an intent nothing is requested and no progress is shown.
        if (getIntent() != null) {
            insuranceId = getIntent().getStringExtra("insuranceId");
            fromPolicy = getIntent().getBooleanExtra("policy", false);
            if (fromPolicy) {
                binding.headView.setRightImageBtn(R.drawable.share, this::onMoreClick);
            }
            // The id is passed on even when the extra is absent; the progress shown next is closed
            // by PolicyDetailObserver on success.
            detailRequest.setPolicyId(insuranceId);
            detailRequest.subscribe(new PolicyDetailObserver(this));
            showMProgress();
        }
    }

    void onPreviewClick(View v) {
        // Ignored until the detail has loaded with at least one image; only the first image is
        // previewed.
        if (policy == null || policy.getImages() == null || policy.getImages().isEmpty()) {
            return;
        }
        openImagePreview(policy.getImages().get(0));
    }

    void onBackClick(View v) {
        this.finish();
    }

    void onMoreClick(View v) {
        showDeletePopup();
    }

    /**
     * Builds a new full-screen popup on every call, anchored at the bottom of the root view, and
     * wires its three touch targets, each of which dismisses it.
     */
    public void showDeletePopup() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_delete, null);

        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable and outside-touchable, together with the background set above, let a touch
        // outside the content or the back key close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        // 显示窗口
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
        popupWindow.update();

        // Tapping the rl_delete layout dismisses the popup just as the cancel button does.
        RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rl_delete);
        Button btn_delete = (Button) view.findViewById(R.id.btn_delete); // 删除按钮
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        rlDelete.setOnClickListener(this::onOutsideClick);
        btn_delete.setOnClickListener(this::onConfirmDeleteClick);
        btn_cancel.setOnClickListener(this::onCancelClick);
    }

    void onCancelClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * The popup only leads to the confirm dialog; the delete request is sent solely from that
     * dialog's right button.
     */
    void onConfirmDeleteClick(View v) {
        showDeleteConfirmDialog();
        popupWindow.dismiss();
    }

    void onOutsideClick(View v) {
        popupWindow.dismiss();
    }

    private void showDeleteConfirmDialog() {
        // A new dialog is created per call and kept in the field so the listener below can dismiss
        // it; it is shown before being configured, so build() runs on an already visible dialog.
        confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        confirmDialog.show();
        confirmDialog
                .setTitleVisible(false)
                .setMessage("确认删除吗？")
                .setLeftText("取消")
                .setRightText("删除")
                .setSingleButton(false)
                .build();

        confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                // Uses the id from the loaded view model rather than the intent's insuranceId; the
                // progress shown next is closed by DeleteObserver on success.
                deleteRequest.setPolicyId(policy.getInsuranceId());
                deleteRequest.subscribe(new DeleteObserver(InsuranceDetailPicActivity.this));
                showMProgress();
            }
        });
    }

    /**
     * Receives the detail response; onNext casts the body to PolicyDetailResult and hands it to
     * onDetailLoaded.
     */
    private final class PolicyDetailObserver extends ActivityErrorObserver {
        public PolicyDetailObserver(Activity a) {
            super(a);
        }

        @Override
        public void onNext(Object body) {
            onDetailLoaded((PolicyDetailResult) body);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // When the page was opened without the policy flag, events with codes 200 and 100 are
            // posted before it closes.
            if (!fromPolicy) {
                EventBus.getDefault().post(new MessageEvent(200));
                EventBus.getDefault().post(new MessageEvent(100));
            }
            InsuranceDetailPicActivity.this.finish();
        }

        public void onDetailLoaded(PolicyDetailResult result) {
            // The base observer sees the result first; then the progress from initViews closes and
            // the parsed model is stored and bound, making policy non-null.
            super.onNext(result);
            InsuranceDetailPicActivity.this.closeProgress();
            PolicyDetailBean data = result.data;
            InsuranceDetailPicActivity.this.policy = PolicyViewModel.parseFromData(data);
            binding.setViewModel(policy);
        }
    }

    /**
     * Handles the delete response; success closes the progress itself, while errors go only to the
     * base error handling.
     */
    private final class DeleteObserver extends ActivityErrorObserver {
        public DeleteObserver(Activity a) {
            super(a);
        }

        @Override
        public void onNext(Object body) {
            onDeleteSuccess((StringResult) body);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onDeleteSuccess(StringResult result) {
            super.onNext(result);
            InsuranceDetailPicActivity.this.closeProgress();
            ToastUtils.show(InsuranceDetailPicActivity.this.mContext, "删除成功");
            // Posts code 100, the same code posted on detail failure, before closing the page.
            EventBus.getDefault().post(new MessageEvent(100));
            InsuranceDetailPicActivity.this.finish();
        }
    }

    /**
     * 打开图片预览
     */
    public void openImagePreview(String path) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // The pager receives one-element lists, with the same path serving as both full image and
        // thumbnail.
        ArrayList<String> image_urls = new ArrayList<>();
        ArrayList<String> thumbnail_urls = new ArrayList<>();

        image_urls.add(path);
        thumbnail_urls.add(path);

        intent.putStringArrayListExtra("image_urls", image_urls);
        intent.putStringArrayListExtra("thumbnail_urls", thumbnail_urls);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests are disposed here, tying them to this activity's lifetime.
        detailRequest.dispose();
        deleteRequest.dispose();
    }
}
