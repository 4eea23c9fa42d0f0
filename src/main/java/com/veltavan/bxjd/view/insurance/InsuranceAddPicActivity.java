/*
 * Photo route for adding a policy. The image path from the intent is shown, the user picks an
 * insurance type from a six-entry grid, and the upload button sends the image through
 * ImageUploader. The upload callback parses the returned JSON, collects the stored path and
 * submits the policy through AddPolicyApi. Its PolicyAddSubscriber then opens TellFriendsActivity
 * with the new id, posts a MessageEvent and closes this screen. The policy, selectedType and
 * uploadedPaths are shared by the click handler, the upload callback and the subscriber; EventBus
 * registration in onCreate is undone, together with cancelling the API call, in onDestroy.
 */
package com.veltavan.bxjd.view.insurance;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddPicBinding;
import com.veltavan.bxjd.model.InsuranceTypeViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.bean.ImageUpyun;
import com.veltavan.bxjd.network.request.api.AddPolicyApi;
import com.veltavan.bxjd.network.result.policy.PolicyResult;
import com.veltavan.bxjd.upload.ImageUploader;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.view.ImagePagerActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 拍照的页面
 */

public class InsuranceAddPicActivity extends BaseActivity implements View.OnClickListener {

    private InsuranceAddPicBinding binding;
    private AddPolicyApi policyApi = new AddPolicyApi();
    private String selectedType;
    private ConfirmDialog dialog;
    private PolicyViewModel policy;
    /**
     * Listener given to every upload. It is assigned at the end of setupViews and forwards each
     * result to onUploadResult.
     */
    com.upyun.library.listener.UpCompleteListener uploader;
    private String imagePath;
    private List<String> imagePaths = new ArrayList<>(); //设置到policy里面的
    private List<String> uploadedPaths = new ArrayList<>(); //增加保险时，直接传小的数组
    private List<InsuranceTypeViewModel> insuranceTypes = new ArrayList<>();
    private com.github.markzhai.recyclerview.SingleTypeAdapter<InsuranceTypeViewModel> typeAdapter;
    private String[] typeNames = new String[]{"健康险", "意外险", "寿险", "财险", "车险", "其他"};
    private int[] typeValues = new int[]{3, 2, 4, 5, 1, 0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_add_pic);
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        // Only the intent's single path is stored, so index 0 is the one image that is uploaded
        // and previewed. The same list object is set on the policy as its images.
        imagePath = getIntent().getStringExtra("imagePath");
        imagePaths.add(imagePath); //第一张照片
        policy = new PolicyViewModel();
        policy.setImages(imagePaths);
        binding.setPolicy(policy);
        ImageLoader.loadImage(context, imagePath, binding.ivInsurance);

