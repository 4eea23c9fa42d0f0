package com.veltavan.bxjd.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.github.moduth.uiframework.BaseFragment;
import com.orhanobut.logger.Logger;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.conversation.ConversationListAdapter;
import com.veltavan.bxjd.im.conversation.Conversation;
import com.veltavan.bxjd.im.conversation.MessageFactory;
import com.veltavan.bxjd.im.conversation.UserProfileInfo;
import com.veltavan.bxjd.im.presenter.ConversationPresenter;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.im.view.ConversationView;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.widget.ReportDialog;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows the IM conversation list and implements ConversationView, so ConversationPresenter can
 * push whole lists and single new messages into it.
 */
public class ConversationListFragment extends BaseFragment implements ConversationView {

    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private ConversationListAdapter conversationAdapter;
    private ConversationPresenter presenter;
    private RelativeLayout emptyView;

    private ReportDialog actionDialog;   // 底部菜单（删除会话）

    /**
     * One shared list backs the adapter. showConversations, onNewMessage and delete all change it,
     * and the profile callbacks edit its items in place before handing this same list to the
     * adapter.
     */
    private List<Conversation> conversations = new LinkedList<>();

    private BaseActivity activity;

    public static ConversationListFragment newInstance() {
        ConversationListFragment fragment = new ConversationListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a BaseActivity; any other host fails here with ClassCastException.
        this.activity = (BaseActivity)context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_conversation_list, container, false);
        setupViews(view);
        setupRefreshListener();
        // The spinner is turned on here and turned off only at the end of showConversations.
        // Load-more is disabled because the whole list is loaded at once.
        swipeLayout.setRefreshing(true);
        swipeLayout.setLoadMoreEnabled(false);
        return view;
    }

    private void bindViews(View view) {
        emptyView = (RelativeLayout) view.findViewById(R.id.ll_empty);
        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
    }

    private void setupViews(View view) {
        // 绑定视图
        bindViews(view);

        // 设置RecyclerView
        conversationAdapter = new ConversationListAdapter(activity, null, R.layout.fragment_conversation_item);
        recyclerView.setAdapter(conversationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(activity)
                .setStartMargin(ScreenUtils.dpToPx(activity))
                .setEndMargin(ScreenUtils.getScreenWidth(activity))
                .setBackgroundPaint(null)
                .setDivider(null);
        recyclerView.addItemDecoration(dividerDecoration);

        presenter = new ConversationPresenter(this);

        conversationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object itemBean, int position) {
                Conversation item = (Conversation) itemBean;
                ChatActivity.start(activity,
                        item.getPeer(),
                        item.getDisplayName(),
                        item.getAvatarUrl(),
                        true,
                        item.getConversationType());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object itemBean, int position) {
                Conversation item = (Conversation) itemBean;
                // Returning true marks the long press as handled.
                showDeleteDialog(item);
                return true;
            }
        });
    }

    /**
     * Builds the list right away, without last messages. Each latest message arrives later through
     * onNewMessage, which updates or appends the matching item and re-sorts it.
     */
    public void loadConversations() {
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversionList();
        List<TIMConversation> list = new ArrayList<>();

        for (TIMConversation conversation : conversationList) {
            // System conversations are dropped here and again in onNewMessage, so they never reach
            // the list.
            if (conversation.getType() == TIMConversationType.System) {
                continue;
            }

            list.add(conversation);
            conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>(){
                @Override
                public void onError(int i, String s) {
                    Logger.d("get message error" + s);
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    handleMessages(timMessages);
                }

                public void handleMessages(List<TIMMessage> timMessages){
                    // With an empty history nothing is forwarded, and the item keeps no last
                    // message.
                    if(timMessages.size() > 0){
                        onNewMessage(timMessages.get(0));
                    }
                }
            });
        }

        showConversations(list);
    }

    @Override
    public void showConversations(List<TIMConversation> timConversationList) {
        conversations.clear();

        List<String> userIds = new ArrayList<>();

        // 转换会话数据类型
        for (TIMConversation timConversation : timConversationList) {
            switch (timConversation.getType()) {
                case Group:
                case C2C:
                    userIds.add(timConversation.getPeer());
                    Conversation conversationItem = new Conversation(timConversation);
                    conversations.add(conversationItem);
                    break;
                default:
                    break;
            }
        }

        TIMFriendshipManager manager = TIMFriendshipManager.getInstance();
        manager.getUsersProfile(userIds, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfileList) {
                applyProfiles(timUserProfileList);
            }

            void applyProfiles(List<TIMUserProfile> timUserProfileList) {
                for (int i = 0; i < timUserProfileList.size(); i++) {
                    UserProfileInfo user = new UserProfileInfo(timUserProfileList.get(i));
                    for (Conversation item : conversations) {
                        // Every item whose peer equals the identifier gets the profile, so more
                        // than one item can share one profile.
                        if (item.getPeer().equals(user.getIdentifier())) {
                            item.setProfile(user);
                        }
                    }
                }
                conversationAdapter.setDatas(conversations);
            }
        });

        // Decided from the item count at once, before profiles arrive.
        emptyView.setVisibility(conversations.size() == 0 ? View.VISIBLE : View.GONE);

        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onNewMessage(TIMMessage msg) {
        if (msg == null) {
            return;
        }

        //系统消息
        if (msg.getConversation().getType() == TIMConversationType.System){
            return;
        }

        // The new item serves only as a lookup key and depends on Conversation.equals. On a
        // match, the existing item is reused so it keeps its profile, and it is unlinked so it can
        // be appended again.
        Conversation conversation = new Conversation(msg.getConversation());
        // 更新会话
        Iterator<Conversation> iterator = conversations.iterator();
        while (iterator.hasNext()){
            Conversation oldConversation = iterator.next();
            if (conversation.equals(oldConversation)) {
                iterator.remove();
                conversation = oldConversation;
                break;
            }
        }

        conversation.setLastMessage(MessageFactory.createMessage(msg));
        // Appended at the tail. Order is restored only by the sort in the profile onSuccess, which
        // needs Conversation to be Comparable.
        conversations.add(conversation);

        List<String> userIds = new ArrayList<>();
        userIds.add(msg.getConversation().getPeer());
        TIMFriendshipManager manager = TIMFriendshipManager.getInstance();
        manager.getUsersProfile(userIds, new TIMValueCallBack<List<TIMUserProfile>>(){

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfileList) {
                applyProfiles(timUserProfileList);
            }

            void applyProfiles(List<TIMUserProfile> timUserProfileList){
                for(int i = 0; i < timUserProfileList.size(); i++){
                    UserProfileInfo user = new UserProfileInfo(timUserProfileList.get(i));
                    for (Conversation item : conversations){
                        if(item.getPeer().equals(user.getIdentifier())){
                            item.setProfile(user);
                        }
                    }
                }
                //排序
                Collections.sort(conversations);
                conversationAdapter.setDatas(conversations);

            }
        });

        // 广播未读数量
        activity.sendBroadcast(
                new Intent("com.veltavan.bxjd.RECIVER_CONVERSATION_UNREAD")
                        .putExtra("com.veltavan.bxjd.EXTRAS_CONVERSATION_UNREAD", String.valueOf(getUnreadCount())));
    }

    /**
     * Re-sorts and shows the items already held without fetching again, then posts the unread
     * total.
     */
    @Override
    public void refreshConversations() {
        //排序
        Collections.sort(conversations);

        conversationAdapter.setDatas(conversations);
        emptyView.setVisibility(conversations.size() == 0 ? View.VISIBLE : View.GONE);

        // 发送未读数量事件
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new MessageEvent(1101, getUnreadCount()));
    }



    /**
     * 显示删除会话dialog
     */
    private void showDeleteDialog(final Conversation item){
        if (actionDialog == null) {
            actionDialog = new ReportDialog(activity);
            actionDialog.setButtonTextColor(R.color.share_text_color);
            actionDialog.setButtonText(R.string.delete);
        }
        // The listener is replaced on every show because one dialog is reused for different items.
        // The dialog closes only when the delete reports success.
        actionDialog.setListener(() -> {
            if (item != null
                    && deleteConversation(item.getConversationType(), item.getPeer())) {
                conversations.remove(item);
                refreshConversations();
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }

    /**
     * 本地累计各会话未读数
     */
    private long getUnreadCount() {
        // A long sum over every item's unread count. An empty list gives 0.
        long unreadNum = 0;
        for (Conversation conversationItem : conversations) {
            unreadNum += conversationItem.getUnreadCount();
        }
        Log.d("conversation", "unreadNum: " + unreadNum);
        return unreadNum;
    }

    /**
     * Deletes the conversation together with its local messages and returns the SDK's result.
     */
    public boolean deleteConversation(TIMConversationType type, String id) {
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(type, id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the current list again on every resume.
        refreshConversations();
        ImSessionCleaner.clean();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in setupViews and released only here.
        presenter.release();
    }

    private void setupRefreshListener() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadConversations();
            }
        });
    }

}
