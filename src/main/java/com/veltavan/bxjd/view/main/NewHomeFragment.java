/*
 * Builds the home screen and loads everything through one pull-to-refresh. Each refresh loads
 * banners, the live class, classrooms and counselors, and then answers once that data arrives;
 * logged-in users also get their family risk score and custom list. A score is shown by counting
 * down from 1000 in steps of 55 every 100 ms until the count falls below the score. After that the
 * level text scales in and its layout pulses without end. A login broadcast receiver is registered
 * in onAttach and unregistered in onDestroy; the custom-plan buttons first fetch user info to
 * record consultant status and role.
 */
package com.veltavan.bxjd.view.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.moduth.uiframework.BaseFragment;
import com.dalranix.lib_widget.imageview.RiskShaderView;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.adapter.counselor.GoodCounselorAdapter;
import com.veltavan.bxjd.adapter.home.AnswerAdapter;
import com.veltavan.bxjd.adapter.home.ClassRoomAdapter;
import com.veltavan.bxjd.adapter.home.MyCustomAdapter;
import com.veltavan.bxjd.adapter.home.banner.BannerAdapter;
import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;
import com.veltavan.bxjd.data.home.AnswerLoader;
import com.veltavan.bxjd.data.home.FamilyScoreLoader;
import com.veltavan.bxjd.data.home.HomeDataLoader;
import com.veltavan.bxjd.data.home.MyCustomLoader;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.bean.resultbean.IndexFamilySoreBean;
import com.veltavan.bxjd.network.bean.resultbean.IndexMyCustomBean;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.view.classroom.ClassRoomActivity;
import com.veltavan.bxjd.view.widget.CustomViewPager;
import com.veltavan.bxjd.view.widget.LoadingDialog;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;
import com.utils.ScreenUtils;

import java.util.List;

/**
 * 我的客户， 风险指集
 */
public class NewHomeFragment extends BaseFragment {
    /**
     * Pull-to-refresh container whose listener (set in initRefresh) is where every data load
     * starts; autoRefresh on create and on login success goes through that listener.
     */
    private SmartRefreshLayout refreshLayout;
    private LinearLayout familyScoreLayout;
    private RoundImageView avatarView;
    private RoundImageView avatarImage;
    private ImageView goFamilyTestImage;
    private TextView clientNameText;
    private LinearLayout fullNameLayout;
    private LinearLayout noFullNameLayout;
    private LinearLayout noTestLayout;
    private TextView familyIndexText;
    /**
     * Receives each countdown value through setCount while the score animation runs, so it moves
     * in step with the number.
     */
    private RiskShaderView riskShaderView;
    private TextView familyLevelText;
    private LinearLayout insuranceWordsLayout;
    private LinearLayout headLineLayout;
    private CustomViewPager bannerViewPager;
    private LinearLayout bannerIndicator;
    private RecyclerView classroomRecycler;
    private RecyclerView answersRecycler;
    private RecyclerView counselorRecycler;
    private TextView statusText;
    private TextView countText;
    private TextView titleText;
    private TextView timeText;
    private ImageView openClassroomImage;
    private ImageView applyCustomImage;
    private ImageView customPlanImage;
    private RelativeLayout myCustomLayout;
    private CustomViewPager customViewPager;
    private LinearLayout customIndicator;
    private ImageView accumulationClientImage;
    private ImageView accumulationCustomerImage;
    private ImageView findCounselorImage;
    private LinearLayout myCounselorLayout;
    private LinearLayout productLayout;
    private LinearLayout companyLayout;
    private LinearLayout liveClassLayout;
    private TextView fullNameHintText;

    private RelativeLayout mainTopLayout;

    private LinearLayout startClassroomLayout;

    private MyCustomAdapter myCustomAdapter;
    private BannerAdapter bannerAdapter;
    private ClassRoomAdapter classRoomAdapter;
    private GoodCounselorAdapter goodCounselorAdapter;
    private AnswerAdapter answerAdapter;
    private HomeDataLoader homeDataLoader;
    private AnswerLoader answerLoader;
    private MyCustomLoader myCustomLoader;
    private FamilyScoreLoader familyScoreLoader;
    private ClassroomViewModel classroomViewModel;

