/*
 * Wraps the shared MessageListController in a paged fragment. onCreateView finds the
 * pull-to-refresh frame and the list, then hands them to the controller together with the base
 * class's ptrHandler and loadMoreListener. It then runs the unread check and the first load. Later
 * pages come from the base class through loadData, and the controller reads the page index back
 * through the Host methods. The controller must exist before loadData or markRead runs, and its
 * requests are disposed together with the view.
 */
package com.veltavan.bxjd.view.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.view.base.BasePageFragment;
import com.veltavan.bxjd.view.message.MessageListController;
import com.veltavan.bxjd.view.widget.ProgressLayout;

/**
 * The message tab beside the conversation list: the same message list as MessageListActivity.
 * Each time the tab shows, the unread messages are marked read and the tab's unread dot is hidden.
 */
public class MessageFragment extends BasePageFragment implements MessageListController.Host {

    private PtrFrameLayout ptrFrame;
    private RecyclerViewWithFooter messageList;
    private MessageListController controller;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return ptrFrame;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return messageList;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // With no progress layout, the empty state comes from the ll_empty view that the
        // controller toggles.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ptrFrame = (PtrFrameLayout) view.findViewById(R.id.ptr_frame_layout);
        messageList = (RecyclerViewWithFooter) view.findViewById(R.id.rv_message);
        controller = new MessageListController(getActivity(), this, ptrFrame, messageList,
                view.findViewById(R.id.ll_empty), ptrHandler, loadMoreListener);
        // The unread check goes out before the first page request, and each answer arrives on its
        // own through the controller.
        markRead();
        loadData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, the check repeats, so messages that came in while
        // another tab was shown are also marked read.
        if (!hidden) {
            markRead();
        }
    }

    private void markRead() {
        // allRead is ignored, so every successful count answer hides the dot. getActivity() can be
        // null if the answer arrives after the fragment has detached.
        controller.checkUnread(allRead -> {
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent("com.veltavan.bxjd.message_unread_no_count"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller's requests live only as long as the view. The next onCreateView builds a
        // new controller.
        controller.dispose();
    }
}
