/*
 * Runs a form for adding a new insurance policy or editing an existing one: text fields, a policy
 * type chosen from a popup list, a company returned from CompanyActivity, a date range from a
 * picker, and up to three images from the camera or gallery. In edit mode the "scene" extra is
 * "edit", and the form is pre-filled from a parcelable policy and can delete it. On save, submit
 * validates the fields and then either sends the add or update request directly or first uploads
 * every image still marked for upload. When uploads are pending, handleUploadResult sends the
 * request only after the last upload succeeds. Each successful request callback posts a
 * MessageEvent(100) and finishes the screen.
 */
package com.veltavan.bxjd.view.insurance;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.permission.request.PermissionRequester;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddBinding;
import com.veltavan.bxjd.model.ImageViewModel;
import com.veltavan.bxjd.model.InsuranceTypeViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.api.policy.AddPolicyApi;
import com.veltavan.bxjd.network.api.policy.DeletePolicyApi;
import com.veltavan.bxjd.network.api.policy.UpdatePolicyApi;
import com.veltavan.bxjd.network.bean.ImageUpyun;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.policy.PolicyResult;
import com.veltavan.bxjd.upload.ImageUploader;
import com.veltavan.bxjd.view.ImagePagerActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ActionSheetDialog;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.DateUtils;
import com.utils.DensityUtils;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.PermissionUtils;
import com.utils.ScreenUtils;
import com.utils.ToastUtils;
import com.utils.ValidateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Description:添加、编辑保单界面
 */
public class InsuranceAddActivity extends BaseActivity implements View.OnClickListener, ActionSheetDialog.ActionSheetListener {
    /**
     * Built in initDatePicker; its select listener is setInsurancePeriod, which closes it only
     * when the chosen range is valid.
     */
    com.bigkoo.pickerview.TimePickerView datePicker;
    ConfirmDialog confirmDialog;

    /**
     * Read from the intent in initViews, which must run before initDatePicker because that method
     * reads this flag and the dates.
     */
    private boolean isEditMode;

    private InsuranceAddBinding binding;
    private ActionSheetDialog imagePickerDialog;
    private Uri cameraUri;
    private PermissionRequester permissions;
    private com.github.markzhai.recyclerview.SingleTypeAdapter<ImageViewModel> imageAdapter;
    private com.github.markzhai.recyclerview.SingleTypeAdapter<InsuranceTypeViewModel> typeAdapter;

    /**
     * Image path passed in by the caller; in add mode a non-empty value becomes the first image,
     * marked for upload.
     */
    private String imagePath;
    private String insuranceId;
    //等待上传的图片数量
    private int pendingUploadCount = 0;
    //已上传的图片数量
    private int uploadedCount = 0;

