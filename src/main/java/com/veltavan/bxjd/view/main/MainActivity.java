/*
 * Hosts the four bottom tabs in a ViewPager with swiping turned off, linked to a TabLayout that
 * uses custom tab views whose icons switch on select and unselect. The family tab at position 2
 * needs a sign-in: choosing it while signed out jumps back to the previous tab and opens the login
 * chooser; when signed in, event code 8 is posted, and event code 9 from elsewhere switches to
 * that tab. Each incoming intent, from onCreate or onNewIntent, is checked for a VIEW deep link
 * and for a "scene" extra of "login", which opens login after 100 ms. onCreate also starts the
 * version-update check, and the back key goes to the family fragment first before the task is
 * moved to the background.
 */
package com.veltavan.bxjd.view.main;

import android.app.ActivityOptions;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.cache.ListCache;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.MainBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.update.VersionUpdateHelper;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.widget.CustomTabView;
import com.utils.SpUtils;
import com.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面，底部四个 tab
 */
public class MainActivity extends BaseActivity {
    private MainBinding binding;

    /**
     * The order of this list sets the tab positions. Index 2 is the family tab, which
     * onPageSelected, onMessageEvent, onBackPressed and instantiateItem all rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled in the TabPagerAdapter constructor, in the same order as the titles.
     */
    private List<CustomTabView> tabViews = new ArrayList<>();

    /**
     * The three arrays are indexed by tab position and must all have one entry per tab.
     */
    private final String[] TAB_TITLES = {"首页", "保答", "家庭", "我的"};
    private final Integer[] TAB_ICONS = {R.drawable.main_home, R.drawable.main_answer, R.drawable.main_family, R.drawable.main_mine};
    private final Integer[] TAB_SELECTED_ICONS = {R.drawable.main_home_select, R.drawable.main_answer_select, R.drawable.main_family_select, R.drawable.main_mine_select};

    private HomeFragment homeFragment = HomeFragment.newInstance();
    private InsuranceAnswerFragment insuranceAnswerFragment = InsuranceAnswerFragment.newInstance();
    private FamilyFragment familyFragment = FamilyFragment.newInstance();
    private MineFragment mineFragment = MineFragment.newInstance();

    private io.reactivex.disposables.Disposable timerDisposable;
    private VersionUpdateHelper updateHelper;

    /**
     * Set in onTabUnselected to the position being left, so a rejected switch to the family tab
     * can return there.
     */
    private int currentTab; // 上一次选中的 tab

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Handed to the version-update helper, which may need permissions.
        RxPermissions permissions = new RxPermissions(this);

        // 初始化
        EventBus.getDefault().register(this);
        // Tabs come before listeners so that the listeners only see user-driven page changes.
        setupTabs();
        setupListeners();
        handleIntent(getIntent());

        // 版本更新检查
        if (updateHelper == null) {
            updateHelper = new VersionUpdateHelper(this, mContext, permissions);
        }
        updateHelper.startUpdateVersion();
        updateHelper.setShowDialogOnStart(true);
        updateHelper.setToastInfo(false);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
            // 处理外部链接打开的请求
            ActivityNavigator.handleDeepLink(mContext, intent);
        }

        // 需要登录时延迟打开登录页
        if (intent.getStringExtra("scene") != null && intent.getStringExtra("scene").equals("login")) {
            // The timer is scheduled on the main thread and kept so onDestroy can cancel it if the
            // activity goes away first.
            timerDisposable = io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onTimerTick);
        }
    }

    void onTimerTick(Long aLong) throws Exception {
        ActivityNavigator.startLoginSelectActivity(this);
    }

    private void setupTabs() {
        // The adapter's constructor builds the custom tab views. The fragments are added before
        // setAdapter, so getCount sees all four.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Lets the family fragment hide or show the tab bar. instantiateItem sets it again on the
        // instance the pager really uses.
        familyFragment.setTabListener(this::setTabBarVisible);


        fragments.add(homeFragment);
        fragments.add(insuranceAnswerFragment);
        fragments.add(familyFragment);
        fragments.add(mineFragment);

        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.viewPager.setPagingEnabled(false); // disable scroll
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager creates the tabs from the adapter's page titles, so this runs after
        // it to swap in the custom views.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).setCustomView(tabPagerAdapter.getTabView(i));
        }

        // A limit of 3 keeps all four pages alive instead of rebuilding them when tabs change.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    void setTabBarVisible(boolean visible) {
        if (visible) {
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置一些监听器
     */
    private void setupListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ListCache.add(position);

                if (position == 2) { // 家庭
                    String accessToken = SpUtils.getString("access_token", "", "account");
                    if (TextUtils.isEmpty(accessToken)) { // 未登录
                        // 请先登录
                        binding.viewPager.setCurrentItem(currentTab);
                        Intent intent = new Intent(mContext, LoginSelectActivity.class);
                        intent.putExtra("familyLogin", true);
                        // Uses a scene transition only where VersionUtils reports support;
                        // otherwise it does a plain start.
                        if (VersionUtils.supportsSceneTransition()) {
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MainActivity.this).toBundle());
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(8));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setIcon(TAB_SELECTED_ICONS[position]);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setIcon(TAB_ICONS[position]);
                // Stores the tab being left, which onPageSelected uses to undo a switch to the
                // family tab.
                currentTab = position;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes what onCreate and handleIntent set up: the EventBus registration, any pending
        // login timer and the update helper.
        EventBus.getDefault().unregister(this);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        if (updateHelper != null) {
            updateHelper.stopUpdateVersion();
        }
    }

    /**
     * 接收一些事件
     *
     * @param event 消息具体内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Code 9 moves to the family tab and then posts code 8.
            case 9:
                // 切换到家庭 tab
                binding.viewPager.setCurrentItem(2);

                EventBus.getDefault().post(new MessageEvent(8));

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the family tab, goBackIfPossible gets the first chance to handle back. Otherwise the
        // task moves to the background instead of the activity finishing.
        if (binding.viewPager.getCurrentItem() == 2) { // 家庭
            // 第一层判断,家庭页面内部拦截back键
            if (!familyFragment.goBackIfPossible()) {
                moveTaskToBack(true);
            }
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Serves the fragments built in advance and owns the custom tab views.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < TAB_TITLES.length; i++) {
                CustomTabView tabView = new CustomTabView(mContext);
                // The tab-selected listener is added only after the tabs exist, so tab 0's
                // selected icon is set here.
                if (i == 0) {
                    tabView.setIcon(TAB_SELECTED_ICONS[i]).setTitle(TAB_TITLES[i]);
                } else {
                    tabView.setIcon(TAB_ICONS[i]).setTitle(TAB_TITLES[i]);
                }
                tabViews.add(tabView);
            }
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may return a restored FamilyFragment instead of the one made in
            // advance. The field is pointed at the live instance, and the listener is set again so
            // back handling and tab-bar hiding reach it.
            Object item = super.instantiateItem(container, position);
            if (position == 2 && item instanceof FamilyFragment) {
                familyFragment = (FamilyFragment) item;
                familyFragment.setTabListener(MainActivity.this::setTabBarVisible);
            }
            return item;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        public View getTabView(int i) {
            return tabViews.get(i);
        }
    }
}
