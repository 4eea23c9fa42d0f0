package com.veltavan.bxjd;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.veltavan.bxjd.helper.ShareHelper;
import com.veltavan.bxjd.im.view.ConversationActivity;
import com.veltavan.bxjd.network.bean.resultbean.TokenStringBean;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.LiveDetailActivity;
import com.veltavan.bxjd.view.WebViewActivity;
import com.veltavan.bxjd.view.consultant.ConsultantHomeActivity;
import com.veltavan.bxjd.view.consultant.ConsultantListActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.consultant.ConsultantTransitionActivity;
import com.veltavan.bxjd.view.evaluation.EvaluationActivity;
import com.veltavan.bxjd.view.evaluation.EvaluationPublicityActivity;
import com.veltavan.bxjd.view.evaluation.EvaluationResultsActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomListActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionAskActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDemandActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionListActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionSelectActivity;
import com.veltavan.bxjd.view.invite.InviteActivity;
import com.veltavan.bxjd.view.invite.InviteListActivity;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.message.MessageListActivity;
import com.veltavan.bxjd.view.start.GuidanceActivity;
import com.veltavan.bxjd.view.user.FeedbackActivity;
import com.veltavan.bxjd.view.user.IntegralActivity;
import com.veltavan.bxjd.view.user.IntegralListActivity;
import com.veltavan.bxjd.view.user.MyAttentionActivity;
import com.veltavan.bxjd.view.user.PersonalActivity;
import com.veltavan.bxjd.view.user.SettingActivity;
import com.utils.SpUtils;
import com.utils.VersionUtils;

/**
 * Activity跳转助手类
 */
public class ActivityNavigator {

