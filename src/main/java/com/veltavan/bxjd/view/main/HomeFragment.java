/*
 * Builds the home feed as a paged, pull-to-refresh list whose first page is put together by a
 * chain of requests. Page 0 freezes the list and fetches banners. BannerCallback fills the
 * carousel row and may show a one-time ad dialog, then ClassroomCallback adds the classroom row.
 * UserInfoCallback, reached only with a stored access token, fills the family-protection row, and
 * RecommendListCallback appends recommendation items and unfreezes the list. Later pages go
 * straight to the recommendation request. Each callback appends its row to the shared adapter, so
 * rows appear in call order, and RecommendItemClickListener routes taps from the bound item
 * layouts to other screens.
 */
package com.veltavan.bxjd.view.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.HomeBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.HomeViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ActivityErrorSubscriber;
import com.veltavan.bxjd.network.auth.answer.RecommendListRequest;
import com.veltavan.bxjd.network.auth.banner.BannerRequest;
import com.veltavan.bxjd.network.live.ClassroomRequest;
import com.veltavan.bxjd.network.auth.user.UserRequest;
import com.veltavan.bxjd.network.bean.resultbean.BannerBean;
import com.veltavan.bxjd.network.bean.resultbean.RecommendBean;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.answer.RecommendListResult;
import com.veltavan.bxjd.network.result.banner.BannerResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.widget.AdvDialog;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;
import com.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BasePageLazyFragment {

  /**
   * View-type keys for the adapter. Each key must match one addViewTypeToLayoutMap registration in
   * onCreateView.
   */
  public static final int TYPE_BANNER = 0;
  public static final int TYPE_RECOMMEND_ANSWER = 1;
  public static final int TYPE_RECOMMEND_QUESTION = 2;
  public static final int TYPE_RECOMMEND_CLASSROOM = 3;
  public static final int TYPE_BUY_INSURANCE = 4;
  public static final int TYPE_FAMILY_PROTECTION = 5;
  /**
   * Shared by every callback: rows are appended in the order the request chain completes, and the
   * banner callback clears it at the start of page 0.
   */
  private BannerAdapter adapter;
  private HomeViewModel homeViewModel;
  /**
   * Reused for page 0, at the end of the chain, and for each later page; only the page-number
   * parameter changes between calls.
   */
  private RecommendListRequest recommendListRequest = new RecommendListRequest();
  private UserRequest userInfoRequest = new UserRequest();
  private BannerRequest bannerRequest = new BannerRequest();
  private ClassroomRequest classroomRequest = new ClassroomRequest();
  /**
   * Holds the carousel entries of the latest banner load; onResume starts the carousel timer only
   * when this list has more than one entry.
   */
  private List<BannerBean> bannerList = new ArrayList<>();
  /**
   * Set from the banner with position "1" and read again when the ad dialog's open button is
   * tapped.
   */
  private BannerBean adBanner = null;
  /**
   * Created in onCreate rather than at field initialisation because it needs baseActivity, which
   * is only set in onAttach.
   */
  private RecommendListCallback recommendListCallback;
  private HomeBinding binding;
  /**
   * Replaced by ClassroomCallback with the model shown in the classroom row; onConsultantListClick
   * updates whichever instance is current at the time.
   */
  private ClassroomViewModel classroomViewModel = new ClassroomViewModel();
  private AdvDialog advDialog;
  /**
   * Set in onAttach by casting the host context, so the fragment must be attached to a
   * BaseActivity or the cast throws ClassCastException.
   */
  private BaseActivity baseActivity;

  public static HomeFragment newInstance() {
    HomeFragment fragment = new HomeFragment();
    return fragment;
  }

  @Override protected PtrFrameLayout getPtrLayout() {
    return binding.ptrFrameLayout;
  }

  @Override protected RecyclerViewWithFooter getRecyclerView() {
    return binding.homeRecyclerView;
  }

  @Override protected ProgressLayout getProgressLayout() {
    // Returns null; page-0 loading is shown through binding.loadingImage instead, which the banner
    // callback hides on success or error.
    return null;
  }

  @Override protected void loadData() {
    // Page 0 rebuilds the whole feed one row per callback, so the list stays frozen until
    // RecommendListCallback finishes or BannerCallback.onError releases it.
    if (pageIndex == 0) {
      getRecyclerView().setLayoutFrozen(true);
      bannerRequest.subscribe(new BannerCallback(baseActivity));
    } else {
      // Later pages skip the banner, classroom and user rows and only append recommendations; the
      // second parameter is passed empty.
      recommendListRequest.setRecommendParams(String.valueOf(pageIndex), "");
      recommendListRequest.subscribeWithCallback(recommendListCallback);
    }
  }

  @Override public void onAttach(Context context) {
    baseActivity = (BaseActivity) context;
    super.onAttach(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recommendListCallback = new RecommendListCallback(baseActivity);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // contentView outlives view recreation, so the binding, adapter and pull-to-refresh setup run
    // only the first time this instance creates its view.
    if (contentView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
      contentView = binding.getRoot();
      adapter = new BannerAdapter(getContext());
      adapter.addViewTypeToLayoutMap(TYPE_BANNER, R.layout.item_home_banner);
      adapter.addViewTypeToLayoutMap(TYPE_BUY_INSURANCE, R.layout.item_home_buy_insurance);
      adapter.addViewTypeToLayoutMap(TYPE_FAMILY_PROTECTION, R.layout.item_home_family_protection);
      adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_ANSWER, R.layout.item_home_recommend_answer);
      adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_QUESTION, R.layout.item_home_recommend_question);
      adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_CLASSROOM, R.layout.item_home_recommend_classroom);
      homeViewModel = new HomeViewModel();
      MaterialHeader header = new MaterialHeader(getContext());
      getPtrLayout().setHeaderView(header);
      getPtrLayout().addPtrUIHandler(header);
      getPtrLayout().setPinContent(true);
      getPtrLayout().setHeaderPinnedEnabled(true);
      getPtrLayout().setKeepHeaderWhenRefresh(true);
      // Keeps the header 60dp down while the refresh runs, converted to pixels for the screen
      // density.
      getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(getContext(), 60.0F));
      getRecyclerView().setupLoadMore();
      getRecyclerView().setAdapter(adapter);
      // The end margin is screen width minus 14dp in pixels; for example, a 1080 px wide screen at
      // density 3 gives 1080 - 42 = 1038. Position 2 is the family-protection row, the third row
      // in page-0 order after the banner and classroom rows.
      ListDividerDecoration decoration = new ListDividerDecoration(getContext())
          .setStartMargin(DensityUtils.dp2px(getContext(), 14.0F))
          .setEndMargin(ScreenUtils.getScreenWidth(getContext())
              - DensityUtils.dp2px(getContext(), 14.0F))
          .setBackgroundPaint(null)
          .setDivider(null)
          .setLastPlainPosition(2);
      getRecyclerView().addItemDecoration(decoration);
      // Item layouts bind their click handlers to this presenter.
      adapter.setPresenter(new RecommendItemClickListener());
      // The loading GIF plays until the first banner response or error hides it and shows the
      // refresh layout.
      ImageLoader.load(getContext(), R.drawable.loading_gif, binding.loadingImage);
    } else {
      // On reuse the cached view may still sit in its previous parent, and Android refuses to add
      // a view that already has a parent, so it is detached first.
      ViewGroup parent = (ViewGroup) contentView.getParent();
      if (parent != null) {
        parent.removeView(contentView);
      }
    }
    return contentView;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Guarded because onActivityCreated runs again whenever the view is recreated while onDestroy,
    // the only place that unregisters, has not run; EventBus throws on registering the same
    // subscriber twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
    // Only code 4 is handled here, rerunning loadData for the current pageIndex; other codes are
    // ignored.
    switch (event.getCode()) {
      case 4:
        loadData();
        break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    // The carousel timer restarts only with at least two banners; a single banner leaves it
    // stopped.
    if (adapter != null && bannerList != null && bannerList.size() > 1) {
      adapter.startBannerTimer();
    }
    // An empty stored access token counts as logged out, so the family-protection row is reset to
    // no policy and not evaluated.
    if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
      homeViewModel.setEvaluated(false);
      homeViewModel.setHavePolicy(false);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // This can be called before attach and before the view exists, so each field is checked first;
    // becoming visible also turns the status bar black.
    if (baseActivity != null && adapter != null && bannerList != null) {
      if (isVisibleToUser) {
        StatusBarUtils.setStatusBarColor(baseActivity, android.R.color.black);
        adapter.startBannerTimer();
      } else {
        // Hidden pages stop the carousel, as onPause does when the fragment pauses.
        adapter.stopBannerTimer();
      }
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (adapter != null) {
      adapter.stopBannerTimer();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Matches the registration made in onActivityCreated, then disposes all four requests held in
    // fields.
    EventBus.getDefault().unregister(this);
    if (advDialog != null) {
      advDialog.dismiss();
    }
    userInfoRequest.dispose();
    bannerRequest.dispose();
    recommendListRequest.dispose();
    classroomRequest.dispose();
  }

  /**
   * Used for live status 3; the video screen receives the id under the extra key classroomId.
   */
  private void openClassroomVideo(ClassroomViewModel model) {
    Intent intent = new Intent();
    intent.setClass(getContext(), VideoPlayActivity.class);
    intent.putExtra("classroomId", model.getId());
    startActivity(intent);
  }

  /**
   * First step of page 0: splits the banner data into carousel entries and the popup ad, then
   * starts the classroom request.
   */
  final class BannerCallback extends ActivityErrorObserver {
    public BannerCallback(Activity activity) {
      super(activity);
    }

    @Override public void onNext(Object o) {
      onNext((BannerResult) o);
    }

    /**
     * Ends the chain early: stops the refresh, flags a load-more error and undoes the freeze from
     * loadData so the list is usable again.
     */
    @Override public void onError(Throwable e) {
      getPtrLayout().refreshComplete();
      getRecyclerView().loadMoreError();
      getRecyclerView().setLayoutFrozen(false);
      getPtrLayout().setVisibility(View.VISIBLE);
      binding.loadingImage.setVisibility(View.GONE);
    }

    public void onNext(BannerResult bannerResult) {
      super.onNext(bannerResult);
      getPtrLayout().setVisibility(View.VISIBLE);
      binding.loadingImage.setVisibility(View.GONE);
      // Clearing the adapter is what makes page 0 a full rebuild, and it makes the banner row the
      // first row added.
      adapter.clear();
      bannerList.clear();
      // position "4" feeds the banner carousel, position "1" the one-time popup ad
      for (BannerBean bean : bannerResult.data) {
        if (bean.getAdvPosition().equals("4")) {
          bannerList.add(bean);
        }
        if (bean.getAdvPosition().equals("1")) {
          adBanner = bean;
        }
      }
      adapter.setBanners(bannerList);
      // The banner row carries no item of its own; the carousel reads the list passed to
      // setBanners.
      adapter.add(null, TYPE_BANNER);
      // The isFreeShow preference is set before the dialog is shown, so the ad appears at most
      // once while that stored flag stays true, and only when a position-"1" banner exists.
      if (!SpUtils.get("isFreeShow", false) && adBanner != null) {
        SpUtils.put("isFreeShow", true);
        advDialog = new AdvDialog(getContext(), R.style.MyDialog);
        advDialog.show();
        advDialog.setImageUrl(adBanner.getAdvImage());
        advDialog.setOnOpenListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            openBannerPage();
          }
        });
      }
      // Continues the chain whether or not the dialog was shown.
      classroomRequest.subscribe(new ClassroomCallback(mActivity));
    }

    void openBannerPage() {
      // A logged-out user goes to login selection first only when the ad has advIsLogin 1,
      // carrying the link as bannerUrl with operational true; otherwise the link opens directly in
      // OperationalActivity.
      if (TextUtils.isEmpty(
          SpUtils.get("access_token", "", "account")) && adBanner.getAdvIsLogin() == 1) {
        Intent intent = new Intent(getContext(), LoginSelectActivity.class);
        intent.putExtra("operational", true);
        intent.putExtra("bannerUrl", adBanner.getLinkUrl());
        // The scene-transition bundle is passed only on Lollipop and later, where
        // ActivityOptions.makeSceneTransitionAnimation is available.
        if (VersionUtils.isAboveLollipop()){
          startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
        } else {
          startActivity(intent);
        }
      } else {
        Intent intent = new Intent(getContext(), OperationalActivity.class);
        intent.putExtra("bannerUrl", adBanner.getLinkUrl());
        startActivity(intent);
      }
      // Runs after either branch, so the dialog closes once the next screen is started.
      advDialog.dismiss();
    }
  }

  /**
   * Final step of page 0 and the only step for later pages; it handles results through the onNext2
   * and onError2 hooks of ActivityErrorSubscriber.
   */
  final class RecommendListCallback extends ActivityErrorSubscriber<RecommendListResult> {
    public RecommendListCallback(Activity activity) {
      super(activity);
    }

    /**
     * A failed page is treated like the end of the data, and the list is unfrozen.
     */
    @Override public void onError2(Throwable e) {
      super.onError2(e);
      getPtrLayout().refreshComplete();
      getRecyclerView().loadMoreEnd();
      getRecyclerView().setLayoutFrozen(false);
    }

    @Override public void onNext2(RecommendListResult recommendListResult) {
      super.onNext2(recommendListResult);
      getPtrLayout().refreshComplete();
      getRecyclerView().setLayoutFrozen(false);
      List<RecommendBean> data = recommendListResult.data;
      // Null data and an empty parsed list both end load-more; otherwise items are appended with
      // view types chosen by RecommendViewTypeResolver and load-more stays open.
      if (data != null) {
        List<RecommendViewModel> list = RecommendViewModel.parseFromData(data);
        if (list.size() == 0) {
          getRecyclerView().loadMoreEnd();
        } else {
          adapter.addAll(list, RecommendViewTypeResolver.create());
          getRecyclerView().loadMoreComplete();
        }
      } else {
        getRecyclerView().loadMoreEnd();
      }
    }
  }

  /**
   * Click handlers bound from the home item layouts.
   */
  public class RecommendItemClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

    /**
     * Only certified users open the consultant page, and consultantId is left out when
     * item.getUserId() equals the stored userId.
     */
    public void onRecommendUserClick(RecommendViewModel item) {
      if (item.isCertification()) {
        Intent intent = new Intent(getContext(), ConsultantMainActivity.class);
        if (!item.getUserId().equals(SpUtils.get("userId", "", "account"))) {
          intent.putExtra("consultantId", item.getUserId());
        }
        startActivity(intent);
      }
    }

    /**
     * Like onAskClick, onConsultantListClick and onConsultationClick, an empty stored access token
     * sends the user to login selection instead.
     */
    public void onDemandClick() {
      if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
        ActivityNavigator.startLoginSelectActivity(baseActivity);
      } else {
        ActivityNavigator.startQuestionDemandActivity(getContext());
      }
    }

    public void onClassroomListClick() {
      ActivityNavigator.startClassroomListActivity(getContext());
    }

    public void onAskClick() {
      if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
        ActivityNavigator.startLoginSelectActivity(baseActivity);
      } else {
        ActivityNavigator.startQuestionSelectActivity(getContext());
      }
    }

    public void onConsultantListClick() {
      if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
        ActivityNavigator.startLoginSelectActivity(baseActivity);
      } else {
        ActivityNavigator.startConsultantListActivity(getContext());
        // Stores the flag that ClassroomCallback reads into the classroom row and updates the
        // current model, so the shown row reflects it before the next reload.
        SpUtils.put("first_consultation", true);
        classroomViewModel.setConsultation(true);
      }
    }

    public void onLiveClick(ClassroomViewModel item) {
      // Statuses 1, 2 and 4 open the live detail screen and 3 plays the classroom video; any other
      // value does nothing.
      switch (item.getLiveStatus()) {
        case 1:
        case 2:
        case 4:
          ActivityNavigator.startLiveDetailActivity(getContext());
          break;
        case 3:
          openClassroomVideo(item);
          break;
      }
    }

    public void onConsultationClick() {
      if (TextUtils.isEmpty(SpUtils.get("access_token", "", "account"))) {
        ActivityNavigator.startLoginSelectActivity(baseActivity);
      } else {
        // Logged-in users post MessageEvent code 9 to EventBus subscribers instead of starting a
        // screen from here.
        EventBus.getDefault().post(new MessageEvent(9));
      }
    }

    public void onClassroomItemClick(RecommendViewModel item) {
      Intent intent = new Intent();
      // States 1 and 3 open the video player and state 2 opens classroom detail; any other state
      // returns without starting anything.
      if (item.getState() != 1 && item.getState() != 3) {
        if (item.getState() != 2) {
          return;
        }
        intent.setClass(getContext(), ClassroomDetailActivity.class);
      } else {
        intent.setClass(getContext(), VideoPlayActivity.class);
      }
      intent.putExtra("classroomId", item.getClassroomId());
      // Started through the context rather than the fragment's startActivity, unlike the other
      // handlers.
      getContext().startActivity(intent);
    }

    public void onAnswerItemClick(RecommendViewModel item) {
      Intent intent = new Intent(getContext(), AnswerDetailActivity.class);
      intent.putExtra("answerId", item.getAnswerId());
      startActivity(intent);
    }

    public void onQuestionItemClick(RecommendViewModel item) {
      Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
      intent.putExtra("questionId", item.getQuestionId());
      startActivity(intent);
    }
  }

  /**
   * Adds the classroom row, then starts the user request when an access token is stored; without a
   * token it adds the family-protection row and requests recommendations directly.
   */
  private final class ClassroomCallback extends ActivityErrorObserver {
    public ClassroomCallback(Activity activity) {
      super(activity);
    }

    @Override public void onNext(Object o) {
      onNext((ClassroomResult) o);
    }

    @Override public void onError(Throwable e) {
      // On failure a blank model still fills the classroom row, so the later rows keep their
      // positions, and the chain continues as on success.
      classroomViewModel = new ClassroomViewModel();
      adapter.add(classroomViewModel, TYPE_BUY_INSURANCE);
      if (!TextUtils.isEmpty(
          SpUtils.get("access_token", "", "account"))) {
        // The user request is keyed by the stored phoneNumber value.
        userInfoRequest.setUserId(
            SpUtils.get("phoneNumber", "", "account"));
        userInfoRequest.subscribe(new UserInfoCallback(mActivity));
      } else {
        adapter.add(homeViewModel, TYPE_FAMILY_PROTECTION);
        recommendListRequest.setRecommendParams(String.valueOf(pageIndex), "");
        recommendListRequest.subscribeWithCallback(recommendListCallback);
      }
    }

    public void onNext(ClassroomResult classroomResult) {
      super.onNext(classroomResult);
      classroomViewModel = ClassroomViewModel.parseFromData(classroomResult.data);
      // reformat "yyyy-MM-dd HH:mm..." into "yyyy.MM.dd  HH:mm"
      String[] splitTime = classroomViewModel.getData().split(" ");
      // getData() must hold a date and a time separated by a space, with a dash-separated date and
      // a colon-separated time; only hours and minutes are kept.
      String[] time1 = splitTime[0].split("-");
      String[] time2 = splitTime[1].split(":");
      String str = "开始时间 · " + time1[0] + "." + time1[1] + "." + time1[2] + "  " + time2[0] + ":" + time2[1];
      classroomViewModel.setTime(str);
      // Reads the flag that onConsultantListClick stores, defaulting to false.
      classroomViewModel.setConsultation(SpUtils.get("first_consultation", false));
      adapter.add(classroomViewModel, TYPE_BUY_INSURANCE);
      if (!TextUtils.isEmpty(
          SpUtils.get("access_token", "", "account"))) {
        userInfoRequest.setUserId(
            SpUtils.get("phoneNumber", "", "account"));
        userInfoRequest.subscribe(new UserInfoCallback(mActivity));
      } else {
        adapter.add(homeViewModel, TYPE_FAMILY_PROTECTION);
        recommendListRequest.setRecommendParams(String.valueOf(pageIndex), "");
        recommendListRequest.subscribeWithCallback(recommendListCallback);
      }
    }
  }

  /**
   * Fills the family-protection row from the user data and then requests the recommendation page,
   * on success and on failure alike.
   */
  private final class UserInfoCallback extends ActivityErrorObserver {
    public UserInfoCallback(Activity activity) {
      super(activity);
    }

    @Override public void onNext(Object o) {
      onNext((UserResult) o);
    }

    /**
     * Without user data the row shows no policy and no evaluation, and the chain still moves on to
     * recommendations.
     */
    @Override public void onError(Throwable e) {
      homeViewModel.setHavePolicy(false);
      homeViewModel.setEvaluated(false);
      adapter.add(homeViewModel, TYPE_FAMILY_PROTECTION);
      recommendListRequest.setRecommendParams(String.valueOf(pageIndex), "");
      recommendListRequest.subscribeWithCallback(recommendListCallback);
    }

    public void onNext(UserResult userResult) {
      super.onNext(userResult);
      UserBean data = userResult.data;
      // A policy count of zero means no policy; any other count is shown as text, for example 3
      // becomes "3".
      if (data.getMyPolicyAmt() == 0) {
        homeViewModel.setHavePolicy(false);
      } else {
        homeViewModel.setHavePolicy(true);
        homeViewModel.setPolicyCount(String.valueOf(data.getMyPolicyAmt()));
      }
      // A score of 0 counts as not evaluated; any other value, including a negative one, is shown
      // as text.
      if (data.getFamilyScore() == 0){
        homeViewModel.setEvaluated(false);
      } else {
        homeViewModel.setEvaluated(true);
        homeViewModel.setEvaluationScore(String.valueOf(data.getFamilyScore()));
      }
      adapter.add(homeViewModel, TYPE_FAMILY_PROTECTION);
      // This chain is reached from loadData with pageIndex 0, so the first page of recommendations
      // follows the fixed rows.
      recommendListRequest.setRecommendParams(String.valueOf(pageIndex), "");
      recommendListRequest.subscribeWithCallback(recommendListCallback);
    }
  }
}
