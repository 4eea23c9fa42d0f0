/*
 * Lets the user view and replace their avatar. A photo from the camera (request 2) or the gallery
 * (request 1), taken after runtime permissions where needed, goes to ClipPictureActivity (request
 * 3). The cropped file is then uploaded in steps: uploadApi fetches a token,
 * AvatarUploadSubscriber hands file, key and token to QiniuUploader, and onUploadComplete sends
 * the key to avatarApi. AvatarUpdateSubscriber saves the returned avatar, sets result 201 and
 * closes the activity. imageFile, imageUri, bitmapPath and fileName carry state between these
 * asynchronous steps.
 */
package com.veltavan.bxjd.view.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityAvatarBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.request.qiniu.QiniuUploadRequest;
import com.veltavan.bxjd.network.auth.user.AvatarRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.ClipPictureActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.PhotoPickerDialog;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AvatarActivity extends BaseActivity implements PhotoPickerDialog.PhotoPickerListener {

    private ActivityAvatarBinding binding;
    private PhotoPickerDialog dialog;
    private File imageFile;
    /**
     * The camera writes the photo to this Uri, and request 2 in onActivityResult reads the image
     * path back from it.
     */
    private Uri imageUri;

    private RxPermissions permissions; // 授权处理类
    private String bitmapPath;  // 裁剪后的图片路径
    private String fileName;
    private AvatarRequest avatarApi = new AvatarRequest();  // 头像更新接口
    private QiniuUploadRequest uploadApi = new QiniuUploadRequest();    // 七牛获取tokenApi
    /**
     * Built in initViews from AvatarUploadCompletionHandler and passed to each QiniuUploader
     * upload.
     */
    UpCompletionHandler uploadHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avatar);
        initViews();
    }

    public void initViews() {
        permissions = new RxPermissions(this);
        binding.headView.setTitle(R.string.personal_avatar, 0, 0);
        binding.headView.setLeftButton(R.drawable.back, AvatarActivityClickListener.create(this));
        binding.headView.setRightButton(R.drawable.share, AvatarActivityClickListener2.create(this));
        String url = getIntent().getStringExtra("imageUrl");
        if (!TextUtils.isEmpty(url)) {
            // A non-empty imageUrl is shown as a thumbnail sized to the screen width on both
            // sides; otherwise the large default avatar is shown.
            String imagePath = QiniuUploader.thumbnailUrl(url, 1, ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenWidth(mContext));
            ImageLoader.loadUrl(mContext, imagePath, binding.imageView, true);
        } else {
            ImageLoader.loadResource(mContext, R.drawable.default_avatar_large, binding.imageView);
        }
        uploadHandler = AvatarUploadCompletionHandler.create(this);
    }

    void onBackClick(View view) {
        finish();
    }

    void onAvatarClick(View view) {
        showPickDialog();
    }

    /**
     * Gets the storage upload result. On success, the uploaded key is sent to avatarApi and the
     * progress stays up until AvatarUpdateSubscriber closes it. On failure, the progress is closed
     * and a failure toast is shown.
     */
    void onUploadComplete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            avatarApi.setAvatar(key);
            avatarApi.subscribe(new AvatarUpdateSubscriber(this));
        } else {
            closeProgress();
            ToastUtils.show(mContext, "图片上传失败");
        }
    }

    private void showPickDialog() {
        // The dialog is created once and reused for later clicks.
        if (dialog == null) {
            dialog = new PhotoPickerDialog(this);
            dialog.showDialog(this);
        } else {
            dialog.showDialog();
        }
    }

    @Override
    public void onTakePhoto() {
        // Where runtime permissions apply, the capture waits for the CAMERA and
        // WRITE_EXTERNAL_STORAGE request, whose result goes to AvatarFirstConsumer; otherwise a
        // plain file Uri is used at once.
        if (VersionUtils.needsRuntimePermissions()) {
            permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(AvatarFirstConsumer.create(this));
        } else {
            imageFile = FileUtils.createImageFile();
            imageUri = Uri.fromFile(imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The capture starts only if some app can handle it; otherwise the dialog is simply
            // dismissed.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        }
        dialog.dismiss();
    }

    void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Where a content Uri is needed, the file path is registered with MediaStore, and the
            // returned Uri is given to the camera instead of a file Uri.
            if (VersionUtils.needsContentUri()) {
                imageFile = FileUtils.createImageFile();
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                imageUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                imageFile = FileUtils.createImageFile();
                imageUri = Uri.fromFile(imageFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        } else {
            // If either permission can still show a rationale, it was a plain denial; otherwise it
            // must be enabled in system settings. Both branches delete imageFile.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) |
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.show(mContext, "已拒绝权限");
                FileUtils.deleteFile(imageFile);
            } else {
                ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
                FileUtils.deleteFile(imageFile);
            }
        }
    }

    @Override
    public void onPickFromGallery() {
        if (VersionUtils.needsRuntimePermissions()) {
            // Where runtime permissions apply, READ_EXTERNAL_STORAGE is requested first; otherwise
            // the gallery picker opens at once.
            permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(AvatarSecondConsumer.create(this));
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        }
        dialog.dismiss();
    }

    void onGalleryPermissionResult(Boolean granted) throws Exception {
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
        dialog.dismiss();
    }

    private void startClip(String path) {
        Intent intent = new Intent(mContext, ClipPictureActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadApi.dispose();
        avatarApi.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result deletes imageFile, the camera target created for a capture.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        String imagePath = ImageUtils.getImagePath(this, selectedImage);
                        startClip(imagePath);
                    }
                    break;
                case 2:
                    // With EXTRA_OUTPUT set, the camera returns no data Uri, so the path comes
                    // from the saved imageUri.
                    startClip(ImageUtils.getImagePath(this, imageUri));
                    break;
                case 3:
                    // The cropped image path comes back in the bitmap extra and is kept for the
                    // upload step.
                    bitmapPath = data.getStringExtra("bitmap");
                    // The key joins the avatar path, the current milliseconds and a random 0 to
                    // 99. For example, millis 123456 with random 42 gives the avatar path plus
                    // 12345642.jpg.
                    fileName = QiniuUploader.getAvatarPath() + System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)) + ".jpg";
                    uploadApi.fillUploadData(fileName);
                    // This request only fetches the upload token; the file upload itself starts in
                    // AvatarUploadSubscriber.
                    uploadApi.subscribe(new AvatarUploadSubscriber(this));
                    showMProgress();
                    break;
            }
        } else {
            FileUtils.deleteFile(imageFile);
        }
    }

    private final class AvatarUpdateSubscriber extends ActivityErrorObserver<StringResult> {

        public AvatarUpdateSubscriber(final Activity activity) {
            super(activity);
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(final StringResult result) {
            onAvatarSaved(result);
        }

        /**
         * Saves the server's avatar value under avatar in the account preferences, then sets
         * result code 201 and finishes.
         */
        public void onAvatarSaved(StringResult result) {
            super.onNext(result);
            closeProgress();
            SpUtils.putString("avatar", result.data, "account");
            ToastUtils.show(mContext, R.string.upload_success);
            setResult(201);
            finish();
        }
    }

    private final class AvatarUploadSubscriber extends ActivityErrorObserver<ResponseBody> {

        public AvatarUploadSubscriber(final Activity activity) {
            super(activity);
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(final ResponseBody responseBody) {
            uploadFile(responseBody);
        }

        /**
         * The response body text is passed as the upload token. If reading it throws IOException,
         * no upload starts, the progress is closed and the failure toast is shown.
         */
        public void uploadFile(ResponseBody responseBody) {
            super.onNext(responseBody);
            try {
                QiniuUploader.getInstance().upload(bitmapPath, fileName, responseBody.string(), uploadHandler);
            } catch (IOException e) {
                e.printStackTrace();
                closeProgress();
                ToastUtils.show(mContext, "图片上传失败");
            }
        }
    }
}
