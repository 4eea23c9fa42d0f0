/*
 * Runs a step-by-step question flow whose steps are loaded for the intent's askTypeId and shown
 * from a bound list with an extra description step appended at the end. Step 0 and step 2 are
 * single-choice option grids, and step 1 takes a company name picked in CompanyActivity. Step 3 is
 * free text, and step 2 is skipped when the step 0 answer matches the check in onStepAnswered.
 * Each answered step appends one ParamsBean, and stepping back removes the last one. The final
 * step submits all answers with the description, then shows the created question and an optional
 * classroom recommendation and posts EventBus events. Exiting asks for confirmation once any
 * answer has been recorded.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.QuestionAutoAskAlreadyBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.listener.AskOptionListener;
import com.veltavan.bxjd.model.AskOptionViewModel;
import com.veltavan.bxjd.model.AskQuestionViewModel;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.AskSubmitBean;
import com.veltavan.bxjd.network.bean.resultbean.ParamsBean;
import com.veltavan.bxjd.network.request.question.AskQuestionRequest;
import com.veltavan.bxjd.network.request.question.AskSubmitRequest;
import com.veltavan.bxjd.network.result.question.AskQuestionResult;
import com.veltavan.bxjd.network.result.question.AskSubmitResult;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity;
import com.veltavan.bxjd.view.insurance.company.CompanyActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.FullyGridLayoutManager;
import com.utils.KeyboardUtils;
import com.utils.ToastUtils;
import com.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 提问
 */
public class QuestionAutoAskAlreadyActivity extends BaseActivity {

    private QuestionAutoAskAlreadyBinding binding;

    /**
     * Both are set only by SubmitObserver after a successful submit; the StepListener navigation
     * methods read them.
     */
    private QuestionViewModel question;
    private ClassroomViewModel classroom;

    /**
     * Positions are fixed by the code: index 0 and 2 are option steps, 1 is the company step, and
     * the appended description step is expected at 3.
     */
    private List<AskQuestionViewModel> questionList = new ArrayList<>();
    /**
     * Holds one entry per answered step in answer order; goBackStep removes the last, and
     * checkExit uses its emptiness.
     */
    private List<ParamsBean> params = new ArrayList<>();
    private String askTypeId;
    private ConfirmDialog exitDialog;
    private AskQuestionRequest questionRequest = new AskQuestionRequest();
    /**
     * Each scheduled scroll overwrites this with the newest timer, which onDestroy disposes if
     * still pending.
     */
    private Disposable scrollDisposable;

