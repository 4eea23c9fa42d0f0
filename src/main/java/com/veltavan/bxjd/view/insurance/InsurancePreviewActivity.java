/*
 * Shows a policy passed in from the add flow for review, lets the user attach, preview or delete a
 * photo of it, and saves the policy to the server. Only the first entry of the image list is
 * uploaded, previewed or deleted. Saving with an image first uploads that image, and the upload
 * callback then submits the policy with the returned path; without an image the policy is
 * submitted directly. Photos come from the camera (request code 2, written to imageUri) or the
 * gallery (request code 1), each gated by runtime permissions requested through RxPermissions.
 * Going back returns the possibly edited policy to the caller with result code 103.
 */
package com.veltavan.bxjd.view.insurance;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.google.gson.Gson;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityInsurancePreviewBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.api.policy.AddPolicyApi;
import com.veltavan.bxjd.network.bean.ImageUpyun;
import com.veltavan.bxjd.network.result.policy.PolicyResult;
import com.veltavan.bxjd.upload.ImageUploader;
import com.veltavan.bxjd.view.ImagePagerActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ActionSheetDialog;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.upyun.library.listener.UpCompleteListener;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.PermissionUtils;
import com.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InsurancePreviewActivity extends BaseActivity implements View.OnClickListener, ActionSheetDialog.ActionSheetListener {

    private ActivityInsurancePreviewBinding binding;
    //网络请求
    private AddPolicyApi insuranceApi = new AddPolicyApi();
    //参数
    private PolicyViewModel policy;
    /**
     * Target the camera writes into; it is set before the capture intent is launched and read back
     * in onActivityResult for request code 2.
     */
    private Uri imageUri;
    private RxPermissions permissions;
    /**
     * Local image paths; this is the same list object the policy holds, so adds and removes here
     * also change the policy.
     */
    private List<String> imageList;//图片
    /**
     * Remote paths returned by the upload; the list is cleared before each upload and passed to
     * the add-policy request.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    //弹窗
    private ActionSheetDialog actionSheet;
    private ConfirmDialog confirmDialog;
    //又拍云
    UpCompleteListener uploader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_preview);
        permissions = new RxPermissions(this);
        EventBus.getDefault().register(this); //注册eventbus
        initData();
    }

    private void initData() {
        // If the policy carries no image list, a new empty one is created and set on it, so
        // imageList is never null after this.
        policy = getIntent().getParcelableExtra("policy");
        imageList = policy.getImages();
        if (imageList == null) {
            imageList = new ArrayList<>();
            policy.setImages(imageList);
        }
        //数据绑定盛装数据
        binding.setPolicy(policy);
        //控件初始化
        binding.btnSave.setOnClickListener(this);
        binding.ivImage.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.titleBar.setLeftImageBtnListener(this);
        binding.titleBar.setTitle(R.string.policy_preview, 0, 0);

        // The upload listener is a method reference, so every upload result goes to
        // onUploadFinished.
        uploader = this::onUploadFinished; //又拍云
    }

    /**
     * On success, the JSON result is parsed into ImageUpyun, its path is appended to uploadedUrls,
     * and the policy is submitted with every field plus the fixed "1" and that list. On failure
     * only the loading indicator is dismissed and nothing is submitted.
     */
    void onUploadFinished(boolean result, String resultString) {
        if (result) {
            Gson gson = new Gson();
            ImageUpyun upyun = gson.fromJson(resultString, ImageUpyun.class);
            uploadedUrls.add(upyun.getPath());
            insuranceApi.setParams(policy.getStartDate(), policy.getEndDate(), policy.getCompanyId(), String.valueOf(policy.getInsuranceType()),
                    policy.getInsuranceCosts(), "1", policy.getPolicyNumber(), policy.getInsuredName(), policy.getIdCardNumber(),
                    policy.getPlateNumber(), uploadedUrls);
            insuranceApi.execute(new AddPolicySubscriber(this));

        } else {
            dismissLoading();
        }
    }

    private void saveInsurance() {
        if (imageList.size() != 0) {
            uploadedUrls.clear();
            // Uploads the first image into "/test/" under a name made of the current millisecond
            // count followed by a random number from 0 to 99; for example, a count of 1000 and a
            // random 7 give "10007".
            ImageUploader.getInstance().upload(imageList.get(0), uploader, "/test/", System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)));
            showLoading();
        } else {
            // Without an image the policy is submitted at once, with uploadedUrls as the image
            // list.
            insuranceApi.setParams(policy.getStartDate(), policy.getEndDate(), policy.getCompanyId(), String.valueOf(policy.getInsuranceType()),
                    policy.getInsuranceCosts(), "1", policy.getPolicyNumber(), policy.getInsuredName(), policy.getIdCardNumber(),
                    policy.getPlateNumber(), uploadedUrls);
            insuranceApi.execute(new AddPolicySubscriber(this));
            showLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                // Tapping the image slot previews the existing photo, or opens the photo source
                // sheet when there is none.
                if (imageList.size() != 0) {
                    openImagePreview(imageList.get(0));
                } else {
                    showActionSheet();
                }
                break;
            case R.id.btn_save:
                saveInsurance();
                break;
            case R.id.iv_close:
                // Asks for confirmation before removing the first image.
                deleteImage(imageList.get(0));
                break;
            case R.id.iv_left:
                backToAddPolicy();
                break;
            default:
                break;
        }
    }

    private void backToAddPolicy() {
        //传递基本信息数据
        Intent intent = new Intent(context, InsuranceAddSecondActivity.class);
        intent.putExtra("policy", policy);
        // Result code 103 carries the policy, including any image changes made here, back to the
        // calling screen.
        setResult(103, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back goes through the same return path as the title bar button; returning false leaves
        // the key event unconsumed.
        if (i == KeyEvent.KEYCODE_BACK) {
            backToAddPolicy();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        insuranceApi.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(int event) {
    }

    @Override
    public void onTakePhotoClick() {
        // When PermissionUtils.needsContentUri() is true, the photo target is created as a
        // MediaStore entry after storage permission is granted, and the camera is started from
        // that callback. Otherwise a plain file URI is used and the camera permission is requested
        // or skipped depending on needsRuntimePermission. The action sheet is dismissed on every
        // path.
        if (PermissionUtils.needsContentUri()) {
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onStoragePermissionResult);
            actionSheet.dismiss();
            return;
        } else {
            imageUri = Uri.fromFile(FileUtils.createImageFile());
        }
        if (PermissionUtils.needsRuntimePermission()) {
            permissions.request(Manifest.permission.CAMERA).subscribe(this::onCameraPermissionResult);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        }
        actionSheet.dismiss();
    }

    /**
     * Inserts a MediaStore image row pointing at a new file and uses the returned content URI as
     * the capture target before moving on to the camera permission step.
     */
    void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            File file = FileUtils.createImageFile();
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (PermissionUtils.needsRuntimePermission()) {
                permissions.request(Manifest.permission.CAMERA).subscribe(this::onCameraPermissionResult);
            } else {
                onCameraPermissionResult(true);
            }
        } else {
            // shouldShowRequestPermissionRationale returns false after a permanent denial, so the
            // message then points the user to system settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 权限被拒绝
                ToastUtils.show(context, "获取文件权限失败");
            } else {
                // 权限被永久禁止，并勾选“不再提醒”
                ToastUtils.show(context, "获取文件权限失败，需去系统设置中打开");
            }
        }
    }

    /**
     * With the permission granted, the capture intent writes to imageUri and is only started when
     * some app can handle it.
     */
    void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // 权限被拒绝
                ToastUtils.show(context, "拒绝相机权限将不能拍照");
            } else {
                // 权限被永久禁止，并勾选“不再提醒”
                ToastUtils.show(context, "获取相机权限失败，需去系统设置中打开");
            }
        }
    }

    @Override
    public void onPickPhotoClick() {
        // The gallery pick uses ACTION_GET_CONTENT for any image type, with request code 1, after
        // read permission when runtime permissions apply.
        if (PermissionUtils.needsRuntimePermission()) {
            permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(this::onAlbumPermissionResult);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");//相片类型
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        }
        actionSheet.dismiss();
    }

    void onAlbumPermissionResult(Boolean granted) {
        if (granted) {
            Intent intent = new Intent();
            intent.setType("image/*");//相片类型
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.show(context, "获取外部存储卡权限失败，需去系统设置中打开");
        }
    }

    @Override
    public void onCancelClick() {
        actionSheet.dismiss();
    }

    /**
     * The confirm dialog's right button removes the given path by value from the shared list and
     * sets the list back on the policy; the left button only closes the dialog.
     */
    private void showDeleteConfirm(String url) {
        confirmDialog = new ConfirmDialog(context,
                R.style.MyDialog);

        confirmDialog.show();
        confirmDialog.setTitleVisible(false)
                .setContent("确认删除吗？")
                .setLeftText("取消")
                .setRightText("删除")
                .setCloseVisible(false)
                .build();

        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                imageList.remove(url);
                policy.setImages(imageList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The gallery case takes its URI from the returned intent,
        // while the camera case uses imageUri. Each path is resolved and passed through
        // ImageUtils.compress before being added; on any exception the image is skipped and the
        // stack trace printed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 获得图片的uri
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            String s = ImageUtils.getPath(this, uri);
                            s = ImageUtils.compress(s);
                            imageList.add(s);
                            policy.setImages(imageList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    try {
                        String s = ImageUtils.getPath(this, imageUri);
                        s = ImageUtils.compress(s);
                        imageList.add(s);
                        policy.setImages(imageList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the pager with one-element image and thumbnail lists, both holding the same local
     * path.
     */
    public void openImagePreview(String imageUrl) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        List<String> images = new ArrayList<>();
        List<String> thumbnails = new ArrayList<>();
        images.add(imageUrl);
        thumbnails.add(imageUrl);
        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) images);
        intent.putStringArrayListExtra("thumbnail_urls", (ArrayList<String>) thumbnails);
        startActivity(intent);
    }

    public void showActionSheet() {
        // A second call while the sheet is showing closes it instead of opening another one.
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
        } else {
            actionSheet = new ActionSheetDialog(this);
            actionSheet.setActionSheetListener(this);
            actionSheet.show();
        }
    }

    public void deleteImage(String url) {
        showDeleteConfirm(url);
    }

    /**
     * 保险添加订阅者
     */
    private final class AddPolicySubscriber extends NetworkSubscriber {

        public AddPolicySubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleAddResult((PolicyResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        /**
         * After a successful add, shows a toast and opens TellFriendsActivity with scene "skip"
         * and the new policy id. It then posts MessageEvent(100) on EventBus and closes this
         * screen.
         */
        public void handleAddResult(PolicyResult result) {
            super.onNext(result);
            InsurancePreviewActivity.this.dismissLoading();
            ToastUtils.show(InsurancePreviewActivity.this.context, "添加成功");
            Intent intent = new Intent(InsurancePreviewActivity.this.context, TellFriendsActivity.class);
            intent.putExtra("scene", "skip");
            intent.putExtra("insuranceId", result.data.getId());
            startActivity(intent);

            EventBus.getDefault().post(
                    new MessageEvent(100));
            finish();
        }
    }
}
