/*
 * Owns the adapter, the pull-to-refresh header and the three message requests for a host screen.
 * The host keeps the page index and supplies the refresh and load-more listeners. The host calls
 * load for each page: load freezes the list while the request runs, and MessageListCallback
 * unfreezes it, replaces or appends rows, and sets the footer state. checkUnread reports whether
 * the unread count is zero and, when it is not, sends the status request. Both hosts call dispose
 * when their view or screen is destroyed, cancelling all three requests.
 */
package com.veltavan.bxjd.view.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.listener.MessageListener;
import com.veltavan.bxjd.loadmore.LoadMoreListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.MessageViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.request.message.MessageCountRequest;
import com.veltavan.bxjd.network.request.message.MessageListRequest;
import com.veltavan.bxjd.network.request.message.MessageStatusRequest;
import com.veltavan.bxjd.network.result.message.MessageCountResult;
import com.veltavan.bxjd.network.result.message.MessageListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.List;

/**
 * The message list shown by MessageListActivity and by the message tab (MessageFragment): answers
 * to my questions, coin rewards, meeting requests and report notices, page by page, with their
 * clicks, and the unread check that marks them all read.
 */
public class MessageListController {

    /** The paged screen that shows the list; it owns the page index. */
    public interface Host {
        int getPageIndex();

        void setPageIndex(int pageIndex);
    }

    /** Told whether every message was already read when the list opened. */
    public interface UnreadCallback {
        void onUnreadChecked(boolean allRead);
    }

    private final Activity activity;
    private final Host host;
    private final PtrFrameLayout ptrFrame;
    private final RecyclerViewWithFooter messageList;
    private final View emptyView;
    private final MultiTypeAdapter adapter;
    private final MessageListRequest listRequest = new MessageListRequest();
    private final MessageCountRequest countRequest = new MessageCountRequest();
    private final MessageStatusRequest statusRequest = new MessageStatusRequest();

    public MessageListController(Activity activity, Host host, PtrFrameLayout ptrFrame, RecyclerViewWithFooter messageList,
                                 View emptyView, PtrHandler ptrHandler, LoadMoreListener loadMoreListener) {
        this.activity = activity;
        this.host = host;
        this.ptrFrame = ptrFrame;
        this.messageList = messageList;
        this.emptyView = emptyView;

        adapter = new MultiTypeAdapter(activity);
        // Each message row is added under its getType() value, so these four keys (0 to 3) are the
        // row types the list can draw.
        adapter.addViewTypeToLayoutMap(0, R.layout.item_message_answer);
        adapter.addViewTypeToLayoutMap(1, R.layout.item_message_integral);
        adapter.addViewTypeToLayoutMap(2, R.layout.item_message_consultant);
        adapter.addViewTypeToLayoutMap(3, R.layout.item_message_report);
        adapter.setPresenter(new MessageClickHandler());

        MaterialHeader header = new MaterialHeader(activity);
        ptrFrame.setHeaderView(header);
        // Registering the header as a UI handler as well lets it receive the frame's pull events,
        // not just sit in place.
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(ptrHandler);
        ptrFrame.setPinContent(true);
        ptrFrame.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(activity, 60.0F));

