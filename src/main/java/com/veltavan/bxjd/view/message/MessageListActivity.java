package com.veltavan.bxjd.view.message;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.MessageListBinding;
import com.veltavan.bxjd.listener.MessageListener;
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
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.List;

/**
 * 消息列表: answers to my questions, coin rewards, meeting requests and report notices, page by
 * page; the information row opens the consultation conversations (IM is logged in before this
 * screen starts).
 */
public class MessageListActivity extends BasePageActivity {
    private MessageListBinding binding;
    private MultiTypeAdapter adapter;
    private MessageListRequest listRequest = new MessageListRequest();
    private MessageCountRequest countRequest = new MessageCountRequest();
    private MessageStatusRequest statusRequest = new MessageStatusRequest();
    private MessageListCallback listCallback;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrame;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.messageList;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        getRecyclerView().setLayoutFrozen(true);
        // The request sends this value as the "page" query parameter.
        listRequest.setUserId(String.valueOf(pageIndex));
        listRequest.subscribeWithCallback(listCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);
        listCallback = new MessageListCallback(this);

        binding.headView.setLeftImageBtnListener(v -> finish());
        binding.headView.setTitle(R.string.message_title, 0, 0);
        binding.informationLayout.setOnClickListener(v -> ActivityNavigator.startConversationActivity(mContext));

        adapter = new MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(0, R.layout.item_message_answer);
        adapter.addViewTypeToLayoutMap(1, R.layout.item_message_integral);
        adapter.addViewTypeToLayoutMap(2, R.layout.item_message_consultant);
        adapter.addViewTypeToLayoutMap(3, R.layout.item_message_report);
        adapter.setPresenter(new MessageClickHandler());

        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        countRequest.subscribe(new MessageCountCallback(this));
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listRequest.dispose();
        countRequest.dispose();
        statusRequest.dispose();
    }

    /**
     * Unread answer notifications show the unread badge; opening the list then marks them all read.
     */
    private final class MessageCountCallback extends ActivityErrorObserver<MessageCountResult> {
        MessageCountCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(MessageCountResult result) {
            super.onNext(result);
            boolean allRead = result.data == null || result.data.getUnreadAmt() == 0;
            binding.setReadStatus(allRead);
            if (!allRead) {
                statusRequest.subscribe(new ActivityErrorObserver<>(MessageListActivity.this));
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
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            if (adapter.getItemCount() == 0) {
                getRecyclerView().setEmpty();
            } else {
                if (pageIndex != 0) {
                    pageIndex--;
                }
                getRecyclerView().setLoading();
            }
        }

        @Override
        public void onSuccess(MessageListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            List<MessageViewModel> messages = result.data == null ? null : MessageViewModel.parseFromData(result.data);
            if (messages == null || messages.isEmpty()) {
                if (pageIndex == 0) {
                    adapter.clear();
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    getRecyclerView().setEmpty();
                } else {
                    getRecyclerView().setEnd();
                }
                return;
            }
            binding.emptyLayout.setVisibility(View.GONE);
            if (pageIndex == 0) {
                adapter.clear();
            }
            for (MessageViewModel message : messages) {
                adapter.add(message, message.getType());
            }
            getRecyclerView().setLoading();
        }
    }

    public class MessageClickHandler implements MessageListener {

        @Override
        public void onAvatarClick(MessageViewModel vm) {
            // Only certified consultants have a home page; one's own page opens without an id.
            if (!vm.isCertification()) {
                return;
            }
            Intent intent = new Intent(mContext, ConsultantMainActivity.class);
            if (!TextUtils.equals(vm.getUserId(), SpUtils.getString("userId", "", "account"))) {
                intent.putExtra("consultantId", vm.getUserId());
            }
            startActivity(intent);
        }

        @Override
        public void onTitleClick(MessageViewModel vm) {
            if (TextUtils.isEmpty(vm.getQuestionId())) {
                return;
            }
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("questionId", vm.getQuestionId());
            startActivity(intent);
        }

        @Override
        public void onContentClick(MessageViewModel vm) {
            if (TextUtils.isEmpty(vm.getAnswerId())) {
                return;
            }
            Intent intent = new Intent(mContext, AnswerDetailActivity.class);
            intent.putExtra("answerId", vm.getAnswerId());
            startActivity(intent);
        }

        @Override
        public void onConsultantClick(MessageViewModel vm) {
            if (TextUtils.isEmpty(vm.getCustomerPhone())) {
                return;
            }
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vm.getCustomerPhone())));
        }
    }
}
