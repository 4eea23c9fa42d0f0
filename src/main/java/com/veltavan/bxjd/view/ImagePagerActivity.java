/*
 * Shows a swipeable gallery of images passed in the intent. onCreate builds a
 * FragmentStatePagerAdapter over the image and thumbnail URL lists, one ImagePagerFragment per
 * page, keeps an indicator text in step with the selected page, and opens on the intent's index
 * or, after recreation, on the page saved in onSaveInstanceState.
 */
package com.veltavan.bxjd.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ImagePagerBinding;
import com.veltavan.bxjd.view.base.BaseActivity;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_THUMBNAIL_URLS = "thumbnail_urls";
    public static final String EXTRA_INDEX = "image_index";
    public static final String EXTRA_FILE_FLAG = "file_flag";

    private boolean loaded = false;

    private static final String KEY_STATE_POSITION = "STATE_POSITION";

    private ImagePagerBinding binding;

    /**
     * Pairs urls and thumbnailUrls by position, so the thumbnail list must hold at least as many
     * entries as the image list; a null image list gives an empty pager.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> urls, thumbnailUrls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls,
                                 ArrayList<String> thumbnailUrls) {
            super(fm);
            this.urls = urls;
            this.thumbnailUrls = thumbnailUrls;
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImagePagerFragment.newInstance(urls.get(position),
                    thumbnailUrls.get(position));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_pager);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        ArrayList<String> urls = getIntent().getStringArrayListExtra(
                EXTRA_IMAGE_URLS);
        ArrayList<String> thumbnailUrls = getIntent().getStringArrayListExtra(
                EXTRA_THUMBNAIL_URLS);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(
                getSupportFragmentManager(), urls, thumbnailUrls);
        binding.pager.setAdapter(mAdapter);
        // The text starts at page 1 of the adapter count; a start on any other page rewrites it
        // through onPageSelected.
        String text = getString(R.string.viewpager_indicator, 1, binding.pager.getAdapter()
                .getCount());
        binding.indicator.setText(text);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }

            // Positions are zero-based, so selecting position 2 of 5 shows page 3 of 5.
            public void onPageSelected(int arg0) {
                String text = getString(R.string.viewpager_indicator, arg0 + 1, binding.pager.getAdapter().getCount());
                binding.indicator.setText(text);
            }
        });
        // A saved position wins over the intent's index, so a recreated activity reopens on the
        // page the user was viewing.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(KEY_STATE_POSITION);
        }
        // Called after the listener is added so a jump to a non-zero index also updates the
        // indicator; index 0 fires no selection, and the initial page 1 text already fits.
        binding.pager.setCurrentItem(index);
        // Keeps two pages alive on each side of the current one.
        binding.pager.setOffscreenPageLimit(2);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page for onCreate to restore.
        outState.putInt(KEY_STATE_POSITION, binding.pager.getCurrentItem());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
