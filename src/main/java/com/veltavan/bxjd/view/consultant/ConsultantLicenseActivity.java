/*
 * Shows and submits a consultant's practising licence, which is an image plus a license number
 * typed into an input. The launching intent's state string picks one of three layouts (editable
 * input, read-only view or re-editable) and supplies any existing image URL and number. A new
 * image comes from the camera or the gallery through PhotoPickerDialog and runtime permission
 * checks, and is held as Base64 until submit. Submitting either sends the number alone, or first
 * requests upload data, pushes the image to Qiniu, and submits the number with the stored object
 * key only in the upload completion handler. A successful submit posts an EventBus event and
 * closes the screen.
 */
package com.veltavan.bxjd.view.consultant;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantLicenseBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.consultant.LicenseUploadRequest;
import com.veltavan.bxjd.network.request.qiniu.QiniuUploadRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.PhotoPickerDialog;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import android.databinding.DataBindingUtil;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the picker callbacks so that the dialog's camera, gallery and dismiss choices come
 * back to this activity.
 */
public class ConsultantLicenseActivity extends BaseActivity implements PhotoPickerDialog.PhotoPickerListener {

    private ConsultantLicenseBinding binding;
    /**
     * Existing image URL from the intent. Only whether it is empty matters: it decides if a
     * preview is shown, and it is never uploaded again.
     */
    private String imageUrl;
    private String licenseNumber;
    /**
     * Camera output file, created just before the camera is launched and deleted when a later
     * result is not RESULT_OK.
     */
    private File imageFile;
    /**
     * Where the camera writes its picture. For request code 2, onActivityResult reads the photo
     * back through this field.
     */
    private Uri imageUri;
    /**
     * Object key built in submitLicense and read again by ImageUploadObserver, so it must be set
     * before that upload request is subscribed.
     */
    private String imageFileName;
    /**
     * Base64 of the last picked or captured image. Empty means no new image was chosen, and
     * submitLicense then sends the license with an empty key instead of uploading.
     */
    private String imageBase64;
    private PhotoPickerDialog photoSelectPopup;
    private RxPermissions rxPermissions;
    private QiniuUploadRequest imageUploadService = new QiniuUploadRequest();
    private LicenseUploadRequest consultantService = new LicenseUploadRequest();
    /**
     * Constant type value sent with every license submission, with or without an image.
     */
    private String licenseType = "1";

