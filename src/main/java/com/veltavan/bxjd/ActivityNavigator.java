/*
 * Static launch helpers that turn app actions into Activity starts. The class keeps no state; most
 * launchers return quietly on a null context and otherwise start the target with a plain explicit
 * Intent. Web content goes two ways: WebViewActivity gets a base-URL path, a title resource and a
 * Gson-serialized TokenStringBean, while DiscoverActivity gets a finished URL under "url".
 * Operational slots pass through toOperational, then toSkipLocation, then openH5TypePage, and end
 * either in a native screen or in openH5Page, which builds the token-bearing URL for openWeb.
 * handleDeepLink picks one screen from an incoming link's query parameters and reuses that Intent
 * to open it.
 */
package com.veltavan.bxjd;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.im.view.ConversationActivity;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.OperationalViewModel;
import com.veltavan.bxjd.network.bean.resultbean.TokenStringBean;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.LiveDetailActivity;
import com.veltavan.bxjd.view.WebViewActivity;
import com.veltavan.bxjd.view.consultant.ConsultantHomeActivity;
import com.veltavan.bxjd.view.consultant.ConsultantListActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.consultant.ConsultantTransitionActivity;
import com.veltavan.bxjd.view.consultant.ConsultantVerifiedActivity;
import com.veltavan.bxjd.view.consultant.FindCounselorListActivity;
import com.veltavan.bxjd.view.consultant.MyWorkBenchActivity;
import com.veltavan.bxjd.view.consultant.ProductListActivity;
import com.veltavan.bxjd.view.custom.AddProductActivity;
import com.veltavan.bxjd.view.custom.CustomApplyActivity;
import com.veltavan.bxjd.view.custom.CustomDetailActivity;
import com.veltavan.bxjd.view.custom.CustomSchemeActivity;
import com.veltavan.bxjd.view.custom.CustomzationSchemeActivity;
import com.veltavan.bxjd.view.custom.MyCustomActivity;
import com.veltavan.bxjd.view.custom.PutSchemeActivity;
import com.veltavan.bxjd.view.custom.SchemeDetailActivity;
import com.veltavan.bxjd.view.discover.DiscoverActivity;
import com.veltavan.bxjd.view.headline.HeadLineDetailActivity;
import com.veltavan.bxjd.view.headline.HeadLineListActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerContentActivity;
import com.veltavan.bxjd.view.insurance.company.CompanyActivity;
import com.veltavan.bxjd.view.insurance.policy.InsuranceAddFirstActivity;
import com.veltavan.bxjd.view.main.OperationalActivity;
import com.veltavan.bxjd.view.message.IMHistoryMessageListActivity;
import com.veltavan.bxjd.view.noun.NounActivity;
import com.veltavan.bxjd.view.user.MyCustomerActivity;
import com.veltavan.bxjd.view.user.MyQuestionAnswerActivity;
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
import com.veltavan.bxjd.view.main.MyPoliciesActivity;
import com.veltavan.bxjd.view.message.MessageListActivity;
import com.veltavan.bxjd.view.start.GuidanceActivity;
import com.veltavan.bxjd.view.user.FeedbackActivity;
import com.veltavan.bxjd.view.user.IntegralActivity;
import com.veltavan.bxjd.view.user.IntegralListActivity;
import com.veltavan.bxjd.view.user.MyAttentionActivity;
import com.veltavan.bxjd.view.user.PersonalActivity;
import com.veltavan.bxjd.view.user.SettingActivity;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity跳转助手类
 */
