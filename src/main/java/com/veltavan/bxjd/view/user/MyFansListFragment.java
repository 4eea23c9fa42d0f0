/*
 * The list of the user's fans: it passes true to FollowListFragment, where MyAttentionListFragment
 * passes false, and supplies its own binding's views. A tap on the empty layout leads to the
 * question demand hall.
 */
package com.veltavan.bxjd.view.user;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentMyFansListBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;

/**
 * 关注我的人（粉丝）列表fragment
 */
public class MyFansListFragment extends FollowListFragment {

    private FragmentMyFansListBinding binding;

    public MyFansListFragment() {
        // true selects the fans list; MyAttentionListFragment passes false.
        super(true);
    }

    public static MyFansListFragment newInstance() {
        return new MyFansListFragment();
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
        // FollowListFragment calls this only while no content view is kept, so the binding is
        // inflated once per view creation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_fans_list, container, false);
        binding.llEmpty.setOnClickListener(MyFansListFragmentClickListener.create(this));
        return binding.getRoot();
    }

    @Override
    protected View getEmptyView() {
        return binding.llEmpty;
    }

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.rvMyFans;
    }

    /**
     * No fans yet: answering the questions waiting in the demand hall is how one gains them.
     */
    void onEmptyClick(View view) {
        ActivityNavigator.startQuestionDemandActivity(getContext());
    }
}