    /**
     * Images shown in the horizontal list, in order, with addImageModel appended last only while
     * there are fewer than three real images.
     */
    private List<ImageViewModel> imageList = new ArrayList<>();
    /**
     * Placeholder tile for adding an image; it is the only model built with the last flag true,
     * and its null URL keeps it out of the viewer lists and the upload loop.
     */
    private ImageViewModel addImageModel = new ImageViewModel(null, null, false, true);
    private List<InsuranceTypeViewModel> insuranceTypes = new ArrayList<>();
    /**
     * Parallel to typeCodes: entry i of one pairs with entry i of the other; index 0 is the
     * add-mode default and the only type that shows the plate number row.
     */
    private String[] typeNames = {"车险", "意外险", "健康险", "寿险", "财险", "其他"};
    private int[] typeCodes = {1, 2, 3, 4, 5, 0};
    /**
     * Kept as a string because both API setParams calls take the type code in that form.
     */
    private String insuranceTypeCode;
    private String insuranceTypeName;
    private String companyId;
    private String companyName;
    /**
     * initViews compares the "scene" extra against the literal "edit", which equals SCENE_EDIT.
     */
    public static final String SCENE_ADD = "add";
    public static final String SCENE_EDIT = "edit";
    /**
     * Server-side image paths sent with the add or update request; in edit mode it starts as the
     * policy's images, submit rebuilds it before uploading, and each upload success appends one
     * path.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * The owner, date, plate, policy number and id card fields are snapshots taken in submit
     * (dates in setInsurancePeriod) and passed straight to setParams.
     */
    private String ownerName;
    private String endDate;
    private String startDate;
    private String plateNumber;
    private String policyNumber;
    private String idCard;
    /**
     * The three request objects are reused for every attempt and unsubscribed in onDestroy.
     */
    private AddPolicyApi addApi = new AddPolicyApi();
    private UpdatePolicyApi updateApi = new UpdatePolicyApi();
    private DeletePolicyApi deleteApi = new DeletePolicyApi();
    /**
     * Bound to the layout; edit mode replaces this instance with the intent's parcel before
     * binding.setPolicy runs in onCreate.
     */
    PolicyViewModel policyViewModel = new PolicyViewModel();
    View popupView;
    PopupWindow typePopup;
    RecyclerView typeRecycler;
    /**
     * Reused to rotate the arrow bitmap 180 degrees when the optional section opens.
     */
    private Matrix rotateMatrix = new Matrix();
    /**
     * Upload completion listener, set to handleUploadResult in onCreate and passed to every upload
     * started by submit.
     */
    com.upyun.library.listener.UpCompleteListener uploadManager;

    /**
     * Order matters here: initViews sets isEditMode, the dates and possibly a new policyViewModel;
     * initDatePicker reads those; refreshImageList needs the filled imageList; setPolicy must bind
     * the final model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_add);
        permissions = new PermissionRequester(this);
        // Registration is undone in onDestroy; onEventReceived is the subscriber method.
        EventBus.getDefault().register(this);
        initViews();
        initDatePicker();
        refreshImageList();
        binding.setPolicy(policyViewModel);
        uploadManager = this::handleUploadResult;
    }

    /**
     * Called once per finished upload. On success it parses the JSON reply, appends the path and
     * counts it. The request goes out only when the count reaches pendingUploadCount. For example,
     * with two new images the first success gives 1 of 2 and sends nothing; the second gives 2 of
     * 2 and sends the request. On failure loading is hidden and the count stays short, so that
     * attempt sends nothing.
     */
    void handleUploadResult(boolean success, String data) {
        if (success) {
            Gson gson = new Gson();
            ImageUpyun imageUpyun = gson.fromJson(data, ImageUpyun.class);
            imageUrls.add(imageUpyun.getPath());
            uploadedCount++;
            // 所有图片上传完成后再提交保单
            if (pendingUploadCount == uploadedCount) {
                if (isEditMode) {
                    // Same parameters as updatePolicy, but without another showLoading because
                    // submit already showed it.
                    updateApi.setParams(insuranceId, startDate, endDate, companyId, insuranceTypeCode, policyNumber, ownerName, idCard, plateNumber, imageUrls);
                    updateApi.execute(new SaveInsuranceCallback(this));
                } else {
                    // Same fixed arguments (null and "1") as addPolicy.
                    addApi.setParams(startDate, endDate, companyId, insuranceTypeCode, null, "1", policyNumber, ownerName, idCard, plateNumber, imageUrls);
                    addApi.execute(new AddInsuranceCallback(this));
                }
            }
        } else {
            hideLoading();
        }
    }


