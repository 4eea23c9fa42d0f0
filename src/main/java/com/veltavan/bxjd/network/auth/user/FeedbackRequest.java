/*
 * Submits user feedback: setFeedback puts contact, content and image addresses into a
 * FeedbackUpBean, and createRequest sends that bean via UserService.submitFeedback.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.FeedbackUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.UserService;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackRequest extends TokenRefreshRequest<StringResult>{
    private UserService api;
    private FeedbackUpBean bean;

    public FeedbackRequest() {
        api = new UserService();
        bean = new FeedbackUpBean();
    }

    //contact:联系方式；content:反馈内容;images:反馈图片地址
    public void setFeedback(String contact,String content,List<String> images){
        // Contact, content and images are set together; a second call replaces all three in the
        // same bean.
        bean.setContact(contact);
        bean.setContent(content);
        bean.setImages(images);
    }
    /**
     * Sends the bean as it stands; without a prior setFeedback its fields keep whatever
     * FeedbackUpBean starts with.
     */
    @Override
    protected Observable<StringResult> createRequest() {
        return api.submitFeedback(bean);
    }
}
