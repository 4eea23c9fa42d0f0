/*
 * Lets the user pick one report reason and submit it. The scene, scene id and user id come from
 * the intent, and the reasons are loaded from the "jiadao_tip_off" dictionary into a single-type
 * list. Tapping an item selects it alone and remembers its content. Submitting checks that a
 * reason was chosen, sends the report with the scene data, and closes the screen when the returned
 * status is 0. onDestroy cancels both requests.
 */
package com.veltavan.bxjd.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityReportReasonBinding;
import com.veltavan.bxjd.model.TextViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.consultant.DictionaryRequest;
import com.veltavan.bxjd.network.request.report.ReportRequest;
import com.veltavan.bxjd.network.result.consultant.DictionaryResult;
import com.veltavan.bxjd.network.result.report.ReportResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportReasonActivity extends BaseActivity {

    private String scene;
    private String sceneId;
    private String selectedReason;
    private SingleTypeAdapter<TextViewModel> reasonAdapter;
    /**
     * Replaced wholesale by each dictionary result, and the same list is handed to the adapter, so
     * selection flags set here are the ones shown.
     */
    private List<TextViewModel> reasons = new ArrayList<>();
    private ActivityReportReasonBinding binding;
    private String userId;

    private DictionaryRequest dictionaryApi = new DictionaryRequest();
    private ReportRequest reportApi = new ReportRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_reason);

        initView();
    }

    private void initView() {
        scene = getIntent().getStringExtra("scene");
        sceneId = getIntent().getStringExtra("scene_id");
        userId = getIntent().getStringExtra("userId");

        binding.headView.setTitleRes(R.string.report, 0, 0);
        binding.headView.setLeftImageBtnListener( ReportReasonFirstClickListener.create(this));
        binding.headView.setRightTextBtn(R.string.submit, 0, R.color.btn_text_color_yellow, ReportReasonSecondClickListener.create(this));

        reasonAdapter = new SingleTypeAdapter<>(mContext, R.layout.item_report_reason);
        // The presenter is attached before any data arrives, so items are tappable as soon as they
        // appear.
        reasonAdapter.setPresenter( new ReasonSelectListener());

        dictionaryApi.setDictionaryType("jiadao_tip_off");
        dictionaryApi.execute(new DictionaryCallback(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.reasonList.setLayoutManager(layoutManager);

        binding.reasonList.setAdapter(reasonAdapter);
    }

    public class ReasonSelectListener implements BaseViewAdapter.Presenter {

        /**
         * Single selection: every item whose id matches is selected and the rest are cleared. If
         * no id matches, nothing ends up selected, but selectedReason keeps its old value.
         */
        public void onReasonSelected(TextViewModel model){
            for (TextViewModel tvm : reasons) {
                if( tvm.getId().equals(model.getId())){
                    tvm.setSelect(true);
                    selectedReason = model.getContent();
                }
                else{
                    tvm.setSelect(false);
                }
            }
        }
    }
    void onBackClick(View view){
        finish();
    }

    void onSubmitClick(View view){
        submitReport();
    }

    private void submitReport(){

        // A null or empty reason only shows a toast, and no request is sent.
        if(TextUtils.isEmpty(selectedReason)){
            ToastUtils.showToast(mContext, "请选择举报原因");
        }
        else{
            reportApi.fillReportData(sceneId, scene, selectedReason, userId);
            reportApi.execute(new ReportCallback(this));
            // ReportCallback closes this on success; its onError only defers to the superclass.
            showMProgress();
        }
    }

    private final class DictionaryCallback extends ActivityErrorObserver{

        public DictionaryCallback(Activity context){
            super(context);
        }

        @Override
        public void onNext(Object result) {
            onDictionaryResult((DictionaryResult) result);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        public void onDictionaryResult(DictionaryResult result){
            super.onNext(result);

            // The dictionary's child items become the reason list and replace the adapter
            // contents.
            reasons = TextViewModel.parseFromData(result.data.getChildItems());
            reasonAdapter.set( reasons);

        }

    }

    private final class ReportCallback extends ActivityErrorObserver{
        public ReportCallback(Activity context){
            super(context);
        }

        @Override
        public void onNext(Object result) {
            onReportResult((ReportResult) result);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        public void onReportResult(ReportResult result){
            super.onNext(result);
            closeProgress();

            // The server message is always shown. Status 0 closes the screen; any other status
            // keeps it open so the user can try again.
            ToastUtils.showToast( mContext, result.getData().getMsg());

            if( result.getData().getStatus() == 0){
                finish();
            }
        }

    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dictionaryApi.cancel();
        reportApi.cancel();
    }
}