    private void initViews() {
        // Builds one unselected type model per name and code pair; edit or add mode then marks one
        // of them selected.
        for(int i = 0; i < typeNames.length; i++){
            InsuranceTypeViewModel insuranceTypeViewModel = new InsuranceTypeViewModel();
            insuranceTypeViewModel.setTypeName(typeNames[i]);
            insuranceTypeViewModel.setType(typeCodes[i]);
            insuranceTypeViewModel.setSelect(false);
            insuranceTypes.add(insuranceTypeViewModel);
        }

        imageAdapter = new com.github.markzhai.recyclerview.SingleTypeAdapter<ImageViewModel>(context, R.layout.item_image);
        binding.imageRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.imageRecycler.setAdapter(imageAdapter);
        // Gap between tiles: screen width minus three 90dp tiles and two 36dp margins, halved. For
        // example, a 1080px screen at density 3 gives (1080 - 810 - 216) / 2 = 27px.
        int spacing = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 90.0F) * 3 - DensityUtils.dp2px(context, 36.0F) * 2) / 2;
        binding.imageRecycler.addItemDecoration(new SpacingDecoration(spacing));
        imageAdapter.setPresenter(new ImageClickListener());
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("imagePath");
            //判断是否是编辑模式
            isEditMode = "edit".equals(getIntent().getStringExtra("scene"));
            binding.setEditMode(isEditMode);
            if (isEditMode) {
                //编辑模式初始化展示
                binding.titleBar.setTitle(R.string.edit_insurance, 0, 0);
                // Edit mode needs a "policy" parcelable extra, because the getters below are
                // called on it directly.
                policyViewModel = getIntent().getParcelableExtra("policy");
                insuranceId = policyViewModel.getInsuranceId();
                companyId = policyViewModel.getCompanyId();
                companyName = policyViewModel.getInsuranceCompany();
                policyNumber = policyViewModel.getPolicyNumber();
                insuranceTypeCode = String.valueOf(policyViewModel.getInsuranceType());
                insuranceTypeName = policyViewModel.getInsuranceTypeName();
                // Marks the list entry whose code equals the stored policy type, so the popup
                // opens with the current type selected.
                for(int i = 0; i < insuranceTypes.size(); i++){
                    if(insuranceTypes.get(i).getType() == policyViewModel.getInsuranceType()){
                        insuranceTypes.get(i).setSelect(true);
                    }
                }
                // Only the start date is null-checked; the end date is then used as well. The
                // display text becomes yyyy.MM.dd-yyyy.MM.dd, with dots replacing the dashes of
                // the yyyy-MM-dd values.
                if (policyViewModel.getStartDate() != null) {
                    policyViewModel.setInsurancePeriod(policyViewModel.getStartDate().replace("-", ".") + "-" + policyViewModel.getEndDate().replace("-", "."));
                    startDate = policyViewModel.getStartDate();
                    endDate = policyViewModel.getEndDate();
                }
                if (policyViewModel.getImages() != null) {
                    imageUrls = policyViewModel.getImages();
                }
                // Images already on the server use their URL as both image and thumbnail and are
                // not marked for upload, so submit keeps their paths instead of uploading them
                // again.
                for (String url : imageUrls) {
                    imageList.add(new ImageViewModel(url, url, false, false));
                }
            } else {
                if (!TextUtils.isEmpty(imagePath)) {
                    ImageViewModel imageViewModel = new ImageViewModel(imagePath, imagePath, true, false);
                    imageList.add(imageViewModel);
                }
                binding.titleBar.setTitle(R.string.add_insurance, 0, 0);
                // Add mode starts on type index 0; companyName is still null here, so the company
                // row starts empty until one is picked.
                insuranceTypeCode = String.valueOf(typeCodes[0]);
                insuranceTypeName = typeNames[0];
                policyViewModel.setInsuranceType(typeCodes[0]);
                policyViewModel.setInsuranceCompany(companyName);
                insuranceTypes.get(0).setSelect(true);
            }
        }
        // Both title buttons and every clickable row go to onClick, which dispatches by view id.
        binding.titleBar.setLeftButton(R.string.cancel, 0, 0, this);
        binding.titleBar.setRightButton(R.string.save, 0, 0, this);
        binding.rlInsuranceType.setOnClickListener(this);
        binding.rlInsuranceCompany.setOnClickListener(this);
        binding.rlInsurancePeriod.setOnClickListener(this);
        binding.rlMoreOptionalContent.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
    }

    /**
     * A year-month-day picker that doesn't wrap around and can't be cancelled by touch. In edit
     * mode with both dates known, each yyyy-MM-dd string is split into three parts and the month
     * is passed minus one (a month part of 03 becomes 2).
     */
    public void initDatePicker() {
        datePicker = new com.bigkoo.pickerview.TimePickerView(this, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
        datePicker.setCyclic(false);
        datePicker.setCancelable(false);
        if (isEditMode) {
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                String[] start = startDate.split("-");
                String[] end = endDate.split("-");
                datePicker.setStartTime(Integer.parseInt(start[0]), Integer.parseInt(start[1]) - 1, Integer.parseInt(start[2]));
                datePicker.setEndTime(Integer.parseInt(end[0]), Integer.parseInt(end[1]) - 1, Integer.parseInt(end[2]));
            }
        }
        datePicker.setOnTimeSelectListener(this::setInsurancePeriod);
    }

    /**
     * Parses both picker strings as yyyy-MM-dd. If the start is after the end, it shows a toast
     * and leaves the picker open. Equal dates pass, because the difference is then 0. On success
     * it stores the reformatted dates, updates the displayed period and closes the picker.
     */
    void setInsurancePeriod(String startTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date start = DateUtils.parse(startTime, simpleDateFormat);
        Date end = DateUtils.parse(endTime, simpleDateFormat);
        if (start.getTime() - end.getTime() > 0) {
            ToastUtils.show(context, "开始时间必须在终止时间之前");
        } else {
            startDate = DateUtils.format(start, simpleDateFormat);
            endDate = DateUtils.format(end, simpleDateFormat);
            policyViewModel.setInsurancePeriod(startTime.replace("-", ".") + "-" + endTime.replace("-", "."));
            datePicker.dismiss();
        }
    }

    /**
     * Recomputes list state from imageList. It drops the placeholder, counts the images marked for
     * upload, and re-adds the placeholder only if fewer than three real images remain. For
     * example, one existing image and two new ones give pendingUploadCount 2 and no placeholder.
     */
    private void refreshImageList() {
        if (imageList.contains(addImageModel)) {
            imageList.remove(addImageModel);
        }
        pendingUploadCount = 0;
        for (ImageViewModel imageViewModel : imageList) {
            if (imageViewModel.isNeedUpload()) {
                pendingUploadCount++;
            }
        }
        if (imageList.size() < 3) {
            imageList.add(addImageModel);
        }
        // Hands the rebuilt list to the adapter so the tiles redraw.
        imageAdapter.set(imageList);
    }

    /**
     * Reads the form and runs the checks in order; the first failing check shows a warning and
     * nothing is sent. With no images to upload it calls updatePolicy or addPolicy directly.
     */
    private void submit() {
        // Reset for each attempt so handleUploadResult counts this attempt's uploads from zero.
        uploadedCount = 0;
        ownerName = binding.etOwnerName.getText().toString();
        idCard = binding.etIdCard.getText().toString();
        plateNumber = binding.etPlateNumber.getText().toString();
        policyNumber = binding.etPolicyNumber.getText().toString();
        idCard = binding.etIdCard.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showWarning(context, "请选择保险公司");
        } else if (TextUtils.isEmpty(plateNumber) && binding.rlPlateNumber.isShown()) {
            ToastUtils.showWarning(context, "请填写车牌号");
        } else if (!TextUtils.isEmpty(plateNumber) && !ValidateUtils.isPlateNumber(plateNumber)) {
            ToastUtils.showWarning(context, "请填写正确的车牌号");
        } else if (!(TextUtils.isEmpty(idCard)) && !ValidateUtils.isIdCard(idCard) && !ValidateUtils.isIdCardNumber(idCard)) {
            ToastUtils.showWarning(context, "请填写正确的身份证");
        } else if (pendingUploadCount > 0) {
            // Start from the paths of images already on the server; new uploads are appended.
            imageUrls = new ArrayList<>();
            for (ImageViewModel model : imageList) {
                if (!model.isNeedUpload() && model.getImageUrl() != null) {
                    imageUrls.add(model.getImageUrl());
                }
            }
            // Starts one upload per image marked for upload. Paths are appended in the order
            // uploads complete, and each name is the current time in milliseconds plus a random
            // number from 0 to 99.
            for (ImageViewModel imageViewModel : imageList) {
                if (imageViewModel.getThumbnail() != null && imageViewModel.isNeedUpload()) {
                    ImageUploader.getInstance().upload(imageViewModel.getThumbnail(), uploadManager, "/test/", System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)));
                    showLoading();
                }
            }
        } else if (isEditMode) {
            updatePolicy();
        } else {
            addPolicy();
        }
    }

    /**
     * Used when no uploads are pending; imageUrls then holds only paths already on the server.
     */
    private void addPolicy() {
        addApi.setParams(startDate, endDate, companyId, insuranceTypeCode, null, "1", policyNumber, ownerName, idCard, plateNumber, imageUrls);
        addApi.execute(new AddInsuranceCallback(this));
        showLoading();
    }

    private void updatePolicy() {
        updateApi.setParams(insuranceId, startDate, endDate, companyId, insuranceTypeCode, policyNumber, ownerName, idCard, plateNumber, imageUrls);
        updateApi.execute(new SaveInsuranceCallback(this));
        showLoading();
    }

    /**
     * Captures the current field text, then asks for confirmation; confirming finishes the screen
     * without sending anything.
     */
    private void onCancelClicked() {
        ownerName = binding.etOwnerName.getText().toString();
        idCard = binding.etIdCard.getText().toString();
        policyNumber = binding.etPolicyNumber.getText().toString();
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                onCancelClicked();
                break;
            case R.id.tv_right:
                submit();
                break;
            // rl_type is the popup's root layout (wired in showTypePopup), so tapping it closes
            // the type popup.
            case R.id.rl_type:
                typePopup.dismiss();
                break;
            case R.id.rl_insurance_type:
                // Toggles the popup: it is built on first use or whenever it is closed, and
                // dismissed if it is open.
                if(typePopup == null || !typePopup.isShowing()){
                    showTypePopup();
                }else{
                    typePopup.dismiss();
                }
                break;
            case R.id.rl_insurance_company:
                // Request code 100; onActivityResult takes the company only when CompanyActivity
                // returns result code 101.
                Intent companyIntent = new Intent(context, CompanyActivity.class);
                companyIntent.putExtra("scene", "select_company");
                startActivityForResult(companyIntent, 100);
                break;
            case R.id.rl_insurance_period:
                if (!datePicker.isShowing()) {
                    datePicker.show();
                }
                break;
            case R.id.rl_more_optional_content:
                // Collapsing shows the down arrow as drawn; expanding shows a copy rotated 180
                // degrees through rotateMatrix.
                if (binding.llOptionalContent.getVisibility() == View.VISIBLE) {
                    Bitmap arrowDown = ((BitmapDrawable) getResources().getDrawable(R.drawable.down)).getBitmap();
                    binding.ivArrow.setImageBitmap(arrowDown);
                    binding.llOptionalContent.setVisibility(View.GONE);
                } else {
                    Bitmap arrowDown = ((BitmapDrawable) getResources().getDrawable(R.drawable.down)).getBitmap();
                    rotateMatrix.setRotate(180);
                    Bitmap arrowUp = Bitmap.createBitmap(arrowDown, 0, 0, arrowDown.getWidth(), arrowDown.getHeight(), rotateMatrix, true);
                    binding.ivArrow.setImageBitmap(arrowUp);
                    binding.llOptionalContent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_delete:
                // A confirmed delete sends insuranceId, which is set only in edit mode;
                // DeleteInsuranceCallback then handles the reply.
                confirmDialog = new ConfirmDialog(context, R.style.MyDialog);
                confirmDialog.show();
                confirmDialog.setTitleVisible(false).setMessage("确认删除吗？").setLeftText("取消").setRightText("删除").setSingleButton(false).build();
                confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void left() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void right() {
                        confirmDialog.dismiss();
                        deleteApi.setInsuranceId(insuranceId);
                        deleteApi.execute(new DeleteInsuranceCallback(InsuranceAddActivity.this));
                        showLoading();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            companyName = data.getStringExtra("companyName");
            companyId = data.getStringExtra("companyId");
            policyViewModel.setCompanyId(companyId);
            policyViewModel.setInsuranceCompany(companyName);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri imageUri = data.getData();
                    String imageFile;
                    if (imageUri != null) {
                        try {
                            imageFile = ImageUtils.getPathFromUri(this, imageUri);
                            imageFile = ImageUtils.compressImage(imageFile);
                            ImageViewModel imageViewModel = new ImageViewModel(imageFile, imageFile, true, false);
                            imageList.add(imageViewModel);
                            refreshImageList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    String image;
                    try {
                        // cameraUri was set in openCamera or onStoragePermissionResult before the
                        // capture intent was launched.
                        image = ImageUtils.getPathFromUri(this, cameraUri);
                        image = ImageUtils.compressImage(image);
                        ImageViewModel imageViewModel = new ImageViewModel(image, image, true, false);
                        imageList.add(imageViewModel);
                        refreshImageList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unsubscribing the three requests stops their callbacks from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        addApi.unsubscribe();
        updateApi.unsubscribe();
        deleteApi.unsubscribe();
    }

    /**
     * Main-thread subscriber for int events posted on the default EventBus; its body takes no
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventReceived(int event) {
    }

    /**
     * Called from the image source sheet. cameraUri comes either from a new file Uri or, where
     * content URIs are used, from onStoragePermissionResult after the storage permission reply.
     * The capture intent (request 2) reads cameraUri when it is launched, either here or in
     * onCameraPermissionResult. The sheet is dismissed in every case.
     */
    @Override
    public void openCamera() {
        if (PermissionUtils.useContentUri()) {
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onStoragePermissionResult);
        } else {
            cameraUri = Uri.fromFile(FileUtils.createImageFile());
        }
        if (PermissionUtils.needRuntimePermission()) {
            permissions.request(Manifest.permission.CAMERA)
                    .subscribe(this::onCameraPermissionResult);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        }
        imagePickerDialog.dismiss();
    }

    /**
     * When granted, it inserts a MediaStore row whose DATA column is a new file path, and stores
     * the returned content Uri as the camera output. When denied, the toast depends on whether the
     * platform still offers a rationale, which it stops doing after the user picks "don't ask
     * again".
     */
    void onStoragePermissionResult(Boolean result) {
        if (result) {
            File outputImage = FileUtils.createImageFile();
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, outputImage.getAbsolutePath());
            //返回的uri为知道ContentProvider的地址
            cameraUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.show(context, "获取文件权限失败");
            } else {
                ToastUtils.show(context, "获取文件权限失败，需去系统设置中打开");
            }
        }
    }

    /**
     * When granted, it launches the camera with request code 2 if some app handles the capture
     * intent; otherwise it shows one of two toasts depending on the rationale check.
     */
    void onCameraPermissionResult(Boolean result) {
        if (result) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                ToastUtils.show(context, "拒绝相机权限将不能拍照");
            } else {
                ToastUtils.show(context, "获取相机权限失败，需去系统设置中打开");
            }
        }
    }

    /**
     * Picks any image through ACTION_GET_CONTENT with request code 1, after a read-storage
     * permission request where runtime permissions apply.
     */
    @Override
    public void openGallery() {
        if (PermissionUtils.needRuntimePermission()) {
            permissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(this::onReadStoragePermissionResult);
        } else {
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(photoPickerIntent, 1);
        }
        imagePickerDialog.dismiss();
    }

    /**
     * Same gallery intent as openGallery, launched only after the permission is granted.
     */
    void onReadStoragePermissionResult(Boolean result) {
        if (result) {
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(photoPickerIntent, 1);
        } else {
            ToastUtils.show(context, "获取外部存储卡权限失败，需去系统设置中打开");
        }
    }

    @Override
    public void dismissImagePicker() {
        this.imagePickerDialog.dismiss();
    }

    /**
     * Presenter whose methods the image item layout calls. onImageClick opens the viewer at the
     * clicked model's index, with parallel URL and thumbnail lists of every entry that has a URL.
     * The placeholder has a null URL and is always last, so that index also matches the filtered
     * lists.
     */
    public class ImageClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        public void onImageClick(ImageViewModel imageViewModel) {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            List<String> images = new ArrayList<>();
            List<String> thumbnails = new ArrayList<>();
            intent.putExtra("image_index", imageList.indexOf(imageViewModel));
            for (ImageViewModel model : imageList) {
                if (model.getImageUrl() != null) {
                    images.add(model.getImageUrl());
                    thumbnails.add(model.getThumbnail());
                }
            }
            intent.putStringArrayListExtra("image_urls", (ArrayList<String>) images);
            intent.putStringArrayListExtra("thumbnail_urls", (ArrayList<String>) thumbnails);
            startActivity(intent);
        }

        /**
         * Toggles the source sheet; each opening builds a new dialog with the activity as listener
         * for openCamera, openGallery and dismissImagePicker.
         */
        public void showImageSourceDialog() {
            if (imagePickerDialog != null && imagePickerDialog.isShowing()) {
                imagePickerDialog.dismiss();
            } else {
                imagePickerDialog = new ActionSheetDialog(InsuranceAddActivity.this);
                imagePickerDialog.setListener(InsuranceAddActivity.this);
                imagePickerDialog.show();
            }

        }

        public void onImageDelete(final ImageViewModel imageViewModel) {
            showDeleteImageDialog(imageViewModel);
        }
    }

    /**
     * Gives every item a left gap except positions 0, 3, 6 and so on. With at most three tiles,
     * positions 0, 1 and 2 get 0, spacing and spacing.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //不是第一个的格子都设一个左边
            outRect.left = spacing;

            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Presenter for the type popup items. It matches the tapped item by name and keeps exactly one
     * entry selected. It shows the plate number row only for index 0, updates both the displayed
     * model and the request fields, and closes the popup.
     */
    public class TypeSelectListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        public void onTypeSelected(InsuranceTypeViewModel insuranceTypeViewModel) {
            for(int i = 0; i < insuranceTypes.size(); i ++){
                if(insuranceTypes.get(i).getTypeName().equals(insuranceTypeViewModel.getTypeName())){
                    insuranceTypes.get(i).setSelect(true);
                    if(i == 0){
                        binding.rlPlateNumber.setVisibility(View.VISIBLE);
                    }else{
                        binding.rlPlateNumber.setVisibility(View.GONE);
                    }
                }else{
                    insuranceTypes.get(i).setSelect(false);
                }
            }
            policyViewModel.setInsuranceType(insuranceTypeViewModel.getType());
            policyViewModel.setInsuranceTypeName(insuranceTypeViewModel.getTypeName());
            insuranceTypeName = insuranceTypeViewModel.getTypeName();
            insuranceTypeCode = String.valueOf(insuranceTypeViewModel.getType());
            typePopup.dismiss();
        }
    }

    /**
     * Builds a new full-screen, focusable popup on each opening. Its adapter shares the
     * insuranceTypes list itself, so selections made earlier show again on the next opening.
     */
    public void showTypePopup() {
        LayoutInflater inflater_popup = (LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        popupView = inflater_popup.inflate(R.layout.popup_type, null);
        typePopup = new PopupWindow(popupView);
        typePopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        typePopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setFocusable(true);
        typePopup.setOutsideTouchable(true);
        typePopup.setContentView(popupView);
        typePopup.showAtLocation(popupView, Gravity.RIGHT, 0, 0);
        typePopup.update();

        RelativeLayout rl = (RelativeLayout) popupView.findViewById(R.id.rl_type);
        rl.setOnClickListener(this);
        typeAdapter = new com.github.markzhai.recyclerview.SingleTypeAdapter<InsuranceTypeViewModel>(context, R.layout.item_insurance_type);
        typeRecycler = (RecyclerView) popupView.findViewById(R.id.rv_type);
        typeRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.set(insuranceTypes);
        typeAdapter.setPresenter(new InsuranceAddActivity.TypeSelectListener());
    }

    /**
     * Cancel confirmation: the left button only closes the dialog, and the right button closes it
     * and finishes the activity.
     */
    private void showExitDialog() {
        confirmDialog = new ConfirmDialog(context, R.style.MyDialog);
        confirmDialog.show();
        confirmDialog.setTitleVisible(false).setMessage("确认退出吗？").setLeftText("取消").setRightText("退出").setSingleButton(false).build();
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * On confirm it removes the image, then any imageUrls entry equal to its thumbnail. For an
     * existing image the thumbnail is its server path, so that path is no longer sent.
     * refreshImageList then recounts pending uploads and restores the placeholder.
     */
    private void showDeleteImageDialog(final ImageViewModel imageModel) {
        confirmDialog = new ConfirmDialog(context, R.style.MyDialog);
        confirmDialog.show();
        confirmDialog.setTitleVisible(false).setMessage("确认删除吗？").setLeftText("取消").setRightText("删除").setSingleButton(false).build();
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                imageList.remove(imageModel);
                for (int i = 0; i < imageUrls.size(); i++) {
                    if (imageUrls.get(i).equals(imageModel.getThumbnail())) {
                        imageUrls.remove(i);
                    }
                }
                refreshImageList();
            }
        });
    }

    /**
     * Delete reply handler: on success it hides loading, shows a toast, posts MessageEvent(100),
     * sets result code 102 and finishes; errors go to the base subscriber.
     */
    private final class DeleteInsuranceCallback extends NetworkSubscriber<StringResult> {

        public DeleteInsuranceCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);
            InsuranceAddActivity.this.hideLoading();
            ToastUtils.show(InsuranceAddActivity.this.context, "删除成功");
            EventBus.getDefault().post(new MessageEvent(100));
            InsuranceAddActivity.this.setResult(102);
            InsuranceAddActivity.this.finish();
        }
    }

    /**
     * Update reply handler: same steps as a delete, but with result code 101 and the saved
     * message.
     */
    private final class SaveInsuranceCallback extends NetworkSubscriber<PolicyResult> {

        public SaveInsuranceCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(PolicyResult result) {
            super.onNext(result);
            InsuranceAddActivity.this.hideLoading();
            ToastUtils.show(InsuranceAddActivity.this.context, "保存成功");
            InsuranceAddActivity.this.setResult(101);
            EventBus.getDefault().post(new MessageEvent(100));
            InsuranceAddActivity.this.finish();
        }
    }

    /**
     * Add reply handler: it opens TellFriendsActivity with the new policy id and scene "skip",
     * posts MessageEvent(100) and finishes without setting a result code.
     */
    private final class AddInsuranceCallback extends NetworkSubscriber<PolicyResult> {

        public AddInsuranceCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(PolicyResult result) {
            super.onNext(result);
            InsuranceAddActivity.this.hideLoading();
            ToastUtils.show(InsuranceAddActivity.this.context, "添加成功");
            Intent intent = new Intent(InsuranceAddActivity.this.context, TellFriendsActivity.class);
            intent.putExtra("scene", "skip");
            intent.putExtra("insuranceId", result.data.getId());
            InsuranceAddActivity.this.startActivity(intent);
            EventBus.getDefault().post(new MessageEvent(100));
            InsuranceAddActivity.this.finish();
        }
    }
}
