/*
 * Builds the one-to-one service screen: a pull-to-refresh page that loads service tiles and two
 * banner images from one request, then sends taps to login, list, consultant, web or chat screens.
 * The base class's refresh and paging calls loadData, and OneToOneCallback fills the binding with
 * the result. Service tiles are bound to OperationalClickListener, which checks for a stored
 * access token before opening pages that need an account. Opening consultations chains two steps:
 * ImUserSigCallback receives a signature, loginIm logs in through the shared TCLoginMgr, and only
 * on success does the app open the consultation screen.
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

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.databinding.OneToOneBinding;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.im.data.ImDataLoader;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.OperationalViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.request.main.OneToOneRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.main.OneToOneResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.ActivityUtils;
import com.utils.DensityUtils;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;
import com.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class OneToOneFragment extends BasePageLazyFragment {

    private OneToOneBinding binding;
    private BaseActivity activity;
    /**
     * Each request object is created once per fragment and reused, so onDestroy can cancel
     * whatever call is still running.
     */
    private OneToOneRequest oneToOneRequest = new OneToOneRequest();
    private ImUserSigRequest consultationRequest = new ImUserSigRequest();

    public static OneToOneFragment newInstance() {
        OneToOneFragment fragment = new OneToOneFragment();
        return fragment;
    }

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        // The base class pages this list on refresh; binding.loadingImage stands in for the
        // progress view.
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        // The callback gets the host activity so the base observer can use it; activity is set in
        // onAttach, which runs before any load.
        oneToOneRequest.execute(new OneToOneCallback(activity));
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a BaseActivity or this cast throws; the field is set before
        // super.onAttach, so base-class work started from attach already sees it.
        activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached in contentView, so the layout, title, header and gif are set
        // up once even if the view is requested again later.
        if (contentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one_to_one, container, false);
            contentView = binding.getRoot();
            binding.titleBar.setTitle(R.string.one_to_one, 0, 0);
            binding.setPresenter(new OperationalClickListener());
            MaterialHeader ptrHeader = new MaterialHeader(activity);
            // The header is both the visible header and a UI handler; without addPtrUIHandler it
            // would not animate while the user pulls or the page refreshes.
            getPtrLayout().setHeaderView(ptrHeader);
            getPtrLayout().addPtrUIHandler((PtrUIHandler) ptrHeader);
            getPtrLayout().setPinContent(true);
            getPtrLayout().disableWhenHorizontalMove(true);
            getPtrLayout().setKeepHeaderWhenRefresh(true);
            // The header stays pinned at 60dp, converted to pixels, while a load runs, and the
            // content does not scroll with the pull.
            getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(activity, 60.0F));
            ImageLoader.loadGif(getContext(), R.drawable.loading_gif, binding.loadingImage);
        } else {
            // A cached view may still sit in the old container; an Android View can have only one
            // parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests are cancelled so their callbacks cannot touch the binding or activity
        // after destruction.
        oneToOneRequest.cancel();
        consultationRequest.cancel();
        // TCLoginMgr comes from getInstance and outlives this fragment, so its callback, which
        // holds the activity, is cleared here.
        if (loginMgr != null) {
            loginMgr.setTCLoginCallback(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // activity is null if the hint arrives before onAttach; the status bar color is then
        // applied later by onResume.
        if (isVisibleToUser && activity != null) {
            StatusBarUtils.setColor(activity, R.color.black);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers the return to this page from another screen, when setUserVisibleHint is not
        // called again.
        if (visibleToUser && activity != null) {
            StatusBarUtils.setColor(activity, R.color.black);
        }
    }

    //咨询列表
    public void openConsultationPage() {
        // An empty access_token in the account preferences counts as logged out; the other page
        // openers use the same check.
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(activity);
        } else {
            consultationRequest.setUserId(SpUtils.getString("userId", "", "account"));
            // The progress dialog stays up until loginIm gets a success or failure.
            consultationRequest.execute(new ImUserSigCallback(activity));
            activity.showMProgress();
        }
    }

    //专家资料页
    public void openAdviserPage() {
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(activity);
        } else {
            ActivityNavigator.startConsultantListActivity(activity);
        }
    }

    //问答列表
    public void openQuestionPage() {
        ActivityNavigator.startQuestionSelectActivity(activity);
    }

    //需求列表
    public void openDemandPage() {
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(activity);
        } else {
            ActivityNavigator.startQuestionDemandActivity(activity);
        }
    }

    //登录
    private void loginIm(String userSig) {
        // The callback is registered before IMLogin is called so the login result has a listener
        // when it arrives.
        loginMgr = TCLoginMgr.getInstance();
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                activity.closeProgress();
                // On success, session, conversation cache and data loader are refreshed in that
                // order before the consultation screen opens.
                ImSessionCleaner.clean();
                ImConversationCache.refresh();
                ImDataLoader.load();
                ActivityNavigator.toMyConsultation(activity);
            }

            @Override
            public void onFailure(int code, final String msg) {
                // Code 6208 also shows the kick-out dialog; every failure closes the progress
                // dialog.
                if (6208 == code) {
                    TCUtils.showKickOutDialog(activity);
                }
                activity.closeProgress();
            }
        });
        loginMgr.IMLogin(userSig);
    }


    /**
     * Handles both the first load and each pull-to-refresh: it ends the refresh, shows the list
     * area, hides the loading gif, and binds tiles and banners.
     */
    final class OneToOneCallback extends BaseObserver {

        public OneToOneCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object value) {
            super.onNext(value);
            OneToOneResult data = (OneToOneResult) value;
            getPtrLayout().refreshComplete();
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingImage.setVisibility(View.GONE);
            List<OperationalViewModel> tips = OperationalViewModel.parseFromDataTip(data.data.getTips());
            // Tiles are picked into a fixed order by id; ids not listed are dropped and only the
            // first tile per id is kept. Example: ids [ServiceDemandImage, X, ServiceAdviserImage]
            // give [ServiceAdviserImage, ServiceDemandImage].
            List<OperationalViewModel> newTips = new ArrayList<>();
            for (OperationalViewModel newsViewPageViewModel : tips) {
                if (newsViewPageViewModel.getId().equals("ServiceUesrDetail")) {
                    newTips.add(newsViewPageViewModel);
                    // The break right after remove is what keeps this for-each valid; going on
                    // iterating after a removal would throw ConcurrentModificationException.
                    tips.remove(newsViewPageViewModel);
                    break;
                }
            }
            for (OperationalViewModel newsViewPageViewModel : tips) {
                if (newsViewPageViewModel.getId().equals("ServiceAdviserImage")) {
                    newTips.add(newsViewPageViewModel);
                    tips.remove(newsViewPageViewModel);
                    break;
                }

            }
            for (OperationalViewModel newsViewPageViewModel : tips) {
                if (newsViewPageViewModel.getId().equals("ServiceConsultationImage")) {
                    newTips.add(newsViewPageViewModel);
                    tips.remove(newsViewPageViewModel);
                    break;
                }
            }
            for (OperationalViewModel newsViewPageViewModel : tips) {
                if (newsViewPageViewModel.getId().equals("ServiceAdviserDetail")) {
                    newTips.add(newsViewPageViewModel);
                    tips.remove(newsViewPageViewModel);
                    break;
                }
            }
            for (OperationalViewModel newsViewPageViewModel : tips) {
                if (newsViewPageViewModel.getId().equals("ServiceQuestionImage")) {
                    newTips.add(newsViewPageViewModel);
                    tips.remove(newsViewPageViewModel);
                    break;
                }
            }
            for (OperationalViewModel newsViewPageViewModel : tips) {
                if (newsViewPageViewModel.getId().equals("ServiceDemandImage")) {
                    newTips.add(newsViewPageViewModel);
                    tips.remove(newsViewPageViewModel);
                    break;
                }
            }
            binding.setTips(newTips);
            List<OperationalViewModel> vplist = OperationalViewModel.parseFromDataBanner(data.data.getConsultant());
            List<OperationalViewModel> vplist2 = OperationalViewModel.parseFromDataBanner(data.data.getSafeguard());
            // Only the first banner of each list is shown and clicked; an empty list hides its
            // image view.
            if (vplist.size() > 0) {
                binding.consultantImage.setVisibility(View.VISIBLE);
                // The lambda captures the list it was built with, so a click uses the data from
                // the refresh that set it.
                binding.consultantImage.setOnClickListener(v -> onConsultantClick(vplist, v));
                ImageLoader.load(mActivity, vplist.get(0).getImageUrl(), binding.consultantImage, false);
            } else {
                binding.consultantImage.setVisibility(View.GONE);
            }
            if (vplist2.size() > 0) {
                binding.safeguardImage.setVisibility(View.VISIBLE);
                binding.safeguardImage.setOnClickListener(v -> onSafeguardClick(vplist2, v));
                ImageLoader.load(mActivity, vplist2.get(0).getImageUrl(), binding.safeguardImage, false);
            } else {
                binding.safeguardImage.setVisibility(View.GONE);
            }
        }

        /**
         * Both click handlers act on element 0, the item whose image was loaded.
         */
        final void onConsultantClick(List vplist, View view) {
            handleOperationalClick((OperationalViewModel) vplist.get(0));
        }

        final void onSafeguardClick(List vplist2, View view) {
            handleOperationalClick((OperationalViewModel) vplist2.get(0));
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // On failure the loading state is cleared the same way as on success, but tiles and
            // banners keep their previous values.
            getPtrLayout().refreshComplete();
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingImage.setVisibility(View.GONE);
        }
    }

    /**
     * An empty link makes the tap do nothing. When the user has no token and the item needs login,
     * the login screen is opened with the operational flag and link so it can carry on to that
     * link.
     */
    private void handleOperationalClick(OperationalViewModel operationalViewModel) {
        if (TextUtils.isEmpty(operationalViewModel.getLinkUrl())) {
            return;
        }
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account")) && operationalViewModel.isNeedLogin()) {
            Intent intent = new Intent(activity, LoginSelectActivity.class);
            intent.putExtra("operational", true);
            intent.putExtra("bannerUrl", operationalViewModel.getLinkUrl());
            // The scene transition is added only on Lollipop and later; older versions start the
            // login screen without it.
            if (VersionUtils.isAtLeastLollipop()) {
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ActivityUtils.getActivity(activity)).toBundle());
            } else {
                startActivity(intent);
            }
        } else {
            ActivityNavigator.openWeb(activity, operationalViewModel.getLinkUrl());
        }
    }

    /**
     * Set as the binding presenter in onCreateView, so the layout's tile and banner views call
     * these methods.
     */
    public class OperationalClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        public void dispatchOperational(OperationalViewModel adVp) {
            ActivityNavigator.toOperational(activity, adVp);
        }

        public void onServiceItemClick(OperationalViewModel vp) {
            String vpId = vp.getId();
            // Only four tile ids lead anywhere; ServiceUesrDetail, ServiceAdviserDetail and any
            // other id are ignored.
            switch (vpId) {
                case "ServiceAdviserImage"://专家服务
                    openAdviserPage();
                    break;
                case "ServiceConsultationImage"://咨询服务
                    openConsultationPage();
                    break;
                case "ServiceDemandImage"://需求服务
                    openDemandPage();
                    break;
                case "ServiceQuestionImage"://问题服务
                    openQuestionPage();
                    break;
            }
        }
    }

    private final class ImUserSigCallback extends BaseObserver {

        public ImUserSigCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object value) {
            super.onNext(value);
            IMUserSigResult r = (IMUserSigResult) value;
            // The signature from the response feeds straight into the IM login.
            loginIm(r.getData().getUsersig());
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }
    }

    /**
     * Stays null until the first loginIm call, hence the null check in onDestroy.
     */
    TCLoginMgr loginMgr;
}