    // 风险指集之圆
    private int countdownScore = 1000;
    /**
     * countdownScore is the value shown during the animation and familyScore is the target parsed
     * from the server; the count drops by 55 per tick while it stays at or above the target, and
     * both start at 1000.
     */
    private int familyScore = 1000;
    private RelativeLayout familyLevelLayout;

    private LoadingDialog loadingDialog;

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    /**
     * Set only by the loadMyCustom callbacks and read by updateCustomVisibility together with the
     * login state, so it stays stale until the next custom load finishes.
     */
    private boolean hasCustom = false;

    /**
     * Views, refresh listener and click listeners are all set up before autoRefresh, so the first
     * refresh finds its listener and non-null adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        bindViews(view);
        initRefresh();
        initClickListeners();
        refreshLayout.autoRefresh();
        return view;
    }

    /**
     * The receiver registered here must stay registered until onDestroy unregisters it, because
     * both actions change views that only this fragment owns.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.veltavan.bxjd.RECIVER_LOGIN_OUT");
        intentFilter.addAction("com.veltavan.bxjd.RECIVER_LOGIN_SUCCESS");
        context.registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * In a view pager this runs when the page becomes visible; getActivity can be null before
     * attach, hence the guard before changing the status bar colour.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusBarColor(getActivity(), android.R.color.black);
            }
        }
    }

    /**
     * Looks up every view and creates the adapters with null data; the loader callbacks fill them
     * later. It ends by starting the endless pulse on the family-test entry image.
     */
    private void bindViews(View view) {
        mainTopLayout = (RelativeLayout) view.findViewById(R.id.layout_main_top);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        familyScoreLayout = (LinearLayout) view.findViewById(R.id.layout_have_family_sore); // 有风险指集
        goFamilyTestImage = (ImageView) view.findViewById(R.id.iv_go_family_test);
        clientNameText = (TextView) view.findViewById(R.id.tv_client_name);
        avatarView = (RoundImageView) view.findViewById(R.id.riv_avater);
        familyIndexText = (TextView) view.findViewById(R.id.tv_family_index_num);
        riskShaderView = (RiskShaderView) view.findViewById(R.id.riskShader);
        familyLevelText = (TextView) view.findViewById(R.id.tv_family_test_level);
        insuranceWordsLayout = (LinearLayout) view.findViewById(R.id.layout_insurance_words);
        headLineLayout = (LinearLayout) view.findViewById(R.id.layout_head_line);
        startClassroomLayout = (LinearLayout) view.findViewById(R.id.layout_start_classroom);

        accumulationClientImage = (ImageView) view.findViewById(R.id.iv_accumulation_client);
        fullNameLayout = (LinearLayout) view.findViewById(R.id.layout_have_fullName);
        noFullNameLayout = (LinearLayout) view.findViewById(R.id.layout_no_fullName);
        noTestLayout = (LinearLayout) view.findViewById(R.id.layout_no_test);

        fullNameHintText = (TextView) view.findViewById(R.id.tv_have_fullName_hint);
        familyLevelLayout = (RelativeLayout) view.findViewById(R.id.layout_family_level);
        findCounselorImage = (ImageView) view.findViewById(R.id.iv_find_counselor);

        myCounselorLayout = (LinearLayout) view.findViewById(R.id.layout_my_counselor);

        customPlanImage = (ImageView) view.findViewById(R.id.iv_custom_plan);
        myCustomLayout = (RelativeLayout) view.findViewById(R.id.layout_my_custom);
        customViewPager = (CustomViewPager) view.findViewById(R.id.vp_custom);
        customIndicator = (LinearLayout) view.findViewById(R.id.vp_custom_indicator);
        // The custom and banner adapters receive their pager and indicator and start empty;
        // loadMyCustom and the home-data callback supply the lists through setList and
        // notifyDataSetChanged.
        myCustomAdapter = new MyCustomAdapter(getActivity(), customViewPager, customIndicator, null);
        customViewPager.setAdapter(myCustomAdapter);

        bannerViewPager = (CustomViewPager) view.findViewById(R.id.view_pager);
        bannerIndicator = (LinearLayout) view.findViewById(R.id.indicator);
        applyCustomImage = (ImageView) view.findViewById(R.id.iv_apply_custom);
        bannerAdapter = new BannerAdapter(getActivity(), bannerViewPager, bannerIndicator, null);
        bannerViewPager.setAdapter(bannerAdapter);

        statusText = (TextView) view.findViewById(R.id.tv_status);
        countText = (TextView) view.findViewById(R.id.tv_count);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        avatarImage = (RoundImageView) view.findViewById(R.id.iv_avatar);
        openClassroomImage = (ImageView) view.findViewById(R.id.iv_open_classroom);

        classroomRecycler = (RecyclerView) view.findViewById(R.id.rv_home_classroom);
        classRoomAdapter = new ClassRoomAdapter(getActivity(), null, R.layout.item_home_new_classroom);
        // Only the classroom list scrolls horizontally; the answer and counselor lists use
        // vertical linear layouts.
        classroomRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        classroomRecycler.setAdapter(classRoomAdapter);

        answersRecycler = (RecyclerView) view.findViewById(R.id.rl_answers);
        answersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        answerAdapter = new AnswerAdapter(getActivity(), null, R.layout.item_home_answer);
        answersRecycler.setAdapter(answerAdapter);

        counselorRecycler = (RecyclerView) view.findViewById(R.id.recycle_high_quality_counselor);
        counselorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodCounselorAdapter = new GoodCounselorAdapter(getActivity(), null, R.layout.item_high_quality_counselor);
        counselorRecycler.setAdapter(goodCounselorAdapter);

        accumulationCustomerImage = (ImageView) view.findViewById(R.id.iv_accumulation_customer);

        productLayout = (LinearLayout) view.findViewById(R.id.layout_product);
        companyLayout = (LinearLayout) view.findViewById(R.id.layout_company);
        liveClassLayout = (LinearLayout) view.findViewById(R.id.layout_live_class);
        pulseIn(goFamilyTestImage); // 动画提示
    }

