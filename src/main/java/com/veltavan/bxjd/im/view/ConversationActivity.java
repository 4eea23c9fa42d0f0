/*
 * Lists the user's IM conversations and lets the user open or delete one. load rebuilds the rows
 * from the conversation cache on every resume, pull-to-refresh and deletion. It shows the rows at
 * once; asynchronous callbacks then fill in each row's latest message and the peers' profiles, and
 * the profile callback pushes the list to the adapter again. ItemHandler receives row taps and
 * long presses; a long press keeps its dialog in deleteDialog so that onConversationConfirm can
 * dismiss it.
 */
package com.veltavan.bxjd.im.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.tencent.TIMConversation;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConversationBinding;
import com.veltavan.bxjd.im.conversation.Conversation;
import com.veltavan.bxjd.im.conversation.MessageFactory;
import com.veltavan.bxjd.im.conversation.UserProfileInfo;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrHandler;
import com.veltavan.bxjd.ptr.PtrUtils;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ReportDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息: the user's IM conversations, latest first, each with its last message and unread count.
 * A tap opens the chat; a long press offers to delete the conversation.
 */
public class ConversationActivity extends BaseActivity {

    private ConversationBinding binding;
    private SingleTypeAdapter<Conversation> adapter;
    /**
     * Set by the latest long press and used by onConversationConfirm; each long press makes a new
     * dialog.
     */
    private ReportDialog deleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);
        binding.headView.setTitle(getString(R.string.conversation_title), 0, 0);
        binding.headView.setLeftImageBtnListener(ConversationClickListener.create(this));

        adapter = new SingleTypeAdapter<>(this, R.layout.item_conversation);
        // The presenter's onItemClick and onItemLongClick receive the row's Conversation.
        adapter.setPresenter(new ItemHandler());
        binding.rvConversation.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConversation.setAdapter(adapter);

        binding.ptrFrameLayout.setHeaderView(new MaterialHeader(this));
        binding.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrUtils.canPullDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // load only starts the SDK requests, so the header closes right away while last
                // messages and profiles arrive later.
                load();
                frame.refreshComplete();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume rebuilds the rows after the user returns from a chat.
        load();
    }

    private void load() {
        // Re-reads the SDK's list first; getConversations then returns a copy, so this loop is not
        // disturbed when the cache is refreshed elsewhere.
        ImConversationCache.init();
        List<Conversation> conversations = new ArrayList<>();
        List<String> peers = new ArrayList<>();
        for (TIMConversation timConversation : ImConversationCache.getConversations()) {
            Conversation conversation = new Conversation(timConversation);
            conversations.add(conversation);
            peers.add(conversation.getPeer());
            // Only the newest message is fetched, to show as the row's last message; an error
            // leaves the row without one.
            timConversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    if (!messages.isEmpty()) {
                        conversation.setLastMessage(MessageFactory.createMessage(messages.get(0)));
                    }
                }
            });
        }
        // Sorted by Conversation's own ordering before the first display.
        Collections.sort(conversations);
        adapter.set(conversations);
        // The empty view shows only when there are no conversations.
        binding.llEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        // The peers' IM profiles give each row its name and avatar, as in ConversationListFragment.
        TIMFriendshipManager.getInstance().getUsersProfile(peers, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // Each profile is matched to every conversation with the same peer id;
                // conversations with no returned profile keep none, and an error leaves all rows
                // as they were.
                for (TIMUserProfile profile : profiles) {
                    for (Conversation conversation : conversations) {
                        if (conversation.getPeer().equals(profile.getIdentifier())) {
                            conversation.setProfile(new UserProfileInfo(profile));
                        }
                    }
                }
                // Pushing the same list again redraws the rows with their names and avatars.
                adapter.set(conversations);
            }
        });
    }

    void onViewClick(View view) {
        finish();
    }

    void onConversationConfirm(Conversation conversation) {
        // Removes the conversation and its locally stored messages; load then rebuilds the rows
        // from the SDK.
        TIMManager.getInstance().deleteConversationAndLocalMsgs(conversation.getConversationType(), conversation.getPeer());
        deleteDialog.dismiss();
        load();
    }

    public class ItemHandler implements BaseViewAdapter.Presenter {

        public void onItemClick(Conversation conversation) {
            // Marked read before the chat opens, and the chat is also told to mark it read.
            conversation.markAsRead();
            ChatActivity.start(ConversationActivity.this, conversation.getPeer(), conversation.getDisplayName(),
                    conversation.getAvatarUrl(), true, conversation.getConversationType());
        }

        public boolean onItemLongClick(Conversation conversation) {
            deleteDialog = new ReportDialog(ConversationActivity.this);
            deleteDialog.setButtonText(R.string.delete);
            deleteDialog.setListener(ConversationItemCallback.create(ConversationActivity.this, conversation));
            deleteDialog.show();
            // True reports the long press as handled.
            return true;
        }
    }
}
