/*
 * Shows a horizontally paged banner as the view-type-0 row of a multi-type list, and leaves every
 * other row type to the base adapter. The inner pager adapter reports 100 virtual pages and maps
 * each one to a banner by position modulo the banner count, so paging appears endless. Near either
 * end, finishUpdate and the timer jump back toward the start without animation. A 3-second RxJava
 * interval advances the page, and touch stops and restarts it. A page-change listener keeps
 * currentPosition equal to the selected page, and both the timer and click handling read it.
 */
package com.veltavan.bxjd.view.main;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ItemHomeBannerBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.network.bean.resultbean.BannerBean;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.utils.ActivityUtils;
import com.utils.SpUtils;
import com.utils.VersionUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BannerAdapter extends com.github.markzhai.recyclerview.MultiTypeAdapter {

    /**
     * Pager adapter over the banner list, whose page positions run from 0 to 99 and each map to
     * banner position % bannerSize.
     */
    class BannerPagerAdapter extends PagerAdapter {

        private Context context;

        private List<BannerBean> banners;

        public BannerPagerAdapter(Context context, List<BannerBean> banners) {
            super();
            this.context = context;
            this.banners = banners;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual page to a real banner; for example, with 3 banners, page 7 shows
            // banner 1.
            final int realPosition = position % bannerSize;
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_banner, container, false);
            final ImageView bannerImage = (ImageView) rootView.findViewById(R.id.iv_banner);
            ImageLoader.load(context, banners.get(realPosition).getAdvImage(), bannerImage, false);
            // The click does not carry this page's position; onBannerClick picks the banner from
            // currentPosition instead.
            rootView.setOnClickListener(BannerClickListener.create(this));
            container.addView(rootView);
            return rootView;
        }

        /**
         * 处理点击事件
         * @param view
         */
        void onBannerClick(View view) {
            // Banners without a link URL do nothing. The banner is taken from currentPosition %
            // bannerSize, which is the page the listener last recorded as selected.
            if (TextUtils.isEmpty(banners.get(currentPosition % bannerSize).getLinkUrl())) return;
            // A logged-out user (no stored access token) who taps a banner whose advIsLogin is 1
            // goes to login selection first, with the operational flag and the banner URL as
            // extras. Every other case opens the URL in OperationalActivity directly.
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))
                    && banners.get(currentPosition % bannerSize).getAdvIsLogin() == 1) {
                Intent intent = new Intent(context, LoginSelectActivity.class);
                intent.putExtra("operational", true);
                intent.putExtra("bannerUrl", banners.get(currentPosition % bannerSize).getLinkUrl());
                // The scene transition needs Lollipop or later, and its options are built from the
                // Activity behind the context.
                if (VersionUtils.isAboveLollipop()) {
                    context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ActivityUtils.getActivity(context)).toBundle());
                } else {
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, OperationalActivity.class);
                intent.putExtra("bannerUrl", banners.get(currentPosition % bannerSize).getLinkUrl());
                context.startActivity(intent);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns each page view as its own key, so the object here is the
            // view to remove.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // With no banners the pager is empty; otherwise it always reports 100 pages whatever
            // the real count, which is what lets it keep scrolling.
            return bannerSize == 0 ? 0 : virtualCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Keeps the pager away from both ends so it can scroll either way. Page 0 jumps to
            // page bannerSize, and page 99 jumps to bannerSize + 99 % bannerSize, both without
            // animation. With 3 banners, both land on page 3, which still shows banner 0.
            int i = binding.viewPager.getCurrentItem();
            if (i == 0) {
                i = bannerSize;
                binding.viewPager.setCurrentItem(i, false);
            } else if (i == virtualCount - 1) {
                i = bannerSize + i % bannerSize;
                binding.viewPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * Last selected virtual page; written by the page-change listener and the timer, and read by
     * clicks.
     */
    private int currentPosition = 0;
    private Disposable timerDisposable;
    private final int virtualCount = 100;
    /**
     * Set by the BannerViewHolder constructor and null until a banner holder exists, which
     * onTimerTick checks for.
     */
    public ItemHomeBannerBinding binding;
    /**
     * Number of real banners; it stays 3 until setBanners replaces it with the list size.
     */
    private int bannerSize = 3;
    private List<BannerBean> banners;
    private BannerPagerAdapter pagerAdapter;
    private Context context;

    public BannerAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    public BannerAdapter(Context mContext, Map<Integer, Integer> map) {
        super(mContext, map);
        this.context = mContext;
    }

    /**
     * The list must be non-null because its size is read at once; the whole list is then rebound,
     * which rebuilds the pager.
     */
    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
        bannerSize = this.banners.size();
        notifyDataSetChanged();
    }

    @Override
    public com.github.markzhai.recyclerview.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets the banner holder, which also captures the binding the rest of the
        // adapter uses.
        if (viewType == 0) {
            return new BannerViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(com.github.markzhai.recyclerview.BindingViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            // Each bind builds a fresh pager adapter over the current list, so banners set through
            // setBanners take effect here.
            pagerAdapter = new BannerPagerAdapter(context, banners);
            binding.viewPager.setAdapter(pagerAdapter);
            // Keeps up to bannerSize pages alive on each side, so the banner images stay inflated
            // while scrolling.
            binding.viewPager.setOffscreenPageLimit(bannerSize);
            // A single banner cannot be swiped, and startBannerTimer also returns early for it.
            if (bannerSize == 1) {
                binding.viewPager.setPagingEnabled(false);
            } else {
                binding.viewPager.setPagingEnabled(true);
            }
            startBannerTimer();
            binding.executePendingBindings();
        } else {
            //非广告条的
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * 开始banner
     */
    public void startBannerTimer() {
        if (bannerSize == 1) {
            return;
        }
        // Disposing any running timer first keeps only one interval alive, so starts from each
        // bind and each touch release do not stack.
        stopBannerTimer();
        // The interval emits every 3 seconds on the main thread, with the first tick after 3
        // seconds, so the pager is moved on the UI thread.
        timerDisposable = io.reactivex.Observable.interval(3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(BannerTickConsumer.create(this));
    }

    /**
     * 处理定时器时间触发
     * @param aLong
     */
    void onTimerTick(Long aLong) throws Exception {
        // Ticks that arrive before a banner holder exists, or while there are no banners, are
        // ignored; the zero check also keeps the modulo below from dividing by zero.
        if (binding == null || bannerSize == 0) {
            return;
        }
        // Steps one page forward, wrapping at 100. On reaching page 99 it jumps without animation
        // to bannerSize + 99 % bannerSize instead; with 3 banners that is page 3, so the order
        // runs banner 2 then banner 0. Other moves are animated.
        currentPosition = ++currentPosition % virtualCount;
        if (currentPosition == virtualCount - 1) {
            binding.viewPager.setCurrentItem(bannerSize + currentPosition % bannerSize, false);
        } else {
            binding.viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * 停止切换
     */
    public void stopBannerTimer() {
        // The handle is nulled after disposing, so further stops do nothing until startBannerTimer
        // runs again.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public class BannerViewHolder extends com.github.markzhai.recyclerview.BindingViewHolder {

        public BannerViewHolder(ItemHomeBannerBinding binding) {
            super(binding);
            // Each new holder overwrites the adapter's binding, so the most recently created
            // banner holder is the one the timer and the pager adapter drive.
            BannerAdapter.this.binding = binding;
            BannerAdapter.this.binding.viewPager.setOnTouchListener(BannerTouchListener.create(this));
            BannerAdapter.this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Fires for swipes and for timer moves alike, keeping currentPosition in step with
                // what is shown.
                @Override
                public void onPageSelected(int position) {
                    //保存当前position
                    currentPosition = position;
                    int currentItem = currentPosition % bannerSize + 1;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        public ItemHomeBannerBinding getBinding() {
            return BannerAdapter.this.binding;
        }

        /**
         * 处理banner触摸事件
         * @param view
         * @param motionEvent
         */
        boolean onBannerTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // A finger down or dragging stops auto-scroll; lifting it, or a cancelled gesture,
            // restarts the timer with a full 3-second delay.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                stopBannerTimer();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startBannerTimer();
            }
            // Returning false leaves the event to the ViewPager, so swiping still works.
            return false;
        }
    }
}
