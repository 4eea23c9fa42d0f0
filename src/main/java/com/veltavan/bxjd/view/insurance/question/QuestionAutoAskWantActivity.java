/*
 * Runs a step-by-step questionnaire that collects a user's answers and submits them to get a
 * recommended question and, when the server returns one, a classroom. onCreate fetches the step
 * list for the askTypeId intent extra. AskQuestionObserver binds that list, installs
 * AskStepListener as the layout callback and wires option grids for steps 0, 1, 3, 4 and 5; step 2
 * reads free text instead. Option taps only mark selections in the shared view models, while
 * AskStepListener turns each confirmed step into a ParamsBean in paramsList, reveals the next step
 * and collapses the current one. Confirming step 5 submits paramsList, and AskSubmitObserver fills
 * the recommendation area and posts events on EventBus.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.QuestionAutoAskWantBinding;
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
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.FullyGridLayoutManager;
import com.utils.KeyboardUtils;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Desc 自动询问中设置感兴趣的问题
 */

public class QuestionAutoAskWantActivity extends BaseActivity{

    private QuestionAutoAskWantBinding binding;
    /**
     * Step view models in display order. The list is replaced as a whole when the question list
     * arrives, and the grids and the step logic key on positions 0 to 5.
     */
    private List<AskQuestionViewModel> askQuestionList = new ArrayList<>();
    private AskQuestionRequest questionRequest = new AskQuestionRequest();
    private AskSubmitRequest submitRequest = new AskSubmitRequest();
    /**
     * Answers collected so far. There is one entry per confirmed step, except step 1, which writes
     * into the first entry instead of adding its own. rollbackStep relies on this layout to find
     * the entry to remove, and while the list is empty, back exits without asking.
     */
    private List<ParamsBean> paramsList = new ArrayList<>();
    private String askTypeId; //提问类型id
    private ConfirmDialog dialog;
    /**
     * Holds the latest scroll timer. Each scheduleScroll call replaces it, and onDestroy disposes
     * whatever it holds at that point.
     */
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Set only by a successful submit; openQuestionDetail reads its id.
     */
    private QuestionViewModel question;
    /**
     * Set only when the submit result includes a classroom; openClassroom reads its state and id.
     */
    private ClassroomViewModel classroom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_auto_ask_want);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        // The result arrives in AskQuestionObserver, which builds the list and the grids; until
        // then askQuestionList is empty.
        loadQuestions();
    }

    void onBackClick(View v) {
        exitOrConfirm();
    }

    /**
     * Leaves at once when no step has been answered yet; otherwise the user must confirm
     * discarding the answers.
     */
    private void exitOrConfirm() {
        if (paramsList.size() == 0) {
            finish();
        } else {
            showDiscardDialog();
        }
    }

    private void showDiscardDialog() {
        // A new dialog is built on each call and kept in the field so the listener can dismiss it.
        // It is shown first, then its texts are set and refresh applies them.
        dialog = new ConfirmDialog(mContext, R.style.MyDialog);
        dialog.show();
        dialog.setTitleVisible(false)
                .setMessage("确认放弃提问？")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightTextColor(R.color.textColorBlue)
                .setSingleButton(false)
                .refresh();
        dialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                dialog.dismiss();
            }

            @Override
            public void right() {
                // Only this button closes the activity; the other button just dismisses the
                // dialog.
                dialog.dismiss();
                finish();
            }
        });
    }

    private void loadQuestions() {
        // Kept in the field because submitAnswers sends the same askTypeId again with the answers.
        askTypeId = getIntent().getStringExtra("askTypeId");
        questionRequest.setAskTypeId(askTypeId);
        questionRequest.subscribe(new AskQuestionObserver(this));
    }

    /**
     * Step 0 shows image options in three columns, single choice. A tap only changes the
     * selection; the answer is recorded when onOptionStepSelected runs for this step.
     */
    private void setupStepZeroGrid() {
        com.github.markzhai.recyclerview.SingleTypeAdapter<AskOptionViewModel> adapter =
                new com.github.markzhai.recyclerview.SingleTypeAdapter<>(mContext, R.layout.item_ask_option_image);
        adapter.set(askQuestionList.get(0).getAskOptionViewModelList());
        adapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel model) {
                selectSingleOption(model);
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel model) {

            }
        });
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3);
        binding.rvItem1.setLayoutManager(layoutManager);
        binding.rvItem1.setAdapter(adapter);
    }

    /**
     * Step 1 shows image options in two columns, single choice, and follows the same pattern as
     * step 0.
     */
    private void setupStepOneGrid() {
        com.github.markzhai.recyclerview.SingleTypeAdapter<AskOptionViewModel> adapter =
                new com.github.markzhai.recyclerview.SingleTypeAdapter<>(mContext, R.layout.item_ask_option_image);
        adapter.set(askQuestionList.get(1).getAskOptionViewModelList());
        adapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel model) {
                selectSingleOption(model);
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel model) {

            }
        });
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 2);
        binding.rvItem3.setLayoutManager(layoutManager);
        binding.rvItem3.setAdapter(adapter);
    }

    /**
     * Position 3 shows text options in three columns, single choice. Position 2 has no grid
     * because it is answered through etInput.
     */
    private void setupStepThreeGrid() {
        com.github.markzhai.recyclerview.SingleTypeAdapter<AskOptionViewModel> adapter =
                new com.github.markzhai.recyclerview.SingleTypeAdapter<>(mContext, R.layout.item_ask_option_text);
        adapter.set(askQuestionList.get(3).getAskOptionViewModelList());
        adapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel model) {
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel model) {
                selectSingleOption(model);
            }

        });
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3);
        binding.rvItem6.setLayoutManager(layoutManager);
        binding.rvItem6.setAdapter(adapter);
    }

    /**
     * Position 4 shows text options with multiple choice, capped by toggleMultiOption.
     */
    private void setupStepFourGrid() {
        com.github.markzhai.recyclerview.SingleTypeAdapter<AskOptionViewModel> adapter =
                new com.github.markzhai.recyclerview.SingleTypeAdapter<>(mContext, R.layout.item_ask_option_text);
        adapter.set(askQuestionList.get(4).getAskOptionViewModelList());
        adapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel model) {
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel model) {
                toggleMultiOption(model);
            }
        });
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3);
        binding.rvItem4.setLayoutManager(layoutManager);
        binding.rvItem4.setAdapter(adapter);
    }

    /**
     * Position 5 shows text options, single choice; confirming this step triggers the submit.
     */
    private void setupStepFiveGrid() {
        com.github.markzhai.recyclerview.SingleTypeAdapter<AskOptionViewModel> adapter =
                new com.github.markzhai.recyclerview.SingleTypeAdapter<>(mContext, R.layout.item_ask_option_text);
        adapter.set(askQuestionList.get(5).getAskOptionViewModelList());
        adapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel model) {
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel model) {
                selectSingleOption(model);
            }
        });
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3);
        binding.rvItem2.setLayoutManager(layoutManager);
        binding.rvItem2.setAdapter(adapter);
    }

    /**
     * 单选问题的选择方法
     */
    private void selectSingleOption(AskOptionViewModel optionModel) {
        // Finds the question whose id equals the option's questionId. It selects the options with
        // a matching optionId and clears all others, so tapping another option moves the
        // selection. If no question matches, nothing changes.
        Iterator<AskQuestionViewModel> iterator = askQuestionList.iterator();
        while (iterator.hasNext()) {
            AskQuestionViewModel questionModel = iterator.next();
            if (questionModel.getId().equals(optionModel.getQuestionId())) {
                Iterator<AskOptionViewModel> optionIterator = questionModel.getAskOptionViewModelList().iterator();
                while (optionIterator.hasNext()) {
                    AskOptionViewModel oneOption = optionIterator.next();
                    if (oneOption.getOptionId().equals(optionModel.getOptionId())) {
                        oneOption.setSelect(true);
                    } else {
                        oneOption.setSelect(false);
                    }
                }
                // Stops after the first matching question, so other questions keep their
                // selections.
                return;
            }
        }
    }


    /**
     * 多选问题的选择方法，此方法的效果是最多能选3个
     */
    private void toggleMultiOption(AskOptionViewModel optionModel) {
        // Walks the clicked option's question and counts the options already selected. If the
        // clicked option is already selected, it is cleared and flag becomes false, so nothing
        // else happens. Otherwise selectTotal ends as the number already selected. Example: with
        // B, C and D selected, tapping E gives selectTotal 3, so a toast shows and E stays
        // unselected; tapping C instead just clears C.
        boolean flag = true; //是否还需要选中（取消选中时为false）
        int selectTotal = 0;
        Iterator<AskQuestionViewModel> iterator = askQuestionList.iterator();
        out:
        while (iterator.hasNext()) {
            AskQuestionViewModel questionModel = iterator.next();
            if (questionModel.getId().equals(optionModel.getQuestionId())) {
                Iterator<AskOptionViewModel> optionIterator = questionModel.getAskOptionViewModelList().iterator();
                while (optionIterator.hasNext()) {
                    AskOptionViewModel oneOption = optionIterator.next();
                    if (oneOption.isSelect()) {
                        if (oneOption.getOptionId().equals(optionModel.getOptionId())) {
                            optionModel.setSelect(false);
                            selectTotal -= 1;
                            flag = false;
                            break out;
                        }
                        selectTotal += 1;
                    }
                }
                // Reached only when the clicked option was not already selected, so the limit
                // check below applies.
                flag = true;
                break;
            }
        }
        // If no question id matches, flag stays true and selectTotal stays 0, so the option is
        // selected.
        if (flag) {
            if (selectTotal >= 3) {
                ToastUtils.show(mContext, "最多选择3个");
            } else {
                optionModel.setSelect(true);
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
        // Disposing both requests and the pending timer keeps their callbacks from touching the
        // binding after the activity is destroyed.
        questionRequest.dispose();
        submitRequest.dispose();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void scheduleScroll() {
        // The 100 ms delay on the main thread lets views that were just shown or collapsed be laid
        // out first, so fullScroll reaches the new bottom.
        timerDisposable = Observable.timer(100, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::scrollToBottom);
    }

    /**
     * The signature fits the Long consumer that the timer subscription expects; the tick value is
     * ignored.
     */
    void scrollToBottom(Long aLong) throws Exception {
        binding.svContent.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * 添加验证参数
     */
    private void addRadioParam(String stepId, String value) {
        // A single-choice answer holds the stepId and the chosen optionId in radioVal. Step 1
        // later adds childVal to the radioVal of the first entry.
        ParamsBean param = new ParamsBean();
        param.setStepId(stepId);
        ParamsBean.RadioValBean valBean = new ParamsBean.RadioValBean();
        valBean.setVal(value);
        param.setRadioVal(valBean);
        paramsList.add(param);
    }

    /**
     * A multi-choice answer holds the list of selected optionIds for step 4.
     */
    private void addCheckParam(String stepId, List<String> valList) {
        ParamsBean param = new ParamsBean();
        param.setStepId(stepId);
        param.setCheckVal(valList);
        paramsList.add(param);
    }

    /**
     * Free-text answer taken from step 2.
     */
    private void addTextParam(String stepId, String value) {
        ParamsBean param = new ParamsBean();
        param.setStepId(stepId);
        param.setTextVal(value);
        paramsList.add(param);
    }

    /**
     * 提交验证数据
     */
    private void submitAnswers() {
        // The progress indicator shown here is closed in handleSubmitResult.
        submitRequest.fillAskData(askTypeId, paramsList);
        submitRequest.subscribe(new AskSubmitObserver(this));
        showMProgress();
    }

    /**
     * 页面的监听器类
     */
    public class AskStepListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        /**
         * Called from the layout. It reveals step 0, sets its reply text, hides the submit bar and
         * the divider, then scrolls down.
         */
        public void onFirstStepStart() {
            askQuestionList.get(0).setShow(true);
            binding.tvReply0.setText("开始吧");
            binding.tvSubmit.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
            scheduleScroll();
        }

        /**
         * Undoes the latest step. It finds the highest shown position above 0, hides it, reopens
         * the step before it and removes the answer that step added. Step 0 is never hidden here.
         * Position 2 can be reached from step 1 or straight from step 0; whether step 1 is shown
         * tells the two cases apart.
         */
        public void rollbackStep() {
            int size = askQuestionList.size();
            for (int index = size - 1; index > 0; --index) {
                if (askQuestionList.get(index).isShow()) {
                    askQuestionList.get(index).setShow(false);
                    if (index == 2) {
                        // If step 1 is hidden, step 0's option had no child and step 2 opened
                        // directly, so undo removes step 0's radio answer.
                        if (!askQuestionList.get(1).isShow()) {
                            askQuestionList.get(0).setCollapsed(false);
                            binding.tvItemAction.setVisibility(View.GONE);
                            paramsList.remove(0); //移除选项一参数
                        } else { //有childVal值，说明由选项一决定
                            // Step 1 added no entry of its own, only childVal on the first entry,
                            // so undo clears childVal instead of removing an entry.
                            askQuestionList.get(1).setCollapsed(false); //展开选项一
                            paramsList.get(0).getRadioVal().setChildVal(null); //移除childVal
                        }
                    } else if (index == 1) {
                        askQuestionList.get(0).setCollapsed(false);
                        binding.tvItemAction.setVisibility(View.GONE);
                        paramsList.remove(0);
                    } else {
                        // From position 3 up, answers sit at index - 2, because steps 0 and 2 take
                        // entries 0 and 1 and step 1 adds none. Example: with step 4 shown,
                        // paramsList is [step0, step2, step3], and 4 - 2 = 2 removes the step 3
                        // answer while step 3 reopens.
                        askQuestionList.get(index - 1).setCollapsed(false);
                        paramsList.remove(index - 2);
                    }
                    break;
                }
            }
        }

        /**
         * Confirms the step item by its position in askQuestionList. Each case reads the current
         * selection or text, records an answer, sets the reply text and reveals the next step. If
         * nothing valid was chosen, isOk stays false and a toast asks for a choice; otherwise the
         * step collapses and the view scrolls.
         */
        public void onOptionStepSelected(AskQuestionViewModel item) {

            boolean isOk = false;
            // indexOf needs item to be one of the list's own objects. A result of -1 matches no
            // case, so the toast shows.
            int current = askQuestionList.indexOf(item);
            switch (current) {
                case 0:
                    for (AskOptionViewModel bean : item.getAskOptionViewModelList()) {
                        if (bean.isSelect()) {
                            // Only the first selected option is used here.
                            String title = bean.getOptionTitle();
                            //更新其它tips提示字符串中的%s内容
                            for (AskQuestionViewModel model : askQuestionList) {
                                // Formatting from getStepTitle rather than the current title keeps
                                // the % template intact, so choosing again after a rollback
                                // replaces the earlier substitution.
                                if (model.getStepTitle().contains("%")) {
                                    model.setTitle(String.format(model.getStepTitle(), title));
                                }
                            }
                            addRadioParam(item.getId(), bean.getOptionId()); //添加此项的参数
                            // An option with children opens step 1 for a sub-choice; otherwise
                            // step 1 is skipped and step 2 opens directly.
                            if (bean.isHasChild()) {
                                askQuestionList.get(current + 1).setShow(true);
                                binding.tvReply1.setText(bean.getOptionTitle());
                            } else {
                                askQuestionList.get(current + 2).setShow(true);
                                binding.tvReply2.setText(bean.getOptionTitle());
                            }
                            binding.tvItemAction.setVisibility(View.VISIBLE);
                            isOk = true;
                            break;
                        }
                    }
                    break;
                case 1:
                    for (AskOptionViewModel bean : item.getAskOptionViewModelList()) {
                        if (bean.isSelect()) {
                            //如果有子项，选择子项的选项id
                            ParamsBean.RadioValBean valBean = paramsList.get(0).getRadioVal();
                            // Step 1 adds no entry. Its optionId becomes childVal of the radio
                            // answer that step 0 put at position 0.
                            ParamsBean.RadioValBean.ChildValBean childValBean =
                                    new ParamsBean.RadioValBean.ChildValBean();
                            childValBean.setVal(bean.getOptionId());
                            valBean.setChildVal(childValBean);
                            askQuestionList.get(current + 1).setShow(true);
                            binding.tvReply2.setText(bean.getOptionTitle());
                            isOk = true;
                            break;
                        }
                    }
                    break;
                case 2:
                    // Step 2 reads the text field instead of a grid; empty input leaves isOk
                    // false.
                    if (!TextUtils.isEmpty(binding.etInput.getText())) {
                        addTextParam(item.getId(), binding.etInput.getText().toString()); //从文本框获取的，添加此参数
                        askQuestionList.get(current + 1).setShow(true);
                        binding.tvReply3.setText(binding.etInput.getText());
                        KeyboardUtils.hideSoftInput(mContext, binding.etInput);
                        isOk = true;
                    }
                    break;
                case 3:
                    for (AskOptionViewModel bean : item.getAskOptionViewModelList()) {
                        if (bean.isSelect()) {
                            addRadioParam(item.getId(), bean.getOptionId()); //添加此参数
                            askQuestionList.get(current + 1).setShow(true);
                            binding.tvReply4.setText(bean.getOptionTitle());
                            isOk = true;
                            break;
                        }
                    }
                    break;
                case 4:
                    // Every selected option counts. Their ids form one check answer and their
                    // titles are joined with 、; for example, A and B selected gives "A、B".
                    List<String> optionValList = new ArrayList<>();
                    isOk = false;
                    String veriTitle = "";
                    for (AskOptionViewModel bean : item.getAskOptionViewModelList()) {
                        if (bean.isSelect()) {
                            optionValList.add(bean.getOptionId());
                            askQuestionList.get(current + 1).setShow(true);
                            isOk = true;
                            if (veriTitle.equals("")) {
                                veriTitle = bean.getOptionTitle();
                            } else {
                                veriTitle += "、" + bean.getOptionTitle();
                            }
                        }
                    }
                    if (isOk) {
                        addCheckParam(item.getId(), optionValList);
                        binding.tvReply5.setText(veriTitle);
                    }
                    break;
                case 5:
                    for (AskOptionViewModel bean : item.getAskOptionViewModelList()) {
                        if (bean.isSelect()) {
                            // Step 5 is the last step, so recording its answer also hides the
                            // action button and submits the whole list.
                            binding.rlReply6.setVisibility(View.VISIBLE);
                            binding.tvReply6.setText(bean.getOptionTitle());
                            binding.tvItemAction.setVisibility(View.GONE);
                            addRadioParam(item.getId(), bean.getOptionId());
                            submitAnswers();
                            isOk = true;
                            break;
                        }
                    }
                    break;
            }
            if (!isOk) {
                ToastUtils.show(mContext, "请选择选项");
            } else {
                item.setCollapsed(true);
                scheduleScroll();
            }
        }

        /**
         * Both open methods read fields set in handleSubmitResult and finish this activity after
         * starting the next one.
         */
        public void openQuestionDetail() {
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("questionId", question.getId());
            startActivity(intent);
            finish();
        }

        public void openClassroom() {
            Intent intent = new Intent();
            // States 1 and 3 open the video player and state 2 opens the classroom detail. Any
            // other state returns without navigating or finishing.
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
     * 提问列表更新成功
     */
    private final class AskQuestionObserver extends ActivityErrorObserver {

        public AskQuestionObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            // Error handling is left to ActivityErrorObserver; a value that arrives here is cast
            // to AskQuestionResult.
            handleQuestionResult((AskQuestionResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleQuestionResult(AskQuestionResult result) {
            // With null data nothing is bound, and the step callback is never installed. The grid
            // setups read fixed positions 0, 1, 3, 4 and 5, so the list needs at least six
            // entries.
            if (result.data != null) {
                // The field gets a new list object, so the binding must be handed that object
                // rather than the old empty one.
                askQuestionList = AskQuestionViewModel.parseFromData(result.data);
                binding.setQuestions(askQuestionList);
                binding.setCallback(new AskStepListener());
                setupStepZeroGrid();
                setupStepOneGrid();
                setupStepThreeGrid();
                setupStepFourGrid();
                setupStepFiveGrid();
            }
        }
    }

    /**
     * 提问提交成功
     */
    private final class AskSubmitObserver extends ActivityErrorObserver {

        public AskSubmitObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            handleSubmitResult((AskSubmitResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleSubmitResult(AskSubmitResult result) {
            // Closes the progress opened by submitAnswers, then reveals the recommendation area
            // with the returned question's title.
            closeProgress();
            binding.llRecommend.setVisibility(View.VISIBLE);
            AskSubmitBean data = result.data;
            question = QuestionViewModel.parseFromData(data.getQuestion());
            binding.tvItemAction2.setText(question.getTitle());
            // The classroom block is shown and filled only when the result includes a classroom;
            // otherwise both of its views are hidden.
            if (data.getClassroom() != null) {
                binding.rlRecommendAbout.setVisibility(View.VISIBLE);
                binding.rlItem0.setVisibility(View.VISIBLE);
                classroom = ClassroomViewModel.parseFromData(data.getClassroom());
                binding.tvClassroomTitle.setText(classroom.getTitle());
                binding.tvClassroomTopic.setText(classroom.getTopic());
                ImageLoader.load(BxjdApplication.getInstance(), classroom.getPicUrl(), R.drawable.default_place,
                        0, binding.ivBanner);
            } else {
                binding.rlRecommendAbout.setVisibility(View.GONE);
                binding.rlItem0.setVisibility(View.GONE);
            }
            scheduleScroll();
            // After the views are updated, three MessageEvent codes are posted to EventBus for
            // subscribers elsewhere.
            EventBus.getDefault().post(new MessageEvent(300));
            EventBus.getDefault().post(new MessageEvent(301));
            EventBus.getDefault().post(new MessageEvent(2));
        }
    }

}
