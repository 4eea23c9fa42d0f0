/*
 * Final step of adding a policy: shows the policy passed in as a parcelable extra, lets the user
 * attach a photo from the camera or gallery, and submits it. With an image, submitPolicy first
 * sends an upload request for a generated remote name; UploadObserver then uploads the first image
 * through QiniuUploader, whose completion handler fills and subscribes the add-policy request with
 * the returned key. Without an image the add request goes out directly. Success opens
 * TellFriendsActivity, finishes the two earlier add screens, posts an event and closes, while back
 * navigation returns the policy with result code 103. After each change imagePaths is written back
 * to the policy.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityInsurancePreviewBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.request.policy.PolicyAddRequest;
import com.veltavan.bxjd.network.request.qiniu.QiniuUploadRequest;
import com.veltavan.bxjd.network.result.policy.PolicyResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.ImagePagerActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.PhotoPickerDialog;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InsurancePreviewActivity extends BaseActivity implements PhotoPickerDialog.PhotoPickerListener {

    private ActivityInsurancePreviewBinding binding;
    private PhotoPickerDialog photoPicker;
    private RxPermissions permissions;
    /**
     * Camera output target, set before capture starts and read in onActivityResult for request
     * code 2.
     */
    private Uri photoUri;
    /**
     * File behind the camera Uri; passed to FileUtils.deleteFile when camera permission is refused
     * and on any non-OK activity result.
     */
    private File photoFile;
    private PolicyViewModel policy;
    /**
     * Local image paths, non-null after initViews; only index 0 is previewed, deleted or uploaded.
     */
    private List<String> imagePaths;
    private ConfirmDialog confirmDialog;
    /**
     * Chosen in submitPolicy and read again by UploadObserver, so the file is uploaded under the
     * same name the upload request was filled with.
     */
    private String remoteFileName;

    private PolicyAddRequest addPolicyRequest = new PolicyAddRequest();
    private QiniuUploadRequest uploadRequest = new QiniuUploadRequest();
    /**
     * Keys returned by successful uploads, sent with the add request; cleared only when a submit
     * with an image starts.
     */
    private List<String> uploadedImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_preview);
        permissions = new RxPermissions(this);
        initViews();
    }

    private void initViews() {
        // The "policy" parcelable extra is required, since its images are read straight away.
        policy = getIntent().getParcelableExtra("policy");
        imagePaths = policy.getImages();
        if (imagePaths == null) {
            imagePaths = new ArrayList<String>();
            policy.setImages(imagePaths);
        }
        binding.setViewModel(policy);

        binding.btnSave.setOnClickListener(this::onSubmitClick);
        // ivFirstImage opens the picker when there is no image and otherwise previews the first
        // one; btnAddImage asks to delete the first image.
        binding.ivFirstImage.setOnClickListener(this::onAddImageClick);
        binding.btnAddImage.setOnClickListener(this::onPreviewImageClick);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle(R.string.policy_preview, 0, 0);
        // Must be set before any submit, because UploadObserver hands this handler to the
        // uploader.
        uploadHandler = this::onUploadComplete;
    }

    void onSubmitClick(View v) {
        submitPolicy();
    }

    void onAddImageClick(View v) {
        if (imagePaths.size() == 0) {
            showImagePopup();
        } else {
            openImagePreview(imagePaths.get(0));
        }
    }

    void onPreviewImageClick(View v) {
        // Needs at least one path, since index 0 is read directly.
        deleteImage(imagePaths.get(0));
    }

    void onBackClick(View v) {
        finishWithPolicy();
    }

    private final class AddPolicyObserver extends ActivityErrorObserver {
        public AddPolicyObserver(Activity a) {
            super(a);
        }

        @Override
        public void onNext(Object body) {
            onPolicyAdded((PolicyResult) body);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onPolicyAdded(PolicyResult result) {
            // After the base observer and closing progress, it opens TellFriendsActivity with
            // scene "skip" and the new policy id, then finishes both earlier add screens through
            // the application before posting code 100 and closing.
            super.onNext(result);
            InsurancePreviewActivity.this.closeProgress();
            ToastUtils.show(InsurancePreviewActivity.this.mContext, "添加成功");
            Intent i = new Intent(InsurancePreviewActivity.this.mContext, TellFriendsActivity.class);
            i.putExtra("scene", "skip");
            i.putExtra("insuranceId", result.data.getId());
            InsurancePreviewActivity.this.startActivity(i);
            BxjdApplication.getInstance().finishActivity(InsuranceAddFirstActivity.class);
            BxjdApplication.getInstance().finishActivity(InsuranceAddSecondActivity.class);
            EventBus.getDefault().post(new MessageEvent(100));
            InsurancePreviewActivity.this.finish();
        }
    }

    private final class UploadObserver extends ActivityErrorObserver {
        public UploadObserver(Activity a) {
            super(a);
        }

        @Override
        public void onNext(Object body) {
            onUploadResponse((ResponseBody) body);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onUploadResponse(ResponseBody body) {
            super.onNext(body);
            try {
                // Only the first image is uploaded, under the remoteFileName chosen in
                // submitPolicy. The response body text goes to the uploader with them. If reading
                // it fails, the trace is printed, the progress closes and nothing is uploaded.
                QiniuUploader.getInstance().upload(
                        imagePaths.get(0),
                        remoteFileName,
                        body.string(),
                        uploadHandler
                );
            } catch (IOException e) {
                e.printStackTrace();
                InsurancePreviewActivity.this.closeProgress();
                ToastUtils.show(InsurancePreviewActivity.this.mContext, "图片上传失败");
            }
        }
    }

    /**
     * Set to onUploadComplete in initViews; the uploader calls it when the file upload ends.
     */
    UpCompletionHandler uploadHandler;

    /**
     * On success the returned key is added and the add request is filled just as in the no-image
     * branch of submitPolicy; the progress shown in submitPolicy stays up until AddPolicyObserver
     * closes it. On failure the progress closes and a toast shows.
     */
    void onUploadComplete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            uploadedImages.add(key);
            addPolicyRequest.fillPolicyData(
                    policy.getStartDate(),
                    policy.getEndDate(),
                    policy.getCompanyId(),
                    String.valueOf(policy.getInsuranceType()),
                    policy.getInsuranceCosts(),
                    "1",
                    policy.getPolicyNumber(),
                    policy.getInsuredName(),
                    policy.getIdCardNumber(),
                    policy.getPlateNumber(),
                    uploadedImages
            );
            addPolicyRequest.subscribe(new AddPolicyObserver(this));
        } else {
            closeProgress();
            ToastUtils.show(mContext, "图片上传失败");
        }
    }

    private void submitPolicy() {
        if (imagePaths.size() != 0) {
            uploadedImages.clear();
            // The name joins the policy path prefix, the current millis and a random 0-99 value,
            // e.g. millis 1700 and a draw of 42 give prefix + "170042.jpg".
            remoteFileName = QiniuUploader.getPolicyPath() + System.currentTimeMillis() + new Random().nextInt(100) + ".jpg";
            // The upload request is filled with this name, and UploadObserver later passes its
            // response body to the uploader along with it.
            uploadRequest.fillUploadData(remoteFileName);
            uploadRequest.subscribe(new UploadObserver(this));
            showMProgress();
        } else {
            // With no image the add request goes out directly, carrying the current uploadedImages
            // list.
            addPolicyRequest.fillPolicyData(
                    policy.getStartDate(),
                    policy.getEndDate(),
                    policy.getCompanyId(),
                    String.valueOf(policy.getInsuranceType()),
                    policy.getInsuranceCosts(),
                    "1",
                    policy.getPolicyNumber(),
                    policy.getInsuredName(),
                    policy.getIdCardNumber(),
                    policy.getPlateNumber(),
                    uploadedImages
            );
            addPolicyRequest.subscribe(new AddPolicyObserver(this));
            showMProgress();
        }
    }

    /**
     * Hands the possibly edited policy back to the caller with result code 103; both the header
     * back button and the system back key end up here.
     */
    private void finishWithPolicy() {
        Intent intent = new Intent(mContext, InsuranceAddSecondActivity.class);
        intent.putExtra("policy", policy);
        setResult(103, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithPolicy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadRequest.dispose();
        addPolicyRequest.dispose();
    }

    @Override
    public void onTakePhoto() {
        // Where runtime permissions are needed, camera and storage are requested and the capture
        // starts in onCameraPermissionResult; otherwise a file Uri is used at once. In both cases
        // the picker is dismissed without waiting for the permission answer.
        if (VersionUtils.needsRuntimePermissions()) {
            permissions.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(this::onCameraPermissionResult);

        } else {
            photoFile = FileUtils.createImageFile();
            photoUri = Uri.fromFile(photoFile);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Capture starts only if some app can handle the intent; request code 2 routes its
            // result in onActivityResult.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, 2);
            }
        }
        photoPicker.dismiss();
    }

    /**
     * RxPermissions emits a single boolean that is true only when both requested permissions are
     * granted.
     */
    void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Where a content Uri is needed, the file path is inserted into the media store and
            // the returned Uri becomes the capture target; otherwise a plain file Uri is used.
            if (VersionUtils.needsContentUri()) {
                photoFile = FileUtils.createImageFile();
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                photoUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                photoFile = FileUtils.createImageFile();
                photoUri = Uri.fromFile(photoFile);
            }
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, 2);
            }
        } else {
            // Both branches pass photoFile to deleteFile and differ only in the toast; the
            // rationale check is false once the user has chosen not to be asked again, hence the
            // hint to open system settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.show(mContext, "已拒绝权限");
                FileUtils.deleteFile(photoFile);
            } else {
                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                FileUtils.deleteFile(photoFile);
            }
        }
    }

    @Override
    public void onPickFromGallery() {
        // The gallery uses request code 1; read-storage permission is requested first where
        // needed.
        if (VersionUtils.needsRuntimePermissions()) {
            permissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(this::onStoragePermissionResult);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        }
        photoPicker.dismiss();
    }

    void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtils.show(mContext, "已拒绝读取外部存储卡权限");
            } else {
                ToastUtils.show(mContext, "获取外部存储卡权限失败，需去系统设置中打开");
            }
        }
    }

    @Override
    public void onDismissDialog() {
        photoPicker.dismiss();
    }

    /**
     * The right button removes the given path and writes the list back to the policy, while the
     * left button only closes; removal is by value, so if the path is listed twice only its first
     * entry goes.
     */
    private void showDeleteImageDialog(final String path) {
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
                imagePaths.remove(path);
                policy.setImages(imagePaths);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, for either request code, passes photoFile to FileUtils.deleteFile.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 从相册选择
                case 1:
                    // The chosen Uri is resolved to a path and compressed, and the compressed path
                    // is stored; any failure is only printed, leaving the list unchanged.
                    Uri uri = data.getData();

                    if (uri != null) {
                        String path = null;
                        try {
                            path = ImageUtils.compressImage(ImageUtils.getPathFromUri(this, uri));
                            imagePaths.add(path);
                            policy.setImages(imagePaths);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // 拍照
                case 2:
                    try {
                        // Reads the Uri kept in the field, since the camera writes to EXTRA_OUTPUT
                        // and the returned intent is not used.
                        String path = ImageUtils.compressImage(ImageUtils.getPathFromUri(this, photoUri));
                        imagePaths.add(path);
                        policy.setImages(imagePaths);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            FileUtils.deleteFile(photoFile);
        }
    }

    /**
     * 打开图片预览
     */
    public void openImagePreview(String path) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // The pager receives one-element lists, with the same path as image and thumbnail.
        ArrayList<String> image_urls = new ArrayList<>();
        ArrayList<String> thumbnail_urls = new ArrayList<>();

        image_urls.add(path);
        thumbnail_urls.add(path);

        intent.putStringArrayListExtra("image_urls", image_urls);
        intent.putStringArrayListExtra("thumbnail_urls", thumbnail_urls);
        startActivity(intent);
    }

    public void showImagePopup() {
        // The first call creates the dialog, which shows itself, and registers this activity as
        // its listener. showPopup is called only on later calls.
        if (this.photoPicker == null) {
            this.photoPicker = new PhotoPickerDialog(this);
            this.photoPicker.setListener(this);
        } else {
            this.photoPicker.showPopup();
        }
    }

    /**
     * Only shows the confirmation; the path is removed in that dialog's right button.
     */
    public void deleteImage(String path) {
        showDeleteImageDialog(path);
    }

}
