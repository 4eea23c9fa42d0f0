package com.veltavan.bxjd.view.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.MessageListBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;

/**
 * 消息列表: answers to my questions, coin rewards, meeting requests and report notices, page by
 * page (MessageListController); the information row opens the consultation conversations (IM is
 * logged in before this screen starts).
 */
public class MessageListActivity extends BasePageActivity implements MessageListController.Host {
    private MessageListBinding binding;
    private MessageListController controller;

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
        controller.load();
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);

        binding.headView.setLeftImageBtnListener(v -> finish());
        binding.headView.setTitle(R.string.message_title, 0, 0);
        binding.informationLayout.setOnClickListener(v -> ActivityNavigator.startConversationActivity(mContext));

        controller = new MessageListController(this, this, getPtrLayout(), getRecyclerView(), binding.emptyLayout,
                ptrHandler, loadMoreListener);
        // Unread answer notifications show the unread badge; opening the list then marks them all read.
        controller.checkUnread(allRead -> binding.setReadStatus(allRead));
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.dispose();
    }
}