    /**
     * Set in initViews to onUploadComplete and handed to the uploader by ImageUploadObserver, so
     * initViews must run before any upload.
     */
    UpCompletionHandler uploadCompletionHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_license);
        // Built here in onCreate so it exists before onTakePhoto or onPickFromGallery request
        // permissions.
        rxPermissions = new RxPermissions(this);

        initViews();
        addKeyboardListener(binding.rootLayout, binding.licenseNumberInput);
    }

    private void initViews() {
        String status = getIntent().getStringExtra("consultantState");
        // The image URL and number extras may be absent. Later code treats a null URL or number as
        // empty.
        imageUrl = getIntent().getStringExtra("imageUrl");
        licenseNumber = getIntent().getStringExtra("licenseNumber");

        // 返回按钮
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle("执业认证", 0, 0);

        uploadCompletionHandler = this::onUploadComplete;

        // The state string selects the mode: "1" is input, "2" is read-only and "5" is edit. Any
        // other value leaves mode at -1, so no setup method runs and the layout keeps its
        // defaults.
        int mode = -1;
        switch (status) {
            case "1":
                mode = 0;
                break;
            case "2":
                mode = 1;
                break;
            case "5":
                mode = 2;
                break;
        }
        switch (mode) {
            case 0:     // 图片可点击上传，输入框可点击编辑
                setupInputMode();
                break;
            case 1:     // 图片可查看，输入框只读
                setupReadOnlyMode();
                break;
            case 2:     // 图片可点击修改，输入框可点击编辑，有提交按钮，可再次提交
                setupEditMode();
                break;
        }

    }

    /**
     * 处理返回事件
     */
    void onBackClick(View view) {
        finish();
    }

    /**
     * 处理图片上传完成时的逻辑
     */
    void onUploadComplete(String key, ResponseInfo info, JSONObject response) {
        // On success, the returned key replaces the empty key used when no image is sent, which
        // links the stored image to the license. On failure, the progress opened in submitLicense
        // is closed here, because no submit observer will run.
        if (info.isOK()) {
            consultantService.setLicenseParamsWithNo(licenseType, key, licenseNumber);
            consultantService.subscribe(new LicenseSubmitObserver(ConsultantLicenseActivity.this));
        } else {
            closeProgress();
            ToastUtils.show(mContext, "图片上传失败");
        }
    }

    /**
     * 软键盘弹出时滚动 view，使 listenView 不被遮挡
     */
    public void addKeyboardListener(View view, final View listenView) {
        // Runs on every layout pass of the root, including passes caused by its own scrollTo.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            // A gap of more than 150 px between the root height and the visible frame's bottom is
            // taken as the keyboard being open. For example, a root of 1920 with a visible bottom
            // of 1100 gives 820, so the view scrolls; a bottom of 1900 gives 20, so it resets to
            // 0.
            if (view.getRootView().getHeight() - rect.bottom > 150) {
                int[] location = new int[2];
                listenView.getLocationInWindow(location);
                // How far the input's bottom edge lies below the visible frame. It is used as an
                // absolute scroll offset.
                int scrollHeight = location[1] + listenView.getHeight() - rect.bottom;
                // After scrollTo the view's window position already includes the scroll, so the
                // next layout pass computes 0; skipping 0 and below keeps the current offset instead
                // of jumping back or to a negative offset. Example: bottom 1200 + 100 − 1000 gives
                // 300, then 900 + 100 − 1000 gives 0.
                if (scrollHeight > 0) {
                    view.scrollTo(0, scrollHeight);
                }
            } else {
                view.scrollTo(0, 0);
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * The confirm button submits only when the number is non-empty and imageView is visible,
     * meaning an image URL was loaded or a new image was picked. Otherwise it is drawn in the
     * normal text color with an empty listener. Called at setup, on every edit and after each
     * image result.
     */
    private void updateSubmitState(String editString) {
        boolean licenseNumberFilled = !TextUtils.isEmpty(editString);
        View.OnClickListener clickListener;
        if (!licenseNumberFilled) {
            clickListener = v -> {
            };
            binding.headView.setRightButton(R.string.sure, 0, R.color.textNormal, clickListener);
        } else if (binding.imageView.getVisibility() == View.GONE) {
            clickListener = v -> {
            };
            binding.headView.setRightButton(R.string.sure, 0, R.color.textNormal, clickListener);
        } else {
            clickListener = this::onSubmitClick;
            binding.headView.setRightButton(R.string.sure, 0, R.color.btn_text_color_yellow, clickListener);
        }
    }

    /**
     * 处理认证信息提交事件
     */
    void onSubmitClick(View view) {
        submitLicense();
    }

    /**
     * 输入模式：  图片可点击上传，输入框可点击编辑
     */
    private void setupInputMode() {
        binding.imageContainer.setOnClickListener(this::onUploadClick);

        updateImagePreview();

        // A null number counts as empty, so the button starts inactive.
        updateSubmitState(licenseNumber);

        binding.licenseNumberInput.setText(licenseNumber == null ? "" : licenseNumber);
        // Only afterTextChanged does work: it re-evaluates the confirm button after every edit.
        binding.licenseNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState(s.toString());
            }
        });
    }

    /**
     * 处理图片点击事件
     */
    void onUploadClick(View view) {
        showImagePicker();
    }

    /**
     * 只读模式：   图片可查看，输入框只读，没有提交按钮
     */
    private void setupReadOnlyMode() {
        // No click listener and no confirm button are set, and the input is disabled, so nothing
        // can be submitted in this mode.
        updateImagePreview();

        binding.licenseNumberInput.setText(licenseNumber == null ? "" : licenseNumber);
        binding.licenseNumberInput.setEnabled(false);
    }

    /**
     * 编辑模式：   图片可点击修改，输入框可编辑，有提交按钮，可再次提交
     */
    private void setupEditMode() {
        // The only difference from input mode is this click handler, which also opens the picker.
        binding.imageContainer.setOnClickListener(this::onImageClick);
        updateImagePreview();

        updateSubmitState(licenseNumber);

        binding.licenseNumberInput.setText(licenseNumber == null ? "" : licenseNumber);
        binding.licenseNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState(s.toString());
            }
        });
    }

    /**
     * 处理图片点击事件
     */
    void onImageClick(View view) {
        showImagePicker();
    }

    /**
     * Chooses between the loaded image and a placeholder based only on imageUrl. Newly picked
     * images are shown by onActivityResult instead.
     */
    private void updateImagePreview() {
        if (TextUtils.isEmpty(imageUrl)) {
            binding.imageView.setVisibility(View.GONE);
            binding.defaultImage.setVisibility(View.VISIBLE);
            binding.defaultImage.setImageResource(R.drawable.consultant_license_default);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.defaultImage.setVisibility(View.GONE);
            binding.defaultImage.setImageResource(R.drawable.consultant_reply);
            ImageLoader.load(mContext, imageUrl, binding.imageView, false);
        }
    }

    private void submitLicense() {
        // Re-reads and trims the input, overwriting the intent's number, so the number sent is the
        // one on screen.
        licenseNumber = binding.licenseNumberInput.getText().toString().trim();
        // Rejects empty input or input shorter than 26 characters. For example, 25 characters
        // shows the toast and nothing is sent.
        if (TextUtils.isEmpty(licenseNumber) || licenseNumber.length() < 26) {
            ToastUtils.show(mContext, "请输入26位数字的执业证编号");
        } else {
            if (TextUtils.isEmpty(imageBase64)) {
                consultantService.setLicenseParamsWithNo(licenseType, "", licenseNumber);
                consultantService.subscribe(new LicenseSubmitObserver(ConsultantLicenseActivity.this));
            } else {
                // The key is the consultant path prefix, then the current milliseconds, then a
                // random 0–99 with no padding. A random 7 adds one digit and 42 adds two.
                imageFileName = QiniuUploader.getConsultantPath()
                        + System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)) + ".jpg";
                imageUploadService.fillUploadData(imageFileName);
                // Its observer takes the response and starts the Qiniu upload. The license itself
                // is submitted later, from onUploadComplete.
                imageUploadService.subscribe(new ImageUploadObserver(ConsultantLicenseActivity.this));
            }
            // Shown for both branches, and closed by the observers or by the upload handler.
            showMProgress();
        }
    }

    private void showImagePicker() {
        // The first call creates the dialog and registers this activity as its listener. Later
        // calls show that same dialog.
        if (photoSelectPopup == null) {
            photoSelectPopup = new PhotoPickerDialog(this);
            photoSelectPopup.setPickerListener(this);
        } else {
            photoSelectPopup.show();
        }
    }

    @Override
    public void onTakePhoto() {
        // From Marshmallow on, camera and storage-write permissions are requested at runtime, and
        // the camera is launched in onCameraPermissionResult. Earlier versions launch it directly
        // with a file URI.
        if (VersionUtils.isMarshmallowOrLater()) {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onCameraPermissionResult);
        } else {
            imageFile = FileUtils.createImageFile();
            imageUri = Uri.fromFile(imageFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Starts only if some activity can handle the capture intent. Otherwise no result ever
            // arrives.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        }
        photoSelectPopup.dismiss();
    }

    /**
     * 处理相机权限要求结果
     */
    void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // On Android Q and later, the output goes through a MediaStore insert that yields a
            // content URI. Earlier versions use a plain file URI.
            if (VersionUtils.isAndroidQOrLater()) {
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
            // Both denial branches delete imageFile. The toast depends on whether a rationale can
            // still be shown; the second toast points the user to system settings.
            if (this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) |
                    this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
        // Same pattern as onTakePhoto, but with read permission and request code 1 for
        // ACTION_GET_CONTENT.
        if (VersionUtils.isMarshmallowOrLater()) {
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(this::onStoragePermissionResult);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        }
        photoSelectPopup.dismiss();
    }

    /**
     * 处理外部存储卡权限请求-用户点击之后的结果反馈
     */
    void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        } else {
            if (this.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtils.show(mContext, "已拒绝读取外部存储卡权限");
            } else {
                ToastUtils.show(mContext, "获取外部存储卡权限失败，需去系统设置中打开");
            }
        }
    }

    @Override
    public void onDismissDialog() {
        photoSelectPopup.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the gallery pick and code 2 the camera capture. Any non-OK result deletes
        // imageFile, which covers a cancelled capture.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            String path = ImageUtils.getPath(ConsultantLicenseActivity.this, uri);
                            // The image is encoded now but uploaded only on submit. If path lookup
                            // or encoding throws, the error is printed, and imageBase64, the
                            // preview and the button keep their previous state.
                            imageBase64 = ImageUtils.encodeBase64(path);

                            ImageLoader.load(mContext, uri, binding.imageView);
                            binding.imageView.setVisibility(View.VISIBLE);
                            binding.defaultImage.setVisibility(View.GONE);

                            // Re-checks the confirm button now that imageView is visible.
                            updateSubmitState(binding.licenseNumberInput.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    try {
                        // The camera wrote to the imageUri chosen before launch, so that field
                        // locates the photo.
                        String path = ImageUtils.getPath(ConsultantLicenseActivity.this, imageUri);
                        imageBase64 = ImageUtils.encodeBase64(path);

                        ImageLoader.load(mContext, imageUri, binding.imageView);
                        binding.imageView.setVisibility(View.VISIBLE);
                        binding.defaultImage.setVisibility(View.GONE);

                        updateSubmitState(binding.licenseNumberInput.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            FileUtils.deleteFile(imageFile);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both request objects are activity fields reused on each submit, and they are disposed
        // together with the activity.
        imageUploadService.dispose();
        consultantService.dispose();
    }

    /**
     * Handles the response to the upload-data request. Errors go to ActivityErrorObserver
     * unchanged.
     */
    private final class ImageUploadObserver extends ActivityErrorObserver {
        public ImageUploadObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object value) {
            uploadImage((ResponseBody) value);
        }

        public void uploadImage(ResponseBody value) {
            // The base handling runs first. The body text, the Base64 image, the key and the
            // completion handler then go to the uploader singleton.
            super.onNext(value);
            try {
                QiniuUploader.getInstance().upload(imageBase64, imageFileName, value.string(), uploadCompletionHandler);
            } catch (IOException e) {
                e.printStackTrace();
                ConsultantLicenseActivity.this.closeProgress();
                ToastUtils.show(mContext, "图片上传失败");
            }
        }
    }

    /**
     * Final step for both submit paths: with a new image and without one.
     */
    private final class LicenseSubmitObserver extends ActivityErrorObserver {
        public LicenseSubmitObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object value) {
            handleSubmitResult((PublicResult) value);
        }

        public void handleSubmitResult(PublicResult value) {
            super.onNext(value);
            // Closes the progress shown in submitLicense and shows the message carried in the
            // result's data before the event is posted and the screen finishes.
            ConsultantLicenseActivity.this.closeProgress();
            ToastUtils.show(ConsultantLicenseActivity.this.mContext, value.getData().getMsg());
            // 通知执业证已提交
            EventBus.getDefault().post(new MessageEvent(900));
            ConsultantLicenseActivity.this.finish();
        }
    }
}
