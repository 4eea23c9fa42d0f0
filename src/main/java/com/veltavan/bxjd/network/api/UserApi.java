/*
 * Retrofit declarations for account features: verification-code and third-party login, feedback,
 * version checks, profile edits, the user's own questions and answers, device registration and IM
 * signature lookup. Every profile edit PUTs a UserBean body to its own change_* path, so each
 * change is a separate request. Paths containing /public/ cover login, code sending, feedback and
 * version checks.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.resultbean.LoginBean;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.bean.uploadbean.DeviceUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.FeedbackUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.SendLoginVerifyCodeBean;
import com.veltavan.bxjd.network.bean.uploadbean.ThirdLoginUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.ThirdUserUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.network.result.user.ThirdLoginResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.network.result.user.VersionResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户相关网络请求
 *
 */
public interface UserApi {
    /**
     * Logs in with a LoginBean body; the reply is the same LoginResult type that thirdUserRelation
     * returns.
     */
    @POST("/jiadao/api/public/verifyCodeLogin")
    Observable<LoginResult> verifyCodeLogin(@Body LoginBean bean);

    @POST("/jiadao/api/public/feedback/add")
    Observable<StringResult> submitFeedback(@Body FeedbackUpBean feedbackUpBean);

    /**
     * 发送登录验证码
     *
     * @param verifyCodeBean
     * @return
     */
    @POST("/jiadao/api/public/sendLoginVerifyCode")
    Observable<StringResult> sendLoginVerifyCode(@Body SendLoginVerifyCodeBean verifyCodeBean);

    /**
     * 第三方用户关联
     *
     * @param upBean
     * @return
     */
    @POST("/jiadao/api/public/thirdUserRelation")
    Observable<LoginResult> thirdUserRelation(@Body ThirdLoginUpBean upBean);

    /**
     * 第三方登录
     *
     * @param thirdUserUpBean
     * @return
     */
    @POST("/jiadao//api/public/thirdUserLogin")
    Observable<ThirdLoginResult> thirdUserLogin(@Body ThirdUserUpBean thirdUserUpBean);

    /**
     * The current version fills the {current_version} segment after the fixed android segment.
     */
    @GET("/jiadao/api/public/appVersion/android/{current_version}")
    Observable<VersionResult> getAppVersion(@Path("current_version") String currentVersion);

    /**
     * Sends a whole UserBean even for one field; the other change_* calls follow the same pattern.
     */
    @PUT("/jiadao/api/user/change_avatar")
    Observable<StringResult> changeAvatar(@Body UserBean upBean);

    /**
     * The argument is named username but is bound to the {mobile_phone} path segment.
     */
    @GET("/jiadao/api/user/personal_info/{mobile_phone}")
    Observable<UserResult> getUserInfo(@Path("mobile_phone") String username);

    @PUT("/jiadao/api/user/change_intro")
    Observable<StringResult> changeIntro(@Body UserBean upBean);

    /**
     * Same result type as AnswerApi.getMyAnswers, but this path takes no user id and sits outside
     * the public path.
     */
    @GET("/jiadao/api/answer/myAnswers")
    Observable<AnswerListResult> getMyAnswers(@Query("page") String page);

    /**
     * Pages the user's own questions; like getMyAnswers, it takes only a page.
     */
    @GET("/jiadao/api/question/myQuestions")
    Observable<QuestionListResult> getMyQuestions(@Query("page") String page);

    /**
     * 注册设备号信息
     *
     * @param deviceUpBean
     * @return
     */
    @POST("/jiadao/api/user/device")
    Observable<StringResult> registerDevice(@Body DeviceUpBean deviceUpBean);

    /**
     * 获取IM的User Sig
     *
     * @param userId
     * @return
     */
    @GET("/jiadao/api/userIMInitInfo/{login}")
    Observable<IMUserSigResult> getIMUserSig(@Path("login") String userId);

    /**
     * Like the other change_* calls, the gender travels inside a UserBean body.
     */
    @PUT("/jiadao/api/user/change_gender")
    Observable<StringResult> changeGender(@Body UserBean upBean);

    /**
     * Username changes use the same UserBean body as the avatar, intro and gender edits.
     */
    @PUT("/jiadao/api/user/change_username")
    Observable<StringResult> changeUsername(@Body UserBean upBean);
}
