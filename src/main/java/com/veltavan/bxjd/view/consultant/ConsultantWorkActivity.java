/*
 * Shows a consultant's card image and lets them replace it: initData reads the consultantState and
 * imageUrl extras and picks an edit, view or re-edit screen. In the editable screens a tap on the
 * image opens PhotoPickerDialog, whose camera and gallery callbacks ask for runtime permissions
 * and start an activity for result. onActivityResult stores the chosen file path in imageData,
 * previews it and arms the confirm button. submit fetches an upload token through uploadApi,
 * UploadObserver hands the file to QiniuUploader, and uploadCompletionHandler sends the key
 * through submitApi to SubmitObserver, which reports, posts an event and finishes.
 */
package com.veltavan.bxjd.view.consultant;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantWorkBinding;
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

import java.io.File;
import java.io.IOException;
import java.util.Random;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ConsultantWorkActivity extends BaseActivity implements PhotoPickerDialog.PhotoPickerListener {

    private ConsultantWorkBinding binding;
    /**
     * Used only by onTakePhoto and onPickFromGallery, and only on Android M and above.
     */
    private RxPermissions permissions;

    private PhotoPickerDialog photoPicker;

    /**
     * Camera target: imageFile is created before the camera starts, and imageUri is where the
     * camera writes (a MediaStore content URI on Q and above, a file URI otherwise); case 2 of
     * onActivityResult reads imageUri back.
     */
    private File imageFile;
    private Uri imageUri;
    /**
     * imageData stays null until a picked or captured image resolves to a path, and submit uploads
     * only when it is set; uploadKey is rebuilt on each upload and read later by UploadObserver.
     */
    private String imageData, uploadKey; //待上传的图片路径
    /**
     * Comes from the intent and drives only the first preview and the confirm-button colour;
     * picking a new image does not change it.
     */
    private String imageUrl; //名片图片地址

    /**
     * Sent with the uploaded key to setLicenseParams.
     */
    private String answerId = "0";

    private QiniuUploadRequest uploadApi = new QiniuUploadRequest(); //获取七牛上传凭证
    private LicenseUploadRequest submitApi = new LicenseUploadRequest(); //提交名片
    /**
     * Built in initData during onCreate, so it exists before any upload can start; UploadObserver
     * hands it to QiniuUploader.
     */
    UpCompletionHandler uploadCompletionHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_work);
        permissions = new RxPermissions(this);
        initData();
    }

    private void initData() {
        // A missing consultantState extra makes the switch below throw NullPointerException,
        // because Java cannot switch on a null String.
        String consultantState = getIntent().getStringExtra("consultantState");
        imageUrl = getIntent().getStringExtra("imageUrl"); //名片图片地址

        //返回按钮
        binding.headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        //标题
        binding.headView.setTitleText("名片认证", 0 , 0);

        //图片上传处理
        uploadCompletionHandler = new UpCompletionHandler() {
            // On success the key Qiniu stored is submitted with answerId, and the progress stays
            // open until SubmitObserver closes it; on failure the progress is closed here and the
            // user is told.
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //七牛上传完成
                if (info.isOK()) {
                    //提交名片
                    submitApi.setLicenseParams(answerId, key);
                    submitApi.subscribe(new SubmitObserver(ConsultantWorkActivity.this));
                } else {
                    closeProgress();
                    ToastUtils.showToast(mContext, "图片上传失败");
                }
            }
        };

        //根据状态确定页面类型
        int screenType;
        // States map to screens: "1" edit (0), "2" view-only (1), "5" re-edit (2); any other
        // value, say "3", gives -1, which runs no init, so no image is loaded and the image area
        // gets no tap handler.
        switch (consultantState) {
            case "1":
                screenType = 0;
                break;
            case "2":
                screenType = 1;
                break;
            case "5":
                screenType = 2;
                break;
            default:
                screenType = -1;
                break;
        }
        //根据类型初始化控件
        switch (screenType) {
            //编辑模式
            case 0:
                initEditMode();
                break;
            //预览模式
            case 1:
                initViewMode();
                break;
            //重新编辑模式
            case 2:
                initReEditMode();
                break;
        }
    }

    /**
     * With no stored image the confirm button is greyed and its click does nothing beyond the
     * VdsAgent call; with one it turns yellow and calls submit.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(imageUrl)) {
            binding.headView.setRightTextBtn(R.string.sure, 0, R.color.textNormal, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                }
            });
        } else {
            binding.headView.setRightTextBtn(R.string.sure, 0, R.color.btn_text_color_yellow, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    submit();

                }
            });
        }
    }

    //编辑模式
    private void initEditMode() {
        // Only the edit and re-edit screens attach this tap handler, so the picker cannot open in
        // view mode.
        binding.rlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPhotoPicker();
            }
        });
        updateConfirmButton();
        refreshImage();
    }

    //预览模式
    private void initViewMode() {
        // Shows the stored image only; no picker handler or confirm button is set here.
        refreshImage();
    }

    //重新编辑模式
    private void initReEditMode() {
        // Same wiring as initEditMode; the two screens differ only in the state value that selects
        // them.
        binding.rlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPhotoPicker();
            }
        });
        updateConfirmButton();
        refreshImage();
    }

    /**
     * An empty imageUrl shows the placeholder view; otherwise the loaded image is shown and the
     * placeholder hidden.
     */
    private void refreshImage() {
        if (TextUtils.isEmpty(imageUrl)) {
            binding.ivImage.setVisibility(View.GONE);
            binding.ivDefault.setVisibility(View.VISIBLE);
            binding.ivDefault.setImageResource(R.drawable.consultant_work_default);
        } else {
            binding.ivImage.setVisibility(View.VISIBLE);
            binding.ivDefault.setVisibility(View.GONE);
            binding.ivDefault.setImageResource(R.drawable.consultant_reply);
            ImageLoader.loadImage(mContext, imageUrl, binding.ivImage, false);
        }
    }

    private void submit() {
        // Without a newly picked image there is nothing to upload, so the existing card is kept
        // and the screen closes.
        if (TextUtils.isEmpty(imageData)) {
            ToastUtils.showToast(mContext, "保存成功");
            finish();
        } else { //上传名片
            // Key is the consultant path, the current milliseconds and a random 0–99 with no
            // padding, then ".jpg"; e.g. 1000 ms and 7 give path + "10007.jpg".
            uploadKey = QiniuUploader.getConsultantPath()+System.currentTimeMillis()+String.valueOf(new Random().nextInt(100))+".jpg";
            uploadApi.fillUploadData(uploadKey);
            uploadApi.subscribe(new UploadObserver(this));
            // The progress is closed later by UploadObserver on a read failure, by
            // uploadCompletionHandler on a failed upload, or by SubmitObserver on success.
            showMProgress();
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------
    //显示图片选择dialog
    private void showPhotoPicker() {
        // The first call creates the dialog with this activity as its listener; later calls show
        // that same instance.
        if (photoPicker == null) {
            photoPicker = new PhotoPickerDialog(this);
            photoPicker.setListener(this);
        } else
            photoPicker.show();
    }

    @Override
    public void onTakePhoto() {
        // On M and above the permission result arrives asynchronously in onCameraPermission; below
        // M the camera starts directly with a file URI.
        if (VersionUtils.isMarshmallowOrAbove()) {
            permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) throws Exception {
                    onCameraPermission(result);
                }
            });
        } else {
            imageFile = FileUtils.createImageFile();
            imageUri = Uri.fromFile(imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Checking for a camera app avoids ActivityNotFoundException; when none exists nothing
            // starts, though the file has already been created.
            if (intent.resolveActivity(getPackageManager()) != null) {
                //2: 拍照
                startActivityForResult(intent, 2);
            }
        }
        // Runs on both paths right away, without waiting for the permission answer.
        photoPicker.dismiss();
    }

    //拍照权限
    void onCameraPermission(Boolean result) throws Exception {
        if (result) {
            // On Q and above the file's path is inserted into MediaStore and the returned content
            // URI is handed to the camera.
            if (VersionUtils.isQOrAbove()) {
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
            // The single | evaluates both rationale checks; if either is true the user refused
            // without blocking further prompts, otherwise the user is sent to system settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.showToast(mContext, "已拒绝权限");
                FileUtils.deleteFile(imageFile);
            } else {
                ToastUtils.showToast(mContext, "获取权限失败，需去系统设置中打开");
                FileUtils.deleteFile(imageFile);
            }
        }
    }

    @Override
    public void onPickFromGallery() {
        // Same flow as onTakePhoto, using read-storage permission and request code 1.
        if (VersionUtils.isMarshmallowOrAbove()) {
            permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) throws Exception {
                    onGalleryPermission(result);
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            //1: 相册
            startActivityForResult(intent, 1);
        }
        photoPicker.dismiss();
    }

    //读取外部存储卡权限
    void onGalleryPermission(Boolean result) throws Exception {
        if (result) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        } else {
            // A false rationale after a refusal means the system will not prompt again, so the
            // user is sent to settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtils.showToast(mContext, "已拒绝读取外部存储卡权限");
            } else {
                ToastUtils.showToast(mContext, "获取外部存储卡权限失败，需去系统设置中打开");
            }
        }
    }

    @Override
    public void onDismissDialog() {
        photoPicker.dismiss();
    }

    /**
     * Request codes match those used to start the pickers: 1 is the gallery and 2 is the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture deletes the file created for it, so no empty photo is
        // left behind.
        if (resultCode != RESULT_OK) {
            if (requestCode == 2)
                FileUtils.deleteFile(imageFile);
            return;
        }

        switch (requestCode) {
            //相册
            case 1:
                // A result with no URI leaves imageData and the preview unchanged.
                Uri uri = data.getData();
                if (uri == null)
                    return;
                try {
                    // If resolving the path throws, the catch below only logs it, imageData keeps
                    // its earlier value and the preview is not updated.
                    imageData = ImageUtils.getPath(ImageUtils.getFile(this, uri));
                    ImageLoader.loadUriImage(mContext, uri, binding.ivImage);

                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.ivDefault.setVisibility(View.GONE);

                    // A new image always arms the confirm button, whatever imageUrl held.
                    binding.headView.setRightTextBtn(R.string.sure, 0, R.color.btn_text_color_yellow, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            submit();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //拍照
            case 2:
                try {
                    // The camera wrote to the imageUri given in EXTRA_OUTPUT, so that URI is read
                    // instead of the returned intent.
                    imageData = ImageUtils.getPath(ImageUtils.getFile(this, imageUri));
                    ImageLoader.loadUriImage(mContext, imageUri, binding.ivImage);

                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.ivDefault.setVisibility(View.GONE);
                    binding.headView.setRightTextBtn(R.string.sure, 0, R.color.btn_text_color_yellow, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            submit();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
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

    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
    //调用七牛上传
    private final class UploadObserver extends ActivityErrorObserver {

        public UploadObserver(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object value) {
            // The value is cast to ResponseBody; any other type throws ClassCastException.
            handleUpload((ResponseBody) value);
        }

        public void handleUpload(ResponseBody result) {
            super.onNext(result);
            // ResponseBody.string() consumes the body, so it is read exactly once here. An
            // IOException while reading closes the progress, as no upload follows.
            try {
                // The response text is passed to QiniuUploader as the upload token, along with the
                // local path and key from submit; the result arrives in uploadCompletionHandler.
                QiniuUploader.getInstance().upload(ConsultantWorkActivity.this.imageData, ConsultantWorkActivity.this.uploadKey, result.string(), ConsultantWorkActivity.this.uploadCompletionHandler);
            } catch (IOException e) {
                e.printStackTrace();
                ConsultantWorkActivity.this.closeProgress();
                ToastUtils.showToast(ConsultantWorkActivity.this.mContext, "图片上传失败");
            }
        }
    }

    //提交名片
    private final class SubmitObserver extends ActivityErrorObserver {
        public SubmitObserver(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object value) {
            handleResult((PublicResult) value);
        }

        /**
         * Closes the progress opened in submit, shows the server's message, posts
         * MessageEvent(900) on the default EventBus for other screens, then closes this one.
         */
        public void handleResult(PublicResult result) {
            super.onNext(result);

            ConsultantWorkActivity.this.closeProgress();
            ToastUtils.showToast(ConsultantWorkActivity.this.mContext, result.getData().getMsg());
            EventBus.getDefault().post(new MessageEvent(900));
            ConsultantWorkActivity.this.finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes both request helpers once the activity is torn down.
        uploadApi.dispose();
        submitApi.dispose();
    }
}