        messageList.setVerticalLinearLayout();
        messageList.setAdapter(adapter);
        messageList.setOnLoadMoreListener(loadMoreListener);
    }

    /** Loads the host's current page. */
    public void load() {
        // Both callback branches unfreeze the list, so every load has to end in onSuccess or
        // onFailure.
        messageList.setLayoutFrozen(true);
        // The request sends this value as the "page" query parameter.
        listRequest.setUserId(String.valueOf(host.getPageIndex()));
        // A new callback is made for each load. It reads the page index when the answer arrives,
        // not when the request is sent.
        listRequest.subscribeWithCallback(new MessageListCallback(activity));
    }

    /** Asks for the unread count; unread answer notifications are then all marked read. */
    public void checkUnread(UnreadCallback callback) {
        countRequest.subscribe(new MessageCountCallback(activity, callback));
    }

    public void dispose() {
        listRequest.dispose();
        countRequest.dispose();
        statusRequest.dispose();
    }

    private final class MessageCountCallback extends ActivityErrorObserver<MessageCountResult> {
        private final UnreadCallback callback;

        MessageCountCallback(Activity activity, UnreadCallback callback) {
            super(activity);
            this.callback = callback;
        }

        @Override
        public void onNext(MessageCountResult result) {
            super.onNext(result);
            // A missing data block counts as all read. For example, unreadAmt 3 gives false and
            // sends the status request.
            boolean allRead = result.data == null || result.data.getUnreadAmt() == 0;
            // The host is told before the status request goes out, so it sees the read state as it
            // was when the list opened.
            callback.onUnreadChecked(allRead);
            if (!allRead) {
                // The status answer goes only to a plain ActivityErrorObserver, so the list itself
                // does not change.
                statusRequest.subscribe(new ActivityErrorObserver<>(activity));
            }
        }
    }

    private final class MessageListCallback extends ResultCallback<MessageListResult> {
        MessageListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable t) {
            super.onFailure(t);
            ptrFrame.refreshComplete();
            messageList.setLayoutFrozen(false);
            // With no rows yet, the failure shows the empty footer. Otherwise the failed page is
            // undone (for example 2 back to 1) so the index points at the last page that loaded.
            if (adapter.getItemCount() == 0) {
                messageList.setEmpty();
            } else {
                if (host.getPageIndex() != 0) {
                    host.setPageIndex(host.getPageIndex() - 1);
                }
                messageList.setLoading();
            }
        }

        @Override
        public void onSuccess(MessageListResult result) {
            super.onSuccess(result);
            ptrFrame.refreshComplete();
            messageList.setLayoutFrozen(false);
            int pageIndex = host.getPageIndex();
            List<MessageViewModel> messages = result.data == null ? null : MessageViewModel.parseFromData(result.data);
            // A missing or empty page ends the list. On page 0 the old rows are cleared and the
            // empty view shown, while later pages only switch the footer to its end state.
            if (messages == null || messages.isEmpty()) {
                if (pageIndex == 0) {
                    adapter.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    messageList.setEmpty();
                } else {
                    messageList.setEnd();
                }
                return;
            }
            emptyView.setVisibility(View.GONE);
            // Page 0 replaces the rows on a refresh, and later pages append.
            if (pageIndex == 0) {
                adapter.clear();
            }
            for (MessageViewModel message : messages) {
                adapter.add(message, message.getType());
            }
            // Any non-empty page keeps paging open, even one with fewer items than usual.
            messageList.setLoading();
        }
    }

    private final class MessageClickHandler implements MessageListener {

        @Override
        public void onAvatarClick(MessageViewModel vm) {
            // Only certified consultants have a home page; one's own page opens without an id.
            if (!vm.isCertification()) {
                return;
            }
            Intent intent = new Intent(activity, ConsultantMainActivity.class);
            if (!TextUtils.equals(vm.getUserId(), SpUtils.getString("userId", "", "account"))) {
                intent.putExtra("consultantId", vm.getUserId());
            }
            activity.startActivity(intent);
        }

        @Override
        public void onTitleClick(MessageViewModel vm) {
            // A row without a question id ignores the title tap. The same guard applies below to
            // answer ids and phone numbers.
            if (TextUtils.isEmpty(vm.getQuestionId())) {
                return;
            }
            Intent intent = new Intent(activity, QuestionDetailActivity.class);
            intent.putExtra("questionId", vm.getQuestionId());
            activity.startActivity(intent);
        }

        @Override
        public void onContentClick(MessageViewModel vm) {
            if (TextUtils.isEmpty(vm.getAnswerId())) {
                return;
            }
            Intent intent = new Intent(activity, AnswerDetailActivity.class);
            intent.putExtra("answerId", vm.getAnswerId());
            activity.startActivity(intent);
        }

        @Override
        public void onConsultantClick(MessageViewModel vm) {
            if (TextUtils.isEmpty(vm.getCustomerPhone())) {
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed here.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vm.getCustomerPhone())));
        }
    }
}
