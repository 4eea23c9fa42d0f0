/*
 * Collects a friend's name and phone, typed in or picked from the device contacts, checks them,
 * and sends an add or update share request for the policy named by the insuranceId extra. The
 * "scene" extra chooses the mode in initView, and that choice decides which save handler the
 * button gets. After a successful request, a loading dialog stays up for two seconds. A timer
 * consumer then either opens ToldFriendsActivity (add) or returns the name and phone with result
 * code 101 (edit). Either way it posts MessageEvent(100) on EventBus and finishes. onDestroy
 * disposes both requests and the timer.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityTellFriendsBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.request.policy.SharePolicyRequest;
import com.veltavan.bxjd.network.request.policy.SharePolicyUpdateRequest;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.LoadingDialog;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TellFriendsActivity extends BaseActivity {

    private ActivityTellFriendsBinding binding;

    /**
     * Values of the "scene" intent extra compared in initView; SCENE_ADD is also sent on to
     * ToldFriendsActivity after a successful add.
     */
    public static final String SCENE_SKIP = "skip";
    public static final String SCENE_ADD = "add";
    public static final String SCENE_EDIT = "edit";

    /**
     * Both flags come from the same extra, so at most one is true; when both are false the page
     * runs in add mode.
     */
    private boolean editScene; //是否是修改页面过来的
    private boolean skipScene; //是否是跳过了分享

    private RxPermissions rxPermissions;
    /**
     * Request code that routes the contact picker's answer back into onActivityResult.
     */
    private static final int REQUEST_PICK_CONTACT = 1;
    /**
     * Set from the intent in edit mode or from a picked contact, then re-read from the text fields
     * on every submit; the success timeouts pass on the last values read.
     */
    private String friendsName, friendsPhone;
    /**
     * shareId is read only in the edit scene and is what submitUpdate sends to identify the record
     * being changed.
     */
    private String insuranceId, shareId;
    /**
     * Each request object is created once and reused for repeat submits; both are disposed in
     * onDestroy.
     */
    private SharePolicyRequest shareRequest = new SharePolicyRequest();
    private SharePolicyUpdateRequest updateShareRequest = new SharePolicyUpdateRequest();
    /**
     * The user's own number, read once in initView; both submit paths compare the entered number
     * to it to block sharing to oneself.
     */
    private String myPhone;

    /**
     * Created anew by each success dialog method; onDestroy dismisses it if one exists.
     */
    private LoadingDialog progressDialog; //成功弹出的加载框
    /**
     * Holds the two-second success timer so onDestroy can dispose it and stop the timeout callback
     * from running on a destroyed activity.
     */
    private Disposable timerSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView, which wires every button through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tell_friends);
        rxPermissions = new RxPermissions(this);

        initView();
    }

    private void initView() {
        // The contact-picker button is wired before the scene check, so it works in every scene.
        binding.tvAddressBookSelect.setOnClickListener(TellFriendsClickListenerF.create(this));

        if (getIntent() != null) {
            // Skip scene adds a skip button to the header and makes save submit an add. Edit scene
            // pre-fills the fields and makes save submit an update. Any other scene makes save
            // submit an add. The header back button is set only outside the skip scene.
            skipScene = getIntent().getStringExtra("scene").equals(SCENE_SKIP);
            editScene = getIntent().getStringExtra("scene").equals(SCENE_EDIT);
            insuranceId = getIntent().getStringExtra("insuranceId");
            if (skipScene) {
                //如果是跳过
                binding.headView.setRightButton(R.string.skip, 0, 0, TellFriendsClickListenerE.create(this));
                binding.btnSave.setOnClickListener(TellFriendsClickListenerD.create(this));
            } else {
                if (editScene) {
                    //如果是修改过来的
                    friendsName = getIntent().getStringExtra("friendsName");
                    friendsPhone = getIntent().getStringExtra("friendsPhone");
                    //赋值
                    binding.etFriendsName.setText(friendsName);
                    binding.etFriendsPhone.setText(friendsPhone);

                    // Only this branch sets shareId, so the update path depends on the page having
                    // been opened in the edit scene.
                    shareId = getIntent().getStringExtra("shareId");

                    binding.btnSave.setOnClickListener(TellFriendsClickListenerC.create(this));
                } else {
                    //正常的页面过来,添加分享
                    binding.btnSave.setOnClickListener(TellFriendsClickListenerB.create(this));
                }

                binding.headView.setLeftImageBtnListener(TellFriendsClickListenerA.create(this));
            }
        }

        myPhone = SpUtils.getString("phoneNumber", "", "account");
    }

    /**
     * Targets of the TellFriendsClickListener classes. Skip and back both just finish, and
     * skip-share and add-share both go through submitShare.
     */
    void onPickContactClick(View view) {
        pickContact();
    }

    void onSkipClick(View view) {
        finish();
    }

    void onSkipShareClick(View view) {
        submitShare();
    }

    void onUpdateClick(View view) {
        submitUpdate();
    }

    void onAddShareClick(View view) {
        submitShare();
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * From Android M on, READ_CONTACTS is a runtime permission, so it is requested through
     * RxPermissions and the answer goes to onContactPermissionResult. Below M, the permission is
     * granted at install, so the picker opens directly.
     */
    private void pickContact() {
        if (VersionUtils.isAtLeastM()) {
            rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(TellFriendsPermissionConsumer.create(this));
        } else {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(i, REQUEST_PICK_CONTACT);
        }
    }

    /**
     * When access is denied, shouldShowRequestPermissionRationale is true after a plain denial. It
     * is false once the user chose not to be asked again, so that case's toast points to system
     * settings.
     */
    void onContactPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(i, REQUEST_PICK_CONTACT);
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                ToastUtils.show(mContext, "已拒绝获取联系人");
            } else {
                ToastUtils.show(mContext, "获取联系人权限失败，需去系统设置中打开");
            }
        }
    }

    /**
     * Checks run in order: empty name, empty phone, phone format, own number. The first one that
     * fails shows a toast and nothing is sent. For example, a blank name with a bad phone reports
     * only the name. The request is filled and subscribed only when all pass.
     */
    private void submitShare() {
        friendsName = binding.etFriendsName.getText().toString();
        friendsPhone = binding.etFriendsPhone.getText().toString();
        if (TextUtils.isEmpty(friendsName)) {
            ToastUtils.show(mContext, R.string.friends_name_cannot_empty);
        } else if (TextUtils.isEmpty(friendsPhone)) {
            ToastUtils.show(mContext, R.string.friends_phone_cannot_empty);
        } else if (!StringUtils.isPhoneNumber(friendsPhone)) {
            ToastUtils.show(mContext, R.string.phone_error);
        } else if (myPhone.equals(friendsPhone)) {
            ToastUtils.show(mContext, "不能分享给自己");
        } else {
            //发起添加请求
            shareRequest.fillShareData(insuranceId, friendsPhone, friendsName);
            // The progress dialog shows right after subscribing; AddShareObserver closes it on
            // success.
            shareRequest.subscribeWithCallback(new TellFriendsActivity.AddShareObserver(this));
            showMProgress();
        }
    }

    /**
     * Same checks and order as submitShare. It differs in that shareId goes into the request so
     * the server updates the existing share instead of adding one.
     */
    private void submitUpdate() {
        friendsName = binding.etFriendsName.getText().toString();
        friendsPhone = binding.etFriendsPhone.getText().toString();
        if (TextUtils.isEmpty(friendsName)) {
            ToastUtils.show(mContext, R.string.friends_name_cannot_empty);
        } else if (TextUtils.isEmpty(friendsPhone)) {
            ToastUtils.show(mContext, R.string.friends_phone_cannot_empty);
        } else if (!StringUtils.isPhoneNumber(friendsPhone)) {
            ToastUtils.show(mContext, R.string.phone_error);
        } else if (myPhone.equals(friendsPhone)) {
            ToastUtils.show(mContext, "不能分享给自己");
        } else {
            //发起修改请求
            updateShareRequest.fillShareUpdateData(shareId, insuranceId, friendsPhone, friendsName);
            updateShareRequest.subscribeWithCallback(new TellFriendsActivity.UpdateShareObserver(this));
            showMProgress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, as are requests other than the picker and results
        // other than RESULT_OK.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_PICK_CONTACT:
                    if (resultCode == RESULT_OK) {
                        // readContact returns null only when the contact query gives no cursor.
                        // Otherwise either slot may still be null when no row or no phone number
                        // is found.
                        String[] contact = readContact(data.getData());
                        if (contact != null) {
                            friendsName = contact[0];
                            friendsPhone = contact[1];
                            binding.etFriendsName.setText(contact[0]);
                            binding.etFriendsPhone.setText(contact[1]);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the requests and timer stops their callbacks from reaching this activity.
        // Dismissing the dialog keeps its window from outliving the activity.
        shareRequest.dispose();
        updateShareRequest.dispose();
        disposeTimer();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void disposeTimer() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    /**
     * A two-step lookup. The picked contact URI gives the display name and the contact _ID. The
     * phone table is then queried by CONTACT_ID, and the first number is taken with dashes and
     * spaces removed, e.g. "138-0013 8000" becomes "13800138000".
     */
    private String[] readContact(Uri uri) {
        //[0]放name,[1]放phone
        String[] resultMap = new String[2];

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                resultMap[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // The contact id goes straight into the selection string instead of a selection
                // argument.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                if (phone != null) {
                    // a contact may have no phone number
                    if (phone.moveToFirst()) {
                        resultMap[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace("-", "").replace(" ", "");
                    }
                    phone.close();
                }
            }
            // Both cursors are closed before returning, whether or not a row was found.
            cursor.close();
            return resultMap;
        }
        return null;
    }

    /**
     * Observer for the add request: onNext casts the result to SharePolicyResult and routes it to
     * onAddShareSuccess, and errors go to ActivityErrorObserver.
     */
    private final class AddShareObserver extends ActivityErrorObserver {
        @Override
        public void onNext(Object o) {
            onAddShareSuccess((SharePolicyResult) o);
        }

        public AddShareObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onAddShareSuccess(SharePolicyResult result) {
            // The base handling runs first, then the progress is closed and the two-second success
            // dialog starts.
            super.onNext(result);
            closeProgress();
            ToastUtils.show(mContext, "添加成功");
            showAddSuccessDialog();
        }
    }

    /**
     * Observer for the update request; it works like AddShareObserver but ends in the update
     * success dialog.
     */
    private final class UpdateShareObserver extends ActivityErrorObserver {
        @Override
        public void onNext(Object o) {
            onUpdateShareSuccess((SharePolicyResult) o);
        }

        public UpdateShareObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onUpdateShareSuccess(SharePolicyResult result) {
            super.onNext(result);
            closeProgress();
            ToastUtils.show(mContext, "保存成功");
            showUpdateSuccessDialog();
        }
    }

    private void showAddSuccessDialog() {
        progressDialog = new LoadingDialog(mContext, R.style.MyDialog);
        progressDialog.show();
        // Observable.timer emits a single 0L after two seconds on the main thread, which the
        // timeout consumer needs because it starts activities and dismisses the dialog.
        timerSubscription = Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(TellFriendsAddTimeoutConsumer.create(this));
    }

    /**
     * Opens ToldFriendsActivity in the add scene with the submitted name and phone. It then posts
     * MessageEvent(100), dismisses the dialog and closes this page.
     */
    void onAddSuccessTimeout(Long t) throws Exception {
        Intent intent = new Intent(mContext, ToldFriendsActivity.class);
        intent.putExtra("scene", SCENE_ADD);
        intent.putExtra("friendsName", friendsName);
        intent.putExtra("friendsPhone", friendsPhone);
        startActivity(intent);
        EventBus.getDefault().post(new MessageEvent(100));
        progressDialog.dismiss();
        finish();
    }

    private void showUpdateSuccessDialog() {
        progressDialog = new LoadingDialog(mContext, R.style.MyDialog);
        progressDialog.show();
        // Same two-second main-thread timer as the add path, ending in onUpdateSuccessTimeout.
        timerSubscription = Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(TellFriendsUpdateTimeoutConsumer.create(this));
    }

    /**
     * The intent is used only to carry extras back, not to start anything.
     * ToldFriendsActivity.onActivityResult refreshes its labels when it sees request 100 with
     * result 101.
     */
    void onUpdateSuccessTimeout(Long t) throws Exception {
        Intent intent = new Intent(mContext, ToldFriendsActivity.class);
        intent.putExtra("friendsName", friendsName);
        intent.putExtra("friendsPhone", friendsPhone);
        setResult(101, intent);
        EventBus.getDefault().post(new MessageEvent(100));

        progressDialog.dismiss();
        finish();
    }
}
