/*
 * Shows a consultant's workbench: five counts (customers, uncontacted, unreplied, meetings,
 * answers) plus entries to the scheme list, the customer list, the newest questions and a team
 * page. When the view is created it looks up the widgets, attaches click handlers, then builds two
 * presenters and asks one for the workbench counts and the other for the user's info. Each answer
 * comes back through a callback that writes into the widgets found earlier. The role in the user
 * info sets isManager, which both the team entry's visibility and its click handler read.
 */
package com.veltavan.bxjd.view.fragment.myworkbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.moduth.uiframework.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.presenter.consultant.ConsultantDataPresenter;
import com.veltavan.bxjd.presenter.UserPresenter;
import com.veltavan.bxjd.network.bean.resultbean.MyWorkBenchBean;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.view.custom.CounselorSchemeListActivity;
import com.veltavan.bxjd.view.question.NewestQuestionActivity;

public class MyWorkBenchFragment extends BaseFragment{

    private LinearLayout designPlanLayout;
    private TextView goClientView,goClientReplyView, goClientMeetingView, answerView,myTeamView;
    private ConsultantDataPresenter presenter;
    private UserPresenter userPresenter;
    private TextView customCountView, unContactCountView,noReplyCountView, meetingCountView,answerCountView;
    /**
     * Starts false, so the team entry ignores clicks until user info with a role other than "-1"
     * has arrived.
     */
    private boolean isManager = false;

    public static MyWorkBenchFragment newInstance() {
        MyWorkBenchFragment fragment = new MyWorkBenchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the container
        // attaches it itself.
        View view = inflater.inflate(R.layout.fragment_my_work_bench, container, false);
        // bindViews has to run before bindClickListeners and before any callback fires, since both
        // use the view fields it fills.
        bindViews(view);
        bindClickListeners();
        // Both presenters take the host activity, so they are created here, once the fragment is
        // attached, and recreated each time the view is rebuilt.
        presenter = new ConsultantDataPresenter(getActivity());
        userPresenter = new UserPresenter(getActivity());
        loadWorkBenchData();
        loadUserRole();
        return view;
    }

    private void bindViews(View view) {
        customCountView = (TextView) view.findViewById(R.id.tv_customCount);
        unContactCountView = (TextView) view.findViewById(R.id.tv_unContactCount);
        noReplyCountView = (TextView) view.findViewById(R.id.tv_noReplyCount);
        meetingCountView = (TextView) view.findViewById(R.id.tv_meetingCount);
        answerCountView = (TextView) view.findViewById(R.id.tv_answerCount);
        designPlanLayout = (LinearLayout) view.findViewById(R.id.layout_design_plan);
        goClientView = (TextView) view.findViewById(R.id.tv_go_client);
        goClientReplyView = (TextView) view.findViewById(R.id.tv_go_client_Reply);
        goClientMeetingView = (TextView) view.findViewById(R.id.tv_go_client_meeting);
        answerView = (TextView) view.findViewById(R.id.tv_answer);
        myTeamView = (TextView) view.findViewById(R.id.tv_my_team);
    }
    /**
     * Requests the user info and registers the callback; on failure nothing changes, so isManager
     * stays false and the team entry keeps the visibility the layout gives it.
     */
    private void loadUserRole() {
        userPresenter.loadUserInfo();
        userPresenter.setUserCallback(new UserPresenter.UserCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(UserBean bean) {
                // 角色为 -1 时不显示我的团队
                isManager = bean.getRole().equals("-1")?false:true;
                if (isManager) {
                    myTeamView.setVisibility(View.VISIBLE);
                }else{
                    myTeamView.setVisibility(View.GONE);
                }
            }
        });

    }


    private void bindClickListeners() {
        //设计方案点击事件
        designPlanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Every click handler here first reports the click to the GrowingIO agent and only
                // then navigates.
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), CounselorSchemeListActivity.class));
            }
        });
        //去跟进按钮
        goClientView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.toMyCustomers(getActivity());

            }
        });
        // The reply and meeting entries open the same customer list as the follow-up entry.
        goClientReplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.toMyCustomers(getActivity());
            }
        });
        goClientMeetingView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.toMyCustomers(getActivity());
            }
        });
        //提问邀请按钮
        answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), NewestQuestionActivity.class));
            }
        });
        myTeamView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Checked again at click time, so a visible entry still does nothing until a
                // qualifying role has been loaded.
                if (isManager){
                    ActivityNavigator.openH5Page(getActivity(), "/myTeam");
                }
            }
        });
    }

    /**
     * 我的工作台数据
     *
     */
    private void loadWorkBenchData() {
        presenter.requestWorkBenchData();//获取工作台数据
        presenter.setWorkBenchCallback(new ConsultantDataPresenter.WorkBenchCallback() {
            // On failure the count views keep whatever text the layout set.
            @Override
            public void onFailure() {
            }
            @Override
            public void onSuccess(MyWorkBenchBean bean) {
                // String.valueOf turns each count into text before it reaches setText.
                customCountView.setText(String.valueOf(bean.getCustomCount()));
                unContactCountView.setText(String.valueOf(bean.getUnContactCount()));
                noReplyCountView.setText(String.valueOf(bean.getNoReplyCount()));
                meetingCountView.setText(String.valueOf(bean.getMeetingCount()));
                answerCountView.setText(String.valueOf(bean.getAnswerCount()));
            }
        });
    }


}
