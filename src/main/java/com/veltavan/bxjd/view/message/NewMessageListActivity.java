/*
 * Lists the user's messages under three tabs (personal, system, shop), paged through
 * NewMessagePresenter, and opens a different screen for a tapped message according to its biz
 * type. onCreate and every tab click only set messageType, pageIndex and refreshing and then call
 * setRefreshing(true), relying on the layout's refresh listener to run loadMessages. One presenter
 * callback reads the shared refreshing flag to decide whether a page replaces the list or extends
 * it. onCreate also sends a MessageStatusRequest, whose result is broadcast as an EventBus event.
 * A tapped private-chat message leads to an IM user-signature request, then an IM login, and a
 * successful login opens ChatActivity with the peer fields stored from the tapped item.
 */
package com.veltavan.bxjd.view.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.message.NewMessageListAdapter;
import com.veltavan.bxjd.bean.message.NewMessageItem;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.domain.presenter.NewMessagePresenter;
import com.veltavan.bxjd.domain.request.message.NewMessageRequest;
import com.veltavan.bxjd.domain.result.NewMessageResult;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.im.data.ImDataLoader;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.bean.resultbean.TokenStringBean;
import com.veltavan.bxjd.network.request.message.MessageStatusRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.view.WebViewActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.tencent.TIMConversationType;
import com.utils.PhoneUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

public class NewMessageListActivity extends BaseActivity {

    private ImageView leftImage;

    private TextView personalTab;
    private TextView systemTab;
    private TextView shopTab;

    private View personalLine;
    private View systemLine;
    private View shopLine;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;

    private LinearLayout noDataLayout;

    private NewMessageListAdapter adapter;

    private NewMessagePresenter presenter;

    /**
     * Zero-based page for the current tab: reset to 0 by a refresh or tab switch, raised by load
     * more and rolled back when a load more fails.
     */
    private int pageIndex = 0;

    //消息类型，0=系统,1=个人,2=商城
    private String messageType = "1";

    /**
     * True makes the next successful result replace the list and may show the empty view; false
     * appends to the list.
     */
    private boolean refreshing = true;

    RxPermissions rxPermissions;

    private ImUserSigRequest userSigRequest = new ImUserSigRequest();
    /**
     * These peer fields are filled from the tapped item before startChat and read later in the IM
     * login success callback, so they must not change while a login is still running.
     */
    String peerUserId;
    String peerUserImg;
    String peerUserName;
    private TCLoginMgr loginMgr;
    private String pendingText;

