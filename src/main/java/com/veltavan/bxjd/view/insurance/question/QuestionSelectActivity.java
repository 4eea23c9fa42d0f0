/*
 * Offers a choice between two question flows, fetching an ask-type id in the background and
 * sliding both option panels in on first display. onCreate inflates the data-bound layout, wires
 * the two panels and the close view to small listener classes, and subscribes an AskTypeRequest
 * whose observer stores the returned id in askTypeId. Tapping the first panel launches
 * QuestionAutoAskAlreadyActivity with that id, and the second opens the question-ask screen
 * through ActivityNavigator. Every path, close included, finishes this activity, and onDestroy
 * disposes the request.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityQuestionSelectBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.AskTypeBean;
import com.veltavan.bxjd.network.request.question.AskTypeRequest;
import com.veltavan.bxjd.network.result.question.AskTypeResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;

public class QuestionSelectActivity extends BaseActivity {

    private ActivityQuestionSelectBinding binding;
    private AskTypeRequest askTypeRequest;
    /**
     * True until the entrance animation has played once; each new instance starts true, so a
     * recreated activity animates again.
     */
    private boolean animationPending;
    /**
     * Set only by AskTypeObserver, so it stays null until the request succeeds; a tap before then
     * sends a null extra.
     */
    private String askTypeId;

    public QuestionSelectActivity() {
        animationPending = true;
        askTypeRequest = new AskTypeRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_select);
        binding.askAlreadyLayout.setOnClickListener(QuestionSelectNextClickListener.create(this));
        binding.askImmediateLayout.setOnClickListener(QuestionSelectLogoutClickListener.create(this));
        binding.closeView.setOnClickListener(QuestionSelectBackClickListener.create(this));
        askTypeRequest.subscribe(new AskTypeObserver(this));
    }

    /**
     * Calling finish after startActivity takes this chooser off the back stack, so going back from
     * the next screen skips it.
     */
    void startAutoAskAlready(View view) {
        Intent intent = new Intent(mContext, QuestionAutoAskAlreadyActivity.class);
        intent.putExtra("askTypeId", askTypeId);
        startActivity(intent);
        finish();
    }

    void logout(View view) {
        ActivityNavigator.startQuestionAskActivity(mContext);
        finish();
    }

    void onBackClick(View view) {
        finish();
    }

    private void playEntranceAnimation() {
        // The space left on each side of a 300dp panel; for example, a 1080px screen at density 3
        // gives (1080 - 900) / 2 = 90px.
        int margin = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 300f)) / 2;
        //计算第一个view需要移动的距离
        int ttx1 = ScreenUtils.getScreenWidth(mContext);
        int btx1 = ScreenUtils.getScreenWidth(mContext) - margin;
        // Keyframes run from 0 to the full screen width and then back to width minus margin,
        // ending at an offset of 990px in the example.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.askAlreadyLayout, "translationX", 0, ttx1, btx1);
        // Factor 2 makes each segment start slowly and speed up.
        objectAnimatorX.setInterpolator(new AccelerateInterpolator(2));
        objectAnimatorX.setDuration(500);
        objectAnimatorX.start();

        //计算第二个view需要移动的距离
        int ttx2 = ScreenUtils.getScreenWidth(mContext);
        int btx2 = ScreenUtils.getScreenWidth(mContext) - margin;
        ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(binding.askImmediateLayout, "translationX", 0, ttx2, btx2);
        objectAnimatorX2.setInterpolator(new AccelerateInterpolator(2));
        // Twice the first panel's 500ms; both start together, so this panel settles later.
        objectAnimatorX2.setDuration(1000);
        objectAnimatorX2.start();
        // Cleared right after starting, so onResume after a pause does not replay the animation.
        animationPending = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animationPending)
            playEntranceAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the request subscribed in onCreate, tying it to this activity's lifetime.
        askTypeRequest.dispose();
    }

    private final class AskTypeObserver extends ActivityErrorObserver {

        public AskTypeObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }

        @Override
        public void onNext(Object value) {
            handleAskType((AskTypeResult) value);
        }

        public void handleAskType(AskTypeResult result) {
            // The base onNext runs first; then getData().getBought() becomes the id that
            // startAutoAskAlready sends.
            super.onNext(result);
            AskTypeBean bean = result.getData();
            askTypeId = bean.getBought();
        }
    }
}
