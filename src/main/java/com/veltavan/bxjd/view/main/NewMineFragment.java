/*
 * Fills the user's "mine" screen from three server requests and keeps it in step with login state.
 * bindViews finds the views and bindClickListeners wires them, in that order, before a broadcast
 * receiver is registered on the activity. refreshData runs from onResume and from the refresh or
 * login-success broadcasts, but only while the session is logged in. It fires the user-info,
 * banner and message-count requests, whose inner callbacks write straight into the fragment's
 * views and fields. The user-info callback maps the server's consultant status to authStatus,
 * which the status panel's click handler later reads to pick a destination.
 */
package com.veltavan.bxjd.view.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.moduth.uiframework.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.request.banner.BannerRequest;
import com.veltavan.bxjd.network.request.message.MessageCountRequest;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.result.banner.ImageBannerResult;
import com.veltavan.bxjd.network.result.message.MessageCountResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.view.insurance.company.CompanyActivity;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class NewMineFragment extends BaseFragment {
    /**
     * Shown only when the message-count result reports more than zero coins, and hidden again on
     * logout.
     */
    private TextView            moneyNumText;
    public static NewMineFragment newInstance() {
        return new NewMineFragment();
    }

    private ImageView settingIcon;

    private TextView nameText;
    private TextView familyScoreText;
    private RoundImageView avatarImage;
    private LinearLayout    consultantLayout, customLayout, appointmentLayout, answerLayout;//我的顾问，我的客户，我的预约，我的行业问答
    private TextView        consultantCountText, customCountText, appointmentCountText, answerCountText;
    private RelativeLayout  claimLayout, inviteLayout, serviceLayout, myInsurancePolicyLayout;//我要理赔，邀请，客服，我的保单
    private ImageView       authenticationIcon;
    private RelativeLayout  authStatusLayout,coinLayout;//认证状态，我的钱币
    private ImageView       authStatusIcon;//认证状态图标
    private TextView        authFailHintText;
    /**
     * Set by the user-info callback and passed on when the answers row is tapped, so they stay
     * null until the first user-info response arrives.
     */
    private String          answerAmount, questionAmount;
    /**
     * Created in onCreateView and read by NewMineServiceClickListener to ask for the call
     * permission before dialing.
     */
    RxPermissions rxPermissions;

    /**
     * Each of these request objects is built once and reused on every refresh, with its parameters
     * set again just before each execute.
     */
    private UserRequest userInfoRequest = new UserRequest();
    private BannerRequest           bannerRequest           = new BannerRequest();
    private MessageCountRequest     messageCountRequest     = new MessageCountRequest();
    //点击认证状态提示框的跳转，0：无跳转，1：已实名未执业，2：正常状态，3：审核不通过
    private int authStatus = 0;

    /**
     * Tells the three actions apart. Refresh and login-success both reload through refreshData.
     * Logout clears the global role and puts back the placeholder name, score text, default avatar
     * and zero counters. It also hides the coin count and the status panel and shows the
     * authentication icon, so the screen looks as it did before any user data was loaded.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.veltavan.bxjd.RECIVER_REDRESH_MY_DATA".equals(intent.getAction())) {
                refreshData();
            } else if ("com.veltavan.bxjd.RECIVER_LOGIN_OUT".equals(intent.getAction())) {
                BxjdApplication.getInstance().setRole("");
                nameText.setText("登录");
                familyScoreText.setText("测一测您的家庭保障指数");
                avatarImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.default_avatar));

                consultantCountText.setText("0");
                customCountText.setText("0");
                appointmentCountText.setText("0");
                answerCountText.setText("0");
                moneyNumText.setVisibility(View.GONE);
                authStatusLayout.setVisibility(View.GONE);
                authenticationIcon.setVisibility(View.VISIBLE);

            } else if ("com.veltavan.bxjd.RECIVER_LOGIN_SUCCESS".equals(intent.getAction())) {
                refreshData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before bindClickListeners, because the listeners are attached to
        // fields that only bindViews assigns; the other order would dereference null views.
        View view = inflater.inflate(R.layout.fragment_new_mine, container, false);
        // requireNonNull makes creation fail at once if the fragment has no activity, instead of
        // later inside permission requests.
        rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        bindViews(view);
        bindClickListeners();

        // The filter lists the same three actions the receiver checks; an action added here
        // without a matching branch would be received and ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.veltavan.bxjd.RECIVER_REDRESH_MY_DATA");
        filter.addAction("com.veltavan.bxjd.RECIVER_LOGIN_OUT");
        filter.addAction("com.veltavan.bxjd.RECIVER_LOGIN_SUCCESS");

        // The receiver is registered on the activity, so it keeps firing until onDestroy
        // unregisters it.
        getActivity().registerReceiver(loginReceiver, filter);
        return view;
    }

    private void bindViews(View view) {
        settingIcon = (ImageView) view.findViewById(R.id.iv_top_setting);
        nameText = (TextView) view.findViewById(R.id.tv_mine_name);
        familyScoreText = (TextView) view.findViewById(R.id.tv_family_sore);
        avatarImage = (RoundImageView) view.findViewById(R.id.riv_avater);
        consultantCountText = (TextView) view.findViewById(R.id.tv_my_consultant_count);
        consultantLayout = (LinearLayout) view.findViewById(R.id.layout_consultant);
        customCountText = (TextView) view.findViewById(R.id.tv_my_custom);
        customLayout = (LinearLayout) view.findViewById(R.id.layout_custom);
        appointmentLayout = (LinearLayout) view.findViewById(R.id.layout_appointmentCount);
        appointmentCountText = (TextView) view.findViewById(R.id.tv_appointmentCount);
        answerLayout = (LinearLayout) view.findViewById(R.id.layout_answer);
        answerCountText = (TextView) view.findViewById(R.id.tv_answer_count);
        claimLayout = (RelativeLayout) view.findViewById(R.id.layout_claim);
        inviteLayout = (RelativeLayout) view.findViewById(R.id.layout_invite);
        serviceLayout = (RelativeLayout) view.findViewById(R.id.layout_service);
        authenticationIcon = (ImageView) view.findViewById(R.id.iv_mine_authentication);
        authStatusLayout = (RelativeLayout) view.findViewById(R.id.layout_auth_status);
        authStatusIcon = (ImageView) view.findViewById(R.id.iv_auth_status);
        authFailHintText = (TextView) view.findViewById(R.id.tv_auth_false_hint);
        coinLayout=view.findViewById(R.id.layout_my_coin);
        myInsurancePolicyLayout = (RelativeLayout) view.findViewById(R.id.layout_my_insurance_policy);
        moneyNumText=view.findViewById(R.id.tv_money_num);//钱币数
    }

    private void bindClickListeners() {
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.startPersonalActivity(getActivity());
            }
        });
        // When logged out this opens login selection; otherwise it posts MessageEvent(9) on the
        // default EventBus, the same event the policy row sends.
        familyScoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (UserSession.isLoggedOut()) {
                    ActivityNavigator.startLoginSelectActivity(getActivity());
                } else {
                    EventBus.getDefault().post(new MessageEvent(9));
                }
            }
        });
        // Reads the authStatus value last stored by the user-info callback. For example, server
        // status "4" stores 2, so a tap opens the work-bench detail with "0". A value of 0 (the
        // default, or pending review) does nothing.
        authStatusLayout.setOnClickListener(new View.OnClickListener() {//点击状态提示框
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (authStatus == 1) {
                    ActivityNavigator.startConsultantHomeActivity(Objects.requireNonNull(getActivity()));
                } else if (authStatus == 2) {
                    ActivityNavigator.toWorkBenchDetail(Objects.requireNonNull(getActivity()), "0");
                } else if (authStatus == 3) {
                    ActivityNavigator.toAuthFailure(getActivity());
                }
            }
        });
        authenticationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.startConsultantTransitionActivity(getActivity());
            }
        });
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.startSettingActivity(getActivity());
            }
        });

        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.toMyCustomers(getActivity());
            }
        });
        consultantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The consultant and appointment rows open the same H5 path and differ only in the
                // type parameter, 1 here and 3 below.
                ActivityNavigator.openH5Page(getActivity(), "/myRecord?type=1");
            }
        });
        appointmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.openH5Page(getActivity(), "/myRecord?type=3");
            }
        });
        answerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.toMyAnswers(getActivity(), answerAmount, questionAmount);
            }
        });
        coinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.startIntegralActivity(getActivity());
            }
        });
        // Same behavior as the family score text: login selection when logged out, otherwise
        // MessageEvent(9).
        myInsurancePolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(UserSession.isLoggedOut()) {
                    ActivityNavigator.startLoginSelectActivity(getActivity());
                }else{
                    EventBus.getDefault().post(new MessageEvent(9));
                }
            }
        });
        claimLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the company list with the "scene" extra set to "claims", so that screen
                // can tell it was entered for a claim.
                Intent intent = new Intent(getActivity(), CompanyActivity.class);
                intent.putExtra("scene", "claims");
                startActivity(intent);
            }
        });
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.startInviteActivity(getActivity());
            }
        });
        // The service row uses a separate listener that holds this fragment, because it needs the
        // fragment's activity and rxPermissions.
        serviceLayout.setOnClickListener(new NewMineServiceClickListener(this));
        authenticationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.startConsultantTransitionActivity(getActivity());
            }
        });
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.startPersonalActivity(getActivity());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, so the status bar color is only set
        // when an activity exists.
        if (isVisibleToUser && getActivity() != null) {
            StatusBarUtils.setColor(getActivity(), android.R.color.black);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means data changed on screens opened from here shows up on
        // return.
        refreshData();
    }

    private void loadUserData() {
        if (UserSession.isLoggedOut()) {

        } else {
            // The user id is the phone number read from the "account" preferences, with an empty
            // default when none was saved.
            userInfoRequest.setUserId(SpUtils.getString("phoneNumber", "", "account"));
            userInfoRequest.execute(new UserInfoCallback(getActivity()));
        }
    }

    /**
     * Public so the broadcast receiver can call it. The three requests run independently, and each
     * callback updates only its own views, so their results may land in any order.
     */
    public void refreshData() {
        if (UserSession.isLoggedOut()) {

        } else {
            loadUserData();
            loadBanner();
            loadMessageCount();
        }
    }

    private void loadBanner() {
        // Asks the banner service for the fixed authentication-consultant banner type, whose icon
        // replaces the authentication image.
        bannerRequest.setBannerType("AuthenticationConsultantBanner_2X");
        bannerRequest.execute(new BannerCallback(getActivity()));
    }

    private void loadMessageCount() {
        messageCountRequest.execute(new MessageCountCallback(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the activity no longer holds this
        // fragment's receiver.
        getActivity().unregisterReceiver(loginReceiver);
    }

    /**
     * As a non-static inner class, it writes the fragment's views and fields directly.
     */
    private final class UserInfoCallback extends BaseObserver {

        public UserInfoCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(Object o) {
            // onNext receives a plain Object, and this request's result is cast to UserResult
            // before handling.
            handleUserInfo((UserResult) o);
        }

        public void handleUserInfo(UserResult userResult) {
            super.onNext(userResult);
            UserBean userBean = userResult.data;

            answerAmount = userBean.getMyAnswerAmt();
            questionAmount = userBean.getMyQuestionAmt();

            // Stores the role app-wide, and the logout broadcast resets it to an empty string.
            BxjdApplication.getInstance().setRole(userBean.getRole());
            // The name falls back in order: full name, then nickname, then phone number. Each step
            // is taken when the previous value is empty.
            nameText.setText(TextUtils.isEmpty(userBean.getFullName())
                    ? (TextUtils.isEmpty(userBean.getNickName())? userBean.getPhoneNumber() : userBean.getNickName()) : userBean.getFullName());
            // A score of 0 means no score, so the invitation text shows. For example, a score of
            // 85 shows the prefix followed by 85.
            if (userBean.getFamilyScore() == 0) {
                familyScoreText.setText("测一测您的家庭保障指数");
            } else {
                familyScoreText.setText("我的家庭保障指数" + userBean.getFamilyScore());
            }


            // The avatar and status updates need the activity for Glide and drawables, so they are
            // skipped if the fragment has detached, while the name and score set above remain.
            if (getActivity() == null) {
                return;
            }
            // Shows the default avatar while the image loads.
            Glide.with(getActivity()).load(userBean.getAvatar())
                    .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.default_avatar))
                    .into(avatarImage);

            consultantCountText.setText(userBean.getConsultantCount());
            customCountText.setText(userBean.getCustomCount());
            appointmentCountText.setText(userBean.getAppointmentCount());
            answerCountText.setText(userBean.getAnswerCount());

            //认证状态（0：未认证，1：已实名未执业，2：待审核，4：正常状态，5：审核不通过）
            if ("1".equals(userBean.getConsultantAuthStatus())) {//已实名未执业认证
                authStatus = 1;
                authStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_auth_status1));//设置图标
                authFailHintText.setText("您已成功完成实名认证，但还未执业认证");
                authStatusLayout.setVisibility(View.VISIBLE);
                authenticationIcon.setVisibility(View.GONE);
            } else if ("2".equals(userBean.getConsultantAuthStatus())) {//待审核
                authStatus = 0;
                authStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_auth_status2));//设置图标
                authFailHintText.setText("工作人员正在认证审核中，请耐心等待...");
                authStatusLayout.setVisibility(View.VISIBLE);
                authenticationIcon.setVisibility(View.GONE);
            } else if ("4".equals(userBean.getConsultantAuthStatus())) {//正常状态
                authStatus = 2;
                authStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_auth_status4));//设置图标
                authFailHintText.setText("优质的客户正在等着您，请进入工作台服务客户吧");
                authStatusLayout.setVisibility(View.VISIBLE);
                authenticationIcon.setVisibility(View.GONE);
            } else if ("5".equals(userBean.getConsultantAuthStatus())) {//审核不通过
                authStatus = 3;
                authStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_auth_status5));//设置图标
                authFailHintText.setText("失败原因：" + userBean.getFailReason());
                authStatusLayout.setVisibility(View.VISIBLE);
                authenticationIcon.setVisibility(View.GONE);
            } else if ("0".equals(userBean.getConsultantAuthStatus())) {//未认证
                authStatusLayout.setVisibility(View.GONE);
                authenticationIcon.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Unlike the other two callbacks, its onError does not call super, so BaseObserver's error
     * handling is not run for this request.
     */
    private final class MessageCountCallback extends BaseObserver {

        public MessageCountCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            handleMessageCount((MessageCountResult) o);
        }

        public void handleMessageCount(MessageCountResult result) {
            super.onNext(result);
            if (getActivity() == null) {
                return;
            }
            //有未读消息时发送未读数广播
            if (result.data.getUnreadAmt() > 0) {
                Objects.requireNonNull(getActivity()).sendBroadcast(new Intent("com.veltavan.bxjd.message_unread_count"));
            } else {
                Objects.requireNonNull(getActivity()).sendBroadcast(new Intent("com.veltavan.bxjd.message_unread_no_count"));
            }
            getActivity().sendBroadcast(new Intent("com.veltavan.bxjd.RECIVER_CLIEN_MESSAGE")
                    .putExtra("clientmsg", String.valueOf(result.data.getUnreadAmt())));

            // The coin count appears only when it is above zero; zero or a negative value hides
            // the view.
            if(result.data.getMyCoins()>0){
                moneyNumText.setVisibility(View.VISIBLE);
                moneyNumText.setText(String.valueOf(result.data.getMyCoins()));
            }else{
                moneyNumText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the banner icon into the authentication image view. Whether that view is visible is
     * decided by the user-info callback and the logout reset, not here.
     */
    private class BannerCallback extends BaseObserver {

        public BannerCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object o) {
            handleBanner((ImageBannerResult) o);
        }

        public void handleBanner(ImageBannerResult imageBannerResult) {
            super.onNext(imageBannerResult);
            if (getActivity() == null) {
                return;
            }
            //设置banner图片
            Glide.with(getActivity()).load(imageBannerResult.data.getIcon())
                    .placeholder(R.drawable.bg_mine_authentication)
                    .into(authenticationIcon);
        }
    }


}