    private MessageStatusRequest stringRequest = new MessageStatusRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_message_list);

        rxPermissions = new RxPermissions(this);

        initViews();

        initRecyclerView();

        initRefreshListeners();

        //页面进来触发获取信息
        swipeToLoadLayout.setRefreshing(true);
        // Runs alongside the first list load; its result is handled by StringResultObserver, which
        // only posts an EventBus event.
        stringRequest.execute(new StringResultObserver(this));
    }

    private void initViews() {
        leftImage = (ImageView) findViewById(R.id.iv_left);
        personalTab = (TextView) findViewById(R.id.tv_personal);
        systemTab = (TextView) findViewById(R.id.tv_system);
        shopTab = (TextView) findViewById(R.id.tv_shop);
        personalLine = findViewById(R.id.line_personal);
        systemLine = findViewById(R.id.line_system);
        shopLine = findViewById(R.id.line_shop);
        noDataLayout = (LinearLayout) findViewById(R.id.layout_no_data);

        // The personal tab starts out bold, matching the default messageType of "1".
        personalTab.getPaint().setFakeBoldText(true);

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tab handler restyles all three tabs and underlines, then resets paging and sets
        // refreshing before setRefreshing(true), so the load it starts requests page 0 of the new
        // type and replaces the list.
        personalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalTab.setTextColor(Color.parseColor("#57D3CA"));
                systemTab.setTextColor(Color.parseColor("#8E8E8E"));
                shopTab.setTextColor(Color.parseColor("#8E8E8E"));
                personalTab.getPaint().setFakeBoldText(true);
                systemTab.getPaint().setFakeBoldText(false);
                shopTab.getPaint().setFakeBoldText(false);
                personalLine.setVisibility(View.VISIBLE);
                systemLine.setVisibility(View.GONE);
                shopLine.setVisibility(View.GONE);
                messageType = "1";
                pageIndex = 0;
                refreshing = true;
                swipeToLoadLayout.setRefreshing(true);
            }
        });

        systemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalTab.setTextColor(Color.parseColor("#8E8E8E"));
                systemTab.setTextColor(Color.parseColor("#57D3CA"));
                shopTab.setTextColor(Color.parseColor("#8E8E8E"));
                personalTab.getPaint().setFakeBoldText(false);
                systemTab.getPaint().setFakeBoldText(true);
                shopTab.getPaint().setFakeBoldText(false);
                personalLine.setVisibility(View.GONE);
                systemLine.setVisibility(View.VISIBLE);
                shopLine.setVisibility(View.GONE);
                messageType = "0";
                pageIndex = 0;
                refreshing = true;
                swipeToLoadLayout.setRefreshing(true);
            }
        });

        shopTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalTab.setTextColor(Color.parseColor("#8E8E8E"));
                systemTab.setTextColor(Color.parseColor("#8E8E8E"));
                shopTab.setTextColor(Color.parseColor("#57D3CA"));
                personalTab.getPaint().setFakeBoldText(false);
                systemTab.getPaint().setFakeBoldText(false);
                shopTab.getPaint().setFakeBoldText(true);
                personalLine.setVisibility(View.GONE);
                systemLine.setVisibility(View.GONE);
                shopLine.setVisibility(View.VISIBLE);
                messageType = "2";
                pageIndex = 0;
                refreshing = true;
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    private void initRecyclerView() {
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewMessageListAdapter(this, null, R.layout.item_new_message_list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View convertView, Object bean, int position) {
                final NewMessageItem item = (NewMessageItem) bean;
                // Dispatches on the item's biz type string as it stands; types that match no
                // branch do nothing on tap.
                if ("jd_invite_success".equals(item.getBizType())) {
                    //邀请成功，无跳转
                } else if ("live_start".equals(item.getBizType())) {//直播
                    ActivityNavigator.startLiveDetailActivity(mContext);
                } else if ("appointmemt".equals(item.getBizType())) {//打电话
                    // The number to call is taken from the item's biz id and shown in a dialog
                    // that cannot be cancelled; the call is made only after the user confirms.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("拨打电话: " + item.getBizId());
                    builder.setCancelable(false);
                    builder.setPositiveButton("确认", (dialog, which) -> {
                        // From Marshmallow on, CALL_PHONE is requested at runtime. On denial,
                        // shouldShowRequestPermissionRationale tells a plain refusal (true) apart
                        // from a refusal with "don't ask again" (false), and each case shows its
                        // own toast.
                        if (VersionUtils.isAtLeastMarshmallow()) {
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            PhoneUtils.call(mContext, item.getBizId());
                                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                                            // 点击拒绝，下次提示
                                            ToastUtils.show(mContext, "已拒绝拨打电话");
                                        } else {
                                            // 点击拒绝并勾选"不再提醒"，再次拨打电话提示
                                            ToastUtils.show(mContext, "获取拨打电话权限失败，需去系统设置中打开");
                                        }
                                    });

                        } else {
                            PhoneUtils.call(mContext, item.getBizId());
                        }
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.create();
                    builder.show();
                } else if ("online".equals(item.getBizType())) {//私聊
                    peerUserId = item.getSendUserId();
                    peerUserImg = item.getSendUserImg();
                    // The name comes from extras when present; otherwise it is cleared.
                    if (null != item.getExtras()) {
                        peerUserName = item.getExtras().getUserName();
                    } else {
                        peerUserName = null;
                    }
                    startChat();
                } else if ("answer".equals(item.getBizType())) {//回答
                    Intent intent1 = new Intent(mContext, AnswerDetailActivity.class);
                    intent1.putExtra("answerId", item.getBizId());
                    startActivity(intent1);
                } else if ("tipOffDelete".equals(item.getBizType())) {//举报删除
                    return;
                } else if ("jd_custom_apply".equals(item.getBizType())) {
                    // The web view gets the channel as JSON in "webStr", while the page URL
                    // carries the item's biz id and the current session token as query parameters.
                    TokenStringBean tokenStringBean = new TokenStringBean();
                    tokenStringBean.setChannel("APP");
                    String webStr = new Gson().toJson(tokenStringBean);
                    startActivity(new Intent(NewMessageListActivity.this, WebViewActivity.class)
                            .putExtra("webStr", webStr)
                            .putExtra("webUrl", ServerConfig.getWebHost() + "/customDetails?id=" + item.getBizId() + "&token=" + UserSession.getToken()));
                } else if ("jd_scheme".equals(item.getBizType())) {
                    // This branch and the next two build the same planDetails URL; they differ
                    // only in the biz type they match.
                    TokenStringBean tokenStringBean = new TokenStringBean();
                    tokenStringBean.setChannel("APP");
                    String webStr = new Gson().toJson(tokenStringBean);
                    startActivity(new Intent(NewMessageListActivity.this, WebViewActivity.class)
                            .putExtra("webStr", webStr)
                            .putExtra("webUrl", ServerConfig.getWebHost() + "/planDetails?id=" + item.getBizId() + "&token=" + UserSession.getToken()));
                } else if ("jd_scheme_used".equals(item.getBizType())) {
                    TokenStringBean tokenStringBean = new TokenStringBean();
                    tokenStringBean.setChannel("APP");
                    String webStr = new Gson().toJson(tokenStringBean);
                    startActivity(new Intent(NewMessageListActivity.this, WebViewActivity.class)
                            .putExtra("webStr", webStr)
                            .putExtra("webUrl", ServerConfig.getWebHost() + "/planDetails?id=" + item.getBizId() + "&token=" + UserSession.getToken()));
                } else if ("jd_first_scheme".equals(item.getBizType())) {
                    TokenStringBean tokenStringBean = new TokenStringBean();
                    tokenStringBean.setChannel("APP");
                    String webStr = new Gson().toJson(tokenStringBean);
                    startActivity(new Intent(NewMessageListActivity.this, WebViewActivity.class)
                            .putExtra("webStr", webStr)
                            .putExtra("webUrl", ServerConfig.getWebHost() + "/planDetails?id=" + item.getBizId() + "&token=" + UserSession.getToken()));
                } else if ("jd_audit_success".equals(item.getBizType())) {//审核成功
                    ActivityNavigator.toConsultantHomepage(mContext, item.getBizId());
                } else if ("jd_audit_failed".equals(item.getBizType())) {//审核失败
                    ActivityNavigator.toAuthFailure(mContext);
                } else if ("bm_deduct_coins".equals(item.getBizType()) || "bm_refund_coins".equals(item.getBizType()) || "bm_shipped".equals(item.getBizType())) {//扣币\退币\发货
                    ActivityNavigator.openH5Page(mContext, "/shopMessage?id=" + item.getBizId());
                } else if ("jd_new_user".equals(item.getBizType())) {//新用户
                    ActivityNavigator.openH5Page(mContext, "/newUser");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View convertView, Object bean, int position) {
                return false;
            }
        });
    }

    private void initRefreshListeners() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                pageIndex = 0;
                loadMessages();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                refreshing = false;
                pageIndex += 1;
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        // The presenter and its callback are created only once, and every later call reuses them;
        // the callback reads refreshing and pageIndex as they are when the response arrives, not
        // as they were when the request went out.
        if (presenter == null) {
            presenter = new NewMessagePresenter(this);

            presenter.setCallback(new DataLoader.Callback() {
                @Override
                public void onSuccess(DataLoader.CallbackResult result) {
                    NewMessageResult newMessageResult = (NewMessageResult) result;
                    if (refreshing) {
                        // On a refresh, a null or empty list swaps the list area for the no-data
                        // view; the list area is shown again only when a later refresh returns at
                        // least one item.
                        if (newMessageResult.getList() != null && newMessageResult.getList().size() > 0) {
                            adapter.setDatas(newMessageResult.getList());
                            noDataLayout.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A load more appends whatever list came back, without the empty check
                        // made on refresh.
                        adapter.addDatas(newMessageResult.getList());
                    }

                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }

                @Override
                public void onFailure() {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);

                    // A failed refresh shows the no-data view just as an empty first page does; a
                    // failed load more keeps the current rows and undoes the page increment, so
                    // the same page is asked for next time.
                    if (refreshing) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                    } else {
                        pageIndex -= 1;
                    }
                }
            });
        }

        // A new request is built for each load from the current tab type and page number.
        NewMessageRequest newMessageRequest = new NewMessageRequest();
        newMessageRequest.setMessageType(messageType);
        newMessageRequest.setPageIndex(String.valueOf(pageIndex));
        presenter.load(newMessageRequest);
    }

    final void startChat() {
        // Compares the peer's id with the stored user id and stops before any network call if the
        // user tapped their own message.
        if (peerUserId.equals(SpUtils.getString("userId", "", "account"))) {
            ToastUtils.show(mContext, "别卖萌了，自己不能和自己聊天");
            return;
        }

        // The signature is requested for the current user, not for the peer; the progress dialog
        // shown next is closed in loginIm's callbacks.
        userSigRequest.setUserId(SpUtils.getString("userId", "", "account"));
        userSigRequest.execute(new IMUserSigObserver(this));
        showMProgress();
    }

    /**
     * Receives the IM user-signature response and hands the signature on to loginIm; errors fall
     * through to BaseObserver and no login is tried.
     */
    private final class IMUserSigObserver extends BaseObserver {

        public IMUserSigObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object t) {
            handleUserSig((IMUserSigResult) t);
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }

        public void handleUserSig(IMUserSigResult imUserSigResult) {
            // BaseObserver's onNext is called before the login starts.
            super.onNext(imUserSigResult);

            NewMessageListActivity.this.loginIm(imUserSigResult.getData().getUsersig());
        }
    }

    private void loginIm(String userSig) {
        // The login manager is a shared instance, so the callback is set just before the login and
        // removed in both outcomes so it does not outlive this request.
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                closeProgress();
                loginMgr.removeTCLoginCallback();
                // After a successful login the IM session state is cleaned and the conversation
                // cache and data loader are set up again, in this order, before the one-to-one
                // chat with the stored peer is opened.
                ImSessionCleaner.clean();
                ImConversationCache.init();
                ImDataLoader.init();
                ChatActivity.start(mContext, peerUserId, peerUserName, peerUserImg, true, TIMConversationType.C2C);
            }

            @Override
            public void onFailure(int code, String msg) {
                closeProgress();
                loginMgr.removeTCLoginCallback();
                // Only code 6208 leads to a dialog; any other failure just closes the progress
                // dialog and stays on this screen.
                if (6208 == code) {
                    TCUtils.showKickOutDialog(mContext);
                }
            }
        });
        loginMgr.IMLogin(userSig);
    }

    /**
     * Receives the result of the MessageStatusRequest sent from onCreate.
     */
    private final class StringResultObserver extends BaseObserver {

        public StringResultObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object t) {
            handleResult((StringResult) t);
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }

        public void handleResult(StringResult result) {
            super.onNext(result);

            // Posts a MessageEvent with code 100 on the default EventBus after BaseObserver has
            // handled the result.
            EventBus.getDefault().post(new MessageEvent(100));
        }
    }
}
