/*
 * Shows one IM conversation and sends new messages into it. onCreate resolves the conversation
 * from the extras that start packs, wires the input bar, optionally marks the conversation read,
 * then calls refresh. refresh loads the latest page asynchronously and replays each message
 * through onNewMessage and add into the messages list that backs the adapter. Sent text and
 * pictures go through send, which appends the row before the SDK call finishes. Picking a picture
 * takes two activity results: the gallery's Uri becomes a file path for the preview screen, and
 * only a confirmed preview is sent.
 */
package com.veltavan.bxjd.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.utils.FileUtils;
import com.utils.ToastUtils;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.im.conversation.ChatMessage;
import com.veltavan.bxjd.im.conversation.ImageMessage;
import com.veltavan.bxjd.im.conversation.MessageFactory;
import com.veltavan.bxjd.im.conversation.TextMessage;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天: the messages of one IM conversation, oldest first, and an input bar to send text or a
 * picture. The peer's name heads the screen and their avatar marks their messages.
 */
public class ChatActivity extends BaseActivity implements ChatView {

    private static final String EXTRA_IDENTIFY = "identify";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_AVATAR = "avatar";
    private static final String EXTRA_MARK_READ = "markRead";
    private static final String EXTRA_TYPE = "type";
    /**
     * Number of messages each refresh fetches; only this latest page is put in the list.
     */
    private static final int PAGE = 20;
    /**
     * Request codes that tell onActivityResult which of the two launched screens is returning.
     */
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_PREVIEW = 2;

    /**
     * Backing list the adapter draws; refresh clears it and add appends to it, so its order is the
     * display order, oldest first.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;
    private TIMConversation conversation;
    /**
     * Avatar from the extras, stamped on every row added to the list, including the user's own
     * sent messages.
     */
    private String avatar;
    private ListView listView;
    private ChatInput chatInput;
    private TextView sendButton;

