/*
 * Shows one custom request's detail followed by its paged scheme list in a single
 * MultiTypeAdapter, with pull-to-refresh and load-more supplied by BasePageActivity. loadData
 * branches on the inherited pageIndex. At TYPE_DETAIL it fetches the detail, whose callback adds
 * the header item and, when schemes exist, chains a scheme page and a tip request; any other index
 * fetches just that scheme page. The custom button either opens the scheme screen directly or
 * first asks the server for a count. The four requests are unsubscribed and the EventBus
 * registration undone in onDestroy.
 */
package com.veltavan.bxjd.view.custom;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.ActivityCustomDetailBinding;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.listener.CustomDetailListener;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.CustomDetailViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.CustomDetailBean;
import com.veltavan.bxjd.network.bean.resultbean.SchemeDetailBean;
import com.veltavan.bxjd.network.request.custom.CustomCountRequest;
import com.veltavan.bxjd.network.request.custom.CustomDetailRequest;
import com.veltavan.bxjd.network.request.custom.SchemeListRequest;
import com.veltavan.bxjd.network.integral.IntegralTipRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.custom.CustomDetailResult;
import com.veltavan.bxjd.network.result.custom.SchemeListResult;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomDetailActivity extends BasePageActivity {

    /**
     * TYPE_DETAIL serves both as the pageIndex value that selects the detail fetch and as the
     * header's view type; TYPE_SCHEME is the view type of each scheme row.
     */
    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_SCHEME = 1;

    private ActivityCustomDetailBinding binding;

    private String customId;
    private MultiTypeAdapter adapter;

    private CustomDetailRequest customDetailRequest = new CustomDetailRequest();
    private SchemeListRequest schemeListRequest = new SchemeListRequest();
    private IntegralTipRequest tipRequest = new IntegralTipRequest();
    private CustomDetailViewModel customDetail = new CustomDetailViewModel();
    private CustomCountRequest countCheckRequest = new CustomCountRequest();

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // The base class gets null here, so this screen supplies no progress layout of its own.
        return null;
    }

    @Override
    protected void loadData() {
        if (pageIndex == TYPE_DETAIL) {
            customDetailRequest.setCustomId(customId);
            customDetailRequest.execute(new CustomDetailCallback(this));
            // The layout is frozen while the detail loads and unfrozen in both callback outcomes.
            getRecyclerView().setLayoutFrozen(true);
        } else {
            // For a later page the inherited pageIndex is sent as text; for example, pageIndex 2
            // sends "2".
            schemeListRequest.setParams(customId, String.valueOf(pageIndex));
            schemeListRequest.execute(new SchemeListCallback(this));
        }
    }

    private final class CustomDetailCallback extends ResultCallback<CustomDetailResult> {

        public CustomDetailCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            // Even on failure the list is shown and the placeholder hidden, with the footer set to
            // end so no further page is requested.
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.placeholderView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(CustomDetailResult result) {
            super.onSuccess(result);
            getPtrLayout().setVisibility(View.VISIBLE);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // Clearing first makes a reload (pull-to-refresh or the 1202 event) rebuild the list
            // from the header down instead of stacking a second header.
            adapter.clear();

            CustomDetailBean data = result.data;
            // The parsed model is kept in customDetail because onSchemeClick reads isOwn from it
            // later.
            customDetail = CustomDetailViewModel.parseFromData(data);
            // UI
            binding.setModel(customDetail);
            adapter.add(customDetail, TYPE_DETAIL);
            // With a scheme count of 0, the list is marked empty and ended without asking for
            // schemes.
            if (customDetail.getSchemeNum() == 0) {
                // 无方案
                getRecyclerView().setEmpty();
                getRecyclerView().setEnd();
            } else {
                // 有方案
                // 二级列表
                schemeListRequest.setParams(customId, String.valueOf(pageIndex));
                schemeListRequest.execute(new SchemeListCallback(CustomDetailActivity.this));
            }
            // Tip
            tipRequest.setTipKey("CustomizedFreeBtnTip");
            tipRequest.execute(new CustomTipCallback(CustomDetailActivity.this));
        }
    }

    private final class SchemeListCallback extends ResultCallback<SchemeListResult> {

        public SchemeListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
        }

        @Override
        public void onSuccess(SchemeListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            List<SchemeDetailBean> datas = result.data;
            if (datas != null) {
                List<CustomDetailViewModel> temp = CustomDetailViewModel.parseFromData(datas);
                // An empty page ends the list in both branches. A non-empty page is appended as
                // scheme rows and setLoading keeps load-more available, so paging stops only on an
                // empty or null page.
                if (temp.size() == 0) {
                    if (pageIndex == TYPE_DETAIL) {
                        getRecyclerView().setEnd();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    adapter.addAll(temp, TYPE_SCHEME);
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEnd();
            }
        }
    }

    private final class CustomTipCallback extends BaseObserver {

        public CustomTipCallback(Activity activity) {
            super(activity);
        }

        /**
         * Tip failures are swallowed, so the detail screen is not affected.
         */
        @Override
        public void onError(Throwable e) {
            // ignore
        }

        @Override
        public void onNext(Object o) {
            showTip((TipResult) o);
        }

        public void showTip(TipResult response) {
            super.onNext(response);
            // The icon appears only when the server sent one and the stored certification flag is
            // false, the same flag that lets onCustomClick skip the count check.
            if (response.getData().getIcon() != null && !SpUtils.get("certification", false, "account")) {
                binding.tipImage.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, response.getData().getIcon(), binding.tipImage);
            }
        }
    }

    private final class CustomCountCallback extends ResultCallback<StringResult> {

        public CustomCountCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            closeProgress();
        }

        @Override
        public void onSuccess(StringResult result) {
            super.onSuccess(result);
            closeProgress();
            // The server's string is parsed as an int. Below 3 opens the apply screen and finishes
            // this one, so a count of 2 proceeds while 3 shows the used-up toast.
            int count = Integer.valueOf(result.data);
            if (count < 3) {
                ActivityNavigator.toCustomApply(mContext);
                finish();
            } else {
                ToastUtils.show(mContext, "定制次数已用完，请明天再来");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and initAdapter, and the adapter before
        // loadData, because the callbacks add items to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_detail);
        EventBus.getDefault().register(this);
        initViews();
        initAdapter();
        loadData();
    }

    private void initViews() {
        // customId comes from the launching intent and is reused by every request and by the
        // scheme-screen navigation.
        customId = getIntent().getStringExtra("customId");
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle("定制详情", 0, 0);
        binding.customButton.setOnClickListener(this::onCustomClick);
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onCustomClick(View view) {
        // 认证用户直接定制，其他用户检查次数后再定制
        if (SpUtils.get("certification", false, "account")) {
            ActivityNavigator.toCustomScheme(mContext, customId);
        } else {
            // CustomCountCallback decides from the returned count whether the apply screen opens.
            countCheckRequest.execute(new CustomCountCallback(CustomDetailActivity.this));
        }
    }

    private void initAdapter() {
        adapter = new MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(TYPE_DETAIL, R.layout.item_custom_detail);
        adapter.addViewTypeToLayoutMap(TYPE_SCHEME, R.layout.item_scheme_list);
        adapter.setPresenter(new CustomDetailListener() {
            @Override
            public void onSchemeClick(CustomDetailViewModel data) {
                // 进入方案详情 / 编辑界面
                if (customDetail.isOwn()) {
                    // 拥有者(自己提出的定制)直接进去
                    ActivityNavigator.toSchemeDetail(mContext, data.getSchemeId(), data.getCustomId());
                } else {
                    // The stored userId, read with an empty default, must equal the scheme's
                    // consultant id; otherwise a snackbar refuses entry.
                    if (SpUtils.get("userId", "", "account").equals(data.getConsultantUserId())) {
                        // 方案所属顾问直接进去
                        ActivityNavigator.toSchemeDetail(mContext, data.getSchemeId(), data.getCustomId());
                    } else {
                        showTSnackbar(getString(R.string.only_limit_the_person));
                    }
                }
            }

            @Override
            public void onCounselorClick(CustomDetailViewModel data) {
                // 进入顾问个人信息
                ActivityNavigator.toConsultantHomepage(mContext, data.getConsultantUserId());
            }
        });

        // The MaterialHeader is both the header view and a UI handler, so it follows the pull.
        // Pinned content keeps the list still while the header shows, and the header stays 60dp
        // open while loading.
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));
        getRecyclerView().init();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        // 分割线
        ListDividerDecoration smallGapDecoration = new ListDividerDecoration(mContext)
                .setStartMargin(DensityUtils.dp2px(mContext, 14.0F)).setEndMargin(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 14.0F))
                .setBackgroundPaint((Paint) null).setDivider((Drawable) null).setLastPlainPosition(0);
        // Margins are converted to pixels by DensityUtils, and the end margin is computed from the
        // screen width at creation time.
        getRecyclerView().addItemDecoration(smallGapDecoration);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        customDetailRequest.unsubscribe();
        schemeListRequest.unsubscribe();
        tipRequest.unsubscribe();
        countCheckRequest.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent m) {
        // Event code 1202 resets pageIndex to the detail and reloads the whole screen; any other
        // code is ignored.
        if (m.getCode() == 1202) {
            pageIndex = TYPE_DETAIL;
            loadData();
        }
    }

}
