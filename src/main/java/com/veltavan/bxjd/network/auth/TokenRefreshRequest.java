/*
 * Runs a subclass-built request on an IO thread, delivers results on the Android main thread, and
 * on HTTP 401 fetches new tokens with the stored refresh token, saves them and re-runs the
 * request. subscribe(RxObserver) goes through the Legacy methods via four helper classes, and
 * subscribeWithCallback(ResultCallback) goes through their twins via four others, with matching
 * bodies. Both keep their subscription in d for dispose to end. When the refresh returns code
 * 400401, account data is cleared and MainActivity is opened for login instead of retrying.
 */
package com.veltavan.bxjd.network.auth;

import android.content.Intent;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import cn.jpush.android.api.JPushInterface;

import com.example.webdemo.ResultCallback;
import com.example.webdemo.RxObserver;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.network.api.RefreshTokenApi;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.view.main.MainActivity;
import com.utils.SpUtils;

import retrofit2.HttpException;

/**
 * @description:自动刷新Token的Request
 */

public abstract class TokenRefreshRequest<T> {
    protected Observer<T> subject;
    /**
     * A no-op placeholder lets dispose be called before any subscribe; each subscribe or
     * subscribeWithCallback call overwrites it, so dispose reaches only the latest chain.
     */
    private Disposable d = Disposables.empty();

    protected TokenRefreshRequest() {
    }

    /**
     * Called once per attempt, at first subscription and again after each successful refresh, on
     * the IO thread chosen by subscribeOn.
     */
    protected abstract Observable<T> createRequest();

    public void subscribe(final RxObserver<T> subscriber) {
        // The seed item lets flatMap call createRequest at subscription time, and retryWhen
        // resubscribes from here, so each retry builds a new request.
        d = Observable.just(new Object())//起始事件
                .flatMap(RequestSourceMapper.create(this))//创造原始请求
                .retryWhen(ObservableMapper.create(this))//错误处理flow，并返回retryFlow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnNextConsumer.create(subscriber), OnErrorConsumer.create(subscriber));

    }


    ObservableSource resolveRequestLegacy(Object o) throws Exception {
        return createRequest();
    }


    /**
     * Each request error arrives on o; a 401 becomes a refresh whose emitted LoginResult makes
     * retryWhen resubscribe, and any other error fails this flow so it reaches onError.
     */
    ObservableSource buildRetryFlowLegacy(Observable o) throws Exception {
        //刷新Token
        return o.flatMap(ThrowableMapper.create(this));
    }

    Observable refreshTokenOn401Legacy(Throwable throwable) throws Exception {
        // Example: an HttpException with code 401 takes the refresh branch; code 500 or a non-HTTP
        // error such as a timeout is re-emitted through Observable.error.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            // doOnNext saves the new tokens before the emission reaches retryWhen, so the save
            // happens before the request is rebuilt.
            return RetrofitClient.getInstance()
                    .createService(RefreshTokenApi.class)
                    .refreshToken(SpUtils.getString("refresh_token", "", "account"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(LoginResultHandler.create(this));
        } else {
            return Observable.error(throwable);
        }

    }


    void handleLoginResultLegacy(LoginResult loginResult) throws Exception {
        //Token过期，需要重新登录
        if (loginResult.getCode() == 400401) {
            SpUtils.clear("account");
            JPushInterface.setAlias(BxjdApplication.getInstance(), "", AliasResultHandler.getInstance());
            // NEW_TASK is needed because the start uses the application context, not an Activity;
            // CLEAR_TOP removes activities stacked above an existing MainActivity.
            Intent intent = new Intent(BxjdApplication.getInstance(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("scene", "login");
            BxjdApplication.getInstance().startActivity(intent);
            // Disposes the chain held in d from inside doOnNext, so the retry this emission would
            // trigger does not reach the subscriber.
            dispose();
        } else {
            //保存新Token
            TokenBean new_token = loginResult.data;
            // Overwrites the values read back by the next refresh, which sends the stored
            // refresh_token.
            SpUtils.putString("access_token", new_token.getAccess_token(), "account");
            SpUtils.putString("refresh_token", new_token.getRefresh_token(), "account");
            SpUtils.putString("token_type", new_token.getToken_type(), "account");
        }
    }

    /**
     * Same chain as subscribe(RxObserver) built from the non-Legacy steps, delivering results to
     * onNext2 and errors to onError2.
     */
    public void subscribeWithCallback(final ResultCallback<T> subscriber) {
        d = Observable.just(new Object())//起始事件
                .flatMap(RequestMapper.create(this))//创造原始请求
                .retryWhen(RetryFlowMapper.create(this))//错误处理flow，并返回retryFlow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer.create(subscriber), ErrorConsumer.create(subscriber));

    }


    ObservableSource resolveRequest(Object o) throws Exception {
        return createRequest();
    }


    ObservableSource buildRetryFlow(Observable o) throws Exception {
        //刷新Token
        return o.flatMap(RetryErrorMapper.create(this));
    }

    Observable refreshTokenOn401(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            return RetrofitClient.getInstance()
                    .createService(RefreshTokenApi.class)
                    .refreshToken(SpUtils.getString("refresh_token", "", "account"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(LoginResultConsumer.create(this));
        } else {
            return Observable.error(throwable);
        }

    }


    void handleLoginResult(LoginResult loginResult) throws Exception {
        //Token过期，需要重新登录
        if (loginResult.getCode() == 400401) {
            SpUtils.clear("account");
            JPushInterface.setAlias(BxjdApplication.getInstance(), "", AliasResultCallback.getInstance());
            Intent intent = new Intent(BxjdApplication.getInstance(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("scene", "login");
            BxjdApplication.getInstance().startActivity(intent);
            dispose();
        } else {
            //保存新Token
            TokenBean new_token = loginResult.data;
            SpUtils.putString("access_token", new_token.getAccess_token(), "account");
            SpUtils.putString("refresh_token", new_token.getRefresh_token(), "account");
            SpUtils.putString("token_type", new_token.getToken_type(), "account");
        }
    }

    /**
     * These overloads route by argument type, whatever the name: a ResultCallback always goes to
     * the callback chain, an RxObserver to the observer chain.
     */
    public void subscribe(ResultCallback<T> subscriber) {
        subscribeWithCallback(subscriber);
    }

    public void subscribeWithCallback(RxObserver<T> subscriber) {
        subscribe(subscriber);
    }

    public void execute(RxObserver<T> subscriber) {
        subscribe(subscriber);
    }

    public void execute(ResultCallback<T> subscriber) {
        subscribeWithCallback(subscriber);
    }

    public void cancel() {
        dispose();
    }

    public void unsubscribe() {
        dispose();
    }

    /**
     * The isDisposed check turns repeat calls into no-ops; cancel, unsubscribe and the 400401
     * branch all end up here.
     */
    public void dispose() {
        if (!d.isDisposed()) {
            d.dispose();
        }
        if (subject != null) {
            subject = null;
        }
    }


}
