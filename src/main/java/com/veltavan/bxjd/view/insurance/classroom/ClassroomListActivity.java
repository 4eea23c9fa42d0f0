/*
 * Shows a paged classroom list with pull-to-refresh and load-more, built on BasePageActivity's
 * pageIndex, ptrHandler and loadMoreListener. onCreate wires the header, adapter and refresh
 * layout and creates the request callback, then calls loadData. loadData freezes the list and
 * sends the current page index. ClassroomListCallback unfreezes the list on every outcome,
 * replaces the rows on page 0 or appends them on later pages, and sets the footer to loading, end
 * or empty. An EventBus event with code 500 resets to page 0 and reloads. Registration in onCreate
 * is matched by unregistration and request disposal in onDestroy.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityClassroomListBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.auth.classroom.ClassroomListRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课堂学习列表
 */
public class ClassroomListActivity extends BasePageActivity {
    private ActivityClassroomListBinding binding;
    /**
     * One request object is reused for every page and disposed in onDestroy.
     */
    private ClassroomListRequest request = new ClassroomListRequest();
    private ClassroomListCallback listCallback; // 课堂学习请求回调
    private SingleTypeAdapter<ClassroomViewModel> adapter;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        // The list stays frozen until ClassroomListCallback unfreezes it, on both success and
        // failure, so it does not lay out or scroll mid-load.
        getRecyclerView().setLayoutFrozen(true);
        // The page goes out as the decimal text of pageIndex, e.g. page 0 sends "0".
        request.setClassroomQuery(String.valueOf(pageIndex));
        request.subscribeWithCallback(listCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classroom_list);

        EventBus.getDefault().register(this);
        binding.headView.setLeftImageBtnListener(ClassroomListBackListener.create(this));
        binding.headView.setTitle(R.string.insurance_classroom, 0, 0);

        adapter = new SingleTypeAdapter<>(mContext, R.layout.item_classroom);
        adapter.setPresenter(ClassroomListItemListener.create(this));
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        // Must be assigned before the loadData call below, because loadData hands listCallback to
        // the request.
        listCallback = new ClassroomListCallback(this);
        loadData();
    }

    /**
     * 返回
     *
     * @param view View
     */
    final void onBackClick(View view) {
        finish();
    }

    /**
     * 打开课程详情
     *
     * @param viewModel ClassroomViewModel
     */
    final void openClassroom(ClassroomViewModel viewModel) {
        Intent intent = new Intent();
        // State 1 or 3 opens the video player and state 2 opens the detail screen. Any other state
        // returns without starting anything.
        if (viewModel.getState() == 1 || viewModel.getState() == 3) {
            intent.setClass(mContext, VideoPlayActivity.class);
        } else if (viewModel.getState() == 2) {
            intent.setClass(mContext, ClassroomDetailActivity.class);
        } else {
            return;
        }

        // Both possible targets receive the id under the key classroomId.
        intent.putExtra("classroomId", viewModel.getId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate, then disposes the shared request.
        EventBus.getDefault().unregister(this);
        request.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Code 500 restarts from the first page; every other code is ignored.
            case 500:
                pageIndex = 0;
                loadData();
                break;
        }
    }

    /**
     * 课堂学习请求回调
     */
    private final class ClassroomListCallback extends ResultCallback<ClassroomListResult> {

        public ClassroomListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable error) {
            super.onFailure(error);
            // On failure the refresh spinner ends, the footer shows the empty state and the list
            // is unfrozen, whatever the page.
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
        }

        @Override
        public void onSuccess(ClassroomListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);

            if (result.data != null) {
                List<ClassroomViewModel> viewModels = ClassroomViewModel.parseFromData(result.data);
                for (ClassroomViewModel viewModel : viewModels) {
                    // Keeps the text before the first space and splits it on "-". The second and
                    // third parts become the display time as month + 月 + day + 日.
                    String[] date = viewModel.getData().split(" ")[0].split("-");
                    viewModel.setTime(date[1] + "月" + date[2] + "日");
                }
                // An empty result on page 0 clears the adapter and shows the empty state. An empty
                // result on a later page marks the end.
                if (viewModels.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.set(viewModels);
                    } else {
                        adapter.addAll(viewModels);
                    }
                    // After any non-empty page the footer returns to loading, so load-more can
                    // fire again.
                    getRecyclerView().setLoading();
                }
            } else {
                // A response without data is shown as empty, whatever the page.
                getRecyclerView().setEmpty();
            }
        }
    }
}
