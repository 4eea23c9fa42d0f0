/*
 * Shows the evaluation introduction screen and leads into the questionnaire. The button reads as a
 * retake when the launching intent has evaluationResult set, otherwise as a first attempt.
 * Clicking it opens login selection if no access token is stored, and EvaluationActivity if one
 * is. On Lollipop and later the screen slides in with a transition and plays it back when left
 * through the back button.
 */
package com.veltavan.bxjd.view.evaluation;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.Window;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.EvaluationPublicityBinding;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.SpUtils;
import com.utils.VersionUtils;

/**
 * 测评简介页面
 */

public class EvaluationPublicityActivity extends BaseActivity {

    private EvaluationPublicityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws, so this comes
        // first.
        if (VersionUtils.isAtLeastLollipop()) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation_publicity);
        if (VersionUtils.isAtLeastLollipop()) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_top);
            getWindow().setEnterTransition(transition);
        }
        setupViews();
    }

    private void setupViews() {
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.tvImmediateEvaluation.setOnClickListener(this::onEvaluateClick);
        // A missing extra counts as false, giving the first-attempt text.
        boolean evaluationResult = getIntent().getBooleanExtra("evaluationResult", false);
        binding.tvImmediateEvaluation.setText(evaluationResult ? R.string.re_evaluation : R.string.immediate_evaluation);
    }

    void onBackClick(View view) {
        if (VersionUtils.isAtLeastLollipop()) {
            // Runs the exit transition before the activity closes; older versions simply finish.
            finishAfterTransition();
        } else {
            finish();
        }
    }

    void onEvaluateClick(View view) {
        String accessToken = SpUtils.getString("access_token", "", "account");
        // TextUtils.isEmpty treats null and an empty string alike as no login.
        if (TextUtils.isEmpty(accessToken)) {
            ActivityNavigator.startLoginSelectActivity(EvaluationPublicityActivity.this);
        } else {
            ActivityNavigator.startEvaluationActivity(mContext);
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
    }
}
