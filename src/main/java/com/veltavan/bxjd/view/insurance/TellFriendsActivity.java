/*
 * Collects a friend's name and phone number, typed in or picked from the device contacts, and
 * sends them to the server as a new share or as an update to an existing share for the insurance
 * id passed in. The scene extra read in initViews decides which title-bar action appears and
 * whether saving runs submitAddFriend or submitEditFriend. Each submit checks the inputs, starts
 * its request with a callback and shows loading. The callback hides loading and shows a dialog,
 * and after a two-second timer the add path opens ToldFriendsActivity while the edit path returns
 * the new values to its caller with result code 101. onDestroy cancels the requests, the timer and
 * the dialog.
 */
package com.veltavan.bxjd.view.insurance;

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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.permission.request.PermissionRequester;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.TellFriendsBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.api.share.AddShareRequest;
import com.veltavan.bxjd.network.api.share.UpdateShareRequest;
import com.veltavan.bxjd.network.result.policy.SharePolicyResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.widget.LoadingDialog;
import com.utils.PermissionUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.ValidateUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

public class TellFriendsActivity extends BaseActivity implements View.OnClickListener {

    private TellFriendsBinding binding;

    /**
     * Both request objects live as long as the activity so that onDestroy can unsubscribe
     * whichever one is still running.
     */
    private AddShareRequest addShareApi = new AddShareRequest();
    private UpdateShareRequest editShareApi = new UpdateShareRequest();

    /**
     * Both are set once from the scene extra. isSkip only changes the title bar, while isEdit also
     * picks the submit path and the result handling.
     */
    private boolean isSkip;
    private boolean isEdit;

    /**
     * These hold the last submitted or picked values, which the timer handlers pass on after a
     * successful request.
     */
    private String friendsName;
    private String friendsPhone;
    /**
     * Read from SpUtils with an empty default, so when nothing is stored the self-share check
     * compares against the empty string.
     */
    private String myPhone;
    /**
     * Set only in the edit scene and sent as the first parameter of the update request.
     */
    private String shareId;
    private String insuranceId;
    /**
     * The dialog and the timer are created only after a successful request, and both are cleaned
     * up in onDestroy so a pending timer cannot fire on a destroyed activity.
     */
    private LoadingDialog loadingDialog;
    private Disposable delayDisposable;

    private PermissionRequester permissionHelper;

    public static final String SCENE_SKIP = "skip";
    public static final String SCENE_ADD = "add";
    public static final String SCENE_EDIT = "edit";