    /**
     * Load-more is disabled, so only pull-down refresh runs. Score and custom data load only while
     * logged in, but home data always loads. Only the home-data callbacks call finishRefresh, so
     * the spinner stops when that request ends, whatever happens to the other two.
     */
    private void initRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {// 下拉刷新
                if (!UserSession.isLoggedOut()) {
                    loadFamilyScore();
                    loadMyCustom();
                }
                loadHomeData();
            }
        });
    }

    private void initClickListeners() {
        accumulationClientImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client image and the customer image toggle each other: this click shows the
                // customer image and slides it back in from the right edge. slideBackCustomer then
                // hides the client image when the slide ends.
                accumulationCustomerImage.setVisibility(View.VISIBLE);
                slideBackCustomer();
            }
        });
        accumulationCustomerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the customer image off to the right; slideOutCustomer makes the client
                // image visible as that slide starts.
                slideOutCustomer();
            }
        });
        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startProduct(getActivity());
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startCompany(getActivity());
            }
        });
        myCounselorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login selection instead of the consultation screen.
                if (UserSession.isLoggedOut()) {
                    ActivityNavigator.startLoginSelectActivity(getActivity());
                } else {
                    ActivityNavigator.toMyConsultation(getActivity());
                }
            }
        });

        startClassroomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassRoomActivity.class));
            }
        });
        headLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startHeadLine(getActivity());
            }
        });
        insuranceWordsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startInsuranceWords(getActivity());
            }
        });
        mainTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLoggedOut()) {
                    ActivityNavigator.startLoginSelectActivity(getActivity());
                } else {
                    // Logged in, the tap is not handled here; a MessageEvent with code 9 is posted
                    // on the default EventBus for whatever subscriber listens.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(9));
                }
            }
        });
        openClassroomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassRoomActivity.class));
            }
        });

        applyCustomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadUserInfo itself checks the login state, opening the custom plan directly
                // when logged out and fetching user info first otherwise.
                loadUserInfo();
            }
        });

        customPlanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go straight to the custom plan; otherwise loadUserInfo records
                // consultant status and role before opening it.
                if (UserSession.isLoggedOut()) {
                    ActivityNavigator.startCustomPlan(getActivity());
                } else {
                    loadUserInfo();
                }
            }
        });

        answerAdapter.setOnItemClickListener(new OnItemClickListener<AnswerViewModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AnswerViewModel item, int position) {
                ActivityNavigator.startAnswerDetail(getActivity(), item.getId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, AnswerViewModel item, int position) {
                return false;
            }
        });

        liveClassLayout.setOnClickListener(new View.OnClickListener() {// 正在直播按钮
            @Override
            public void onClick(View v) {
                // Passes the model stored by showLiveInfo, which stays null until a home-data load
                // that includes a live classroom.
                ActivityNavigator.openClassroom(getActivity(), classroomViewModel);
            }
        });

        classRoomAdapter.setOnItemClickListener(new OnItemClickListener<ClassroomViewModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ClassroomViewModel item, int position) {// 直播中列表
                ActivityNavigator.openClassroom(getActivity(), item);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ClassroomViewModel item, int position) {
                return false;
            }
        });

        findCounselorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startFindCounselor(getActivity());
            }
        });

        goodCounselorAdapter.setOnItemClickListener(new OnItemClickListener<GoodCounselorItem>() {// 顾问列表
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodCounselorItem item, int position) {
                ActivityNavigator.toConsultantHomepage(getActivity(), item.getUserId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, GoodCounselorItem item, int position) {
                return false;
            }
        });
    }

    /**
     * The loader and its callback are created once and reused, so later refreshes only call load
     * again.
     */
    private void loadFamilyScore() {
        if (familyScoreLoader == null) {
            familyScoreLoader = new FamilyScoreLoader(getActivity());
            familyScoreLoader.setCallback(new FamilyScoreLoader.FamilyScoreCallback() {// 加载风险指集
                @Override
                public void onSuccess(IndexFamilySoreBean soreBean) {

                    // The score comes as a string and is parsed; 0 means the user has taken no
                    // test, so the untested layout is shown instead of the score.
                    familyScore = Integer.parseInt(soreBean.getSore());
                    if (familyScore == 0) {// 未测评
                        noTestLayout.setVisibility(View.VISIBLE);
                        familyScoreLayout.setVisibility(View.GONE);
                        fullNameHintText.setVisibility(View.GONE);
                    } else {
                        noTestLayout.setVisibility(View.GONE);
                        familyScoreLayout.setVisibility(View.VISIBLE);
                        fullNameHintText.setVisibility(View.VISIBLE);
                        // Removing pending ticks and resetting to 1000 keeps a second refresh from
                        // running two tick chains or restarting mid-count. For a score of 800 the
                        // text shows 1000, 945, 890 and 835; the next value, 780, is below 800, so
                        // 800 is shown.
                        handler.removeCallbacks(countdownRunnable);
                        countdownScore = 1000;
                        updateCountdown();
                    }

                    // An empty family name shows the fill-in-name hint layout instead of the name.
                    if (TextUtils.isEmpty(soreBean.getFamilyName())) {// 没填过姓名提示
                        fullNameLayout.setVisibility(View.GONE);
                        noFullNameLayout.setVisibility(View.VISIBLE);
                    } else {
                        fullNameLayout.setVisibility(View.VISIBLE);
                        noFullNameLayout.setVisibility(View.GONE);
                        clientNameText.setText(soreBean.getFamilyName());
                    }
                    // The default avatar is shown while the image loads, and also when no avatar
                    // URL is given.
                    Glide.with(getActivity()).load(soreBean.getAvatar())
                            .placeholder(R.drawable.default_main_avatar)
                            .into(avatarView);
                }

                @Override
                public void onFailure() {
                    // On failure the header falls back to the same no-name, no-test state that
                    // logout shows.
                    fullNameLayout.setVisibility(View.GONE);
                    noFullNameLayout.setVisibility(View.VISIBLE);
                    noTestLayout.setVisibility(View.VISIBLE);
                    familyScoreLayout.setVisibility(View.GONE);
                }
            });
        }

        familyScoreLoader.load();
    }

    /**
     * The loader is created once, but the shared callback field is attached again before each
     * load.
     */
    private void loadHomeData() {
        if (homeDataLoader == null) {
            homeDataLoader = new HomeDataLoader(getActivity());
        }

        homeDataLoader.setCallback(homeDataCallback);
        homeDataLoader.load();
    }

    /**
     * Both outcomes end the refresh spinner. On success the banner, live info and lists are
     * refreshed, and only then does loadAnswers run, so answers load only after home data
     * succeeds.
     */
    private HomeDataLoader.HomeDataCallback homeDataCallback = new HomeDataLoader.HomeDataCallback() {
        @Override
        public void onSuccess(HomeDataLoader.HomeData data) {
            refreshLayout.finishRefresh();
            // banner
            if (bannerAdapter != null) {
                bannerAdapter.setList(data.getBanners());
                bannerAdapter.notifyDataSetChanged();
            }
            // 直播信息
            if (data.getLiveClassroom() != null) {
                showLiveInfo(data.getLiveClassroom());
            }
            // 公开课列表
            classRoomAdapter.setDatas(data.getClassrooms());
            // 高质量顾问
            goodCounselorAdapter.setDatas(data.getCounselors());

            loadAnswers();
        }

        @Override
        public void onFailure() {
            refreshLayout.finishRefresh();
        }
    };

    /**
     * Stores the model that the live-class button opens, and fills the live card; the title is the
     * name and the title joined by a full-width colon.
     */
    private void showLiveInfo(ClassroomViewModel model) {
        classroomViewModel = model;
        statusText.setText(model.getLiveText());
        countText.setText(model.getLiveReservation());
        titleText.setText(model.getName() + "：" + model.getTitle());
        timeText.setText(model.getLiveTime());

        Glide.with(getActivity()).load(model.getAvatar()).into(avatarImage);
    }

    /**
     * A fresh callback is attached on each call; a failed load leaves the answer list as it was.
     */
    private void loadAnswers() {
        if (answerLoader == null) {
            answerLoader = new AnswerLoader(getActivity());
        }
        answerLoader.setCallback(new AnswerLoader.AnswerCallback() {
            @Override
            public void onSuccess(List<AnswerViewModel> viewModels) {
                answerAdapter.setDatas(viewModels);
            }

            @Override
            public void onFailure() {
            }
        });

        answerLoader.load();
    }

    /**
     * The callback is created once with the loader. Success and failure both recompute visibility
     * and slide the client image in, so the animation runs after every custom load.
     */
    private void loadMyCustom() {
        if (myCustomLoader == null) {
            myCustomLoader = new MyCustomLoader(getActivity());
            myCustomLoader.setCallback(new MyCustomLoader.MyCustomCallback() {
                @Override
                public void onSuccess(List<IndexMyCustomBean> list) {
                    // A null or empty list only clears hasCustom; the adapter keeps its previous
                    // list, which is hidden once visibility is updated.
                    if (list != null && list.size() > 0) {
                        myCustomAdapter.setList(list);
                        myCustomAdapter.notifyDataSetChanged();
                        hasCustom = true;
                    } else {
                        hasCustom = false;
                    }
                    updateCustomVisibility();
                    slideInClient();
                }

                @Override
                public void onFailure() {
                    hasCustom = false;
                    updateCustomVisibility();
                    slideInClient();
                }
            });
        }

        myCustomLoader.load();
    }

    /**
     * The custom pager shows only when logged in and customs exist; in every other case the plan
     * entry image is shown. Calling this from onResume reflects a logout that happened while
     * another screen was on top.
     */
    private void updateCustomVisibility() {
        if (!UserSession.isLoggedOut() && hasCustom) {
            customPlanImage.setVisibility(View.GONE);
            myCustomLayout.setVisibility(View.VISIBLE);
        } else {
            customPlanImage.setVisibility(View.VISIBLE);
            myCustomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handler tied to the looper of the thread that builds the fragment; the countdown ticks are
     * posted to it.
     */
    private Handler handler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The text shows the current value and only then drops it by 55, so the number on
            // screen trails the shader value by one step.
            familyIndexText.setText(String.valueOf(countdownScore));
            countdownScore = countdownScore - 55;
            updateCountdown();
        }
    };

    /**
     * Either schedules another tick or ends the count. While countdownScore is at or above
     * familyScore, the shader, level text and colour follow the current value. The bands are
     * 0–200, 201–500, 501–750 and 751–1000. Once the count falls below the score, only the colour
     * is set, from that lower value, and the real score is displayed.
     */
    private void updateCountdown() {
        if (countdownScore >= familyScore) {
            riskShaderView.setCount(countdownScore);
            // The next tick runs 100 ms later and calls updateCountdown again, which repeats until
            // the else branch ends the chain.
            handler.postDelayed(countdownRunnable, 100);// 渐变效果
            // 风险系数
            if (countdownScore >= 0 && countdownScore <= 200) {
                familyLevelText.setText("风险极高");
                familyLevelText.setTextColor(Color.parseColor("#350606"));
            } else if (countdownScore > 200 && countdownScore <= 500) {
                familyLevelText.setText("风险较高");
                familyLevelText.setTextColor(Color.parseColor("#411313"));
            } else if (countdownScore > 500 && countdownScore <= 750) {
                familyLevelText.setText("风险适中");
                familyLevelText.setTextColor(Color.parseColor("#ffffff"));
            } else if (countdownScore > 750 && countdownScore <= 1000) {
                familyLevelText.setText("风险较低");
                familyLevelText.setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            // 风险系数
            if (countdownScore >= 0 && countdownScore <= 200) {
                familyLevelText.setTextColor(Color.parseColor("#350606"));
            } else if (countdownScore > 200 && countdownScore <= 500) {
                familyLevelText.setTextColor(Color.parseColor("#411313"));
            } else if (countdownScore > 500 && countdownScore <= 750) {
                familyLevelText.setTextColor(Color.parseColor("#ffffff"));
            } else if (countdownScore > 750 && countdownScore <= 1000) {
                familyLevelText.setTextColor(Color.parseColor("#ffffff"));
            }
            // The level text grows from scale 0 to 1 in 100 ms; when it ends, animateScale starts
            // the endless pulse on the level layout.
            animateScale(familyLevelText, 0f, 1f, 100);
            familyIndexText.setText(String.valueOf(familyScore));
            // Clears any pending tick and resets the count to 1000, ready for the next score load.
            handler.removeCallbacks(countdownRunnable);
            countdownScore = 1000;
        }
    }

    /**
     * The pivot is set to the view's centre on every frame, so the scale comes out of the middle.
     * When the animator ends it always starts pulsing familyLevelLayout, whichever view was
     * scaled.
     */
    public void animateScale(final View view, float start, float end, int duration) {
        final ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pulseIn(familyLevelLayout);
            }
        });
        animator.start();
    }

    /**
     * Scales from 0.8 to 1.0 around the centre over one second and then calls pulseOut, which
     * shrinks back and calls this again. The loop only stops if something else replaces or clears
     * the view's animation.
     */
    private void pulseIn(final View view) {// 放大
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseOut(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation.setDuration(1000);
        view.startAnimation(scaleAnimation);
    }

    private void pulseOut(final View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseIn(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation.setDuration(1000);
        view.startAnimation(scaleAnimation);
    }

    /**
     * 判断是否登陆用户登陆成功后是否可以申请定制
     */
    private boolean isConsultant = false;
    /**
     * One request object is reused; loadUserInfo sets the user id on it before each execute.
     */
    private UserRequest userService = new UserRequest();
    /**
     * Public so that onAttach and onDestroy register and unregister the same instance. Logout
     * resets the header to the no-name, no-test state with the default avatar and the plan entry.
     * Login success runs autoRefresh, which reloads all sections through the refresh listener.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.veltavan.bxjd.RECIVER_LOGIN_OUT".equals(intent.getAction())) { //退出登录
                fullNameLayout.setVisibility(View.GONE);
                noFullNameLayout.setVisibility(View.VISIBLE);
                noTestLayout.setVisibility(View.VISIBLE);
                familyScoreLayout.setVisibility(View.GONE);
                avatarView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.default_main_avatar));
                customPlanImage.setVisibility(View.VISIBLE);
                myCustomLayout.setVisibility(View.GONE);
            } else if ("com.veltavan.bxjd.RECIVER_LOGIN_SUCCESS".equals(intent.getAction())) {
                refreshLayout.autoRefresh();
            }
        }
    };

    /**
     * When logged in, a loading dialog is shown and user info is requested with the stored
     * phoneNumber value from SpUtils. ConsultantStatusSubscriber hides the dialog and opens the
     * custom plan.
     */
    private void loadUserInfo() {
        if (UserSession.isLoggedOut()) {
            ActivityNavigator.startCustomPlan(getActivity());
        } else {
            showLoading();
            userService.setUserId(SpUtils.getString("phoneNumber", "", "account"));

            userService.execute(new ConsultantStatusSubscriber(getActivity()));
        }
    }

    /**
     * The dialog is created once and reused; hideLoading does nothing if it was never created.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Observer for the user-info request. onNext casts the result to UserResult and hands it to
     * handleUserResult; onError runs the base error handling and hides the loading dialog without
     * opening anything. A consultant flag and role are only stored, and the custom plan only
     * opened, on success.
     */
    private final class ConsultantStatusSubscriber extends BaseObserver {

        public ConsultantStatusSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            handleUserResult((UserResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
        }

        public void handleUserResult(UserResult result) {
            // The base onNext runs before the loading dialog is hidden and the result is used.
            super.onNext(result);
            hideLoading();
            UserBean bean = result.data;
            // 认证状态为 "4" 时视为顾问
            if ("4".equals(bean.getConsultantAuthStatus())) {
                isConsultant = true;
            } else {
                isConsultant = false;
            }
            // The consultant flag and role go on the BxjdApplication instance, and the custom plan
            // opens with the observer's own activity.
            BxjdApplication.getInstance().setConsultant(isConsultant);
            BxjdApplication.getInstance().setRole(bean.getRole());
            ActivityNavigator.startCustomPlan(mActivity);
        }

    }

    /**
     * myCustom 进出的动画
     */
    private void slideInClient() {
        // Starts offset to the right by the image width plus 10 px and slides to its place in 200
        // ms. If the view has not been laid out yet its width is 0, so the offset is only 10 px.
        TranslateAnimation animation = new TranslateAnimation(accumulationClientImage.getWidth() + 10, 0, 0, 0);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation at the end leaves the image at its laid-out position.
                accumulationClientImage.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        accumulationClientImage.startAnimation(animation);
    }

    /**
     * Moves the customer image right by the full screen width in 300 ms. fillAfter keeps it drawn
     * off-screen while its visibility stays VISIBLE, and the client image shows as the slide
     * starts.
     */
    private void slideOutCustomer() {
        int width = ScreenUtils.getScreenWidth(getActivity());
        TranslateAnimation anim = new TranslateAnimation(0, width, 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                accumulationClientImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        accumulationCustomerImage.startAnimation(anim);
    }

    /**
     * Reverse of slideOutCustomer: the image slides from a screen width away back to its place and
     * stays there through fillAfter. The client image is hidden only when the slide ends.
     */
    private void slideBackCustomer() {
        int width = ScreenUtils.getScreenWidth(getActivity());
        TranslateAnimation anim = new TranslateAnimation(width, 0, 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                accumulationClientImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        accumulationCustomerImage.startAnimation(anim);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCustomVisibility();
    }

    /**
     * Unregisters through getActivity the receiver that onAttach registered on its context;
     * getActivity must still be non-null at this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(loginReceiver);
    }
}