    /**
     * Every start method here returns silently on a null context instead of throwing. Callers get
     * no sign that nothing was opened.
     */
    public static void startMainActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转支持转场动画
     * @param activity
     */
    public static void startLoginSelectActivity(Activity activity){
        // There is no null check here, so activity must be non-null. A real Activity is needed
        // because the scene transition is built from it. The transition is used only from Lollipop
        // on, and older versions get a plain start.
        Intent intent = new Intent(activity, LoginSelectActivity.class);
        if(VersionUtils.hasLollipop()) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
            activity.startActivity(intent, options.toBundle());
        }else{
            activity.startActivity(intent);
        }
    }

    public static void startGuidanceActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, GuidanceActivity.class);
        context.startActivity(intent);
    }

    public static void startSettingActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void startPersonalActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, PersonalActivity.class);
        context.startActivity(intent);
    }


    public static void startQuestionDemandActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, QuestionDemandActivity.class);
        context.startActivity(intent);
    }

    public static void startConsultantListActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, ConsultantListActivity.class);
        context.startActivity(intent);
    }

    public static void startIntegralListActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, IntegralListActivity.class);
        context.startActivity(intent);
    }

    public static void startFeedbackActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }


    /**
     * The web pages all open WebViewActivity with three extras. WEB_STR is the JSON of a
     * TokenStringBean, WEB_URL is the base URL plus a path, and WEB_TITLE comes from a string
     * resource. For example, "/reg_agree/" is appended directly, so the base URL must have no
     * trailing slash to avoid a double slash.
     */
    public static void openRegAgreement(Context context) {
        if(context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        TokenStringBean tokenStringBean = new TokenStringBean();
        tokenStringBean.setChannel("APP");
        intent.putExtra(ExtraKeys.Extras.WEB_STR,  new Gson().toJson(tokenStringBean));
        intent.putExtra(ExtraKeys.Extras.WEB_URL, ShareHelper.getBaseUrl() + "/reg_agree/");
        intent.putExtra(ExtraKeys.Extras.WEB_TITLE, context.getString(R.string.reg_agree));
        context.startActivity(intent);
    }

    public static void openConsultantEquity(Context context) {
        if(context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        TokenStringBean tokenStringBean = new TokenStringBean();
        tokenStringBean.setChannel("APP");
        intent.putExtra(ExtraKeys.Extras.WEB_STR,  new Gson().toJson(tokenStringBean));
        intent.putExtra(ExtraKeys.Extras.WEB_URL, ShareHelper.getBaseUrl() + "/nesting/rightsInterests/");
        intent.putExtra(ExtraKeys.Extras.WEB_TITLE, context.getString(R.string.consultant_equity));
        context.startActivity(intent);
    }

    public static void openIntegralRule(Context context) {
        if(context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        TokenStringBean tokenStringBean = new TokenStringBean();
        tokenStringBean.setChannel("APP");
        intent.putExtra(ExtraKeys.Extras.WEB_STR,  new Gson().toJson(tokenStringBean));
        intent.putExtra(ExtraKeys.Extras.WEB_URL, ShareHelper.getBaseUrl() + "/rules/shellfish/");
        intent.putExtra(ExtraKeys.Extras.WEB_TITLE, context.getString(R.string.integral_rule));
        context.startActivity(intent);
    }

    /**
     * Unlike the other pages, this one sends the stored access token and the given userId instead
     * of the "APP" channel. With no saved token, the token is an empty string.
     */
    public static void openEvaluationResult(Context context, String userId) {
        if(context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        TokenStringBean tokenStringBean = new TokenStringBean();
        tokenStringBean.setToken(SpUtils.getString(AppConstants.ACCESS_TOKEN, "", "account"));
        tokenStringBean.setUserId(userId);
        intent.putExtra(ExtraKeys.Extras.WEB_STR,  new Gson().toJson(tokenStringBean));
        intent.putExtra(ExtraKeys.Extras.WEB_URL, ShareHelper.getBaseUrl() + "/evaluateresult/");
        intent.putExtra(ExtraKeys.Extras.WEB_TITLE, context.getString(R.string.evaluation_result));
        context.startActivity(intent);
    }

    public static void startQuestionAskActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, QuestionAskActivity.class);
        context.startActivity(intent);
    }

    public static void startQuestionSelectActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, QuestionSelectActivity.class);
        context.startActivity(intent);
    }

    public static void startQuestionListActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, QuestionListActivity.class);
        context.startActivity(intent);
    }

    public static void startClassroomListActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, ClassroomListActivity.class);
        context.startActivity(intent);
    }

    public static void startIntegralActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, IntegralActivity.class);
        context.startActivity(intent);
    }

    public static void startMessageListActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    public static void startEvaluationActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, EvaluationActivity.class);
        context.startActivity(intent);
    }

    public static void startEvaluationResultsActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, EvaluationResultsActivity.class);
        context.startActivity(intent);
    }

    public static void startEvaluationPublicityActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, EvaluationPublicityActivity.class);
        context.startActivity(intent);
    }


    public static void startMyAttentionActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, MyAttentionActivity.class);
        context.startActivity(intent);
    }

    public static void startConsultantMainActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, ConsultantMainActivity.class);
        context.startActivity(intent);
    }

    public static void startConsultantHomeActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, ConsultantHomeActivity.class);
        context.startActivity(intent);
    }

    public static void startConsultantTransitionActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, ConsultantTransitionActivity.class);
        context.startActivity(intent);
    }

    public static void startInviteListActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, InviteListActivity.class);
        context.startActivity(intent);
    }

    public static void startInviteActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    public static void startLiveDetailActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, LiveDetailActivity.class);
        context.startActivity(intent);
    }

    public static void startConversationActivity(Context context){
        if(context == null)
            return;
        Intent intent = new Intent(context, ConversationActivity.class);
        context.startActivity(intent);
    }


    /**
     * Reuses the caller's intent, so its extras, data and flags stay and only the target changes
     * to MainActivity.
     */
    public static void startMainActivityWithIntent(Context context, Intent intent){
        if(context == null)
            return;
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Deep-link dispatch. The checks run in a fixed order: answerId, then questionId, then
     * videoId. Only the first one present is opened. intent.getData() must be non-null.
     */
    public static void handleDeepLink(Context context, Intent intent) {
        if(context == null)
            return;
        Uri data = intent.getData();
        String answerId = data.getQueryParameter(ExtraKeys.Extras.ANSWER_ID);
        String questionId = data.getQueryParameter(ExtraKeys.Extras.QUESTION_ID);
        String videoId = data.getQueryParameter("videoId");
        String classroomId = data.getQueryParameter("audioId");
        String card = data.getQueryParameter("card");

        // FLAG_ACTIVITY_NEW_TASK is added on every branch because context may not be an Activity,
        // and starting an activity from a non-Activity context needs a new task.
        if(answerId != null) {
            intent.setClass(context, AnswerDetailActivity.class);
            intent.putExtra(ExtraKeys.Extras.ANSWER_ID, answerId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }else if(questionId != null) {
            intent.setClass(context, QuestionDetailActivity.class);
            intent.putExtra(ExtraKeys.Extras.QUESTION_ID, questionId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }else if(videoId != null) {
            intent.setClass(context, VideoPlayActivity.class);
            // videoId is passed under CLASSROOM_ID, the same key audioId uses below.
            intent.putExtra(ExtraKeys.Extras.CLASSROOM_ID, videoId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }else {
            // audioId and card are tested separately, not as else-if. A link carrying both starts
            // ClassroomDetailActivity and then ConsultantMainActivity. A link with none of the
            // five parameters starts nothing.
            if(classroomId != null) {
                intent.setClass(context, ClassroomDetailActivity.class);
                intent.putExtra(ExtraKeys.Extras.CLASSROOM_ID, classroomId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            if(card != null){
                // This is the same Intent object as the classroom launch. If audioId was present,
                // its CLASSROOM_ID extra is still attached here.
                intent.setClass(context, ConsultantMainActivity.class);
                intent.putExtra(ExtraKeys.Extras.CONSULTANT_ID, card);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
