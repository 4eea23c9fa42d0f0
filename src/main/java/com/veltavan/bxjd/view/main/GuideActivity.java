/*
 * Guide screen where a new user picks a profile category and sends it to the server. Picking "no
 * experience" or "have experience" hides the first step and shows a step image; tapping that image
 * submits type A or B, while the counselor button submits C at once. Every submit goes through
 * submitUserType, which shows a loading dialog and runs one shared request. On success the
 * callback hides the dialog, opens the next screen, writes the "guide_usertype" flag and closes.
 * Skip and back write the same flag without submitting.
 */
package com.veltavan.bxjd.view.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.exception.ApiException;
import com.example.webdemo.exception.ApiExceptionWrapper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.network.error.NetworkErrorHelper;
import com.veltavan.bxjd.network.request.user.UserTypeRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.widget.LoadingDialog;
import com.utils.SpUtils;
import com.utils.ToastUtils;

/**
 *    引导页:选择用户属性身份
 */
public class GuideActivity extends Activity {

    private ImageView skipButton;

    /**
     * Holds the first-step choices; it is hidden after either experience choice so the step2 or
     * step3 image takes its place.
     */
    private LinearLayout step1Layout;

    private ImageView noExperienceButton;
    private ImageView haveExperienceButton;

    private ImageView counselorAuthButton; // 去咨询师认证

    /**
     * These two images act as submit buttons for type A and type B; they are made visible by the
     * matching experience choice.
     */
    private ImageView step2Image;
    private ImageView step3Image;


    /**
     * Created on the first submit and reused afterwards; each submit overwrites its type before
     * running it.
     */
    private UserTypeRequest userTypeRequest; //用户属性提交

    /**
     * Created lazily by showLoading, so it stays null until something is submitted; hideLoading
     * checks for that.
     */
    private LoadingDialog loadingDialog;

    /**
     * The callback reads this field rather than a captured copy, so it sees whichever value was
     * set last.
     */
    private String userType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        bindViews();
        setClickListeners();
    }

    private void bindViews(){
        skipButton = (ImageView) findViewById(R.id.iv_guide_skip);
        step1Layout = (LinearLayout)findViewById(R.id.layout_step1);
        noExperienceButton = (ImageView) findViewById(R.id.iv_guide_no_exp);
        haveExperienceButton = (ImageView) findViewById(R.id.iv_guide_have_exp);
        counselorAuthButton = (ImageView) findViewById(R.id.iv_go_counselor_auth);
        step2Image = (ImageView) findViewById(R.id.iv_step2);
        step3Image = (ImageView) findViewById(R.id.iv_step3);
    }

    private void setClickListeners(){
        //跳过
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Marks the guide as done, the same flag that success and back write, then closes
                // with no request.
                SpUtils.putString("guide_usertype","1");
                finish();
            }
        });

        //没有相关经验
        noExperienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only switches views; no request is sent until the step2 image is tapped.
                step1Layout.setVisibility(View.GONE);
                step2Image.setVisibility(View.VISIBLE);
            }
        });

        // 提交 A类
        step2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Set before submitting because submitUserType reads the field.
                userType = "A";
                submitUserType();
            }
        });

        //有相关经验
        haveExperienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                step1Layout.setVisibility(View.GONE);
                step3Image.setVisibility(View.VISIBLE);

            }
        });

        // 提交 B类
        step3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                userType = "B";
                submitUserType();
            }
        });

        // 提交 C类
        counselorAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The counselor path skips the experience steps and submits directly.
                userType = "C";
                submitUserType();
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * The dialog is shown first and is dismissed by the callback, on success or error.
     */
    private void submitUserType(){
        showLoading();

        if (userTypeRequest == null){
            userTypeRequest = new UserTypeRequest();
        }

        userTypeRequest.setUserType(userType);

        userTypeRequest.execute(new UserTypeCallback());
    }

    public void handleError(ApiException e) {
        // The error code is turned into a message by NetworkErrorHelper; an empty result shows no
        // toast.
        showToast(NetworkErrorHelper.getErrorMessage(this, e.getErrorCode()));
    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtils.show(this, msg);
    }

    @Override
    public void onBackPressed() {
        // The flag write runs after super, which finishes the activity.
        super.onBackPressed();
        SpUtils.putString("guide_usertype","1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if one was created, so it does not outlive the activity.
        hideLoading();
    }


    private class UserTypeCallback extends ResultCallback<StringResult> {

        @Override
        public void onNext2(StringResult data) {
            super.onNext2(data);
            hideLoading();
            // A and B both open the main screen and C opens the consultant transition screen; any
            // other value opens nothing.
            if("A".equals(userType)){
                ActivityNavigator.startMainActivity(GuideActivity.this);
            }else if ("B".equals(userType)) {
                ActivityNavigator.startMainActivity(GuideActivity.this);
            }else if ("C".equals(userType)) {
                //C类 进入咨询师认证
                ActivityNavigator.startConsultantTransitionActivity(GuideActivity.this);
            }
            // On success the flag is saved and the screen closes for every type.
            SpUtils.putString("guide_usertype","1");
            finish();
        }
        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            // On failure the flag is not written and the screen stays open, so the user can choose
            // again.
            handleError(new ApiExceptionWrapper((Exception) t));
            hideLoading();
        }

    }

}
