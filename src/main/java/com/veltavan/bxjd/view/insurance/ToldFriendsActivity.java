/*
 * Shows the friend a policy is shared with and lets the user share a link for them through two
 * ShareHelper targets in a bottom popup. In the edit scene it loads the share for the given
 * insurance id with QueryShareRequest and fills in shareId, name and phone. Its right title action
 * then opens TellFriendsActivity for editing with request code 100, and a result with code 101
 * replaces the shown name and phone. In any other scene the name and phone come only from the
 * intent, and the right action returns to MainActivity. Share outcomes come back through
 * shareListener as toasts and log lines.
 */
package com.veltavan.bxjd.view.insurance;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.log.core.Logger;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ToldFriendsBinding;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.api.share.QueryShareRequest;
import com.veltavan.bxjd.network.bean.resultbean.SharePolicyBean;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.SpUtils;
import com.utils.ToastUtils;

/**
 *  告诉朋友界面
 *
 */
public class ToldFriendsActivity extends BaseActivity implements View.OnClickListener {

    private ToldFriendsBinding binding;

    private PopupWindow popupWindow;
    private View popupView;

    private ImageView weixinButton;
    private ImageView friendsButton;
    private Button cancelButton;

    /**
     * These start empty but are overwritten by the intent extras, which may be null, and later by
     * the query result or an edit result.
     */
    private String friendsName = "";
    private String friendsPhone = "";
    private String myPhone = "";
    /**
     * Set only by the load callback, so it stays null until that request succeeds and an edit
     * opened before then carries no shareId.
     */
    private String shareId;
    private String insuranceId;
    private boolean isEdit = false;

    /**
     * Kept as a field so onDestroy can unsubscribe a query that is still running.
     */
    private QueryShareRequest shareApi = new QueryShareRequest();

    public static final String SCENE_EDIT = "edit";
    public static final String SCENE_ADD = "add";

    /**
     * Success and error each show a toast, error also logs the throwable's message when there is
     * one, and a cancel does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.log("platform"+platform);
            ToastUtils.show(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(context, "分享失败");
            if(t!=null){
                Logger.log("throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_told_friends_new);
        initViews();
    }

    private void initViews() {
        if (getIntent() != null) {
            friendsName = getIntent().getStringExtra("friendsName");
            friendsPhone = getIntent().getStringExtra("friendsPhone");
            // The scene extra must be present; add or any other value counts as not edit.
            isEdit = getIntent().getStringExtra("scene").equals(SCENE_EDIT);

            if (isEdit) {
                binding.titleBar.setLeftImageBtnListener(this);
                binding.titleBar.setRightText(R.string.edit, 0, 0, this);

                insuranceId = getIntent().getStringExtra("insuranceId");
                // The name and phone first shown come from the intent and are replaced when
                // LoadShareCallback returns.
                shareApi.setParams(insuranceId);
                shareApi.execute(new LoadShareCallback(this));
                showLoading();
            } else {
                binding.titleBar.setRightText(R.string.complete, 0, 0, this);
            }
        }

        // myPhone defaults to empty, and maskPhone returns that unchanged.
        myPhone = SpUtils.getString("phoneNumber", "", "account");

        binding.tellButton.setOnClickListener(this);

        binding.friendsNameText.setText(friendsName);
        binding.friendsPhoneText.setText(friendsPhone);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tell:
                showSharePopup();
                break;
            case R.id.tv_right:
                if (isEdit) {
                    // Every current value is passed on, so TellFriendsActivity opens pre-filled in
                    // its edit scene.
                    Intent intent = new Intent(context, TellFriendsActivity.class);
                    intent.putExtra("scene", TellFriendsActivity.SCENE_EDIT);
                    intent.putExtra("shareId", shareId);
                    intent.putExtra("friendsName", friendsName);
                    intent.putExtra("friendsPhone", friendsPhone);
                    intent.putExtra("insuranceId", insuranceId);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            // The popup's ids share this listener, so these cases only arrive after showSharePopup
            // has wired them.
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;
            case R.id.iv_share_weixin:
                // Masks the middle four characters of both numbers, e.g. "13812345678" becomes
                // "138xxxx5678". Strings shorter than 7 characters are passed through unmasked.
                String realMyPhone1 = maskPhone(myPhone);
                String realPhone1 = maskPhone(friendsPhone);
                // Both masked numbers go into the query string of the shared link, along with the
                // title and content strings.
                ShareHelper.shareToWeixin(this,shareListener,"https://static.share-app.example/pro/h5/index.html?mobile="+realMyPhone1+"&insuredphone="+realPhone1, context.getResources().getString(R.string.share_title), context.getResources().getString(R.string.share_content));
                break;
            case R.id.iv_share_friends:
                String realMyPhone2 = maskPhone(myPhone);
                String realPhone2 = maskPhone(friendsPhone);
                ShareHelper.shareToFriends(this,shareListener,"https://static.share-app.example/pro/h5/index.html?mobile="+realMyPhone2+"&insuredphone="+realPhone2,context.getResources().getString(R.string.share_title), context.getResources().getString(R.string.share_content));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the load so LoadShareCallback does not touch the views after destruction.
        shareApi.unsubscribe();
    }

    private final class LoadShareCallback extends NetworkSubscriber {

        public LoadShareCallback(Activity context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            handleLoadResult((SharePolicyResult) obj);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        public void handleLoadResult(SharePolicyResult result) {
            super.onNext(result);
            hideLoading();
            // result.data is used without a null check, and the shareId stored here is what the
            // edit action passes on.
            SharePolicyBean sharePolicyBean = result.data;
            shareId = sharePolicyBean.getId();
            friendsName = sharePolicyBean.getSharedToUserName();
            friendsPhone = sharePolicyBean.getSharedToPhoneNumber();

            binding.friendsPhoneText.setText(friendsPhone);
            binding.friendsNameText.setText(friendsName);
        }
    }

    /**
     * For inputs of 7 or more characters, the first three characters and everything from index 7
     * on are kept around the mask, so "1234567" becomes "123xxxx". Null becomes empty.
     */
    private static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "xxxx" + phone.substring(7, phone.length());
    }

    /**
     *  弹出分享框
     */
    private void showSharePopup(){
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Each tap of the tell button builds a new view and PopupWindow and replaces the fields.
        popupView = layoutInflater.inflate(R.layout.popup_share, null);
        popupWindow =  new PopupWindow(popupView);

        // Full-size, focusable and outside-touchable; a background drawable is set so that touches
        // outside can dismiss it.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);

        // Shown at the bottom, after which the three buttons are found in the inflated view and
        // wired to onClick.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

        weixinButton = (ImageView) popupView.findViewById(R.id.iv_share_weixin);
        friendsButton = (ImageView) popupView.findViewById(R.id.iv_share_friends);
        cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);

        weixinButton.setOnClickListener(this);
        friendsButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the edit result from TellFriendsActivity (request 100, result 101) is handled, and
        // data is then expected non-null because finishWithEditResult always supplies it.
        if ((requestCode == 100) && (resultCode == 101)) {
            friendsName = data.getStringExtra("friendsName");
            friendsPhone = data.getStringExtra("friendsPhone");
            binding.friendsPhoneText.setText(friendsPhone);
            binding.friendsNameText.setText(friendsName);
        }
    }
}