    /**
     * Set when step 0 is answered; step 1 reads it to pick the next step.
     */
    private boolean hasAutoInsurance;
    private AskSubmitRequest submitRequest = new AskSubmitRequest();
    private String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_auto_ask_already);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        initData();
    }

    void onBackClick(View view) {
        checkExit();
    }

    /**
     * 退出
     */
    private void checkExit() {
        // No recorded answers means nothing would be lost, so the activity closes without a
        // dialog.
        if (params.size() == 0) {
            finish();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        exitDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        exitDialog.show();
        exitDialog.setTitleVisible(false).setMessage("确认放弃提问？").setLeftText("取消").setRightText("确定")
                .setRightTextColor(R.color.textColorBlue).setOutsideCancelable(false).build();
        exitDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void left() {
                exitDialog.dismiss();
            }

            @Override
            public void right() {
                exitDialog.dismiss();
                finish();
            }
        });

    }

    private void initData() {
        askTypeId = getIntent().getStringExtra("askTypeId");
        questionRequest.setAskTypeId(askTypeId);
        // The request runs asynchronously, and the steps are built in QuestionObserver when the
        // result arrives.
        questionRequest.subscribe(new QuestionObserver(this));
        binding.tvActionThree.setOnClickListener(this::openCompanyPicker);
    }

    void openCompanyPicker(View view) {
        Intent companyIntent = new Intent(mContext, CompanyActivity.class);
        companyIntent.putExtra("scene", "select_company");
        // Request 100 pairs with result code 101 in onActivityResult, which writes the chosen name
        // into tvActionThree.
        startActivityForResult(companyIntent, 100);
    }

    /**
     * Fills the three-column grid for step 0's options. Only text clicks select; image clicks are
     * ignored.
     */
    private void initFirstOptions() {
        SingleTypeAdapter adapter = new SingleTypeAdapter<AskOptionViewModel>
                (mContext, R.layout.item_ask_option_text);
        adapter.set(questionList.get(0).getAskOptionViewModelList());
        adapter.setPresenter(new AskOptionListener() {

            @Override
            public void onImageOptionClick(AskOptionViewModel entity) {
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel entity) {
                selectOption(entity);
            }
        });
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(mContext, 3);
        binding.rvOptionsFour.setLayoutManager(gridLayoutManager);
        binding.rvOptionsFour.setAdapter(adapter);
    }

    /**
     * Fills the three-column grid for step 2's options, which has the same click handling as step
     * 0.
     */
    private void initThirdOptions() {
        SingleTypeAdapter adapter = new SingleTypeAdapter<AskOptionViewModel>
                (mContext, R.layout.item_ask_option_text);
        adapter.set(questionList.get(2).getAskOptionViewModelList());
        adapter.setPresenter(new AskOptionListener() {

            @Override
            public void onImageOptionClick(AskOptionViewModel entity) {
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel entity) {
                selectOption(entity);
            }
        });
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(mContext, 3);
        binding.rvOptionsOne.setLayoutManager(gridLayoutManager);
        binding.rvOptionsOne.setAdapter(adapter);
    }

    /**
     * Finds the step whose id equals the clicked option's question id and selects only the option
     * with the matching option id. This clears the rest so at most one option per step is
     * selected, and it stops after the first matching step.
     */
    private void selectOption(AskOptionViewModel entity) {
        for (AskQuestionViewModel question : questionList) {
            if (!question.getId().equals(entity.getQuestionId())) {
                continue;
            }
            for (AskOptionViewModel option : question.getAskOptionViewModelList()) {
                if (option.getOptionId().equals(entity.getOptionId())) {
                    option.setSelect(true);
                } else {
                    option.setSelect(false);
                }
            }
            break;
        }
    }

    private final class QuestionObserver extends ActivityErrorObserver {
        public QuestionObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object value) {
            AskQuestionResult result = (AskQuestionResult) value;
            // The cast gives the argument a static type of AskQuestionResult, so this call
            // resolves to the typed overload below.
            this.onNext(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onNext(AskQuestionResult result) {
            // The super call goes straight to the base class handler, so it does not re-enter the
            // Object override above.
            super.onNext(result);
            if (result.data != null) {
                // The list is rebuilt from the response, and the appended step only carries a
                // title, serving as the free-text description step at the end.
                questionList = AskQuestionViewModel.parseFromData(result.data);
                AskQuestionViewModel question = new AskQuestionViewModel();
                question.setStepTitle("补充描述，让回答人更准确回答");
                questionList.add(question);
                binding.setQuestions(questionList);
                binding.setListener(new StepListener());
                // The option grids are built only after questionList is replaced, because they
                // read its entries at indices 0 and 2.
                initFirstOptions();
                initThirdOptions();
            }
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
        // Cancels both requests and any pending scroll so no callback touches the binding after
        // destruction.
        questionRequest.cancel();
        submitRequest.cancel();
        if(scrollDisposable!=null&&!scrollDisposable.isDisposed()){
            scrollDisposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            String companyName = data.getStringExtra("companyName");
            binding.tvActionThree.setText(companyName);
        }
    }

    private void scheduleScrollToBottom(){
        // Waits 100 ms on the main thread before scrolling the scroll view to the bottom.
        scrollDisposable=Observable
                .timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::scrollToBottom);
    }

    void scrollToBottom(Long tick) throws Exception{
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public class StepListener implements BaseViewAdapter.Presenter {

        /**
         * Reveals step 0 and hides the back control and line.
         */
        public void startAnswering() {
            questionList.get(0).setShow(true);
            binding.tvReplyZero.setText("开始吧");
            binding.tvBack.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
            scheduleScrollToBottom();
        }

        public void goBackStep() {
            // The loop stops before index 0, so step 0 is never hidden here. For example, with
            // steps 0, 1 and 3 shown, step 3 is hidden. The search then passes the unshown step 2
            // and reopens step 1.
            for (int i = questionList.size() - 1; i > 0; i--) {
                if (!questionList.get(i).isShow()) {
                    continue;
                }
                questionList.get(i).setShow(false);
                // a skipped step was never shown, so reopen the last step that was
                int previous = i - 1;
                while (previous > 0 && !questionList.get(previous).isShow()) {
                    previous--;
                }
                questionList.get(previous).setCollapsed(false);
                // Drops the latest answer, which belongs to the step now reopened; this assumes
                // params is non-empty whenever a step past 0 is shown.
                params.remove(params.size() - 1);
                if (i == 1) {
                    // Hiding step 1 returns the flow to step 0, whose answer is what first made
                    // the submit button visible.
                    binding.tvSubmit.setVisibility(View.GONE);
                }
                break;
            }
        }

        public void onStepAnswered(AskQuestionViewModel model) {
            // The case numbers are positions in questionList, so the handling depends on the step
            // order described on the field.
            int index = questionList.indexOf(model);
            switch (index) {
                case 0:
                    boolean isSelected = false;
                    for (AskOptionViewModel option : model.getAskOptionViewModelList()) {
                        if (!option.isSelect()) {
                            continue;
                        }
                        isSelected = true;
                        // The first selected option's title decides whether step 2 is skipped
                        // later in case 1.
                        hasAutoInsurance = option.getOptionTitle().contains("车险");
                        questionList.get(index + 1).setShow(true);
                        binding.tvReplyOne.setText(option.getOptionTitle());
                        binding.tvSubmit.setVisibility(View.VISIBLE);
                        addRadioParam(model.getId(), option.getOptionId());
                        break;
                    }
                    // With no option selected, a toast is shown and the step stays open and
                    // uncollapsed.
                    if (!isSelected) {
                        ToastUtils.show(mContext,"请选择选项");
                        return;
                    } else {
                        model.setCollapsed(true);
                        scheduleScrollToBottom();
                    }
                    break;
                case 1:
                    // The company text set through onActivityResult is the answer here, and an
                    // empty one blocks the step.
                    if (TextUtils.isEmpty(binding.tvActionThree.getText())) {
                        ToastUtils.show(mContext,"请选择选项");
                        return;
                    } else {
                        addTextParam(model.getId(), binding.tvActionThree.getText().toString());
                    }
                    // car insurance skips the third step
                    if (hasAutoInsurance) {
                        binding.rlItemFour.setVisibility(View.VISIBLE);
                        binding.tvReplyThree.setText(binding.tvActionThree.getText());
                        // index + 2 is the description step, so step 2 gets no param in this
                        // branch.
                        questionList.get(index + 2).setShow(true);
                    } else {
                        binding.tvReplyTwo.setText(binding.tvActionThree.getText());
                        questionList.get(index + 1).setShow(true);
                    }
                    model.setCollapsed(true);
                    scheduleScrollToBottom();
                    break;
                case 2:
                    isSelected = false;
                    for (AskOptionViewModel option : model.getAskOptionViewModelList()) {
                        if (!option.isSelect()) {
                            continue;
                        }
                        isSelected = true;
                        binding.rlItemFour.setVisibility(View.VISIBLE);
                        binding.tvReplyThree.setText(option.getOptionTitle());
                        addRadioParam(model.getId(), option.getOptionId());
                        questionList.get(index + 1).setShow(true);
                        break;
                    }
                    if (!isSelected) {
                        ToastUtils.show(mContext,"请选择选项");
                        return;
                    } else {
                        model.setCollapsed(true);
                        scheduleScrollToBottom();
                    }
                    break;
                case 3:
                    // The description is required here, unlike on the title screen, and then gets
                    // the same length, repeated-character and validity checks.
                    if (TextUtils.isEmpty(binding.etAnswer.getText().toString().trim())) {
                        ToastUtils.show(mContext, R.string.question_description_same_error);
                        return;
                    }
                    description = binding.etAnswer.getText().toString().trim();
                    if (!TextUtils.isEmpty(description)) {
                        if (description.length() < 5) {
                            ToastUtils.show(mContext, R.string.question_description_length_error);
                            return;
                        }
                        if (StringUtils.isSameChars(description)) {
                            ToastUtils.show(mContext, R.string.question_description_same_error);
                            return;
                        }
                        if (!StringUtils.isValidText(description)) {
                            ToastUtils.show(mContext, R.string.question_description_same_error);
                            return;
                        }
                    }
                    binding.rlReplyFour.setVisibility(View.VISIBLE);
                    binding.tvReplyFour.setText(description);
                    binding.tvSubmit.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(mContext, binding.etAnswer);
                    // Submission is asynchronous; the step collapses and scrolls immediately while
                    // SubmitObserver later fills in the result area.
                    submitAnswers();
                    model.setCollapsed(true);
                    scheduleScrollToBottom();
                    break;
            }
        }

        public void openQuestionDetail() {
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            // question is only non-null after SubmitObserver has run, which is also when the area
            // holding this action becomes visible.
            intent.putExtra("questionId", question.getId());
            startActivity(intent);
            finish();
        }

        public void openClassroom() {
            Intent intent = new Intent();
            // States 1 and 3 open the video player and state 2 opens the classroom detail. Any
            // other state does nothing and the activity stays open.
            if (classroom.getState() == 1 || classroom.getState() == 3) {
                intent.setClass(mContext, VideoPlayActivity.class);
            } else if (classroom.getState() == 2) {
                intent.setClass(mContext, ClassroomDetailActivity.class);
            } else {
                return;
            }
            intent.putExtra("classroomId", classroom.getId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Records a choice as the step id plus the selected option id wrapped in a RadioValBean.
     */
    private void addRadioParam(String stepId, String optionId) {
        ParamsBean param = new ParamsBean();
        param.setStepId(stepId);
        ParamsBean.RadioValBean radio = new ParamsBean.RadioValBean();
        radio.setVal(optionId);
        param.setRadioVal(radio);
        params.add(param);
    }

    /**
     * Records the step id with the raw text answer.
     */
    private void addTextParam(String stepId, String text) {
        ParamsBean param = new ParamsBean();
        param.setStepId(stepId);
        param.setTextVal(text);
        params.add(param);
    }

    private void submitAnswers() {
        // Sends the type id, every recorded param and the description, and shows a progress
        // indicator after subscribing.
        submitRequest.fillAskData(askTypeId, params, description);
        submitRequest.subscribe(new SubmitObserver(this));
        showMProgress();
    }

    private final class SubmitObserver extends ActivityErrorObserver {
        public SubmitObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object value) {
            AskSubmitResult result = (AskSubmitResult) value;
            this.onNext(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onNext(AskSubmitResult result) {
            super.onNext(result);
            // Hides the progress indicator and reveals the recommendation area before filling it.
            closeProgress();

            binding.llRecommend.setVisibility(View.VISIBLE);
            AskSubmitBean bean = result.data;
            question = QuestionViewModel.parseFromData(bean.getQuestion());
            binding.tvMore.setText(question.getTitle());
            // The classroom part is optional; without one, its rows are hidden and classroom stays
            // null.
            if (bean.getClassroom() != null) {
                binding.rlRecommendAbout.setVisibility(View.VISIBLE);
                binding.rlToggle.setVisibility(View.VISIBLE);

                classroom = ClassroomViewModel.parseFromData(bean.getClassroom());
                binding.tvClassroomTitle.setText(classroom.getTitle());
                binding.tvClassroomTopic.setText(classroom.getTopic());

                ImageLoader.loadImage(BxjdApplication.getInstance(),
                        classroom.getPicUrl(), R.drawable.default_place, 0, binding.bannerView);
            } else {
                binding.rlRecommendAbout.setVisibility(View.GONE);
                binding.rlToggle.setVisibility(View.GONE);
            }
            scheduleScrollToBottom();
            // Posts three MessageEvent codes on the default EventBus for any subscribers to react
            // to the new question.
            EventBus.getDefault().post(new MessageEvent(300));
            EventBus.getDefault().post(new MessageEvent(301));
            EventBus.getDefault().post(new MessageEvent(2));
        }
    }

}
