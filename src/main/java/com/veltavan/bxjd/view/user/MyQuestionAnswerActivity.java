/*
 * Shows the user's questions and answers as two tabs of a ViewPager, titled with counts read from
 * the intent. Missing counts show as "0". After the tabs are set up, a task posted to the tab
 * layout runs once the current layout work is done.
 */
package com.veltavan.bxjd.view.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.MyQuestionAnswerBinding;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.utils.DensityUtils;

/**
 * 我的问答：我的提问、我的回答两页；标题带上 MineFragment 传来的数量
 */
public class MyQuestionAnswerActivity extends BaseActivity {

    private MyQuestionAnswerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_question_answer);
        binding.headView.setTitle(R.string.my_question_answer, 0, 0);
        binding.headView.setLeftButton(R.drawable.back, MyQuestionAnswerActivityClickListener.create(this));

        // Unlike MyAttentionActivity, the count is always put into the title; titles are indexed
        // by pager position and must match the fragments order.
        final String[] titles = {
                getString(R.string.my_question_count, countExtra("questionCount")),
                getString(R.string.my_answer_count, countExtra("answerCount"))};
        final Fragment[] fragments = {MyQuestionListFragment.newInstance(), MyAnswerListFragment.newInstance()};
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
        binding.tabLayout.post(MyQuestionAnswerActivityRunnable.create(this));
    }

    /**
     * E.g. an extra of "5" returns "5"; an absent extra returns "0".
     */
    private String countExtra(String name) {
        String count = getIntent().getStringExtra(name);
        return count == null ? "0" : count;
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
