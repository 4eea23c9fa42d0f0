/*
 * Shows a four-page swipeable first-launch guide with a row of indicator dots. onCreate fills
 * pageIds, builds the adapter that turns each id into a GuidanceFragment, attaches it to the
 * pager, and then adds one dot per id. The page-change listener keeps only the dot at the current
 * position selected. pageIds is shared state and must be filled before the adapter is built.
 */
package com.veltavan.bxjd.view.start;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.GuidanceBinding;
import com.veltavan.bxjd.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity {

    private GuidanceBinding binding;
    /**
     * Page ids 1 to 4. Each id picks the image and button state of one GuidanceFragment.
     */
    private List<Integer> pageIds = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guidance);
        pageIds.add(1);
        pageIds.add(2);
        pageIds.add(3);
        pageIds.add(4);

        // The adapter copies pageIds into fragments in its constructor, so the ids above must
        // already be added.
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 pages on each side of the current one keeps all four pages alive while the
        // user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Selects only the dot whose index equals the new position. For example, position
                // 2 selects the third dot and clears the other three.
                for (int i = 0; i < binding.guidanceIndicator.getChildCount(); i++) {
                    if (i == position)
                        binding.guidanceIndicator.getChildAt(i).setSelected(true);
                    else
                        binding.guidanceIndicator.getChildAt(i).setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        addIndicators(pageIds.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void addIndicators(int count) {
        for (int i = 0; i < count; i++) {
            binding.guidanceIndicator.addView(createIndicatorView());
        }
        // The listener reacts only to later page changes, so the first dot is marked here to match
        // the initial page.
        binding.guidanceIndicator.getChildAt(0).setSelected(true);
    }

    private View createIndicatorView() {
        return LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator, null);
    }

    private class GuidePagerAdapter extends FragmentPagerAdapter {

        public GuidePagerAdapter(final FragmentManager fm) {
            super(fm);
            // Appends to the activity's fragments list, so each construction adds a further set of
            // pages.
            for (int i = 0; i < pageIds.size(); i++) {
                fragments.add(GuidanceFragment.newInstance(pageIds.get(i)));
            }
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return null;
        }
    }
}
