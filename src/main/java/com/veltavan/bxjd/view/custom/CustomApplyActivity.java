/*
 * Runs a six-step questionnaire whose questions come from the server, records each answer as a
 * ParamsBean in order, and submits the list once the last step is answered. On create it requests
 * ask types; AskTypeObserver passes the returned id into AskQuestionRequest, and
 * AskQuestionObserver builds the question view models, binds them and wires an option grid for
 * every step except the age-entry step at index 2. Single-choice taps go through onOptionPicked
 * into onStepAnswered, while StepListener, bound as the layout presenter, offers the same step
 * logic plus start, roll-back and finish actions. The params list, the show/collapse flags on
 * askQuestions and the age bounds are shared state that the step handlers, rollBackStep and the
 * submit error path must keep consistent with each other.
 */
package com.veltavan.bxjd.view.custom;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ScrollView;

import com.example.webdemo.a.ResponseException;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityCustomApplyBinding;
import com.veltavan.bxjd.listener.AskOptionListener;
import com.veltavan.bxjd.model.AskOptionViewModel;
import com.veltavan.bxjd.model.AskQuestionViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.bean.resultbean.AskTypeBean;
import com.veltavan.bxjd.network.bean.resultbean.ParamsBean;
import com.veltavan.bxjd.network.request.custom.SubmitRequest;
import com.veltavan.bxjd.network.request.question.AskQuestionRequest;
import com.veltavan.bxjd.network.request.question.AskTypeRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.result.question.AskQuestionResult;
import com.veltavan.bxjd.network.result.question.AskTypeResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.FullyGridLayoutManager;
import com.utils.KeyboardUtils;
import com.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CustomApplyActivity extends BaseActivity {

    private ActivityCustomApplyBinding binding;
    /**
     * Upper age bound, copied from the option chosen at step 0; a typed age is accepted only when
     * minAge < age <= maxAge.
     */
    private int maxAge;
    /**
     * Lower age bound, exclusive: an age equal to minAge is refused at step 2.
     */
    private int minAge;
    /**
     * Last age parsed at step 2, assigned before the range check, so it can hold a refused value;
     * it is 0 until an age is typed, which lets the age-limited option in step 4 through.
     */
    private int inputAge;
    /**
     * Question view models by step index 0 to 5; replaced wholesale when questions load, and the
     * switch cases, grid setups and rollBackStep all index into it by position.
     */
    private List<AskQuestionViewModel> askQuestions = new ArrayList<>();
    private AskTypeRequest askTypeRequest = new AskTypeRequest();
    private AskQuestionRequest askQuestionRequest = new AskQuestionRequest();
    private SubmitRequest submitRequest = new SubmitRequest();
    /**
     * Answers in step order, one entry per answered step except step 1, whose choice is stored as
     * the child value of entry 0. For steps 2 to 5 the entry sits at index step-1, e.g. the step-2
     * age is params[1]; rollBackStep relies on that mapping. Empty means nothing answered, so back
     * exits without asking.
     */
    private List<ParamsBean> params = new ArrayList<>();
    /**
     * Holds only the most recent scroll timer; each scrollToBottom overwrites it.
     */
    private Disposable disposable;
    private ConfirmDialog dialog;
    /**
     * Options of step 4, kept so step 2 can clear their selection when a new age is accepted.
     */
    private List<AskOptionViewModel> ageOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_apply);
        binding.titleBar.setLeftImageBtnListener(this::onBackClick);

        // Starts the two-request load chain; questions and grids appear only when
        // AskQuestionObserver receives data.
        loadAskTypes();

        SpannableString spanStr = new SpannableString(binding.tvIntro.getText().toString().trim());
        // Styles characters 0 to 2 bold green and 13 to 14 green, so the trimmed intro text needs
        // at least 15 characters or setSpan throws; 33 is the value of
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spanStr.setSpan(new TextAppearanceSpan(this, R.style.style_apply_custom_green_bold), 0, 3, 33);
        spanStr.setSpan(new TextAppearanceSpan(this, R.style.style_apply_custom_green), 13, 15, 33);
        binding.tvIntro.setText(spanStr);
    }

    /**
     * Set as the title bar's left button listener in onCreate.
     */
    final void onBackClick(View view){
        exitOrConfirm();
    }

    /**
     * Leaves at once when no answer is recorded, which includes after a successful submit since
     * that clears params; otherwise it asks first.
     */
    private void exitOrConfirm(){
        if (params.size() == 0){
            finish();
        }else{
            showAbandonDialog();
        }
    }

    private void showAbandonDialog(){
        // A new dialog replaces the field each time; it is shown, then configured by the chained
        // setters ending in refresh(). Tapping outside does not cancel it, and only the right
        // button finishes the activity.
        dialog = new ConfirmDialog(mContext, R.style.MyDialog);
        dialog.show();
        dialog.showTitle(false).setMessage("确认放弃申请定制？").setLeftText("取消").setRightText("确定").setButtonTextColor(R.color.textColorBlue).setCancelOutside(false).refresh();
        dialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() { dialog.dismiss(); }

            @Override
            public void right() { dialog.dismiss(); finish();}
        });
    }

    private void loadAskTypes(){
        // The result continues in AskTypeObserver.handleAskTypeResult.
        askTypeRequest.execute(new AskTypeObserver(this));
    }

    /**
     * Grid for step 0: image options in three columns, where a tap selects one option and advances
     * the step at once through onOptionPicked.
     */
    private void setupImageGridOne(){
        SingleTypeAdapter<AskOptionViewModel> askImageAdapter = new SingleTypeAdapter<>(mContext,R.layout.item_ask_option_image);
        askImageAdapter.set(askQuestions.get(0).getAskOptionViewModelList());
        askImageAdapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel option) {
                onOptionPicked(option);
            }

            @Override
            public void onTextOptionClick(AskOptionViewModel option) {

            }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3);
        binding.rvImageOptionsOne.setLayoutManager(manager);
        binding.rvImageOptionsOne.setAdapter(askImageAdapter);
    }

    /**
     * Step 1's grid, the same single-choice image flow as step 0 but in two columns.
     */
    private void setupImageGridTwo(){
        SingleTypeAdapter<AskOptionViewModel> askImageAdapter = new SingleTypeAdapter<>(mContext,R.layout.item_ask_option_image);
        askImageAdapter.set(askQuestions.get(1).getAskOptionViewModelList());
        askImageAdapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel option) { onOptionPicked(option); }

            @Override
            public void onTextOptionClick(AskOptionViewModel option) { }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 2);
        binding.rvImageOptionsTwo.setLayoutManager(manager);
        binding.rvImageOptionsTwo.setAdapter(askImageAdapter);
    }

    /**
     * Step 3's text grid in three columns; no grid is built for index 2 because step 2 is answered
     * by typing an age.
     */
    private void setupTextGridThree(){
        SingleTypeAdapter<AskOptionViewModel> askTextAdapter = new SingleTypeAdapter<>(mContext,R.layout.item_ask_option_text);
        askTextAdapter.set(askQuestions.get(3).getAskOptionViewModelList());
        askTextAdapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel option) {   }

            @Override
            public void onTextOptionClick(AskOptionViewModel option) { onOptionPicked(option); }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3);
        binding.rvTextOptionsThree.setLayoutManager(manager);
        binding.rvTextOptionsThree.setAdapter(askTextAdapter);
    }

    /**
     * Step 4 is multi-select: taps toggle options through toggleCheckOption and never advance the
     * step, so advancing is left to onQuestionAnswered or onStepAnswered.
     */
    private void setupAgeGrid(){
        SingleTypeAdapter<AskOptionViewModel> askTextAdapter = new SingleTypeAdapter<>(mContext,R.layout.item_ask_option_text);
        ageOptions = askQuestions.get(4).getAskOptionViewModelList();
        askTextAdapter.set(ageOptions);
        askTextAdapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel option) {   }

            @Override
            public void onTextOptionClick(AskOptionViewModel option) {
                // One option, matched by exact title, can be toggled only while the last parsed
                // age is within 0 to 18; e.g. inputAge 20 shows the toast and leaves it as it is,
                // while the default 0 lets it through. The block applies to deselecting as well.
                if ((inputAge < 0 || inputAge > 18) && (option.getOptionTitle().equals("少儿险"))){
                    ToastUtils.show(mContext, "少儿险选择限制年龄段为0～18");
                }else{
                    toggleCheckOption(option);
                }
            }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3);
        binding.rvAgeOptions.setLayoutManager(manager);
        binding.rvAgeOptions.setAdapter(askTextAdapter);
    }

    /**
     * Step 5's grid; a pick here answers the last step, which submits the answers.
     */
    private void setupTextGridSix(){
        SingleTypeAdapter<AskOptionViewModel> askTextAdapter = new SingleTypeAdapter<>(mContext,R.layout.item_ask_option_text);
        askTextAdapter.set(askQuestions.get(5).getAskOptionViewModelList());
        askTextAdapter.setPresenter(new AskOptionListener() {
            @Override
            public void onImageOptionClick(AskOptionViewModel option) {   }

            @Override
            public void onTextOptionClick(AskOptionViewModel option) { onOptionPicked(option); }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3);
        binding.rvTextOptionsSix.setLayoutManager(manager);
        binding.rvTextOptionsSix.setAdapter(askTextAdapter);
    }

    private void onOptionPicked(AskOptionViewModel option){

        // Marks the picked option selected and every other option of its question unselected, then
        // runs the step handler for that question; the labelled break stops at the first matching
        // question, and an option matching none does nothing.
        forEq:for (AskQuestionViewModel question : askQuestions){
            if (question.getId().equals(option.getQuestionId())){
                for (AskOptionViewModel q:question.getAskOptionViewModelList()){
                    if (q.getOptionId().equals(option.getOptionId())){
                        q.setSelect(true);
                    }else{
                        q.setSelect(false);
                    }
                }
                onStepAnswered(question);
                break forEq;
            }
        }
    }

    // multi-select toggle, at most three options per question
    private void toggleCheckOption(AskOptionViewModel selectedOption){
        // Turns false when the tapped option was already selected, in which case it is cleared
        // instead of added.
        boolean canAdd = true;

        // Number of selected options in the tapped option's question, used for the cap of three.
        int selectCount = 0;

        // If the tapped option is met already selected it is cleared and the scan stops, leaving a
        // partial count that is no longer used; if no question matches, the count stays 0 and the
        // option is selected.
        forEq:for (AskQuestionViewModel question : askQuestions) {
            if (question.getId().equals(selectedOption.getQuestionId())) {
                for (AskOptionViewModel option : question.getAskOptionViewModelList()) {
                    if (option.isSelect()) {
                        selectCount++;
                        if (option.getOptionId().equals(selectedOption.getOptionId())) {
                            selectedOption.setSelect(false);
                            selectCount--;
                            canAdd = false;
                            break forEq;
                        }
                    }
                }
                break forEq;
            }
        }

        if (canAdd){
            // Example: with two selected, tapping a third gives count 2, so it is selected; with
            // three selected, any new tap gives count 3 and only the toast.
            if (selectCount >= 3){
                ToastUtils.show(mContext, "最多选择3个");
            }else{
                selectedOption.setSelect(true);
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
        // Cancels each of the three requests and disposes the latest scroll timer; earlier timers
        // are not tracked because scrollToBottom overwrites the field.
        askTypeRequest.cancel();
        askQuestionRequest.cancel();
        submitRequest.cancel();
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * Presenter handed to the binding once questions load, giving the layout start, roll-back,
     * step confirmation and finish actions. As an inner class it reads and changes the activity's
     * askQuestions, params and age fields directly.
     */
    public class StepListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter{

        /**
         * Reveals step 0 and hides the start layout; it needs askQuestions loaded, or get(0)
         * fails.
         */
        public void onStepsReady() {
            askQuestions.get(0).setShow(true);
            binding.tvStart.setText("开始吧");
            binding.layoutStart.setVisibility(View.GONE);
            scrollToBottom();
        }

        public void onRollBack() {
            rollBackStep();
        }

        /**
         * Confirms the step at the question's list position; the body matches onStepAnswered case
         * for case, so a change to the step flow has to be made in both. A position outside 0 to
         * 5, including -1 for a question not in the list, falls through and does nothing.
         */
        public void onQuestionAnswered(AskQuestionViewModel question) {
            int pos = askQuestions.indexOf(question);
            boolean sure = false;
            switch (pos){
                case 0:
                    for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                        if (option.isSelect()) {
                            String access = option.getOptionTitle();
                            for (AskQuestionViewModel q:askQuestions){
                                // Each question whose step title has a % gets its display title
                                // formatted with the chosen title, e.g. step title "Plan for %s"
                                // with choice "Child" becomes "Plan for Child"; the step title
                                // itself stays a template, so a later pick formats from it again.
                                if (q.getStepTitle().contains("%")){
                                    q.setTitle(String.format(q.getStepTitle(), access));
                                }
                            }
                            // Becomes params[0]; step 1, if shown, adds its answer as this entry's
                            // child value rather than a new entry.
                            addRadioParam(question.getId(), option.getOptionId());
                            // An option with children opens step 1; otherwise step 1 stays hidden,
                            // step 2 opens, and the answer goes into the step-2 answer text
                            // instead.
                            if (option.isHasChild()){
                                askQuestions.get(pos+1).setShow(true);
                                binding.tvAnswerOne.setText(option.getOptionTitle());
                                binding.layoutRollBack.setVisibility(View.VISIBLE);
                            }else{
                                askQuestions.get(pos+2).setShow(true);
                                binding.tvAnswerTwo.setText(option.getOptionTitle());
                                binding.layoutRollBack.setVisibility(View.VISIBLE);
                            }

                            // These bounds are what step 2 checks the typed age against.
                            maxAge = option.getMaxAge();
                            minAge = option.getMinAge();
                            sure = true;
                            break;
                        }
                    }
                    // Only a confirmed choice collapses the step and scrolls; with nothing
                    // selected the user stays on it.
                    if (!sure){
                        ToastUtils.show(mContext, "请选择选项");
                    }else{
                        question.setCollapsed(true);
                        scrollToBottom();
                    }
                    break;
                case 1:
                    for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                        if (option.isSelect()){
                            // Relies on step 0 having added params[0]; the child value is set, not
                            // appended, so another pick at step 1 overwrites it.
                            ParamsBean.RadioValBean r = params.get(0).getRadioVal();
                            ParamsBean.RadioValBean.ChildValBean c = new ParamsBean.RadioValBean.ChildValBean();
                            c.setVal(option.getOptionId());
                            r.setChildVal(c);
                            askQuestions.get(pos+1).setShow(true);
                            binding.tvAnswerTwo.setText(option.getOptionTitle());
                            sure = true;
                            break;
                        }
                    }
                    if (sure){
                        question.setCollapsed(true);
                        scrollToBottom();
                    }else{
                        ToastUtils.show(mContext, "请选择选项");
                    }
                    break;
                case 2:
                    // Step 2 has no option grid: the answer is the typed age, accepted only when
                    // minAge < age <= maxAge. E.g. with minAge 0 and maxAge 60, 0 and 61 are
                    // refused while 1 and 60 are accepted.
                    if (TextUtils.isEmpty(binding.etAge.getText())){
                        ToastUtils.show(mContext, "请输入年龄");
                    }else {
                        inputAge = Integer.valueOf(binding.etAge.getText().toString());
                        if (inputAge <= minAge || inputAge > maxAge){
                            ToastUtils.show(mContext, "别卖萌，请如实填写哦");
                        }else{
                            addTextParam(question.getId(), binding.etAge.getText().toString());
                            askQuestions.get(pos+1).setShow(true);
                            binding.tvAnswerAge.setText(binding.etAge.getText());
                            sure = true;
                            KeyboardUtils.hideSoftInput(mContext, binding.etAge);
                            // Clears step 4's selections, so choices made under an earlier age,
                            // including the age-limited option, must be made again.
                            for (AskOptionViewModel option : ageOptions){
                                option.setSelect(false);
                            }
                        }
                        if (sure){
                            question.setCollapsed(true);
                            scrollToBottom();
                        }
                    }
                    break;
                case 3:
                    for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                        if (option.isSelect()){
                            addRadioParam(question.getId(), option.getOptionId());
                            askQuestions.get(pos+1).setShow(true);
                            binding.tvAnswerThree.setText(option.getOptionTitle());
                            sure = true;
                            break;
                        }
                    }
                    if (sure){
                        question.setCollapsed(true);
                        scrollToBottom();
                    }else{
                        ToastUtils.show(mContext, "请选择选项");
                    }
                    break;
                case 4:
                    // Every selected id goes into one check entry, and the titles are joined with
                    // "、" for the answer text, e.g. titles A and B give "A、B".
                    List<String> select = new ArrayList<>();
                    String s = "";
                    for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                        if (option.isSelect()){
                            select.add(option.getOptionId());
                            sure = true;
                            askQuestions.get(pos+1).setShow(true);
                            s = s.equals("")?option.getOptionTitle():s+"、"+option.getOptionTitle();
                        }
                    }
                    if (sure){
                        question.setCollapsed(true);
                        scrollToBottom();
                        addCheckParam(question.getId(), select);
                        binding.tvAnswerChecks.setText(s);
                    }else{
                        ToastUtils.show(mContext, "请选择选项");
                    }

                    break;
                case 5:
                    for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                        if (option.isSelect()){
                            // The final answer is shown and roll-back hidden before the request is
                            // sent.
                            binding.layoutLastAnswer.setVisibility(View.VISIBLE);
                            binding.tvAnswerSix.setText(option.getOptionTitle());
                            binding.layoutRollBack.setVisibility(View.GONE);
                            addRadioParam(question.getId(), option.getOptionId());
                            sure = true;
                            // Sends params with the last entry just added; the step is collapsed
                            // after the request starts.
                            submitAnswers();
                            break;
                        }
                    }
                    if (sure){
                        question.setCollapsed(true);
                        scrollToBottom();
                    }else{
                        ToastUtils.show(mContext, "请选择选项");
                    }
                    break;
            }
        }

        /**
         * Posts MessageEvent(1201) on the default EventBus for any subscriber, then closes the
         * activity.
         */
        public void onFinishClick() {
            EventBus.getDefault().post(new MessageEvent(1201));
            finish();
        }
    }

    /**
     * Undoes the latest step: scanning from the last question down to index 1, it hides the first
     * shown one (the open, unanswered step), reopens the step before it and drops that step's
     * answer. Step 0 is never hidden, so with only step 0 shown nothing changes.
     */
    private void rollBackStep(){
        for (int i = askQuestions.size()-1; i > 0; i--){
            if (askQuestions.get(i).isShow()){
                askQuestions.get(i).setShow(false);

                // Step 2 is reached either from step 1 or straight from step 0, and whether step 1
                // is shown tells which one to reopen. Going back to step 0 drops entry 0 and hides
                // roll-back; going back to step 1 keeps entry 0 and clears only its child value.
                if (i == 2){
                    if (!askQuestions.get(1).isShow()){
                        askQuestions.get(0).setCollapsed(false);
                        binding.layoutRollBack.setVisibility(View.GONE);
                        params.remove(0);
                    }else{
                        askQuestions.get(1).setCollapsed(false);
                        params.get(0).getRadioVal().setChildVal(null);
                    }
                }else if (i == 1){
                    askQuestions.get(0).setCollapsed(false);
                    binding.layoutRollBack.setVisibility(View.GONE);
                    params.remove(0);
                }else{
                    // For i of 3 or more the answer of step i-1 sits at params[i-2]; e.g. with
                    // step 4 open, rolling back reopens step 3 and removes params[2].
                    askQuestions.get(i-1).setCollapsed(false);
                    params.remove(i-2);
                }
                // Returning after the first shown step makes each call undo exactly one step.
                return;
            }
        }
    }

    /**
     * Reached from onOptionPicked after a single-choice tap, where the tapped option is the only
     * selected one, so each case finds it directly.
     */
    public void onStepAnswered(AskQuestionViewModel question) {
        int pos = askQuestions.indexOf(question);
        boolean sure = false;
        switch (pos){
            case 0:
                for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                    if (option.isSelect()) {
                        String access = option.getOptionTitle();
                        for (AskQuestionViewModel q:askQuestions){
                            // Fills the % placeholder of templated titles with this choice's
                            // title.
                            if (q.getStepTitle().contains("%")){
                                q.setTitle(String.format(q.getStepTitle(), access));
                            }
                        }
                        addRadioParam(question.getId(), option.getOptionId());
                        // The option's child flag decides whether step 1 is shown or skipped.
                        if (option.isHasChild()){
                            askQuestions.get(pos+1).setShow(true);
                            binding.tvAnswerOne.setText(option.getOptionTitle());
                            binding.layoutRollBack.setVisibility(View.VISIBLE);
                        }else{
                            askQuestions.get(pos+2).setShow(true);
                            binding.tvAnswerTwo.setText(option.getOptionTitle());
                            binding.layoutRollBack.setVisibility(View.VISIBLE);
                        }

                        maxAge = option.getMaxAge();
                        minAge = option.getMinAge();
                        sure = true;
                        break;
                    }
                }
                if (!sure){
                    ToastUtils.show(mContext, "请选择选项");
                }else{
                    question.setCollapsed(true);
                    scrollToBottom();
                }
                break;
            case 1:
                for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                    if (option.isSelect()){
                        // Step 1 writes into the entry step 0 created instead of adding one.
                        ParamsBean.RadioValBean r = params.get(0).getRadioVal();
                        ParamsBean.RadioValBean.ChildValBean c = new ParamsBean.RadioValBean.ChildValBean();
                        c.setVal(option.getOptionId());
                        r.setChildVal(c);
                        askQuestions.get(pos+1).setShow(true);
                        binding.tvAnswerTwo.setText(option.getOptionTitle());
                        sure = true;
                        break;
                    }
                }
                if (sure){
                    question.setCollapsed(true);
                    scrollToBottom();
                }else{
                    ToastUtils.show(mContext, "请选择选项");
                }
                break;
            case 2:
                if (TextUtils.isEmpty(binding.etAge.getText())){
                    ToastUtils.show(mContext, "请输入年龄");
                }else {
                    inputAge = Integer.valueOf(binding.etAge.getText().toString());
                    // The range excludes minAge and includes maxAge.
                    if (inputAge <= minAge || inputAge > maxAge){
                        ToastUtils.show(mContext, "别卖萌，请如实填写哦");
                    }else{
                        addTextParam(question.getId(), binding.etAge.getText().toString());
                        askQuestions.get(pos+1).setShow(true);
                        binding.tvAnswerAge.setText(binding.etAge.getText());
                        sure = true;
                        KeyboardUtils.hideSoftInput(mContext, binding.etAge);
                        for (AskOptionViewModel option : ageOptions){
                            option.setSelect(false);
                        }
                    }
                    if (sure){
                        question.setCollapsed(true);
                        scrollToBottom();
                    }
                }
                break;
            case 3:
                for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                    if (option.isSelect()){
                        addRadioParam(question.getId(), option.getOptionId());
                        askQuestions.get(pos+1).setShow(true);
                        binding.tvAnswerThree.setText(option.getOptionTitle());
                        sure = true;
                        break;
                    }
                }
                if (sure){
                    question.setCollapsed(true);
                    scrollToBottom();
                }else{
                    ToastUtils.show(mContext, "请选择选项");
                }
                break;
            case 4:
                List<String> select = new ArrayList<>();
                String s = "";
                for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                    if (option.isSelect()){
                        select.add(option.getOptionId());
                        sure = true;
                        askQuestions.get(pos+1).setShow(true);
                        // Builds the "、"-joined answer text from the selected titles.
                        s = s.equals("")?option.getOptionTitle():s+"、"+option.getOptionTitle();
                    }
                }
                if (sure){
                    question.setCollapsed(true);
                    scrollToBottom();
                    addCheckParam(question.getId(), select);
                    binding.tvAnswerChecks.setText(s);
                }else{
                    ToastUtils.show(mContext, "请选择选项");
                }

                break;
            case 5:
                for (AskOptionViewModel option : question.getAskOptionViewModelList()){
                    if (option.isSelect()){
                        binding.layoutLastAnswer.setVisibility(View.VISIBLE);
                        binding.tvAnswerSix.setText(option.getOptionTitle());
                        binding.layoutRollBack.setVisibility(View.GONE);
                        addRadioParam(question.getId(), option.getOptionId());
                        sure = true;
                        // Answering the last step sends everything collected so far.
                        submitAnswers();
                        break;
                    }
                }
                if (sure){
                    question.setCollapsed(true);
                    scrollToBottom();
                }else{
                    ToastUtils.show(mContext, "请选择选项");
                }
                break;
        }
    }

    /**
     * Scrolls to the end 100 ms later on the main thread, so the scroll runs after the views just
     * shown or collapsed are laid out; the timer is kept so onDestroy can stop it.
     */
    private void scrollToBottom(){
        disposable = Observable.timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }

    /**
     * Each add helper appends one entry keyed by step id, and the order of calls sets the params
     * indices that rollBackStep and the submit error path remove by.
     */
    private void addRadioParam(String stepId, String optionId){
        ParamsBean bean = new ParamsBean();
        bean.setStepId(stepId);
        ParamsBean.RadioValBean p = new ParamsBean.RadioValBean();
        p.setVal(optionId);
        bean.setRadioVal(p);
        params.add(bean);
    }

    /**
     * Stores all selected ids of a multi-select step in one entry.
     */
    private void addCheckParam(String stepId, List<String> optionId){
        ParamsBean bean = new ParamsBean();
        bean.setStepId(stepId);
        bean.setCheckVal(optionId);
        params.add(bean);
    }

    /**
     * The age is stored as the raw typed text.
     */
    private void addTextParam(String stepId, String s){
        ParamsBean bean = new ParamsBean();
        bean.setStepId(stepId);
        bean.setTextVal(s);
        params.add(bean);
    }

    /**
     * Sends the whole params list and shows progress, which the success handler closes.
     */
    private void submitAnswers(){
        submitRequest.setParams(params);
        submitRequest.execute(new SubmitObserver(this));
        showMProgress();
    }

    /**
     * First link of the load chain; onNext forwards to handleAskTypeResult, which starts the
     * question request.
     */
    private final class AskTypeObserver extends BaseObserver<AskTypeResult>{

        @Override
        public void onNext(AskTypeResult result) {
            handleAskTypeResult(result);
        }

        public AskTypeObserver(Activity c) {
            super(c);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        /**
         * Runs BaseObserver's onNext first, then passes the data's want value as the ask type id
         * of the question request.
         */
        public void handleAskTypeResult(AskTypeResult result){
            super.onNext(result);
            AskTypeBean bean = result.getData();
            askQuestionRequest.setAskTypeId(bean.getWant());
            askQuestionRequest.execute(new AskQuestionObserver(CustomApplyActivity.this));

        }
    }

    /**
     * Second link: turns the question data into view models and wires the screen.
     */
    private final class AskQuestionObserver extends BaseObserver<AskQuestionResult>{

        @Override
        public void onNext(AskQuestionResult result) {
            handleQuestionResult(result);
        }

        public AskQuestionObserver(Activity c) {
            super(c);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        /**
         * With null data nothing is bound and no steps appear. Otherwise the list is replaced
         * before binding and grid setup, since the setups read indices 0, 1, 3, 4 and 5 and need
         * at least six questions.
         */
        public void handleQuestionResult(AskQuestionResult result){
            super.onNext(result);
            if (result.data != null){
                askQuestions = AskQuestionViewModel.parseFromData(result.data);
                binding.setQuestions(askQuestions);
                binding.setPresenter(new StepListener());

                setupImageGridOne();
                setupImageGridTwo();
                setupTextGridThree();
                setupAgeGrid();
                setupTextGridSix();

            }
        }
    }

    private final class SubmitObserver extends BaseObserver<PublicResult>{

        @Override
        public void onNext(PublicResult result) {
            handleSubmitResult(result);
        }

        public SubmitObserver(Activity c) {
            super(c);
        }

        /**
         * Only a ResponseException with one of the four listed codes rewinds the form; any other
         * error is left to BaseObserver.onError.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof ResponseException) {
                switch (((ResponseException) e).getCode()) {
                    case 300030:
                    case 300031:
                    case 300032:
                    case 300033:
                        // drop the submitted last answer and step back through the questions
                        askQuestions.get(askQuestions.size()-1).setCollapsed(false);
                        // With six questions size-2 is 4, the index of the step-5 answer; it is
                        // removed here because the roll-backs below only drop earlier answers.
                        params.remove(askQuestions.size()-2);
                        binding.layoutLastAnswer.setVisibility(View.GONE);
                        binding.layoutRollBack.setVisibility(View.VISIBLE);
                        // Traced with steps 0 to 5 shown: hide 5, reopen 4, remove params[3]; hide
                        // 4, reopen 3, remove params[2]; hide 3, reopen 2, remove params[1]. The
                        // user ends at the age step with only entry 0 and any step-1 child value
                        // kept.
                        rollBackStep();
                        rollBackStep();
                        rollBackStep();
                        break;
                }
            }
        }

        /**
         * Shows the result and finish layouts and clears params, so back then exits without the
         * dialog.
         */
        public void handleSubmitResult(PublicResult result){
            super.onNext(result);
            closeProgress();
            binding.layoutResult.setVisibility(View.VISIBLE);
            binding.layoutFinish.setVisibility(View.VISIBLE);
            params.clear();
            binding.setEval(result.data.isEval());

            Random rand = new Random();
            // nextInt(900) yields 0 to 899, so the shown number runs from 100 to 999.
            int rand_int1 = rand.nextInt(900)+100;

            binding.tvCount.showNumber(rand_int1, "%1$01.0f");
            scrollToBottom();
        }
    }

}