        binding.btnUpload.setOnClickListener(this);
        binding.ivInsurance.setOnClickListener(this);
        binding.titleBar.setLeftButton(R.string.cancel,0,0,this);
        // Index 0 starts selected, so the policy already carries type value 3 if the user uploads
        // without tapping a type.
        for (int i = 0; i < typeNames.length; i++) {
            InsuranceTypeViewModel type = new InsuranceTypeViewModel();
            type.setTypeName(typeNames[i]);
            type.setType(typeValues[i]);
            type.setSelect(false);
            if (i == 0) {
                type.setSelect(true);
                policy.setInsuranceType(type.getType());
                policy.setInsuranceTypeName(type.getTypeName());
                selectedType = String.valueOf(type.getType());
            }
            insuranceTypes.add(type);
        }
        typeAdapter = new com.github.markzhai.recyclerview.SingleTypeAdapter<>(context, R.layout.item_insurance_type_pic);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // Uses the same spacing formula as the manual entry page: the width left after three 90 dp
        // items and 50 dp of margins, divided by six. The decoration spends it as 0, 1 or 2 shares
        // of left inset per column.
        int space = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 90.0F) * 3 - DensityUtils.dp2px(context, 25.0F) * 2) / 6;
        binding.rvInsuranceType.addItemDecoration(new SpacingItemDecoration(space));
        binding.rvInsuranceType.setLayoutManager(gridLayoutManager);
        binding.rvInsuranceType.setAdapter(typeAdapter);
        typeAdapter.setPresenter(new TypeSelectListener());
        typeAdapter.set(insuranceTypes);
        uploader = (isSuccess, result) -> onUploadResult(isSuccess, result);

    }




    /**
     * On success, the JSON reply is parsed into ImageUpyun and its path is added to uploadedPaths,
     * which onClick clears before each upload, so the request carries only this upload's path. The
     * remaining arguments come from the policy in the order setParams takes them, with a fixed "0"
     * between cost and policy number. On failure, only the loading indicator is dismissed, so the
     * user can press upload again.
     */
    void onUploadResult(boolean result, String str) {
        if (result) {
            Gson gson = new Gson();
            ImageUpyun image = gson.fromJson(str, ImageUpyun.class);

            uploadedPaths.add(image.getPath());

            policyApi.setParams(policy.getStartDate(),policy.getEndDate(),
                    policy.getCompanyId(),
                    String.valueOf(policy.getInsuranceType()),
                    policy.getInsuranceCosts(),
                    "0",
                    policy.getPolicyNumber(),
                    policy.getInsuredName(),
                    policy.getIdCardNumber(),
                    policy.getPlateNumber(),
                    uploadedPaths);
            // On success, PolicyAddSubscriber.onNext dismisses the loading indicator shown in
            // onClick.
            policyApi.execute(new PolicyAddSubscriber(this));

        } else {
            dismissLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                showExitDialog();
                break;
            case R.id.btn_upload:
                if (selectedType == null) {
                    ToastUtils.showWarning(context, "请选择保险类型");
                } else {
                    // Clearing first keeps paths from an earlier attempt out of the next request.
                    uploadedPaths.clear();
                    // The upload name is the current time in milliseconds followed by a random
                    // number from 0 to 99, passed with the /test/ directory argument. The listener
                    // is the lambda built in setupViews.
                    ImageUploader.getInstance().upload(imagePaths.get(0), uploader, "/test/", System.currentTimeMillis() + String.valueOf(new Random().nextInt(100)));
                    showLoading();
                }
                break;
            case R.id.iv_insurance:
                // Tapping the photo previews the same single image.
                openImagePreview(imagePaths.get(0));
                break;
        }

    }

    public class TypeSelectListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        /**
         * Flags the entry whose name matches the tapped one and clears the rest. It then stores
         * the tapped type in the policy and in selectedType, which the upload button checks.
         */
        public void onTypeSelected(InsuranceTypeViewModel insuranceType) {
            for (int i = 0; i < insuranceTypes.size(); i++) {
                if (insuranceTypes.get(i).getTypeName().equals(insuranceType.getTypeName())) {
                    insuranceTypes.get(i).setSelect(true);
                } else {
                    insuranceTypes.get(i).setSelect(false);
                }
            }
            policy.setInsuranceType(insuranceType.getType());
            policy.setInsuranceTypeName(insuranceType.getTypeName());
            selectedType = String.valueOf(insuranceType.getType());
        }
    }


    private void showExitDialog() {
        dialog = new ConfirmDialog(context, R.style.MyDialog);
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
     * Handles the add-policy response. On success it reports, moves on to TellFriendsActivity and
     * closes this page; errors are left to NetworkSubscriber.
     */
    private final class PolicyAddSubscriber extends NetworkSubscriber<PolicyResult> {

        public PolicyAddSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(PolicyResult result) {
            super.onNext(result);
            dismissLoading();
            ToastUtils.show(context, "添加成功");
            //跳转到“告诉身边人”
            Intent intent = new Intent(context, TellFriendsActivity.class);
            intent.putExtra("scene","skip");
            // The new policy's id from result.data goes to TellFriendsActivity as insuranceId,
            // along with scene "skip".
            intent.putExtra("insuranceId",result.data.getId());
            startActivity(intent);
            // Posts MessageEvent(100) for other EventBus subscribers before this page finishes.
            EventBus.getDefault().post(new MessageEvent(100));
            finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
    /**
     * Gives the class a subscriber method, which EventBus requires of any object passed to
     * register in onCreate. The handler itself does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshEvent(int support) {
    }

    /**
     * ImagePagerActivity receives the same single URL in both the image list and the thumbnail
     * list.
     */
    public void openImagePreview(String imageUrl) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Image url list
        ArrayList<String> mImageUrls = new ArrayList<>();
        // Thumbnail url list
        ArrayList<String> mThumbnailUrls = new ArrayList<>();
        mImageUrls.add(imageUrl);
        mThumbnailUrls.add(imageUrl);
        intent.putStringArrayListExtra("image_urls", mImageUrls);
        intent.putStringArrayListExtra("thumbnail_urls", mThumbnailUrls);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending add-policy call and unregisters from EventBus, pairing with the
        // register in onCreate.
        policyApi.unsubscribe();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Gives column 0 no left inset, column 1 one spacing and column 2 two spacings, where the
     * column is adapter position mod 3. From the second row on, a 10 dp top gap is added.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0; //第一个item往左没的吧
            } else if (parent.getChildAdapterPosition(view) % 3 == 1){
                outRect.left = spacing;
            } else {
                outRect.left = spacing * 2;
            }

            if (parent.getChildAdapterPosition(view) >= 3){
                outRect.top = DensityUtils.dp2px(context, 10.0F);
            }else {
                outRect.top = 0;
            }

        }
    }


}
