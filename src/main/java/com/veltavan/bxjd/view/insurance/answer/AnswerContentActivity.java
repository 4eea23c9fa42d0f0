/*
 * Lets the user write an answer to a question and publish it. The launching intent supplies the
 * question id, title and topic ids, and a tip request starts at once. Publishing validates the
 * text, then runs a points check for the answering action, and then uploads the answer. The
 * check's outcome is kept in rewardCoins and effective, which the upload handler later reads to
 * choose between a reward dialog and a plain success toast. All three requesters are disposed when
 * the activity is destroyed.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.webdemo.a.ResponseException;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.AnswerContentBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.answer.AnswerUploadRequest;
import com.veltavan.bxjd.network.integral.IntegralCheckRequest;
import com.veltavan.bxjd.network.integral.IntegralTipRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.integral.IntegralCheckResult;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.RewardDialog;
import com.utils.StringUtils;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerContentActivity extends BaseActivity {

    private AnswerContentBinding binding;
    private IntegralTipRequest tipRequester = new IntegralTipRequest();
    private IntegralCheckRequest answerRequester = new IntegralCheckRequest();
    private AnswerUploadRequest answerUploader = new AnswerUploadRequest();
    private List<String> topicIds = new ArrayList<>();
    private String questionId;
    private String questionTitle;
    private String content;
    private ConfirmDialog confirmDialog;
    private RewardDialog rewardDialog;
    /**
     * Set only by a successful points check. If the check fails, these keep their earlier values
     * (0 and false at first), so the upload then shows no reward dialog.
     */
    private int rewardCoins;
    private boolean effective;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer_content);
        initViews();
    }

    private void initViews() {
        binding.headView.setTitle(R.string.answer_title, 0, 0);
        binding.headView.setLeftButton(R.drawable.close, v -> onCloseClick(v));
        binding.headView.setRightButton(R.string.release, 0, R.color.btn_text_color_yellow, v -> onReleaseClick(v));
        questionId = getIntent().getStringExtra("questionId");
        // Android returns null when the extra is absent, and that null replaces the empty list
        // created with the field.
        topicIds = getIntent().getStringArrayListExtra("topicIds");
        questionTitle = getIntent().getStringExtra("questionTitle");
        binding.questionTitle.setText(questionTitle);
        // The tip key selects which tip to fetch. TipSubscriber only reveals the tip views when
        // the returned type is 1.
        tipRequester.setTipKey("AnswerQuestionDetail");
        tipRequester.subscribe(new TipSubscriber(this));
    }


    void onCloseClick(View view) {
        confirmDiscard();
    }

    void onReleaseClick(View view) {
        submitAnswer();
    }

    /**
     * Asks for confirmation only when the trimmed text is non-empty, so an empty or
     * whitespace-only answer closes at once. The left button only dismisses the dialog, and the
     * right one also finishes the activity.
     */
    private void confirmDiscard() {
        String s = binding.answerContent.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
            confirmDialog.show();
            confirmDialog
                    .setTitleVisible(false)
                    .setMessage("确认放弃回答？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setRightTextColor(R.color.textColorBlue)
                    .setOutsideCancelable(false)
                    .build();
            confirmDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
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
        } else {
            finish();
        }
    }

    /**
     * Checks run in order. Empty text is rejected first, then text under five characters after
     * trimming ("abcd" fails, "abcde" passes), then the StringUtils duplicate and legality tests,
     * which share one error toast. The trimmed text is kept in a field because the upload, started
     * later from a callback, reads it.
     */
    private void submitAnswer() {
        content = binding.answerContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(mContext, R.string.answer_content_null_error);
            return;
        }
        if (content.length() < 5) {
            ToastUtils.show(mContext, R.string.answer_content_length_error);
            return;
        }
        if (!StringUtils.isDuplicate(content) && StringUtils.isLegal(content)) {
            JSONObject json = new JSONObject();
            try {
                json.put("questionId", questionId);
                // The check is for the "AnswerQuestion" action, with a JSON body holding only the
                // question id, e.g. {"questionId":"q1"}.
                answerRequester.setCheckParams("AnswerQuestion", json.toString());
                answerRequester.subscribe(new IntegralCheckSubscriber(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The progress indicator shown here is closed in handleSubmitResult once the upload
            // succeeds.
            showMProgress();
        } else {
            ToastUtils.show(mContext, R.string.answer_content_same_error);
        }
    }

    private void openRules() {
        ActivityNavigator.openIntegralRule(mContext);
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
        // Disposing the three requesters stops their callbacks from touching views after the
        // activity is gone.
        tipRequester.dispose();
        answerRequester.dispose();
        answerUploader.dispose();
    }

    final class TipSubscriber extends ActivityErrorObserver {

        public TipSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            TipResult result = (TipResult) o;
            handleTip(result);
        }

        /**
         * Left empty and not calling the base handler, so a failed tip request stays silent and
         * the tip views stay as the layout sets them.
         */
        @Override
        public void onError(Throwable t) {
        }

        public void handleTip(TipResult result) {
            // The base handler receives the result before the tip views are changed.
            super.onNext(result);
            if (result.getData().getType() == 1) {
                binding.tipLayout.setOnClickListener(v -> onTipClick(v));
                binding.tipText.setVisibility(View.VISIBLE);
                binding.tipText.setText(result.getData().getWordContent());
                binding.tipIcon.setVisibility(View.VISIBLE);
            }
        }

        void onTipClick(View v) {
            openRules();
        }

    }

    // The answer is uploaded whether or not the reward check succeeds.
    private final class IntegralCheckSubscriber extends ActivityErrorObserver {

        public IntegralCheckSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            IntegralCheckResult result = (IntegralCheckResult) o;
            handleIntegralCheck(result);
        }

        @Override
        public void onError(Throwable t) {
            // On a failed check the upload uses the same parameters as on success, but rewardCoins
            // and effective are left untouched.
            answerUploader.setAnswerUploadParams(questionId, content, 0, topicIds);
            answerUploader.subscribe(new AnswerSubmitSubscriber(AnswerContentActivity.this));
        }

        public void handleIntegralCheck(IntegralCheckResult result) {
            super.onNext(result);
            // Both values are stored before the upload starts so that AnswerSubmitSubscriber can
            // read them when the upload completes.
            rewardCoins = result.data.getRewardCoins();
            effective = result.data.isEffective();
            answerUploader.setAnswerUploadParams(questionId, content, 0, topicIds);
            answerUploader.subscribe(new AnswerSubmitSubscriber(AnswerContentActivity.this));
        }
    }


    final class AnswerSubmitSubscriber extends ActivityErrorObserver {

        public AnswerSubmitSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleSubmitResult((StringResult) o);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ToastUtils.show(mContext, "回答失败");
            if (t instanceof ResponseException && ((ResponseException) t).getCode() == 200201) {
                ToastUtils.show(mContext, "该问题已被删除");
                EventBus.getDefault().post(new MessageEvent(401));
                finish();
            }
        }

        /**
         * After the base handler runs and the progress closes, an effective check shows the reward
         * dialog with the coin count, e.g. rewardCoins 5 shows "5", and the activity finishes when
         * that dialog is dismissed. Otherwise a success toast appears and the activity finishes at
         * once.
         */
        public void handleSubmitResult(StringResult result) {
            super.onNext(result);
            closeProgress();
            if (effective) {
                rewardDialog = new RewardDialog(mContext, R.style.MyDialog);
                rewardDialog.show();
                rewardDialog.setRewardCoins(String.valueOf(rewardCoins));
                rewardDialog.setOnDismissListener(dialog -> onRewardDismiss(dialog));
            } else {
                ToastUtils.show(mContext, "回答成功");
                finish();
            }
            // These four events are posted in both branches, after the dialog is shown or after
            // finish is requested.
            EventBus.getDefault().post(new MessageEvent(401));
            EventBus.getDefault().post(new MessageEvent(400));
            EventBus.getDefault().post(new MessageEvent(2));
            EventBus.getDefault().post(new MessageEvent(300));
        }

        void onRewardDismiss(DialogInterface dialog) {
            finish();
        }
    }

}
