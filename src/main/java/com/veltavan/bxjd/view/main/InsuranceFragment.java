/*
 * Shows the signed-in user's insurance policies in a pull-to-refresh list, and lets them add a
 * policy by taking a photo, picking an image or typing it in. The content view is inflated once
 * and reused each time onCreateView runs. loadData runs the shared policies request, and
 * PoliciesCallback fills the MultiTypeAdapter, which picks each row's layout from the item's type.
 * The list stays frozen from the request until either callback path ends it. The add popup leads
 * to the camera or the image picker, which may first ask for runtime permissions; the result comes
 * back to onActivityResult under request code 2 or 1, is saved to a file, and that file's path is
 * passed on to InsuranceAddPicActivity.
 */
package com.veltavan.bxjd.view.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentInsuranceBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.PolicyViewModel;
import com.veltavan.bxjd.network.ActivityErrorSubscriber;
import com.veltavan.bxjd.network.request.policy.MyPoliciesRequest;
import com.veltavan.bxjd.network.result.policy.MyPoliciesResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.insurance.policy.InsuranceAddFirstActivity;
import com.veltavan.bxjd.view.insurance.policy.InsuranceAddPicActivity;
import com.veltavan.bxjd.view.insurance.policy.InsuranceDetailActivity;
import com.veltavan.bxjd.view.insurance.policy.InsuranceDetailPicActivity;
import com.veltavan.bxjd.view.insurance.policy.TellFriendsActivity;
import com.veltavan.bxjd.view.insurance.policy.ToldFriendsActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保险
 */
public class InsuranceFragment extends BasePageLazyFragment {

    /**
     * Row view types. Each one is mapped to its own layout in onCreateView, returned by
     * PolicyViewModel.getType in onNext2, and switched on in PolicyClickListener.onItemClick.
     */
    public static final int TYPE_MINE = 1;
    public static final int TYPE_MINE_PIC = 2;
    public static final int TYPE_SHARE = 3;
    public static final int TYPE_SHARE_PIC = 4;
    private FragmentInsuranceBinding binding;

    private RxPermissions permissions;
    private PopupWindow popupWindow;
    /**
     * Target file for the camera. It is set before the camera is launched and deleted when the
     * activity result is not RESULT_OK.
     */
    private File photoFile;
    /**
     * Built in onCreate and reused for every request, so each load reports to the same callback
     * instance.
     */
    private PoliciesCallback policyCallback;
    /**
     * One request object is shared by all loads. onDestroy unsubscribes it.
     */
    private MyPoliciesRequest policyModel = new MyPoliciesRequest();
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;
    /**
     * URI given to the camera as EXTRA_OUTPUT. Case 2 of onActivityResult decodes the photo from
     * this URI rather than from the returned intent.
     */
    private Uri photoUri;

