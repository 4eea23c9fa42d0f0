/*
 * Collects feedback text, a phone number and, for a user with a stored access token, one optional
 * picture, then posts them to the server. When the picture still needs uploading, submit first
 * fetches an upload token and sends the file to Qiniu storage under a generated key. Only the
 * upload callback then sends the feedback with the collected keys; without a pending picture the
 * feedback is sent at once. Pictures come from the camera or gallery through the photo dialog,
 * runtime permission requests and onActivityResult, with request codes 2 and 1. Success closes the
 * progress indicator and finishes the screen.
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
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FeedbackBinding;
import com.veltavan.bxjd.listener.ImageListener;
import com.veltavan.bxjd.model.ImageViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.request.qiniu.QiniuUploadRequest;
import com.veltavan.bxjd.network.auth.user.FeedbackRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.upload.QiniuUploader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.PhotoPickerDialog;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements PhotoPickerDialog.PhotoPickerListener {

    private FeedbackBinding binding;
    private PhotoPickerDialog photoDialog;
    private RxPermissions rxPermissions;
    /**
     * Where the camera writes its photo. It is set before the capture intent starts and read back
     * for request code 2, so it must keep its value until onActivityResult.
     */
    private Uri imageUri;
    /**
     * File created for a camera capture. It is deleted again when permission is refused or when an
     * activity result comes back without RESULT_OK.
     */
    private File imageFile;
    /**
     * Holds one entry at a time: either an empty placeholder that opens the picker or the chosen
     * picture. addImage and removeImage both keep that size, which lets the rest of the code read
     * index 0.
     */
    private List<ImageViewModel> imageList;
    private SingleTypeAdapter<ImageViewModel> imageAdapter;

    private String phone;
    private String content;
    /**
     * Storage key generated in submitFeedback and reused by uploadImage, so the token request and
     * the upload name the same object.
     */
    private String imageKey;
    private boolean pendingUpload;

    private FeedbackRequest feedbackRequest = new FeedbackRequest();
    private QiniuUploadRequest uploadTokenRequest = new QiniuUploadRequest();
    /**
     * Set to onUploadComplete in initViews and handed to the uploader, which calls it when the
     * transfer ends.
     */
    UpCompletionHandler uploadHandler;
    /**
     * onUploadComplete appends each uploaded key here, and both submit paths send this list with
     * the feedback.
     */
    private List<String> uploadedUrls = new ArrayList<>();      //上传成功图片地址


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        rxPermissions = new RxPermissions(this);
        initViews();
    }

    private void initViews() {

        // A non-empty access token in the account preferences counts as logged in. Such users get
        // the picture row, the contact block is hidden, and the stored phone number is taken.
        // Without a token it is the other way round.
        if (!TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            binding.llContactInformation.setVisibility(View.GONE);
            binding.llImage.setVisibility(View.VISIBLE);
            binding.rvImage.setVisibility(View.VISIBLE);
            phone = SpUtils.getString("phoneNumber", "", "account");
        } else {
            binding.llContactInformation.setVisibility(View.VISIBLE);
            binding.llImage.setVisibility(View.GONE);
            binding.rvImage.setVisibility(View.GONE);
        }


        binding.headView.setTitle(R.string.feedback, 0, 0);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters are left out of 100; for example, 30 typed characters
                // give 70.
                binding.tvFeedbackCount.setText(getString(R.string.question_title_count, 100 - s.length()));
            }
        });
        // Prefilled with the stored number. submitFeedback reads the phone from this field, so it
        // gets that number unless the user edits it.
        binding.etFeedbackPhone.setText(SpUtils.getString("phoneNumber", "", "account"));

        binding.btnFeedback.setOnClickListener(this::onSubmitClick);

        imageList = new ArrayList<>();
        // Starts with an empty model that acts as the add-picture placeholder.
        imageList.add(new ImageViewModel());
        imageAdapter = new SingleTypeAdapter<>(mContext, R.layout.item_image_add);
        imageAdapter.set(imageList);

        imageAdapter.setPresenter(new ImageListener() {
            @Override
            public void onImageClick(ImageViewModel model) {
                // Only the placeholder, which has no path, opens the picker; tapping a chosen
                // picture does nothing here.
                if (TextUtils.isEmpty(model.getPath())) {
                    showPhotoDialog();
                }
            }

            @Override
            public void onImageDelete(ImageViewModel model) {
                removeImage(model);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvImage.setLayoutManager(layoutManager);
        binding.rvImage.setAdapter(imageAdapter);

        //图片上传回调
        uploadHandler = this::onUploadComplete;
    }

    void onBackClick(View v) {
        finish();
    }

    void onSubmitClick(View v) {
        submitFeedback();
    }

    /**
     * 图片上传回调
     */
    void onUploadComplete(String key, ResponseInfo responseInfo, JSONObject response) {
        // On success the key joins uploadedUrls and the picture is marked as uploaded, then the
        // feedback request is sent. Because of that mark, a later submit skips the upload and
        // posts directly. On failure this closes the progress indicator that submitFeedback
        // opened.
        if (responseInfo.isOK()) {
            uploadedUrls.add(key);
            imageList.get(0).setNeedUpload(false);
            feedbackRequest.setFeedback(phone, content, uploadedUrls);
            feedbackRequest.subscribeWithCallback(new FeedbackSubmitSubscriber(this));
        } else {
            closeProgress();
            ToastUtils.show(mContext, "图片上传失败");

        }
    }

    private void showPhotoDialog() {
        // The first call creates the dialog, which shows itself, and wires it; later calls reuse
        // it through showDialog.
        if (photoDialog == null) {
            photoDialog = new PhotoPickerDialog(this);
            photoDialog.setPickerListener(this);
        } else {
            photoDialog.showDialog();
        }
    }

    /**
     * Drops the picture and puts back an empty placeholder, so the list stays at one entry.
     */
    private void removeImage(ImageViewModel model) {
        imageList.remove(model);
        imageList.add(new ImageViewModel());
        imageAdapter.set(imageList);
    }

    /**
     * Replaces whatever the list holds with the picked picture, which is flagged for upload and
     * shows a close button.
     */
    private void addImage(String path, Uri uri) {
        ImageViewModel imageModel = new ImageViewModel();
        imageModel.setUri(uri);
        imageModel.setPath(path);
        imageModel.setShowClose(true);
        imageModel.setNeedUpload(true);
        imageList.clear();
        imageList.add(imageModel);
        imageAdapter.set(imageList);
    }

    /**
     * 提交反馈内容
     */
    private void submitFeedback() {

        // Checks run in this order: empty text, then phone format, then whether the picture still
        // needs uploading. The phone read from the field replaces the one taken in initViews.
        content = binding.etFeedback.getText().toString();
        phone = binding.etFeedbackPhone.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "请填写建议和问题描述");
        } else if (!StringUtils.isMobileNumber(phone)) {
            ToastUtils.show(mContext, R.string.phone_error);
        } else if (imageList.get(0).isNeedUpload()) {   //有上传图片则需先上传
            // The key is the feedback path, then the current time in milliseconds, then a random
            // number from 0 to 99, then ".jpg". For example, time 1234567 and random 42 give the
            // prefix plus "123456742.jpg". The token request is made for this same key.
            imageKey = QiniuUploader.getFeedbackPath() + System.currentTimeMillis()
                    + String.valueOf(new Random().nextInt(100)) + ".jpg";
            uploadTokenRequest.fillUploadData(imageKey);
            // Feedback is not sent on this path; ImageUploadSubscriber continues the chain once
            // the token arrives.
            uploadTokenRequest.subscribeWithCallback(new ImageUploadSubscriber(this));
            showMProgress();
        } else {
            feedbackRequest.setFeedback(phone, content, uploadedUrls);
            feedbackRequest.subscribeWithCallback(new FeedbackSubmitSubscriber(this));
            showMProgress();
        }
    }


    @Override
    public void onTakePhoto() {
        // From Android 6.0 the camera and storage permissions are requested at run time, and the
        // capture starts in onCameraPermissionResult. Earlier versions start the capture at once
        // with a file URI.
        if (VersionUtils.isMarshmallowOrAbove()) {
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onCameraPermissionResult);
        } else {
            imageFile = FileUtils.createImageFile();
            imageUri = Uri.fromFile(imageFile);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Request code 2 marks a camera result in onActivityResult. The intent only starts
                // when some app can handle it.
                startActivityForResult(takePictureIntent, 2);
            }
        }
        // The dialog is dismissed right away, before any asynchronous permission answer comes
        // back.
        photoDialog.dismiss();
    }

    /**
     * 保存图片文件uri
     */
    void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            if (VersionUtils.isNougatOrAbove()) {
                imageFile = FileUtils.createImageFile();
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                imageUri = uri;
            } else {
                imageFile = FileUtils.createImageFile();
                imageUri = Uri.fromFile(imageFile);
            }
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, 2);
            }
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Either permission may still be asked for again; the single | evaluates both checks.
            // imageFile is deleted in both refusal branches.
            ToastUtils.show(mContext, "已拒绝权限");
            FileUtils.deleteFile(imageFile);
        } else {
            // Neither permission can be asked for again, so the user is pointed to the system
            // settings.
            ToastUtils.show(mContext, "获取权限失败，需去系统设置中打开");
            FileUtils.deleteFile(imageFile);
        }
    }

    @Override
    public void onPickFromGallery() {
        // On Android 6.0 and above the gallery opens only after the read permission is granted.
        // Request code 1 marks a gallery result.
        if (VersionUtils.isMarshmallowOrAbove()) {
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(this::onReadPermissionResult);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        }
        photoDialog.dismiss();
    }

    void onReadPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastUtils.show(mContext, "已拒绝读取外部存储卡权限");
        } else {
            ToastUtils.show(mContext, "获取外部存储卡权限失败，需去系统设置中打开");
        }
    }

    @Override
    public void onDismissDialog() {
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK deletes the file prepared for a camera capture.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // Gallery pick: the content URI is resolved to a file path and the image is
                    // compressed. The compressed path is stored together with the original URI;
                    // failures are only logged.
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            String path = ImageUtils.getPathFromUri(this, uri);
                            addImage(ImageUtils.compressImage(path), uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                case 2: {
                    try {
                        // Camera capture: the photo was written to imageUri, which is resolved and
                        // compressed the same way. A failure shows a toast.
                        String path2 = ImageUtils.getPathFromUri(this, imageUri);
                        addImage(ImageUtils.compressImage(path2), imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(mContext, "图片处理失败");
                    }
                }
                break;
            }
        } else {
            FileUtils.deleteFile(imageFile);
        }
    }

    /**
     * 请求七牛云的上传token
     */
    private final class ImageUploadSubscriber extends ActivityErrorObserver {

        public ImageUploadSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            // The token request yields a raw response body, and its text is passed on as the
            // upload token.
            uploadImage((ResponseBody) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }


        /**
         * 上传图片
         */
        public void uploadImage(ResponseBody reponseBody) {
            super.onNext(reponseBody);
            try {
                // Uploads the picture at index 0 under imageKey, and completion arrives in
                // uploadHandler. Reading the body can throw IOException; in that case the progress
                // closes and a failure toast shows.
                QiniuUploader.getInstance().upload(imageList.get(0).getPath(),
                        imageKey, reponseBody.string(), uploadHandler);
            } catch (IOException e) {
                e.printStackTrace();
                closeProgress();
                ToastUtils.show(mContext, "图片上传失败");
            }
        }
    }

    /**
     * 提交意见反馈结果
     */
    private final class FeedbackSubmitSubscriber extends ActivityErrorObserver {
        public FeedbackSubmitSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            // Casts the value to StringResult and runs the success path.
            onSubmitSuccess((StringResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onSubmitSuccess(StringResult result) {
            super.onNext(result);
            // Closes the progress opened in submitFeedback, then ends the screen.
            closeProgress();
            ToastUtils.show(mContext, "提交成功！");
            finish();
        }


    }
}
