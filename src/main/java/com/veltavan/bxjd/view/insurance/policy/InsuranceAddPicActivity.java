/*
 * Lets the user file a new policy from one photo passed in the "imagePath" extra: it shows the
 * photo, offers a three-column grid of insurance types, and on upload runs two requests in a row.
 * uploadImage asks QiniuUploadRequest for upload data for a freshly built key. UploadSubscriber
 * then hands the photo, that key and the response text to QiniuUploader, and onUploadComplete
 * submits the policy through PolicyAddRequest with the uploaded key. policyViewModel,
 * selectedTypeValue, imageKey and uploadedUrls are the state these steps share, and imageKey must
 * be set before UploadSubscriber.onNext reads it. On success AddPolicySubscriber opens
 * TellFriendsActivity and closes this screen.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddPicBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.model.InsuranceTypeViewModel;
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
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InsuranceAddPicActivity extends BaseActivity {

    private InsuranceAddPicBinding binding;

    /**
     * imagePath is the single photo from the intent; selectedTypeValue is the chosen type code as
     * a string, set in setupViews and onTypeSelected and checked by uploadImage.
     */
    private String imagePath, selectedTypeValue;

    private ConfirmDialog dialog;

    private PolicyViewModel policyViewModel;

    private PolicyAddRequest policyApi = new PolicyAddRequest();

    private QiniuUploadRequest uploadApi = new QiniuUploadRequest();

    /**
     * Holds only the one intent photo; the view model, the pager and the uploader all read index
     * 0.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Keys of uploaded images sent with the policy; cleared at each upload start so a retry does
     * not resend an earlier key.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    private List<InsuranceTypeViewModel> typeModels = new ArrayList<>();

    /**
     * Parallel to typeCodes: entry i of each array forms one grid item, so both arrays must keep
     * the same length and order.
     */
    private String[] typeNames = { "健康险", "意外险", "寿险", "财险", "车险", "其他"};

    private int[] typeCodes = { 3, 2, 4, 5, 1, 0};

    private SingleTypeAdapter<InsuranceTypeViewModel> typeAdapter;

    /**
     * Bound at the end of setupViews and passed to QiniuUploader, which calls it when the file
     * upload finishes.
     */
    UpCompletionHandler uploadHandler;

    /**
     * Storage key of the current upload, written by uploadImage before the upload request is
     * subscribed and read later by UploadSubscriber.onNext.
     */
    private String imageKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_add_pic);

        setupViews();
    }

    private void setupViews() {

        imagePath = getIntent().getStringExtra("imagePath");

        imagePaths.add(imagePath);

        policyViewModel = new PolicyViewModel();
        policyViewModel.setImages(imagePaths);

        binding.setViewModel(policyViewModel);

        ImageLoader.load(mContext, imagePath, binding.photoView, true);

        binding.btnUpload.setOnClickListener(this::onUploadClick);

        binding.photoView.setOnClickListener(this::onImageClick);

        binding.headView.setTextBtn( R.string.cancel, 0, 0, this::onBackClick);


        // Builds one view model per type; index 0 starts selected and is copied into
        // policyViewModel and selectedTypeValue, so a default type exists before any tap.
        for ( int i = 0; i < typeNames.length; i++ ) {
            InsuranceTypeViewModel typeModel = new InsuranceTypeViewModel();
            typeModel.setTypeName(typeNames[i]);
            typeModel.setType(typeCodes[i]);
            typeModel.setSelect(false);
            if ( i == 0 ) {
                typeModel.setSelect(true);
                policyViewModel.setInsuranceType(typeModel.getType());
                policyViewModel.setInsuranceTypeName(typeModel.getTypeName());
                selectedTypeValue = String.valueOf(typeModel.getType());
            }
            typeModels.add(typeModel);
        }

        typeAdapter = new SingleTypeAdapter<>(mContext, R.layout.item_insurance_type_pic);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        // Free horizontal room split into six parts: screen width minus three 90dp cells and two
        // 25dp margins. On a 1080px screen at density 3 that is (1080 - 810 - 150) / 6 = 20px, the
        // per-column left step used by GridSpacingDecoration.
        int spacing = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 90.0F) * 3 - DensityUtils.dp2px(mContext, 25.0F) * 2) / 6;

        binding.insuranceTypeList.addItemDecoration(new GridSpacingDecoration( spacing ));
        binding.insuranceTypeList.setLayoutManager(layoutManager);
        binding.insuranceTypeList.setAdapter( typeAdapter );

        // Registers InsuranceTypeClickListener as the adapter's presenter, the object that
        // receives onTypeSelected.
        typeAdapter.setPresenter( new InsuranceTypeClickListener());

        typeAdapter.set( typeModels );

        uploadHandler = this::onUploadComplete;
    }

    void onUploadClick(View v) {
        uploadImage();
    }

    void onImageClick(View v) {
        openImagePager(imagePaths.get(0));
    }

    void onBackClick(View v) {
        showDiscardDialog();
    }

    /**
     * Callback from QiniuUploader with the key s and the upload status. On success it records s,
     * fills PolicyAddRequest from the current view model plus the uploaded keys, and subscribes.
     * The progress shown by uploadImage stays up until AddPolicySubscriber or an error path closes
     * it.
     */
    void onUploadComplete(String s, ResponseInfo info, JSONObject jsonObject) {

        if (info.isOK()) {

            uploadedUrls.add(s);

            policyApi.fillPolicyData(policyViewModel.getStartDate(),
                    policyViewModel.getEndDate(),
                    policyViewModel.getCompanyId(),
                    String.valueOf(policyViewModel.getInsuranceType()),
                    policyViewModel.getInsuranceCosts(),
                    "0",
                    policyViewModel.getPolicyNumber(),
                    policyViewModel.getInsuredName(),
                    policyViewModel.getIdCardNumber(),
                    policyViewModel.getPlateNumber(),
                    uploadedUrls);

            policyApi.subscribe( new AddPolicySubscriber(this));

        } else {
            // Upload failed: drop the progress indicator started in uploadImage and tell the user.
            closeProgress();
            ToastUtils.showMessage(mContext, "图片上传失败");
        }
    }

    private void uploadImage() {

        // setupViews preselects the first type, so this guard only stops an upload if that default
        // was never set.
        if ( selectedTypeValue == null ) {
            ToastUtils.showTip(mContext, "请选择保险类型");
            return;
        }

        uploadedUrls.clear();

        // Key = policy path prefix + current millis + a random number in 0..99 + ".jpg", joined
        // with no separator; for millis 1000 and random 42 the key ends in "100042.jpg".
        imageKey = QiniuUploader.getPolicyPath() + System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)) + ".jpg";

        uploadApi.fillUploadData( imageKey );

        // The upload data arrives asynchronously in UploadSubscriber.onNext, which starts the
        // actual file upload.
        uploadApi.subscribe( new UploadSubscriber(this) );

        showMProgress();
    }

    /**
     * Asks before leaving: the left button only closes the dialog, while the right one closes it
     * and finishes the activity, dropping the unsent policy.
     */
    private void showDiscardDialog() {

        dialog = new ConfirmDialog(mContext, R.style.MyDialog);
        dialog.show();

        dialog.setTitleVisible(false).setMessage("确认放弃添加保单?").setLeftText("取消").setRightText("退出").setSingleButton(false).apply();

        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                dialog.dismiss();
            }

            @Override
            public void right() {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * The same URL goes into both the full-image list and the thumbnail list, each with one entry.
     */
    public void openImagePager(String url) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<>();
        list.add(url);
        list1.add(url);
        intent.putStringArrayListExtra("image_urls", list);
        intent.putStringArrayListExtra("thumbnail_urls", list1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        uploadApi.unsubscribe();

        policyApi.unsubscribe();
    }

    /**
     * Keeps a single selection. The tapped model is matched by type name, so names must stay
     * unique. The view model and selectedTypeValue then take its code and name.
     */
    public class InsuranceTypeClickListener implements BaseViewAdapter.Presenter {

        public void onTypeSelected(InsuranceTypeViewModel model) {

            for ( int i = 0; i < typeModels.size(); i++ ) {
                if ( typeModels.get(i).getTypeName().equals(model.getTypeName())) {
                    typeModels.get(i).setSelect(true);
                } else {
                    typeModels.get(i).setSelect(false);
                }
            }

            policyViewModel.setInsuranceType(model.getType());
            policyViewModel.setInsuranceTypeName(model.getTypeName());
            selectedTypeValue = String.valueOf(model.getType());
        }
    }

    // 间距
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Column comes from the adapter position: columns 0, 1 and 2 get a left offset of 0,
            // spacing and 2 * spacing. With spacing 20px, position 4 (column 1) is pushed 20px
            // right.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0;
            } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = spacing;
            } else {
                outRect.left = 2 * spacing;
            }

            // Only items from the second row on (position 3 and later) get a 10dp top gap.
            if ( parent.getChildAdapterPosition(view) >= 3) { // top
                outRect.top = DensityUtils.dp2px(mContext, 10.0F);
            } else {
                outRect.top = 0;
            }
        }
    }

    private final class UploadSubscriber extends ActivityErrorObserver<ResponseBody> {

        public UploadSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        @Override
        public void onNext(ResponseBody body) {
            super.onNext(body);

            try {
                // Uploads the first photo under imageKey together with the response body text;
                // body.string() can throw IOException, which ends the flow with the failure toast.
                QiniuUploader.getInstance().upload(imagePaths.get(0), imageKey, body.string(), uploadHandler);
            } catch (IOException e) {
                e.printStackTrace();
                closeProgress();
                ToastUtils.showMessage(mContext, "图片上传失败");
            }
        }
    }

    private final class AddPolicySubscriber extends ActivityErrorObserver<PolicyResult> {

        public AddPolicySubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        @Override
        public void onNext(PolicyResult policyResult) {
            super.onNext(policyResult);

            closeProgress();

            ToastUtils.showMessage(mContext, "添加成功");

            // Passes the new policy id and scene "skip" to TellFriendsActivity.
            Intent intent = new Intent(mContext, TellFriendsActivity.class);

            intent.putExtra("scene", "skip");

            intent.putExtra("insuranceId", policyResult.data.getId());

            startActivity(intent);

            // Posts MessageEvent(100) on the default EventBus before finishing, so subscribers
            // elsewhere can react to the added policy.
            EventBus.getDefault().post(new MessageEvent(100));

            finish();
        }
    }
}