    /**
     * markRead: the conversation's unread messages count as read once it is open.
     */
    public static void start(Context context, String identify, String name, String avatar, boolean markRead,
                             TIMConversationType type) {
        // Each argument travels as an extra that onCreate reads back under the same key; the type
        // travels as a Serializable.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_MARK_READ, markRead);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Intent intent = getIntent();
        avatar = intent.getStringExtra(EXTRA_AVATAR);
        // Type and peer id pick the SDK conversation that every later load and send uses.
        TIMConversationType type = (TIMConversationType) intent.getSerializableExtra(EXTRA_TYPE);
        conversation = TIMManager.getInstance().getConversation(type, intent.getStringExtra(EXTRA_IDENTIFY));

        HeadView headView = findViewById(R.id.head_view);
        headView.setTitle(intent.getStringExtra(EXTRA_NAME), 0, 0);
        headView.setLeftImageBtnListener(v -> finish());

        listView = findViewById(R.id.chat_list);
        adapter = new ChatMessageAdapter(this, R.layout.item_chat_message, messages);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(ChatTouchListener.create(this));

        chatInput = findViewById(R.id.chat_input);
        chatInput.setVisibleConsumer(ChatVisibleConsumer.create(this));
        sendButton = findViewById(R.id.chat_send);
        sendButton.setOnClickListener(ChatActionClickListener.create(this));
        findViewById(R.id.chat_picture).setOnClickListener(ChatOptionClickListener.create(this));
        findViewById(R.id.chat_keyboard).setOnClickListener(ChatSwitchClickListener.create(this));
        chatInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces keeps the send button
                // disabled; for example "  " gives length 0.
                onEnabledChanged(s.toString().trim().length() > 0);
            }
        });
        // The button starts disabled until the watcher sees text.
        onEnabledChanged(false);

        // A missing extra defaults to false, so unread counts are left as they are.
        if (intent.getBooleanExtra(EXTRA_MARK_READ, false)) {
            conversation.setReadMessage();
        }
        refresh();
    }

    /** Reloads the latest page of the conversation. */
    @Override
    public void refresh() {
        // Fetches up to PAGE messages; on failure the list keeps what it already showed and an
        // error message appears.
        conversation.getMessage(PAGE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                showErrorMessage("消息加载失败");
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                List<TIMMessage> ordered = new ArrayList<>(list);
                // The SDK returns the newest first.
                if (ordered.size() > 1 && ordered.get(0).timestamp() > ordered.get(ordered.size() - 1).timestamp()) {
                    Collections.reverse(ordered);
                }
                // Cleared inside the callback, so the old rows stay on screen until the new page
                // arrives.
                messages.clear();
                for (TIMMessage message : ordered) {
                    onNewMessage(message);
                }
            }
        });
    }

    @Override
    public void onNewMessage(TIMMessage message) {
        // Messages the factory cannot turn into a row come back null and are skipped.
        ChatMessage chatMessage = MessageFactory.createMessage(message);
        if (chatMessage == null) {
            return;
        }
        add(chatMessage);
    }

    @Override
    public void onConversationsLoaded(List<TIMConversation> data) {
        // Any conversation-list update reloads this chat's page.
        refresh();
    }

    private void add(ChatMessage chatMessage) {
        chatMessage.setAvatarUrl(avatar);
        // Each row decides whether to show its time by looking at the previous row's message; the
        // first row gets null.
        chatMessage.updateShowTime(messages.isEmpty() ? null : messages.get(messages.size() - 1).getMessage());
        messages.add(chatMessage);
        adapter.notifyDataSetChanged();
        // Scrolls so that the newest row is in view.
        listView.setSelection(messages.size() - 1);
    }

    private void send(ChatMessage chatMessage) {
        // The row appears at once; the callbacks only redraw the list once the send succeeds or
        // fails, adding a toast on failure.
        add(chatMessage);
        conversation.sendMessage(chatMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(ChatActivity.this, "发送失败");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage message) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Send button. */
    void onActionClick(View view) {
        // getText trims, so the sent text has no leading or trailing spaces, and blank input sends
        // nothing.
        String text = chatInput.getText();
        if (text.isEmpty()) {
            return;
        }
        // The box is emptied before sending, which also disables the button through the watcher.
        chatInput.clear();
        send(new TextMessage(text));
    }

    /** Picture button: pick one from the album, preview it, then send it. */
    void onOptionClick(View view) {
        // The chosen picture comes back in onActivityResult under REQUEST_GALLERY.
        Intent photo = new Intent(Intent.ACTION_GET_CONTENT);
        photo.setType("image/*");
        startActivityForResult(photo, REQUEST_GALLERY);
    }

    /** Keyboard button: shows or hides the keyboard. */
    void onSwitchClick(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus stands for the keyboard being up: with focus, the box drops it and the keyboard is
        // hidden; otherwise the box takes focus and the keyboard is asked for.
        if (chatInput.getEditText().hasFocus()) {
            chatInput.getEditText().clearFocus();
            manager.hideSoftInputFromWindow(chatInput.getWindowToken(), 0);
        } else {
            chatInput.getEditText().requestFocus();
            manager.showSoftInput(chatInput.getEditText(), 0);
        }
    }

    /** A touch on the messages puts the keyboard away; the list still scrolls. */
    boolean onChatTouch(View view, MotionEvent event) {
        // Only the press that starts a gesture acts, and only while the box has focus, so the
        // later moves of the same scroll do nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN && chatInput.getEditText().hasFocus()) {
            onSwitchClick(view);
        }
        // Returning false leaves the event to the list, so it still scrolls.
        return false;
    }

    void onEnabledChanged(Boolean enabled) {
        sendButton.setEnabled(enabled);
        // Half opacity marks the disabled state.
        sendButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /** With the keyboard up, the latest message stays in sight. */
    void onVisibleChanged(Boolean visible) {
        // An empty list has nothing to scroll to.
        if (visible && !messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or an empty result ends here, so nothing is sent.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            Intent preview = new Intent(this, ImagePreviewActivity.class);
            // The preview gets a file path resolved from the Uri; the REQUEST_PREVIEW branch reads
            // the path to send from the same "path" extra of the preview's result.
            preview.putExtra("path", FileUtils.getPath(this, uri));
            startActivityForResult(preview, REQUEST_PREVIEW);
        } else if (requestCode == REQUEST_PREVIEW) {
            // Only a confirmed preview reaches here; its path becomes an image message, which goes
            // through send the same way text does.
            send(new ImageMessage(data.getStringExtra("path")));
        }
    }
}
