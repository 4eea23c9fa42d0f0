/*
 * Drives an auto-scrolling, endlessly swipeable pager of customer cards with a dot indicator below
 * it. The pager reports a fixed 100 pages, and instantiateItem maps each page onto the list by
 * position modulo defaultBannerSize; finishUpdate and the timer jump silently off the edge pages.
 * setList supplies the data: it sets the modulo base, rebuilds the dots and starts the 3-second
 * timer. Touching the pager pauses the timer and lifting restarts it, while the page-change
 * listener keeps mBannerPosition and the dot colours in step with the shown page.
 */
package com.veltavan.bxjd.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.imageview.CircleImageView;
import com.dalranix.lib_widget.imageview.PileView;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.network.bean.resultbean.IndexMyCustomBean;
import com.veltavan.bxjd.view.widget.CustomViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyCustomAdapter extends PagerAdapter {

    private Context mContext;
    private List<IndexMyCustomBean> mList;
    /**
     * Modulo base for mapping pager pages to list items; it stays 3 until setList replaces it with
     * the list size, never below 1.
     */
    private int defaultBannerSize = 3;// 默认条数3
    /**
     * Page count reported to the ViewPager; finishUpdate and the timer jump away from the edge
     * pages 0 and 99.
     */
    private final int FAKE_BANNER_SIZE = 100;// 伪轮播图（实际无滑动边界）
    private Disposable mDisposable;// 轮播定时任务
    /**
     * Page index in 0..99, written by both the timer and onPageSelected.
     */
    private int mBannerPosition = 0;// 滑动的位置
    private LayoutInflater mInflater;

    private CustomViewPager viewPager;// 轮播图
    private LinearLayout indicator;// 轮播图指示器

    public MyCustomAdapter(Context mContext, CustomViewPager viewPager, LinearLayout indicator, List<IndexMyCustomBean> list) {
        this.mContext = mContext;
        this.mList = list;
        this.viewPager = viewPager;
        this.indicator = indicator;
        mInflater = LayoutInflater.from(mContext);
        setViewPagerListener();
    }

    /**
     * The list must be non-null because its size is read here. The size becomes the modulo base
     * for every page index, so it follows the list's size (at least 1) before any page is built.
     */
    public void setList(List<IndexMyCustomBean> list) {
        this.mList = list;
        defaultBannerSize = Math.max(list.size(), 1);
        initDots();
    }

    /**
     * 初始化圆形头像
     */
    private void initCircleAvater(PileView pileView, String[] urls) {
        for (int i = 0; i < urls.length; i++) {
            CircleImageView imageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, pileView, false);
            Glide.with(mContext).load(urls[i]).into(imageView);
            pileView.addView(imageView);
        }
    }

    /**
     * Applies the current size to the pager: it caches defaultBannerSize pages on each side,
     * allows swiping only for more than one item, replaces the dots and restarts the timer, which
     * startScroll skips for a single item.
     */
    private void initDots() {
        // 初始化viewpager的缓存页面数为bannerSize
        viewPager.setOffscreenPageLimit(defaultBannerSize);
        // 条数大于一个才能有滑动效果
        if (defaultBannerSize == 1) {
            viewPager.setPagingEnabled(false);
        } else {
            viewPager.setPagingEnabled(true);
        }
        // 清除所有指示器
        indicator.removeAllViews();
        // Dots are built only for two or more items, so a single card shows no indicator.
        if (mList != null && mList.size() > 1) {
            initDots(mList.size());
        }
        startScroll();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the fake page onto a real item: with 4 customers, page 9 shows item 9 % 4 = 1.
        position %= defaultBannerSize;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_my_custom, container, false);

        TextView tvCustomObject = (TextView) view.findViewById(R.id.tv_custom_object);
        TextView tvSecurityType = (TextView) view.findViewById(R.id.tv_security_type);
        TextView tvPlanNum = (TextView) view.findViewById(R.id.tv_plan_num);

        ImageView ivNoPlan = (ImageView) view.findViewById(R.id.iv_no_plan);
        PileView layoutPile = (PileView) view.findViewById(R.id.layout_pile);

        if (mList != null && mList.size() > 0) {
            tvCustomObject.setText(mList.get(position).getIdentity());
            tvSecurityType.setText(mList.get(position).getType());
            tvPlanNum.setText(mList.get(position).getSchemeCount());
            //没有方案
            if ("0".equals(mList.get(position).getSchemeCount())) {
                ivNoPlan.setVisibility(View.VISIBLE);
                layoutPile.setVisibility(View.GONE);
            } else {
                ivNoPlan.setVisibility(View.GONE);
                layoutPile.setVisibility(View.VISIBLE);
                initCircleAvater(layoutPile,mList.get(position).getConsultantImages());
            }
        }
        // The reduced index is captured so the click opens the customer shown on this card.
        final int index = position;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.toCustomDetail(mContext,mList.get(index).getCustomerId());
            }
        });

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
        // Runs after each pager update; on an edge page it moves without animation to a page
        // holding the same item. With 3 items, page 0 goes to 3 and page 99 goes to 3 + 99 % 3 =
        // 3, and both show item 0.
        int position = viewPager.getCurrentItem();
        // 伪造轮播图在边界时，瞬间切换到对应位置
        if (0 == position) {
            position = defaultBannerSize;
            viewPager.setCurrentItem(position, false);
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
            // Returning false leaves the event to the ViewPager, so swiping still works while the
            // timer is paused.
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
                        // With 3 items, selecting page 7 turns dot 7 % 3 = 1 black and the rest
                        // green.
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
        // Callers only pass two or more dots, so child 0 exists and starts out selected.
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
        // A single item has nothing to rotate to, so no timer is started.
        if (defaultBannerSize == 1) {
            return;
        }
        // Disposing any running timer first keeps at most one interval subscription alive.
        stopScroll();
        // Ticks every 3 seconds on the main thread and advances one page. At page 99 it jumps
        // without animation to a page with the same item: with 4 items, 99 % 4 = 3 gives page 4 +
        // 3 = 7.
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
        // Does nothing when no timer is running; clearing the field lets startScroll begin fresh.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
