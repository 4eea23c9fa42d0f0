package com.veltavan.bxjd.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.moduth.uiframework.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.fragment.message.MessageFragment;
import com.utils.StatusBarUtils;

import java.util.Objects;

/**
 * Hosts two child fragments in R.id.fragment_list, the conversation list and the message list.
 * Tabs switch with hide/show, so each child keeps its state.
 */
public class CustomConsultFragment extends BaseFragment {

    private FragmentTransaction transaction;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    private ConversationListFragment conversationFragment;
    private MessageFragment messageFragment;

    private TextView tvMessage;
    private TextView tabConversation, tabMessage;

    public static CustomConsultFragment newInstance() {

        return new CustomConsultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_consult, container, false);
        tabConversation = (TextView) view.findViewById(R.id.tv_conversation_list);
        tabMessage = (TextView) view.findViewById(R.id.tv_message_list);
        tvMessage = (TextView) view.findViewById(R.id.tv_msg_unread);
        conversationFragment = ConversationListFragment.newInstance();

        messageFragment = MessageFragment.newInstance();


        //获取fragment管理器
        fragmentManager = getChildFragmentManager();
        //开启事务
        transaction = fragmentManager.beginTransaction();
        //默认显示
        transaction.add(R.id.fragment_list, conversationFragment, "tag");
        // commitAllowingStateLoss does not throw if state is already saved, but the change may be
        // lost on restore.
        transaction.commitAllowingStateLoss();

        // switchFragment uses this as the "from" side, so it must always name the visible child.
        currentFragment = conversationFragment;

        tabConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switchFragment(currentFragment, conversationFragment);
                tabConversation.setTextColor(Color.parseColor("#000000"));
                tabConversation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_consult_left_tab));
                tabMessage.setTextColor(Color.parseColor("#ffffff"));
                tabMessage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_consult_right_tab_normal));
            }
        });
        tabMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switchFragment(currentFragment, messageFragment);
                tabConversation.setTextColor(Color.parseColor("#ffffff"));
                tabConversation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_consult_left_tab_normal));
                tabMessage.setTextColor(Color.parseColor("#000000"));
                tabMessage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_consult_right_tab));
            }
        });

        //监听未读消息数
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.veltavan.bxjd.message_unread_count");
        intentFilter.addAction("com.veltavan.bxjd.message_unread_no_count");
        // Registered on the host activity and paired with unregister in onDestroy. requireNonNull
        // throws if the fragment is not attached.
        Objects.requireNonNull(getActivity()).registerReceiver(unReadNumBroadcast, intentFilter);

        return view;
    }

    private BroadcastReceiver unReadNumBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only these two actions show or hide the unread dot; any other action is ignored.
            if ("com.veltavan.bxjd.message_unread_count".equals(intent.getAction())) {
                tvMessage.setVisibility(View.VISIBLE);
            } else if("com.veltavan.bxjd.message_unread_no_count".equals(intent.getAction())) {
                tvMessage.setVisibility(View.GONE);
            }
        }
    };

    /**
     * When from and to are the same, an empty transaction is committed. A child is added on first
     * use and only shown after that.
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (from != to) {
            currentFragment = to;
            if (!to.isAdded()) {  // 先判断是否被add过
                // 隐藏当前的fragment，add下一个到Activity中
                transaction.hide(from).add(R.id.fragment_list, to);
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(from).show(to);
                // currentFragment is already the target here. A hidden child gets no onResume when
                // shown again, so the conversation list is reloaded by hand.
                if(currentFragment instanceof ConversationListFragment){
                    conversationFragment.loadConversations();
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            // Sets the status bar to black each time this page becomes visible while attached.
            StatusBarUtils.setStatusBarColor(getActivity(), android.R.color.black);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(getActivity()).unregisterReceiver(unReadNumBroadcast);
    }

}