    /**
     * Request code that onActivityResult matches for the contact picker.
     */
    private static final int REQUEST_PICK_CONTACT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tell_friends_new);
        permissionHelper = new PermissionRequester(this);
        initViews();
    }

    private void initViews() {

        binding.addressBookSelect.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        if (getIntent() != null) {
            // Expects a non-null scene extra, because a missing one throws here. A scene such as
            // add sets neither flag, so it takes the add path with a back button.
            isSkip = getIntent().getStringExtra("scene").equals(SCENE_SKIP);
            isEdit = getIntent().getStringExtra("scene").equals(SCENE_EDIT);
            insuranceId = getIntent().getStringExtra("insuranceId");

            if (isSkip) {
                // In the skip scene the right title text leads to main, and no back listener is
                // attached.
                binding.titleBar.setRightText(R.string.skip, 0, 0, this);
            } else {
                if (isEdit) {
                    // The edit scene pre-fills the form and keeps shareId for the update request.
                    friendsName = getIntent().getStringExtra("friendsName");
                    friendsPhone = getIntent().getStringExtra("friendsPhone");
                    binding.friendsNameInput.setText(friendsName);
                    binding.friendsPhoneInput.setText(friendsPhone);
                    shareId = getIntent().getStringExtra("shareId");
                }
                binding.titleBar.setLeftImageBtnListener(this);
            }
        }

        myPhone = SpUtils.getString("phoneNumber", "", "account");
    }

    private void pickContact() {
        // When PermissionUtils.isGranted() returns true, READ_CONTACTS is requested first and the
        // picker opens from onContactPermissionResult; otherwise the picker opens directly.
        if (PermissionUtils.isGranted()) {
            permissionHelper.requestPermission(android.Manifest.permission.READ_CONTACTS).subscribe(this::onContactPermissionResult);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK_CONTACT);
        }
    }

    /**
     * On denial, the rationale check separates a plain refusal from the case where the system no
     * longer asks, and that case gets a toast pointing to system settings.
     */
    void onContactPermissionResult(Boolean granted) {
        if (granted) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK_CONTACT);
        } else {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)) {
                ToastUtils.show(context, "拒绝获取联系人权限");
            } else {
                ToastUtils.show(context, "获取联系人权限失败，需去系统设置中打开");
            }
        }
    }

    private void submitAddFriend() {
        // Re-reads both fields, so any typing after a contact pick is what gets sent.
        friendsName = binding.friendsNameInput.getText().toString();
        friendsPhone = binding.friendsPhoneInput.getText().toString();

        // Checks run in order and stop at the first failure with a toast: empty name, empty phone,
        // bad format, then the user's own stored number.
        if (TextUtils.isEmpty(friendsName)) {
            ToastUtils.show(context, R.string.friends_name_cannot_empty);
        } else if (TextUtils.isEmpty(friendsPhone)) {
            ToastUtils.show(context, R.string.friends_phone_cannot_empty);
        } else if (!ValidateUtils.isPhoneNumber(friendsPhone)) {
            ToastUtils.show(context, R.string.phone_error);
        } else if (myPhone.equals(friendsPhone)) {
            ToastUtils.show(context, "不能分享给自己");
        } else {
            // The request is sent only when every check passes; loading shows right after execute
            // and is hidden in AddShareCallback.
            addShareApi.setParams(insuranceId, friendsPhone, friendsName);
            addShareApi.execute(new AddShareCallback(this));

            showLoading();
        }
    }

    private void submitEditFriend() {
        friendsName = binding.friendsNameInput.getText().toString();
        friendsPhone = binding.friendsPhoneInput.getText().toString();

        // Same order as the add path, but this path has no phone format check.
        if (TextUtils.isEmpty(friendsName)) {
            ToastUtils.show(context, R.string.friends_name_cannot_empty);
        } else if (TextUtils.isEmpty(friendsPhone)) {
            ToastUtils.show(context, R.string.friends_phone_cannot_empty);
        } else if (myPhone.equals(friendsPhone)) {
            ToastUtils.show(context, "不能分享给自己");
        } else {
            // shareId comes from the intent in the edit scene and is null if the caller did not
            // supply it.
            editShareApi.setParams(shareId, insuranceId, friendsPhone, friendsName);
            editShareApi.execute(new EditShareCallback(this));

            showLoading();
        }
    }

    private void goToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP brings back an existing MainActivity and removes the activities above it, and
        // finish closes this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Save branches on isEdit. tv_right is the skip text, which is only set in the skip scene,
        // and iv_left is the back button, which is wired outside that scene.
        switch (v.getId()) {
            case R.id.btn_save:
                if (isEdit) {
                    submitEditFriend();
                } else {
                    submitAddFriend();
                }
                break;
            case R.id.tv_right:
                goToMain();
                break;
            case R.id.tv_address_book_select:
                pickContact();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data is ignored, and only an OK result for the contact request is read.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_PICK_CONTACT:
                    if (resultCode == RESULT_OK) {
                        String[] arr = readContact(data.getData());
                        // readContact returns null only when the contact query yields no cursor.
                        // Its entries can still be null, for example the phone of a contact with
                        // no number, and setting null clears that field.
                        if (arr != null) {
                            friendsName = arr[0];
                            friendsPhone = arr[1];

                            binding.friendsNameInput.setText(arr[0]);
                            binding.friendsPhoneInput.setText(arr[1]);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops callbacks from a request still in flight. Disposing the timer stops
        // the delayed navigation from running after destruction.
        addShareApi.unsubscribe();
        editShareApi.unsubscribe();
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private String[] readContact(Uri uri) {
        // info[0] holds the display name and info[1] the first phone number, and each stays null
        // if it is not found.
        String info[] = new String[2];
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                info[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone rows are looked up by contact id and only the first row is read, so a
                // contact with several numbers yields whichever the provider lists first.
                Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phone != null) {
                    // a contact without a phone number gives an empty cursor
                    if (phone.moveToFirst()) {
                        String phoneNumber = phone.getString(phone.getColumnIndex("data1"));
                        // Strips dashes and spaces, for example "138-1234 5678" becomes
                        // "13812345678".
                        phoneNumber = phoneNumber.replace("-", "").replace(" ", "");
                        info[1] = phoneNumber;
                    }
                    phone.close();
                }
            }
            cursor.close();
            return info;
        }
        return null;
    }

    /**
     * onNext casts the result and handles it in handleAddResult, which first calls
     * NetworkSubscriber's onNext. onError adds nothing to NetworkSubscriber's handling and does
     * not call hideLoading here.
     */
    private final class AddShareCallback extends NetworkSubscriber {

        public AddShareCallback(Activity context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            // A result of any other type throws ClassCastException at this cast.
            handleAddResult((SharePolicyResult) obj);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        public void handleAddResult(SharePolicyResult result) {
            super.onNext(result);
            // Loading is hidden before the dialog from showAddSuccessAndDelay appears.
            hideLoading();
            ToastUtils.show(context, "添加成功");
            showAddSuccessAndDelay();
        }
    }

    private void showAddSuccessAndDelay() {
        // Kept in the field so that onDestroy and openToldFriendsAfterAdd can dismiss it.
        loadingDialog = new LoadingDialog(context, R.style.MyDialog);
        loadingDialog.show();
        // The timer fires on the main thread after two seconds, so the dialog stays up that long
        // before moving on. The handler is used only for its side effect.
        delayDisposable = Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::openToldFriendsAfterAdd);
    }

    /**
     * Opened with scene "add", ToldFriendsActivity shows "complete" instead of "edit" and sends no
     * query. The Long tick is ignored, and the returned null is unused.
     */
    Object openToldFriendsAfterAdd(Long time) {
        Intent intent = new Intent(context, ToldFriendsActivity.class);
        intent.putExtra("scene", SCENE_ADD);
        intent.putExtra("friendsName", friendsName);
        intent.putExtra("friendsPhone", friendsPhone);
        startActivity(intent);
        // Posted after the next screen starts and before this one finishes; the edit path posts
        // the same MessageEvent(100).
        EventBus.getDefault().post(new MessageEvent(100));
        // Dismissed before finish so the dialog is not left attached to a finished activity.
        loadingDialog.dismiss();
        finish();

        return null;
    }

    /**
     * Same shape as AddShareCallback, ending in showEditSuccessAndDelay.
     */
    private final class EditShareCallback extends NetworkSubscriber {

        public EditShareCallback(Activity context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            handleEditResult((SharePolicyResult) obj);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        public void handleEditResult(SharePolicyResult result) {
            super.onNext(result);
            hideLoading();
            ToastUtils.show(context, "保存成功");
            showEditSuccessAndDelay();
        }
    }

    private void showEditSuccessAndDelay() {
        loadingDialog = new LoadingDialog(context, R.style.MyDialog);
        loadingDialog.show();
        // Same two-second main-thread delay as the add path, ending in finishWithEditResult.
        delayDisposable = Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::finishWithEditResult);
    }

    /**
     * The intent is never started and only carries the edited name and phone back as the result.
     * ToldFriendsActivity.onActivityResult matches result code 101 together with its request code
     * 100. The Long tick and the returned null are unused.
     */
    Object finishWithEditResult(Long time) {
        Intent intent = new Intent(context, ToldFriendsActivity.class);
        intent.putExtra("friendsName", friendsName);
        intent.putExtra("friendsPhone", friendsPhone);
        setResult(101, intent);
        EventBus.getDefault().post(new MessageEvent(100));
        loadingDialog.dismiss();
        finish();

        return null;
    }
}
