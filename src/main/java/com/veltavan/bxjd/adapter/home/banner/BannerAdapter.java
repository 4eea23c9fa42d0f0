/*
 * Runs the home-screen advertising banner as an endlessly cycling pager of images with a dot
 * indicator. The ViewPager sees a fixed 100 pages, and each page shows the list item at its index
 * modulo defaultBannerSize. finishUpdate and the 3-second timer jump silently off the two edge
 * pages so that swiping never hits a boundary. setList supplies the data, fixes the modulo base,
 * rebuilds the dots and starts the timer; touch events pause and resume the timer, and
 * onPageSelected keeps mBannerPosition and the dot colours matched to the visible page.
 */
package com.veltavan.bxjd.adapter.home.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.model.OperationalViewModel;
import com.veltavan.bxjd.view.widget.CustomViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<OperationalViewModel> mList;
    /**
     * Divisor that maps pager pages to list items; it is 3 until setList sets it to the list size,
     * at least 1.
     */
    private int defaultBannerSize = 3;// 默认广告条数3
    private final int FAKE_BANNER_SIZE = 100;// 伪轮播图（实际无滑动边界）
    private Disposable mDisposable;// 轮播定时任务
    private int mBannerPosition = 0;// 滑动的位置

    private CustomViewPager viewPager;// 轮播图
    private LinearLayout indicator;// 轮播图指示器

    public BannerAdapter(Context mContext, CustomViewPager viewPager, LinearLayout indicator, List<OperationalViewModel> list) {
        this.mContext = mContext;
        this.mList = list;
        this.viewPager = viewPager;
        this.indicator = indicator;
        setViewPagerListener();
    }

    public void setList(List<OperationalViewModel> list) {
        this.mList = list;
        // The list must be non-null; Math.max keeps the divisor at 1 for an empty list, so the
        // modulo in instantiateItem and the listeners never divides by zero.
        defaultBannerSize = Math.max(list.size(), 1);
        initDots();
    }

    /**
     * Reconfigures the pager for the current size: it caches defaultBannerSize pages on each side,
     * enables swiping only above one item, rebuilds the dots for two or more items and restarts
     * the timer.
     */
    private void initDots() {
        // 初始化viewpager的缓存页面数为bannerSize
        viewPager.setOffscreenPageLimit(defaultBannerSize);
        // 广告数大于一个才能有滑动效果
        if (defaultBannerSize == 1) {
            viewPager.setPagingEnabled(false);
        } else {
            viewPager.setPagingEnabled(true);
        }
        // 清除所有指示器
        indicator.removeAllViews();
        if (mList != null && mList.size() > 1) {
            initDots(mList.size());
        }
        startScroll();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 5 banners, page 12 shows banner 12 % 5 = 2.
        position %= defaultBannerSize;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_item, container, false);
        ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_banner);

        if (mList != null && mList.size() > 0) {
            // An empty or null image URL falls back to the bundled default banner instead of a
            // Glide load.
            if (TextUtils.isEmpty(mList.get(position).getImageUrl())){
                iv_banner.setImageResource(R.drawable.home_banner_default);
            }else {
                Glide.with(mContext).load(mList.get(position).getImageUrl()).into(iv_banner);
            }
        }

        // The click finds its item from mBannerPosition, the last selected page, reduced by the
        // same modulo at click time rather than when the page was built.
        view.setOnClickListener(v -> ActivityNavigator.toOperational(mContext, mList.get(mBannerPosition % defaultBannerSize)));

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return FAKE_BANNER_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Edge pages are swapped for a middle page with the same item: with 3 banners, page 0
        // becomes 3 and page 99 becomes 3 + 0 = 3.
        int position = viewPager.getCurrentItem();
        // 伪造轮播图在边界时，瞬间切换到对应位置
        if (0 == position) {
            position = defaultBannerSize;
            viewPager.setCurrentItem(position,false);
        } else if (FAKE_BANNER_SIZE - 1 == position) {
            position = defaultBannerSize + position % defaultBannerSize;
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * 设置viewPager的触摸监听 按下和滑动，停止定时任务，抬手和取消，开启定时任务
     */
    private void setViewPagerListener() {
        viewPager.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                stopScroll();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startScroll();
            }
            // Not consuming the event lets the ViewPager still handle the swipe.
            return false;
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // 设置指示器
            @Override
            public void onPageSelected(int i) {
                mBannerPosition = i;
                if (mList != null && mList.size() > 1) {
                    // 更新指示器
                    for (int j = 0; j < indicator.getChildCount(); j++) {
                        // Only the dot at index page % size turns black: with 4 banners, page 10
                        // marks dot 2.
                        if (j == mBannerPosition % defaultBannerSize) {
                            ((ImageButton) indicator.getChildAt(j)).setImageResource(R.drawable.bg_banner_black_dot);
                        } else {
                            ((ImageButton) indicator.getChildAt(j)).setImageResource(R.drawable.bg_banner_green_dot);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 显示几个指示器
     */
    private void initDots(int numDots) {
        for (int i = 0; i < numDots; i++) {
            indicator.addView(initDot());
        }
        // Dots are only built for two or more banners, so child 0 is present and starts out
        // selected.
        indicator.getChildAt(0).setSelected(true);
    }

    /**
     * 初始化圆点
     */
    private View initDot() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_indicator_banner, null);
    }

    /**
     * 启动定时轮播任务
     */
    public void startScroll() {
        // One banner has nothing to rotate to, so the timer is not started.
        if (defaultBannerSize == 1) {
            return;
        }
        stopScroll();
        // Every 3 seconds on the main thread the page advances by one. On reaching 99 it instead
        // jumps without animation to size + 99 % size, for example 5 + 4 = 9 with 5 banners, which
        // shows the same banner as page 99.
        mDisposable = Observable.interval(3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            mBannerPosition = (mBannerPosition + 1) % FAKE_BANNER_SIZE;
            if (mBannerPosition == FAKE_BANNER_SIZE - 1) {
                viewPager.setCurrentItem(defaultBannerSize + mBannerPosition % defaultBannerSize, false);
            } else {
                viewPager.setCurrentItem(mBannerPosition);
            }
        });
    }


    /**
     * 停止定时任务
     */
    public void stopScroll() {
        // Nulling the field after disposing lets the next startScroll begin from a clean state.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
