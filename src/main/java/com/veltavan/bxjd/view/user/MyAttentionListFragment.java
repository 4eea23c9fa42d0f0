/*
 * The list of people the user follows: it passes false to FollowListFragment where
 * MyFansListFragment passes true, and supplies its own binding's views. A tap on the empty layout
 * leads to the consultant list.
 */
package com.veltavan.bxjd.view.user;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentMyAttentionListBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;

/**
 * 我关注的人列表fragment
 */
public class MyAttentionListFragment extends FollowListFragment {

    private FragmentMyAttentionListBinding binding;

    public MyAttentionListFragment() {
        // false selects the followed list; MyFansListFragment passes true.
        super(false);
    }

    public static MyAttentionListFragment newInstance() {
        return new MyAttentionListFragment();
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
        // FollowListFragment calls this only while no content view is kept, so the binding is
        // inflated once per view creation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_attention_list, container, false);
        binding.llEmpty.setOnClickListener(MyAttentionListFragmentClickListener.create(this));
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
        return binding.rvMyAttention;
    }

    /**
     * Following no one yet: the consultant list is where one finds people to follow.
     */
    void onEmptyClick(View view) {
        ActivityNavigator.startConsultantListActivity(getContext());
    }
}