public class ActivityNavigator {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here or in the other plain launchers, so callers should
     * pass an Activity context rather than the application context.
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
        // Unlike the other launchers there is no null check, so a null activity throws here.
        Intent intent = new Intent(activity, LoginSelectActivity.class);
        // makeSceneTransitionAnimation exists only from API 21, so older devices fall back to a
        // plain start with no shared transition.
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
     * Each WebViewActivity launcher fills the same three extras: WEB_STR holds the bean as JSON,
     * WEB_URL is the base URL plus a fixed path ending in a slash, and WEB_TITLE is a localized
     * string resource.
     */
    public static void openRegAgreement(Context context) {
        if(context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        TokenStringBean tokenStringBean = new TokenStringBean();
        tokenStringBean.setChannel("APP");
        // The bean only has its channel set to "APP" before it is serialized, so the page receives
        // no user token from this launcher.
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

    public static void openEvaluationResult(Context context, String userId) {
        if(context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        TokenStringBean tokenStringBean = new TokenStringBean();
        // Unlike the agreement, equity and rule pages, this bean carries the stored access token
        // and the given userId instead of a channel, so the page is opened for a specific user.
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

    /**
     * No classroom id is passed, so LiveDetailActivity opens without knowing which class was
     * chosen; openClassroom relies on this for every non-recorded class.
     */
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
     * Shared by the newer launchers below, so they all return quietly when the context is null.
     */
    private static void start(Context context, Class<?> target) {
        if(context == null)
            return;
        context.startActivity(new Intent(context, target));
    }

    /**
     * Puts exactly one String extra under the given key. The receiving activity must read that
     * same key.
     */
    private static void start(Context context, Class<?> target, String key, String value) {
        if(context == null)
            return;
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * A web page, shown by DiscoverActivity, which loads the given URL as it is.
     */
    public static void openWeb(Context context, String url) {
        // The extra key is the literal "url", not an ExtraKeys constant, so DiscoverActivity has
        // to read "url".
        start(context, DiscoverActivity.class, "url", url);
    }

    /**
     * A page of the H5 site by its path, as its .html file (DiscoverActivity shares a page under the
     * file's name), with the signed-in user's token in the query.
     */
    public static void openH5Page(Context context, String path) {
        // A null path throws here, so callers must pass a non-null path starting with "/".
        int query = path.indexOf('?');
        // ".html" goes before any query string, and the token parameter is joined with "?" or "&"
        // to match. For example, "/smartUnderwriting" becomes "/smartUnderwriting.html?token=",
        // and "/h5/5?x=1" becomes "/h5/5.html?x=1&token=".
        String page = query < 0 ? path + ".html?token=" : path.substring(0, query) + ".html" + path.substring(query) + "&token=";
        // The stored access token is appended right after "token=", so "/h5/12" opens base URL +
        // "/h5/12.html?token=" + token.
        openWeb(context, ShareHelper.getBaseUrl() + page + SpUtils.getString(AppConstants.ACCESS_TOKEN, "", "account"));
    }

    /**
     * Campaign page: OperationalActivity appends the user's token to the link.
     */
    public static void navigate(Context context, String bannerUrl) {
        // The link goes under BANNER_URL, the key OperationalActivity reads.
        start(context, OperationalActivity.class, ExtraKeys.Extras.BANNER_URL, bannerUrl);
    }

    /**
     * An operational slot goes in-app first (goto type "0") or to its H5 link.
     */
    public static void toOperational(Context context, OperationalViewModel model) {
        // Comparing from the literal keeps a null goto type from throwing; null and any other
        // value fall through to the H5 link. The model itself must be non-null.
        if ("0".equals(model.getGotoType())) {
            toSkipLocation(context, model.getGotoLocation(), model.getBizId());
        } else {
            navigate(context, model.getLinkUrl());
        }
    }

    /**
     * An in-app location is one of the page codes the H5 pages send through h5Interact; bizId is
     * the answer to open for code 21. A location that is no such code opens nothing.
     */
    public static void toSkipLocation(Context context, String location, String bizId) {
        int code;
        try {
            // Integer.parseInt throws NumberFormatException for null, empty, padded or non-numeric
            // text, so those locations return without launching anything.
            code = Integer.parseInt(location);
        } catch (NumberFormatException e) {
            return;
        }
        // Only 21 uses bizId. Every other integer, including negatives and unknown codes, is
        // passed on to openH5TypePage.
        if (code == 21) {
            startAnswerDetail(context, bizId);
        } else {
            openH5TypePage(context, code);
        }
    }

    /**
     * The pages the H5 bridge's h5Interact codes name: 4 bind a policy, 7 smart underwriting,
     * 8 my policies, 9 personal centre; the other codes are H5 pages of the same site.
     */
    public static void openH5TypePage(Context context, int type) {
        // Codes not listed fall to default and become "/h5/" plus the number, so code 12 opens
        // base URL + "/h5/12.html?token=" + token through openH5Page.
        switch (type) {
            case 4:
                start(context, InsuranceAddFirstActivity.class);
                break;
            case 7:
                openH5Page(context, "/smartUnderwriting");
                break;
            case 8:
                toMyPolicies(context);
                break;
            case 9:
                startPersonalActivity(context);
                break;
            default:
                openH5Page(context, "/h5/" + type);
                break;
        }
    }

    /** My policies, the family page's h5Interact 8: the native policy list. */
    public static void toMyPolicies(Context context) {
        start(context, MyPoliciesActivity.class);
    }

    /**
     * The same WebViewActivity pattern as the agreement page, with the "/help/" path and the help
     * centre title.
     */
    public static void toHelp(Context context) {
        if(context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        TokenStringBean tokenStringBean = new TokenStringBean();
        tokenStringBean.setChannel("APP");
        intent.putExtra(ExtraKeys.Extras.WEB_STR,  new Gson().toJson(tokenStringBean));
        intent.putExtra(ExtraKeys.Extras.WEB_URL, ShareHelper.getBaseUrl() + "/help/");
        intent.putExtra(ExtraKeys.Extras.WEB_TITLE, context.getString(R.string.help_center));
        context.startActivity(intent);
    }

    public static void startAnswerDetail(Context context, String answerId) {
        // Also reached from toSkipLocation for location 21, with the slot's bizId as the answer
        // id.
        start(context, AnswerDetailActivity.class, ExtraKeys.Extras.ANSWER_ID, answerId);
    }

    public static void toQuestionDetail(Context context, String questionId) {
        start(context, QuestionDetailActivity.class, ExtraKeys.Extras.QUESTION_ID, questionId);
    }

    /**
     * A class that is live, booked or being set up opens the live detail; a recorded one plays.
     * A null model (no live class loaded yet) opens nothing.
     */
    public static void openClassroom(Context context, ClassroomViewModel model) {
        // Checked before any launch, so a missing model is a no-op rather than a crash.
        if (model == null)
            return;
        // Only status 3 counts as recorded. It plays in VideoPlayActivity with the model's id
        // under CLASSROOM_ID, and every other status goes to LiveDetailActivity with no id.
        if (model.getLiveStatus() == 3) {
            start(context, VideoPlayActivity.class, ExtraKeys.Extras.CLASSROOM_ID, model.getId());
        } else {
            startLiveDetailActivity(context);
        }
    }

    public static void toConsultantHomepage(Context context, String userId) {
        // Same extra key that handleDeepLink sets from a link's "card" parameter, so both paths
        // open the same consultant page.
        start(context, ConsultantMainActivity.class, ExtraKeys.Extras.CONSULTANT_ID, userId);
    }

    public static void toAnswer(Context context, String questionId, String questionTitle, List<String> topicIds) {
        if(context == null)
            return;
        Intent intent = new Intent(context, AnswerContentActivity.class);
        intent.putExtra(ExtraKeys.Extras.QUESTION_ID, questionId);
        // These literal keys equal the values of ExtraKeys.Extras.QUESTION_TITLE and TOPIC_IDS, so
        // the receiver may read either form.
        intent.putExtra("questionTitle", questionTitle);
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one. A null
        // topicIds throws in the ArrayList constructor before anything starts.
        intent.putStringArrayListExtra("topicIds", new ArrayList<>(topicIds));
        context.startActivity(intent);
    }

    public static void toMyAnswers(Context context, String answerCount, String questionCount) {
        if(context == null)
            return;
        Intent intent = new Intent(context, MyQuestionAnswerActivity.class);
        // Both counts travel as Strings, so the receiver must read them with getStringExtra.
        intent.putExtra(ExtraKeys.Extras.ANSWER_COUNT, answerCount);
        intent.putExtra(ExtraKeys.Extras.QUESTION_COUNT, questionCount);
        context.startActivity(intent);
    }

    public static void toMyConsultation(Context context) {
        start(context, IMHistoryMessageListActivity.class);
    }

    public static void toCustomDetail(Context context, String customId) {
        // The literal "customId" is shared with toSchemeDetail and toCustomScheme, so all three
        // custom screens read the same key.
        start(context, CustomDetailActivity.class, "customId", customId);
    }

    public static void toSchemeDetail(Context context, String schemeId, String customId) {
        if(context == null)
            return;
        Intent intent = new Intent(context, SchemeDetailActivity.class);
        intent.putExtra("schemeId", schemeId);
        intent.putExtra("customId", customId);
        context.startActivity(intent);
    }

    public static void toCustomScheme(Context context, String customId) {
        start(context, PutSchemeActivity.class, "customId", customId);
    }

    public static void toCustomCenter(Context context) {
        start(context, MyCustomActivity.class);
    }

    public static void toCustom(Context context) {
        start(context, CustomSchemeActivity.class);
    }

    public static void startCustomPlan(Context context) {
        start(context, CustomzationSchemeActivity.class);
    }

    public static void toCustomApply(Context context) {
        start(context, CustomApplyActivity.class);
    }

    public static void startProduct(Context context) {
        start(context, ProductListActivity.class);
    }

    public static void toAddProduct(Context context) {
        start(context, AddProductActivity.class);
    }

    public static void startCompany(Context context) {
        // The scene is always "claims" from this entry point; CompanyActivity receives it under
        // SCENE.
        start(context, CompanyActivity.class, ExtraKeys.Extras.SCENE, "claims");
    }

    public static void startHeadLine(Context context) {
        start(context, HeadLineListActivity.class);
    }

    public static void toHeadLineDetail(Context context, String id, String title, String content) {
        if(context == null)
            return;
        Intent intent = new Intent(context, HeadLineDetailActivity.class);
        // Title and content travel in the Intent with the id, so the detail screen can show them
        // before loading anything itself.
        intent.putExtra("headLineId", id);
        intent.putExtra("headLineTitle", title);
        intent.putExtra("headLineContent", content);
        context.startActivity(intent);
    }

    public static void startInsuranceWords(Context context) {
        start(context, NounActivity.class);
    }

    public static void startFindCounselor(Context context) {
        start(context, FindCounselorListActivity.class);
    }

    public static void toWorkBenchDetail(Context context, String index) {
        // The index is passed as a String, not an int, so MyWorkBenchActivity must read it with
        // getStringExtra.
        start(context, MyWorkBenchActivity.class, "index", index);
    }

    public static void toMyCustomers(Context context) {
        start(context, MyCustomerActivity.class);
    }

    public static void toAuthFailure(Context context) {
        start(context, ConsultantVerifiedActivity.class);
    }

    /**
     * Only forwards to ToastUtils; there is no null check of its own.
     */
    public static void showToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    public static void showAlert(Context context, String msg) {
        // The context must be able to show a window, such as an Activity, and is not null-checked.
        // The null listener on the positive button leaves it just dismissing the dialog.
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.sure, null).show();
    }

    public static void startMainActivityWithIntent(Context context, Intent intent){
        if(context == null)
            return;
        // setClass replaces only the target component. The caller's action, data and extras are
        // kept, and the caller's own Intent object is changed.
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void handleDeepLink(Context context, Intent intent) {
        if(context == null)
            return;
        // The Intent must carry a data URI, since a null one throws on the next line.
        Uri data = intent.getData();
        // getQueryParameter returns null for an absent name but "" for an empty one, so
        // "?answerId=" still counts as present.
        String answerId = data.getQueryParameter(ExtraKeys.Extras.ANSWER_ID);
        String questionId = data.getQueryParameter(ExtraKeys.Extras.QUESTION_ID);
        String videoId = data.getQueryParameter("videoId");
        String classroomId = data.getQueryParameter("audioId");
        String card = data.getQueryParameter("card");

        // Parameters are tried in a fixed order: answerId, then questionId, then videoId. For
        // "?questionId=9&videoId=3" only the question detail opens.
        if(answerId != null) {
            // The incoming Intent is reused, so its URI and extras go along.
            // FLAG_ACTIVITY_NEW_TASK is added because the context may not be an Activity.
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
            // A video id is passed under CLASSROOM_ID, the same key openClassroom uses for
            // recorded classes.
            intent.putExtra(ExtraKeys.Extras.CLASSROOM_ID, videoId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }else {
            // audioId and card are checked independently. A link with both starts
            // ClassroomDetailActivity and then ConsultantMainActivity, the second with an Intent
            // that still holds CLASSROOM_ID.
            if(classroomId != null) {
                intent.setClass(context, ClassroomDetailActivity.class);
                intent.putExtra(ExtraKeys.Extras.CLASSROOM_ID, classroomId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            if(card != null){
                intent.setClass(context, ConsultantMainActivity.class);
                intent.putExtra(ExtraKeys.Extras.CONSULTANT_ID, card);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
