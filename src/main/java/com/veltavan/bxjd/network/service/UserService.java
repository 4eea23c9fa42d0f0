/*
 * Forwards user, login, device and feedback requests to UserApi, one method per endpoint, and
 * wraps every returned Observable in RepositoryUtils.handleResponse. The UserApi proxy is made
 * once in the constructor and shared by all methods of the instance. Several wrapper names differ
 * from the endpoint they call, so the UserApi method in each body decides which request is sent.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.UserApi;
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

public class UserService {

    private UserApi userApi;

    public UserService() {
        userApi = RetrofitClient.getInstance().createService(UserApi.class);
    }

    /**
     * appPlatFormName is passed as given to getAppVersion, and the VersionResult it yields goes
     * through the same handleResponse step as every other call.
     */
    public Observable<VersionResult> getVersion(String appPlatFormName) {
        return RepositoryUtils.handleResponse(
                userApi.getAppVersion(appPlatFormName));
    }

    /**
     * saveUser, updateUser, deleteUser and resetUser all take a UserBean and return a
     * StringResult. They differ only in the UserApi call: changeUsername, changeAvatar,
     * changeIntro and changeGender respectively.
     */
    public Observable<StringResult> saveUser(UserBean bean) {
        return RepositoryUtils.handleResponse(
                userApi.changeUsername(bean));
    }

    /**
     * Sends the SendLoginVerifyCodeBean to sendLoginVerifyCode and returns a StringResult, unlike
     * login, which yields a LoginResult.
     */
    public Observable<StringResult> sendLoginVerifyCode(SendLoginVerifyCodeBean bean) {
        return RepositoryUtils.handleResponse(
                userApi.sendLoginVerifyCode(bean));
    }

    public Observable<UserResult> getUser(String userid) {
        return RepositoryUtils.handleResponse(
                userApi.getUserInfo(userid));
    }

    /**
     * Registers the DeviceUpBean through registerDevice, and the reply is only a StringResult.
     */
    public Observable<StringResult> uploadDevice(DeviceUpBean deviceBean) {
        return RepositoryUtils.handleResponse(userApi.registerDevice(deviceBean));
    }

    /**
     * login and thirdLogin both return a LoginResult, from verifyCodeLogin and thirdUserRelation
     * respectively, while thirdLoginUser returns a ThirdLoginResult from thirdUserLogin.
     */
    public Observable<LoginResult> login(LoginBean bean) {
        return RepositoryUtils.handleResponse(userApi.verifyCodeLogin(bean));
    }

    public Observable<StringResult> updateUser(UserBean bean) {
        return RepositoryUtils.handleResponse(userApi.changeAvatar(bean));
    }

    public Observable<StringResult> deleteUser(UserBean bean) {
        return RepositoryUtils.handleResponse(userApi.changeIntro(bean));
    }

    /**
     * getAnswerList and getQuestionList take the same userid string and call getMyAnswers and
     * getMyQuestions, reusing AnswerListResult and QuestionListResult.
     */
    public Observable<AnswerListResult> getAnswerList(String userid) {
        return RepositoryUtils.handleResponse(userApi.getMyAnswers(userid));
    }

    public Observable<QuestionListResult> getQuestionList(String userid) {
        return RepositoryUtils.handleResponse(userApi.getMyQuestions(userid));
    }

    public Observable<ThirdLoginResult> thirdLoginUser(ThirdUserUpBean bean) {
        return RepositoryUtils.handleResponse(userApi.thirdUserLogin(bean));
    }

    public Observable<LoginResult> thirdLogin(ThirdLoginUpBean bean) {
        return RepositoryUtils.handleResponse(userApi.thirdUserRelation(bean));
    }

    public Observable<StringResult> submitFeedback(FeedbackUpBean bean) {
        return RepositoryUtils.handleResponse(userApi.submitFeedback(bean));
    }

    public Observable<StringResult> resetUser(UserBean bean) {
        return RepositoryUtils.handleResponse(userApi.changeGender(bean));
    }

    /**
     * userid goes to getIMUserSig unchanged, and the IMUserSigResult is handled like every other
     * reply here.
     */
    public Observable<IMUserSigResult> getImUserSig(String userid) {
        return RepositoryUtils.handleResponse(userApi.getIMUserSig(userid));
    }
}
