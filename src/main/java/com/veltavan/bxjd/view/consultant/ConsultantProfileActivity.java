/*
 * Lets a consultant view and edit a profile made of work experience, target customers, employing
 * company and free text, then upload it. Startup loads the saved profile first. Its response sets
 * the selected ids and company, fills the fixed company list, and only then starts the two
 * dictionary loads, so those responses can mark the saved entries as selected. Each picker writes
 * its choice into the shared id or company field and into the view model bound to the layout, and
 * submit() reads those same fields. A successful upload shows a toast, posts a MessageEvent with
 * 900 and finishes the activity.
 */
package com.veltavan.bxjd.view.consultant;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantProfileBinding;
import com.veltavan.bxjd.model.ConsultantProfileViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.consultant.ConsultantProfileRequest;
import com.veltavan.bxjd.network.auth.consultant.ConsultantProfileUploadRequest;
import com.veltavan.bxjd.network.auth.consultant.DictionaryRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.consultant.ConsultantProfileResult;
import com.veltavan.bxjd.network.result.consultant.DictionaryResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.CompanyDialog;
import com.veltavan.bxjd.view.widget.ConsumerDialog;
import com.veltavan.bxjd.view.widget.WorkExperiencePopupWindow;
import com.utils.StringUtils;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ConsultantProfileActivity extends BaseActivity {
    private ConsultantProfileBinding binding;
    /**
     * Separate request objects for the two dictionaries, so both loads can run at once and each
     * subscription is released on its own in onDestroy.
     */
    private DictionaryRequest introduceApi = new DictionaryRequest();
    private DictionaryRequest consumerApi = new DictionaryRequest();
    private ConsultantProfileRequest profileApi = new ConsultantProfileRequest();
    private ConsultantProfileUploadRequest submitApi = new ConsultantProfileUploadRequest();

    private ConsultantProfileViewModel profile;
    private List<TextViewModel> introduceItems = new ArrayList<>();
    private List<TextViewModel> consumerItems = new ArrayList<>();
    /**
     * Built once from companyNames by initCompanyItems; unlike the other two lists this object is
     * never replaced, which is why the company dialog is built only once.
     */
    private List<TextViewModel> companyItems = new ArrayList<>();
    private WorkExperiencePopupWindow introduceDialog;
    private ConsumerDialog consumerDialog;
    /**
     * Remember which list object each dialog was built from, so showing a picker can detect that a
     * dictionary response has swapped in a new list.
     */
    private List<TextViewModel> introduceDialogItems, consumerDialogItems;
    private CompanyDialog companyDialog;

    private final String[] companyNames = {"保险公司", "互联网保险公司", "保险代理公司", "保险经纪公司", "保险公估公司",
            "保险科技公司", "综合互联网公司", "独立自主创业"};
    /**
     * Start as empty strings rather than null, so the equals() calls in DictionarySubscriber and
     * the emptiness checks in submit() work before the profile arrives.
     */
    private String customerId = "";
    private String workExperienceId = "";
    /**
     * Stays null until the profile response sets it; TextUtils.isEmpty treats that the same as an
     * empty name.
     */
    private String company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_profile);
        initViews();
    }

    private void initViews() {
        binding.headView.setTitleText("个人简介", 0, 0);
        binding.headView.setLeftImageBtnListener(ConsultantProfileActivity.this::onBackClick);

        String consultantState = getIntent().getStringExtra("consultantState");
        // When the extra equals "2" the header gets no submit button, so submit() has no way to be
        // reached from this screen.
        if (!consultantState.equals("2")) {
            binding.headView.setRightTextBtn(R.string.submit, 0, R.color.btn_text_color_yellow,
                    ConsultantProfileActivity.this::onSubmitClick);
        }

        binding.workExperienceText.setOnClickListener(ConsultantProfileActivity.this::onIntroduceClick);
        binding.customerText.setOnClickListener(ConsultantProfileActivity.this::onConsumerClick);
        binding.companyText.setOnClickListener(ConsultantProfileActivity.this::onCompanyClick);

        // Only the profile request starts here; the dictionary loads are chained from its
        // response.
        profileApi.execute(new ProfileSubscriber(this));
    }

    void onBackClick(View v) {
        ConsultantProfileActivity.this.finish();
    }

    void onSubmitClick(View v) {
        submit();
    }

    //个人经历
    void onIntroduceClick(View view) {
        showIntroduceDialog();
    }

    //目标客库
    void onConsumerClick(View view) {
        showConsumerDialog();
    }

    //任职公司
    void onCompanyClick(View view) {
        showCompanyDialog();
    }

    //提第一个数据
    private void loadIntroduce() {
        introduceApi.setDictionaryType("jiadao_consultant_introduce");
        introduceApi.execute(new DictionarySubscriber(this));
    }

    //个人经历选择框
    private void showIntroduceDialog() {
        // The dialog copies the introduceItems list it is built with, so it is built again once a
        // dictionary response has replaced that list.
        if (introduceDialog == null || introduceDialogItems != introduceItems) {
            introduceDialogItems = introduceItems;
            introduceDialog = new WorkExperiencePopupWindow(this, introduceItems);
            // A null selection shows a toast and keeps the popup open; a real one stores its id
            // for submit() and writes its content to the profile view model bound in
            // ProfileSubscriber.
            introduceDialog.setWorkListener(new WorkExperiencePopupWindow.WorkExperienceListener() {
                @Override
                public void onCancel() {
                    introduceDialog.dismiss();
                }

                @Override
                public void onSure(TextViewModel item) {
                    if (item == null) {
                        ToastUtils.showToast(mContext, "请选择");
                    } else {
                        workExperienceId = item.getId();
                        introduceDialog.dismiss();
                        profile.setWorkExperience(item.getContent());
                    }
                }
            });
        }

        introduceDialog.showAtBottom();
    }

    //提第二个数据
    private void loadConsumers() {
        consumerApi.setDictionaryType("jiadao_consultant_consumers");
        consumerApi.execute(new DictionarySubscriber(this));
    }

    //目标客库选择框
    private void showConsumerDialog() {
        // Same rebuild rule as the work experience popup: a new dialog is made on first use or
        // when consumerItems has been replaced by a dictionary response.
        if (consumerDialog == null || consumerDialogItems != consumerItems) {
            consumerDialogItems = consumerItems;
            consumerDialog = new ConsumerDialog(this, consumerItems);
            consumerDialog.setListener(new ConsumerDialog.ConsumerSelectListener() {
                @Override
                public void onCancel() {
                    consumerDialog.dismiss();
                }

                @Override
                public void onSelect(TextViewModel item) {
                    if (item == null) {
                        ToastUtils.showToast(mContext, "请选择");
                    } else {
                        customerId = item.getId();
                        consumerDialog.dismiss();
                        profile.setCustomer(item.getContent());
                    }
                }
            });
        }

        consumerDialog.show();
    }

    //初始化公司Item
    private void initCompanyItems() {
        for (String name : companyNames) {
            TextViewModel item = new TextViewModel();
            item.setContent(name);
            // Marks the entry matching the saved company as preselected; a null or empty company
            // marks none of them.
            if (!TextUtils.isEmpty(company) && company.equals(name)) {
                item.setSelect(true);
            }
            companyItems.add(item);
        }
    }

    //公司选择框
    private void showCompanyDialog() {
        // Built only on first use, because companyItems is filled in place rather than replaced.
        if (companyDialog == null) {
            companyDialog = new CompanyDialog(this, companyItems);
            companyDialog.setListener(new CompanyDialog.CompanySelectListener() {
                @Override
                public void onCancel() {
                    companyDialog.dismiss();
                }

                @Override
                public void onSelect(TextViewModel item) {
                    if (item == null) {
                        ToastUtils.showToast(mContext, "请选择");
                    } else {
                        company = item.getContent();
                        companyDialog.dismiss();
                        profile.setmCompany(company);
                    }
                }
            });
        }

        companyDialog.show();
    }

    private void submit() {
        String otherInfo = binding.otherInfoEdit.getText().toString();
        // Any missing choice or empty free text makes submit() return quietly with no message;
        // only text that fails validation gets a toast.
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(workExperienceId) || TextUtils.isEmpty(company)
                || TextUtils.isEmpty(binding.otherInfoEdit.getText())) {
            return;
        } else if (StringUtils.containsIllegalChars(otherInfo) || !StringUtils.isLegalText(otherInfo)
                || otherInfo.length() < 2) {
            ToastUtils.showToast(mContext, R.string.consultant_other_error);
            return;
        }

        submitApi.setProfileParams(workExperienceId, customerId, company, otherInfo);
        submitApi.execute(new SubmitSubscriber(this));
        // The progress indicator is closed in SubmitSubscriber.onNext once the upload succeeds.
        showMProgress();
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
        // Releases the subscriptions of all four requests when the activity is destroyed.
        consumerApi.unsubscribe();
        introduceApi.unsubscribe();
        profileApi.unsubscribe();
        submitApi.unsubscribe();
    }

    private final class ProfileSubscriber extends ActivityErrorObserver<ConsultantProfileResult> {

        public ProfileSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(ConsultantProfileResult result) {
            super.onNext(result);

            // The new view model replaces any previous one and is bound to the layout; the picker
            // callbacks write into this same object.
            profile = ConsultantProfileViewModel.parseFromData(result.data);

            // Null ids from the server become empty strings, keeping the empty-string rule that
            // the dictionary matching and submit() depend on.
            workExperienceId = profile.getWorkExperienceId() == null ? "" : profile.getWorkExperienceId();
            customerId = profile.getCustomerId() == null ? "" : profile.getCustomerId();
            binding.setViewModel(profile);

            // Set before initCompanyItems runs so that the saved company can be marked as
            // selected.
            company = profile.getCompany();
            initCompanyItems();
            // Started after the ids are set, so each dictionary response can mark the saved entry.
            loadIntroduce();
            loadConsumers();
        }
    }

    private final class DictionarySubscriber extends ActivityErrorObserver<DictionaryResult> {

        public DictionarySubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(DictionaryResult result) {
            super.onNext(result);

            // Codes other than these two are ignored. Each case replaces its list with a freshly
            // parsed one, and the next click builds its dialog again with it.
            switch (result.data.getCode()) {
                case "jiadao_consultant_introduce":
                    introduceItems = TextViewModel.parseFromData(result.data.getChildItems());
                    for (TextViewModel item : introduceItems) {
                        // Comparing in this direction never fails on a null item id, because
                        // workExperienceId is never null here.
                        if (workExperienceId.equals(item.getId())) {
                            item.setSelect(true);
                        }
                    }
                    break;
                case "jiadao_consultant_consumers":
                    consumerItems = TextViewModel.parseFromData(result.data.getChildItems());
                    for (TextViewModel item : consumerItems) {
                        if (customerId.equals(item.getId())) {
                            item.setSelect(true);
                        }
                    }
                    break;
            }
        }
    }

    private final class SubmitSubscriber extends ActivityErrorObserver<StringResult> {

        public SubmitSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);

            closeProgress();
            ToastUtils.showToast(mContext, "提交成功");
            EventBus.getDefault().post(new MessageEvent(900));
            finish();
        }
    }
}
