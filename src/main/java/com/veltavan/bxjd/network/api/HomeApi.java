/*
 * Declares the Retrofit endpoints for the home page, headlines, insurance terms, share info,
 * operating images, the message centre, IM history, user type, answers, classrooms and topics.
 * Retrofit turns each method into an HTTP call, and the returned Observable emits the parsed
 * reply. A path that starts with a slash replaces the base URL's path, so the /jiadaoadmin image
 * call reaches a different root from the /jiadao calls. Request classes such as QuestionTypeApi
 * wrap these observables and pass them through RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.result.banner.ImageBannerResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomListResult;
import com.veltavan.bxjd.network.result.headline.HeadLineListResult;
import com.veltavan.bxjd.network.result.index.IndexFamilySoreResult;
import com.veltavan.bxjd.network.result.index.IndexMyCustomResult;
import com.veltavan.bxjd.network.result.main.HomeResult;
import com.veltavan.bxjd.network.result.main.OneToOneResult;
import com.veltavan.bxjd.network.result.message.IMHistoryMessageResult;
import com.veltavan.bxjd.network.result.message.NewMessageListResult;
import com.veltavan.bxjd.network.result.noun.NounDetailResult;
import com.veltavan.bxjd.network.result.question.QuestionTypeResult;
import com.veltavan.bxjd.network.result.user.ArticleResult;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 首页、头条、名词、消息中心等网络请求
 */
public interface HomeApi {
    /**
     * 首页：banner、直播、公开课、优质顾问
     */
    @GET("/jiadao/api/public/index")
    Observable<HomeResult> getHome();

    /**
     * 家庭风险指数
     */
    @GET("/jiadao/api/index/familyScore")
    Observable<IndexFamilySoreResult> getFamilyScore();

    /**
     * 首页我的定制
     */
    @GET("/jiadao/api/index/myCustom")
    Observable<IndexMyCustomResult> getMyCustoms();

    /**
     * Headlines, one page per call. The page is sent as a String query value, so the caller
     * formats the number, and Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/jiadao/api/public/headline")
    Observable<HeadLineListResult> getHeadLines(@Query("page") String page);

    /**
     * 保险名词：type 1 按分类分组(原始JSON)，type 2 按关键字搜索
     */
    @GET("/jiadao/api/public/noun")
    Observable<ResponseBody> getNounGroups(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * Uses the same endpoint as getNounGroups but adds a keyword and parses the body into
     * NounDetailResult. By the type comment above, this is the type 2 keyword search, while
     * getNounGroups returns the raw ResponseBody for the caller to read.
     */
    @GET("/jiadao/api/public/noun")
    Observable<NounDetailResult> searchNouns(@Query("type") int type, @Query("page") int page, @Query("size") int size,
                                             @Query("keyword") String keyword);

    /**
     * H5页面的分享信息
     */
    @GET("/jiadao/api/public/article/{pageName}")
    Observable<ArticleResult> getArticle(@Path("pageName") String pageName);

    /**
     * 按编码取运营图片
     */
    @GET("/jiadaoadmin/api/public/image/{code}")
    Observable<ImageBannerResult> getImage(@Path("code") String code);

    /**
     * 一对一咨询页的运营位
     */
    @GET("/jiadao/api/public/oneToOne")
    Observable<OneToOneResult> getOneToOne();

    /**
     * 消息中心：type 1 个人，0 系统，2 商城
     */
    @GET("/jiadao/api/message/list")
    Observable<NewMessageListResult> getMessages(@Query("type") String type, @Query("page") String page);

    /**
     * IM history with the given userId, one page per call, parsed into IMHistoryMessageResult.
     */
    @GET("/jiadao/api/im/history")
    Observable<IMHistoryMessageResult> getImHistory(@Query("userId") String userId, @Query("page") String page);

    /**
     * 选择身份：A 普通用户，B 有相关经验，C 认证顾问
     */
    @PUT("/jiadao/api/user/userType")
    Observable<StringResult> setUserType(@Query("userType") String userType);

    /**
     * 某话题下的回答
     */
    @GET("/jiadao/api/public/answer/topic/list")
    Observable<AnswerListResult> getAnswers(@Query("topicId") String topicId, @Query("page") String page);

    /**
     * 课堂：classroomStatus 1 视频，2 音频，3 直播
     */
    @GET("/jiadao/api/public/classroom/type/list")
    Observable<ClassroomListResult> getClassrooms(@Query("classroomStatus") String classroomStatus, @Query("page") String page,
                                                  @Query("topicId") String topicId);

    /**
     * 问题分类即话题
     */
    @GET("/jiadao/api/public/topic/all")
    Observable<QuestionTypeResult> getQuestionTypes(@Query("page") String page);
}