    public static InsuranceFragment newInstance() {
        return new InsuranceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because the error subscriber needs the host activity, which is attached by
        // this point.
        policyCallback = new PoliciesCallback(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // contentView is only null on the first call; later calls reuse the same view tree and its
        // binding.
        if (contentView == null) {
            permissions = new RxPermissions(getActivity());
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance, container, false);
            contentView = binding.getRoot();

            // The login check happens inside onAddClick: a signed-out user goes to the login
            // chooser instead of seeing the popup.
            binding.btnAddInsurance.setOnClickListener(this::onAddButtonClick);

            // Registers a layout for each of the four row types before the adapter gets any items.
            adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(getContext());
            adapter.addViewTypeToLayoutMap(TYPE_MINE, R.layout.item_insurance_mine);
            adapter.addViewTypeToLayoutMap(TYPE_MINE_PIC, R.layout.item_insurance_mine_pic);
            adapter.addViewTypeToLayoutMap(TYPE_SHARE, R.layout.item_insurance_share);
            adapter.addViewTypeToLayoutMap(TYPE_SHARE_PIC, R.layout.item_insurance_share_pic);

            // 设置下拉刷新
            MaterialHeader header = new MaterialHeader(getContext());
            getPtrLayout().setHeaderView(header);
            getPtrLayout().addPtrUIHandler(header);
            getPtrLayout().setPinContent(true);
            // Keeps the header shown 60dp (converted to pixels) into the content while a refresh
            // is loading.
            getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(getContext(), 60.0F));
            // The list is initialised before its adapter is attached.
            getRecyclerView().init();
            getRecyclerView().setAdapter(adapter);
            // The adapter hands this presenter to the row layouts so that rows can call
            // onItemClick and onShareClick.
            adapter.setPresenter(new PolicyClickListener());

            binding.headView.setHeader(R.string.insurance_policy, 0, 0);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                // A view can have only one parent, so the reused view is detached from its old
                // container before being returned again.
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    void onAddButtonClick(View view) {
        onAddClick();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again for the same instance, and EventBus refuses a second
        // registration of the same subscriber. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.rvInsurance;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // This page has no progress layout.
        return null;
    }

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected void loadData() {
        // Without a stored access token nothing is requested and the list is left as it is.
        String accessToken = SpUtils.getString("access_token", "", "account");
        if (!TextUtils.isEmpty(accessToken)) {
            policyModel.setUserId(String.valueOf(pageIndex));
            // Runs asynchronously; the outcome arrives in PoliciesCallback, whose onNext2 and
            // onError2 both unfreeze the list again.
            policyModel.execute(policyCallback);

            // 锁住列表, 等待加载数据结束
            getRecyclerView().setLayoutFrozen(true);
        }
    }

    /**
     * fragment 可见的时候回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            StatusBarUtils.setColor(getActivity(), android.R.color.black);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String accessToken = SpUtils.getString("access_token", "", "account");
        // When signed in, only the refresh layout is shown; whether the empty placeholder shows is
        // then decided by onNext2.
        if (!TextUtils.isEmpty(accessToken)) {
            getPtrLayout().setVisibility(View.VISIBLE);
        } else {
            binding.llInsuranceEmpty.setVisibility(View.VISIBLE);
            getPtrLayout().setVisibility(View.GONE);
            getRecyclerView().setEmpty();
        }
    }

    private void onAddClick() {
        String accessToken = SpUtils.getString("access_token", "", "account");
        if (TextUtils.isEmpty(accessToken)) { // 未登录
            ActivityNavigator.startLoginSelectActivity(getActivity());
        } else { // 已登录
            showPopup();
        }
    }

    /**
     * With runtime permissions, the camera is started later in onCameraPermissionResult. Without
     * them, it is started here with a file URI. Request code 2 is matched in onActivityResult.
     */
    public void takePhoto() {
        // check permission
        if (VersionUtils.needsRuntimePermission()) {
            permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onCameraPermissionResult);
        } else {
            // 无需运行时权限
            photoFile = FileUtils.createImageFile();
            photoUri = Uri.fromFile(photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // If no app can handle the capture intent, nothing is started.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        }
        // The popup is dismissed at once, without waiting for the permission answer.
        popupWindow.dismiss();
    }

    void onCameraPermissionResult(Boolean aBoolean) throws Exception {
        // RxPermissions gives true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
        if (aBoolean) { // accepted
            // In this case a MediaStore row is inserted with the new file's path as its DATA
            // column, and the camera gets the returned content URI instead of a file URI.
            if (VersionUtils.needsContentUri()) {
                photoFile = FileUtils.createImageFile();
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                photoUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                photoFile = FileUtils.createImageFile();
                photoUri = Uri.fromFile(photoFile);
            }
            // Launch camera app with our given uri
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        } else {
            // The non-short-circuit | checks the rationale for both permissions. A rationale means
            // the user can still be asked again; no rationale after a denial means they must
            // enable it in system settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) |
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Denied permission without ask never again
                ToastUtils.show(getContext(), "已拒绝权限");
                FileUtils.deleteFile(photoFile);
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                ToastUtils.show(getContext(), "获取权限失败，需去系统设置中打开");
                FileUtils.deleteFile(photoFile);
            }
        }
    }

    /**
     * Gallery counterpart of takePhoto. READ_EXTERNAL_STORAGE is asked for when needed, and
     * request code 1 is handled in onActivityResult.
     */
    private void pickImage() {
        if (VersionUtils.needsRuntimePermission()) {
            permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(this::onStoragePermissionResult);
        } else {
            // 无需运行时权限
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        }
        popupWindow.dismiss();
    }

    void onStoragePermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtils.show(getContext(), "已拒绝读取外部存储卡权限");
            } else {
                ToastUtils.show(getContext(), "获取外部存储卡权限失败，需去系统设置中打开");
            }
        }
    }

    private void addManually() {
        // Manual entry needs no permission, so the form opens straight away.
        startActivity(new Intent(getContext(), InsuranceAddFirstActivity.class));
        popupWindow.dismiss();
    }

    /**
     * A new popup is built on every call and covers the whole screen. Its four buttons lead to
     * close, camera, gallery and manual entry.
     */
    private void showPopup() {
        // 设置popWindow的布局
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_select, null);
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set along with focusable and outside-touchable so that touches
        // outside the popup and the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setContentView(view);

        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) popupWindow, view, Gravity.BOTTOM, 0, 0);
        }

        // The button views are looked up only after the popup is shown and updated.
        popupWindow.update();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivCamera = (ImageView) view.findViewById(R.id.iv_camera);
        ImageView ivAlbum = (ImageView) view.findViewById(R.id.iv_album);
        ImageView ivManual = (ImageView) view.findViewById(R.id.iv_manual);
        ivClose.setOnClickListener(this::onPopupCloseClick);
        ivCamera.setOnClickListener(this::onTakePhotoClick);
        ivAlbum.setOnClickListener(this::onPickImageClick);
        ivManual.setOnClickListener(this::onManualClick);
    }

    /**
     * popWindow 关闭按钮
     *
     * @param view
     */
    void onPopupCloseClick(View view) {
        popupWindow.dismiss();
    }

    void onTakePhotoClick(View view) {
        takePhoto();
    }

    void onPickImageClick(View view) {
        pickImage();
    }

    void onManualClick(View view) {
        addManually();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, from either request, deletes the camera file created
        // last.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: // 从相册取
                    // The picked image's URI. If it is null, nothing happens.
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            // The image is decoded and saved to a new file, and only that file's
                            // path is passed on. If this fails, the error is only printed and no
                            // screen opens.
                            Bitmap bitmap = ImageUtils.getBitmap(getActivity(), uri);
                            String imagePath = ImageUtils.saveBitmap(bitmap);
                            Intent intent = new Intent(getContext(), InsuranceAddPicActivity.class);
                            intent.putExtra("imagePath", imagePath);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2: // 从相机拍照
                    try {
                        // The camera wrote to photoUri through EXTRA_OUTPUT, so that URI is read
                        // here rather than the returned intent.
                        Bitmap rotateBitmap = ImageUtils.getBitmap(getActivity(), photoUri);
                        String imagePath = ImageUtils.saveBitmap(rotateBitmap);
                        Intent intent = new Intent(getContext(), InsuranceAddPicActivity.class);
                        intent.putExtra("imagePath", imagePath);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            FileUtils.deleteFile(photoFile);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated; stopping the request here means no
        // callback touches the view after destruction.
        EventBus.getDefault().unregister(this);
        policyModel.unsubscribe();
    }

    /**
     * 接收一些事件
     *
     * @param event 消息具体内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Code 100 asks for a reload from the first page. Because pageIndex is 0, onNext2
            // clears the old rows before adding the new ones.
            case 100:
                // 重新拉取数据
                pageIndex = 0;
                loadData();
                break;
        }
    }

    /**
     * Receives the policies request outcome through the onNext2 and onError2 hooks of
     * ActivityErrorSubscriber. Both paths stop the refresh header and unfreeze the list.
     */
    final class PoliciesCallback extends ActivityErrorSubscriber<MyPoliciesResult> {

        public PoliciesCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            getPtrLayout().refreshComplete();
            // 解锁列表
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
        }

        @Override
        public void onNext2(MyPoliciesResult myPoliciesResult) {
            super.onNext2(myPoliciesResult);
            getPtrLayout().refreshComplete();
            // 解锁列表
            getRecyclerView().setLayoutFrozen(false);

            // The first page replaces the list; later pages are appended.
            if (pageIndex == 0) {
                adapter.clear();
            }

            if (myPoliciesResult.data != null) {
                List<PolicyViewModel> policies = PolicyViewModel.parseFromData(myPoliciesResult.data);
                // An empty first page shows the placeholder, while an empty later page just marks
                // the end of the list.
                if (policies.size() == 0) {

                    if (pageIndex == 0) {
                        binding.llInsuranceEmpty.setVisibility(View.VISIBLE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    // 按保单类型选择条目布局
                    adapter.addAll(policies, item -> ((PolicyViewModel) item).getType());
                    binding.llInsuranceEmpty.setVisibility(View.GONE);
                    // Rows were added, so the footer is put back into its loading state.
                    getRecyclerView().setLoading();
                }
            } else {
                // When data is null, the footer shows its empty state but the placeholder's
                // visibility is left unchanged.
                getRecyclerView().setEmpty();
            }
        }
    }

    /**
     * Handles row clicks passed in by the adapter.
     */
    public class PolicyClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        public void onItemClick(PolicyViewModel item) {
            Intent detailIntent = new Intent(getContext(), InsuranceDetailActivity.class);
            Intent detailPicIntent = new Intent(getContext(), InsuranceDetailPicActivity.class);
            detailIntent.putExtra("insuranceId", item.getInsuranceId());
            detailPicIntent.putExtra("insuranceId", item.getInsuranceId());
            // Both intents are built, but the type decides which one starts and whether "policy"
            // is true (own policy) or false (shared by someone else). Any other type starts
            // nothing.
            switch (item.getType()) {
                case InsuranceFragment.TYPE_SHARE: // 别人分享的保险
                    detailIntent.putExtra("policy", false);
                    startActivity(detailIntent);
                    break;
                case InsuranceFragment.TYPE_MINE: // 自己的保险
                    detailIntent.putExtra("policy", true);
                    startActivity(detailIntent);
                    break;
                case InsuranceFragment.TYPE_SHARE_PIC: // 别人分享的图片保险
                    detailPicIntent.putExtra("policy", false);
                    startActivity(detailPicIntent);
                    break;
                case TYPE_MINE_PIC: // 自己的图片保险
                    detailPicIntent.putExtra("policy", true);
                    startActivity(detailPicIntent);
                    break;
            }
        }

        public void onShareClick(PolicyViewModel item) {
            // Policies the user has already told friends about open the told list in "edit" scene;
            // the rest open the tell screen in "add" scene.
            if (item.isTold()) { // 已通知
                Intent intent = new Intent(getContext(), ToldFriendsActivity.class);
                intent.putExtra("insuranceId", item.getInsuranceId());
                intent.putExtra("scene", "edit");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), TellFriendsActivity.class);
                intent.putExtra("insuranceId", item.getInsuranceId());
                intent.putExtra("scene", "add");
                startActivity(intent);
            }
        }
    }
}
