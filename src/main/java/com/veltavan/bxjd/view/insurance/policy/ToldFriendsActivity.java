/*
 * Shows the friend a policy was shared with and lets the user share a link or edit the entry. In
 * the edit scene it loads the share record through SharePolicyCancelRequest and gives the header
 * close and edit buttons. In any other scene the header gets a complete button. Edit opens
 * TellFriendsActivity with request code 100, and a 101 result refreshes the labels. The share
 * button opens a SharePopupWindow, whose callback builds a link with masked phone numbers and
 * hands it to ShareHelper.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityToldFriendsBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.SharePolicyBean;
import com.veltavan.bxjd.network.request.policy.SharePolicyCancelRequest;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.SpUtils;

public class ToldFriendsActivity extends BaseActivity {

    private ActivityToldFriendsBinding binding;

    /**
     * Only SCENE_EDIT is checked; any other scene value gets the complete-button layout.
     */
    public static final String SCENE_EDIT = "edit";
    public static final String SCENE_ADD = "add";

    private SharePopupWindow shareDialog;
    /**
     * The empty defaults are replaced in initView by the intent extras, which are null when
     * absent.
     */
    private String friendsName = "", friendsPhone = "", insuranceId;
    private SharePolicyCancelRequest shareRequest = new SharePolicyCancelRequest(); //获取详情请求
    /**
     * Set only from the loaded record, so it stays null if edit is tapped before loading finishes.
     */
    private String shareId;

    private String myPhone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_told_friends);

        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            friendsName = getIntent().getStringExtra("friendsName");
            friendsPhone = getIntent().getStringExtra("friendsPhone");
            // Edit scene: wire close and edit, then fetch the record, whose values replace the
            // labels set at the end of initView.
            if (getIntent().getStringExtra("scene").equals(SCENE_EDIT)) {
                //如果是修改过来
                binding.headView.setLeftImageBtnListener(ToldFriendsClickListenerD.create(this));
                binding.headView.setRightButton(R.string.edit, 0, 0, ToldFriendsFirstClickListener.create(this));
                //重新请求啊
                insuranceId = getIntent().getStringExtra("insuranceId");
                // The insuranceId extra is what is passed as the request's share id.
                shareRequest.setShareId(insuranceId);
                shareRequest.subscribeWithCallback(new ToldFriendsActivity.ShareInfoObserver(this));
                // The progress dialog shows after subscribing; ShareInfoObserver closes it on
                // success.
                showMProgress();
            } else {
                binding.headView.setRightButton(R.string.complete, 0, 0, ToldFriendsSecondClickListener.create(this));
            }
        }

        myPhone = SpUtils.getString("phoneNumber", "", "account");

        // The share button is wired in both scenes, and the labels first show the intent values.
        binding.btnTell.setOnClickListener(ToldFriendsThirdClickListener.create(this));
        //赋值
        binding.tvFriendsName.setText(friendsName);
        binding.tvFriendsPhone.setText(friendsPhone);
    }

    void onCloseClick(View view) {
        finish();
    }

    /**
     * Passes the current record so TellFriendsActivity opens pre-filled in its edit scene; request
     * code 100 is matched in onActivityResult.
     */
    void onEditClick(View view) {
        Intent intent = new Intent(mContext, TellFriendsActivity.class);
        intent.putExtra("scene", TellFriendsActivity.SCENE_EDIT);
        intent.putExtra("shareId", shareId);
        intent.putExtra("friendsName", friendsName);
        intent.putExtra("friendsPhone", friendsPhone);
        intent.putExtra("insuranceId", insuranceId);
        startActivityForResult(intent, 100);
    }

    void onBackClick(View view) {
        finish();
    }

    void onShareClick(View view) {
        showShareDialog();
    }

    /**
     * The popup and its listener are built once and reused. The listener reads myPhone and
     * friendsPhone each time it shares, so an edited phone is used without rebuilding it.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new SharePopupWindow(this);
            shareDialog.setShareActionListener(new SharePopupWindow.ShareActionListener() {
                @Override
                public void share(SHARE_MEDIA shareMedia) {
                    // Characters 4 to 7 of each number are masked, e.g. "13800138000" becomes
                    // "138xxxx8000". Numbers shorter than 7 characters are passed through unmasked.
                    String mobile = maskPhone(myPhone);
                    String insuredphone = maskPhone(friendsPhone);
                    // The link is ShareHelper's base URL plus "/policyshare" with the masked
                    // numbers as query parameters; title and text come from string resources.
                    ShareHelper.share(ToldFriendsActivity.this, ShareHelper.getBaseUrl() + "/policyshare?mobile=" + mobile + "&insuredphone=" + insuredphone,
                            mContext.getResources().getString(R.string.share_title), mContext.getResources().getString(R.string.share_content),
                            null, shareMedia);
                }

                @Override
                public void dismiss() {
                    shareDialog.dismiss();
                }

                @Override
                public void other() {
                }
            });
        }

        shareDialog.showAtBottom();
    }

    /**
     * A null phone gives "", and one under 7 characters comes back as is. Otherwise the first 3
     * characters are kept, the next 4 are replaced, and the rest is kept. For example, the
     * 7-character "1234567" becomes "123xxxx".
     */
    private static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "xxxx" + phone.substring(7, phone.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the record request in case it is still running when the page closes.
        shareRequest.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the result code set by TellFriendsActivity.onUpdateSuccessTimeout; other codes,
        // such as a back press, leave the labels unchanged.
        if (requestCode == 100 && resultCode == 101) {
            friendsName = data.getStringExtra("friendsName");
            friendsPhone = data.getStringExtra("friendsPhone");
            //重新赋值
            binding.tvFriendsPhone.setText(friendsPhone);
            binding.tvFriendsName.setText(friendsName);
        }
    }

    /**
     * Observer for the record request: onNext casts the result and routes it to onShareInfoLoaded,
     * and errors go to ActivityErrorObserver.
     */
    private final class ShareInfoObserver extends ActivityErrorObserver {
        @Override
        public void onNext(Object o) {
            onShareInfoLoaded((SharePolicyResult) o);
        }

        public ShareInfoObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onShareInfoLoaded(SharePolicyResult result) {
            super.onNext(result);
            closeProgress();
            SharePolicyBean bean = result.data;
            // shareId is stored here so a later edit can pass it to TellFriendsActivity for the
            // update request.
            shareId = bean.getId();
            friendsName = bean.getSharedToUserName();
            friendsPhone = bean.getSharedToPhoneNumber();
            //获取到了之后才能继续，否则页面展示，遭不住
            binding.tvFriendsPhone.setText(friendsPhone);
            binding.tvFriendsName.setText(friendsName);
        }
    }
}
