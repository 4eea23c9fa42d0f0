/*
 * Shows the people the user follows and the user's fans as two tabs of a ViewPager, each backed by
 * a FollowListFragment subclass. Each tab title carries a count only when the intent brings one.
 * After the tabs are set up, a task posted to the tab layout runs once the current layout work is
 * done.
 */
package com.veltavan.bxjd.view.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.ExtraKeys;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.MyAttentionBinding;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DensityUtils;

/**
 * 我的关注：关注、粉丝两页；传来数量时标题带上数量
 */
public class MyAttentionActivity extends BaseActivity {

    private MyAttentionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_attention);
        binding.headView.setTitle(R.string.my_attention, 0, 0);
        binding.headView.setLeftButton(R.drawable.back, MyAttentionActivityClickListener.create(this));

        // Titles are indexed by pager position, so their order must match the fragments array
        // below.
        final String[] titles = {
                tabTitle(ExtraKeys.Extras.ATTENTION_COUNT, R.string.attention, R.string.attention_count),
                tabTitle(ExtraKeys.Extras.FANS_COUNT, R.string.fans, R.string.fans_count)};
        // Both fragments are created once per activity creation and handed out by position.
        final Fragment[] fragments = {MyAttentionListFragment.newInstance(), MyFansListFragment.newInstance()};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Posting defers the work until after setupWithViewPager's tab views are in the layout.
        binding.tabLayout.post(MyAttentionActivityRunnable.create(this));
    }

    /**
     * E.g. a count extra of "12" gives getString(countTitle, "12"); with no extra the plain title
     * is used.
     */
    private String tabTitle(String countExtra, int plainTitle, int countTitle) {
        String count = getIntent().getStringExtra(countExtra);
        return count == null ? getString(plainTitle) : getString(countTitle, count);
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * Spaces the two tabs 13dp in from each side of their cells.
     */
    void setupTabMargins() {
        // The tab layout's first child is the strip holding one view per tab; the cast below needs
        // each tab's params to be margin params.
        ViewGroup strip = (ViewGroup) binding.tabLayout.getChildAt(0);
        // 13dp converted to pixels, e.g. 39px on a density-3 screen.
        int margin = DensityUtils.dp2px(this, 13.0F);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
        }
    }
}
