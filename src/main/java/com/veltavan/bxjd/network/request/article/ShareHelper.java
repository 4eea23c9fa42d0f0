/*
 * Fetches share info for one page name through HomeApi.getArticle, wrapped by
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.article;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.user.ArticleResult;

/**
 * H5页面的分享信息(标题、描述、缩略图)
 */
public class ShareHelper extends TokenRefreshRequest<ArticleResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    /**
     * Stays null until setPageName is called; the value is sent unchanged.
     */
    private String pageName;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected Observable<ArticleResult> createRequest() {
        // The page name is read here, when the request is built.
        return RepositoryUtils.handleResponse(api.getArticle(pageName));
    }
}
