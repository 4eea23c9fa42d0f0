/*
 * Shows a pull-to-refresh, load-more list of custom schemes for the guarantee type held in
 * pageIndex, with an optional header on the home load. On the home load (pageIndex == TYPE_HOME)
 * it first fetches two tips, builds the header item from them, and then requests the list. If the
 * user is logged in, it also fetches a count that toggles a badge. The list callback appends rows,
 * shows a single no-data row, or marks the end of the list. A stored access token decides whether
 * a tap opens the login screen or the target screen. EventBus events can reload the home page or
 * refresh the badge, and every request is cancelled in onDestroy.
 */
package com.veltavan.bxjd.view.custom;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.ActivityCustomSchemeBinding;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.listener.CustomItemListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.CustomViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.OperationalViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.CustomListBean;
import com.veltavan.bxjd.network.request.custom.CustomCountRequest;
import com.veltavan.bxjd.network.request.custom.CustomListRequest;
import com.veltavan.bxjd.network.request.custom.CustomQuotaRequest;
import com.veltavan.bxjd.network.integral.IntegralTipsRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.custom.CustomListResult;
import com.veltavan.bxjd.network.result.integral.TipsResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomSchemeActivity extends BasePageActivity {
    /**
     * View types for the multi-type adapter; TYPE_HOME is also compared with pageIndex, so a
     * pageIndex of 0 means the home load that builds the header.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_NO_DATA = 2;

    private ActivityCustomSchemeBinding binding;
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;
    /**
     * The requests are kept in fields so onDestroy can cancel each one.
     */
    private IntegralTipsRequest homeRequest = new IntegralTipsRequest();
    private CustomListRequest listRequest = new CustomListRequest();
    private CustomQuotaRequest quotaRequest = new CustomQuotaRequest();
    private CustomCountRequest countRequest = new CustomCountRequest();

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
        // This screen supplies no ProgressLayout; its loading state is binding.loadingView, which
        // the tips callback hides.
        return null;
    }

    @Override
    protected void loadData() {
        // The home load chains its requests: tips first, then the list from inside the tips
        // callback. Any other page requests the list directly.
        if (pageIndex == TYPE_HOME) {
            List<String> keyList = new ArrayList<>();
            keyList.add("CustomizedIndexImage");
            keyList.add("CustomizedFreeBtnTip");
            homeRequest.setTipKeys(keyList);
            homeRequest.execute(new CustomSchemeTipsCallback(this));

            // Layout stays frozen until a callback unfreezes it; a successful tips response leaves
            // it frozen, and the chained list callback then unfreezes it.
            getRecyclerView().setLayoutFrozen(true);
        } else {
            // The page index is sent as the guarantee type id string, so pageIndex 2 is sent as
            // "2".
            listRequest.setGuaranteeTypeId(String.valueOf(pageIndex));
            listRequest.execute(new CustomSchemeListCallback(this));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_scheme);
        // Registration is needed for onMessageEvent to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);

        initTitleBar();
        initRecycler();
        loadData();
    }

    private void initTitleBar() {
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle("定制方案", 0, 0);
        binding.headView.setRightButton(R.string.my_custom, 14, R.color.btn_text_color_yellow, this::onLoginClick);
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onLoginClick(View view) {
        // An empty or missing access token in the "account" preferences means logged out, so the
        // login chooser opens instead of the custom center.
        String token = SpUtils.getString("access_token", "", "account");
        if (TextUtils.isEmpty(token)) {
            ActivityNavigator.startLoginSelectActivity(this);
        } else {
            ActivityNavigator.toCustomCenter(this);
        }
    }

    private void initRecycler() {
        // Each view type maps to its own item layout; adapter.add and addAll are later called with
        // these same type constants.
        adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(Integer.valueOf(TYPE_HOME), Integer.valueOf(R.layout.item_custom_home));
        adapter.addViewTypeToLayoutMap(Integer.valueOf(TYPE_LIST), Integer.valueOf(R.layout.item_custom_list));
        adapter.addViewTypeToLayoutMap(Integer.valueOf(TYPE_NO_DATA), Integer.valueOf(R.layout.item_custom_no_data));
        adapter.setPresenter(new CustomItemListener() {
            @Override
            public void onItemClick(CustomViewModel model) {
                String token = SpUtils.getString("access_token", "", "account");
                if (TextUtils.isEmpty(token)) {
                    ActivityNavigator.startLoginSelectActivity(CustomSchemeActivity.this);
                } else {
                    ActivityNavigator.toCustomDetail(CustomSchemeActivity.this, model.getId());
                }
            }

            @Override
            public void onButtonClick() {
                String token = SpUtils.getString("access_token", "", "account");
                if (TextUtils.isEmpty(token)) {
                    ActivityNavigator.startLoginSelectActivity(CustomSchemeActivity.this);
                } else {
                    // Logged-in users first have their remaining quota checked;
                    // CustomSchemeQuotaCallback decides whether to open the apply screen.
                    quotaRequest.execute(new CustomSchemeQuotaCallback(CustomSchemeActivity.this));
                }
            }
        });

        MaterialHeader ptrHeader = new MaterialHeader(mContext);
        // The header is both the header view and a UI handler, so it receives pull-progress
        // updates and animates with the gesture.
        getPtrLayout().setHeaderView(ptrHeader);
        getPtrLayout().addPtrUIHandler((PtrUIHandler) ptrHeader);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // While refreshing, the header stays visible at 60dp converted to pixels for the current
        // screen density.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dip2px(mContext, 60.0F));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Handles list responses for both the chained home load and direct page loads; every path ends
     * the pull-to-refresh and unfreezes the layout.
     */
    private final class CustomSchemeListCallback extends ResultCallback<CustomListResult> {
        public CustomSchemeListCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getPtrLayout().refreshComplete();
            // setEnd stops further load-more attempts after a failed request.
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
        }

        @Override
        public void onSuccess(CustomListResult result) {
            super.onSuccess(result);

            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            List<CustomListBean> list = result.data;
            if (list != null) {
                List<CustomViewModel> models = CustomViewModel.parseFromData(list);
                // An empty or null list shows a placeholder row only on the home load; later pages
                // just mark the end. For example, an empty page with pageIndex 0 adds one
                // TYPE_NO_DATA row, while with pageIndex 3 it adds nothing.
                if (models.size() == 0) {
                    if (pageIndex == 0) {
                        CustomViewModel model = new CustomViewModel();
                        model.setNoData(true);
                        List<CustomViewModel> modelList = new ArrayList<>();
                        modelList.add(model);
                        adapter.addAll(modelList, TYPE_NO_DATA);
                        getRecyclerView().setEnd();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    adapter.addAll(models, TYPE_LIST);
                    // A non-empty page keeps load-more active so the next page can be requested.
                    getRecyclerView().setLoading();
                }
            } else {
                if (pageIndex == 0) {
                    CustomViewModel model = new CustomViewModel();
                    model.setNoData(true);
                    List<CustomViewModel> modelList = new ArrayList<>();
                    modelList.add(model);
                    adapter.addAll(modelList, TYPE_NO_DATA);
                    getRecyclerView().setEnd();
                } else {
                    getRecyclerView().setEnd();
                }
            }
        }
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
        homeRequest.cancel();
        listRequest.cancel();
        quotaRequest.cancel();
        countRequest.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the tips response; on success it rebuilds the header and then starts the list
     * request and, if logged in, the count request.
     */
    private final class CustomSchemeTipsCallback extends BaseObserver {

        public CustomSchemeTipsCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);

            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onNext(Object value) {
            TipsResult result = (TipsResult) value;
            super.onNext(result);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
            getPtrLayout().refreshComplete();
            // Clearing first stops a reload from stacking a second header and old rows above the
            // new ones.
            adapter.clear();
            List<OperationalViewModel> list = OperationalViewModel.parseFromDataTip(result.data);
            List<OperationalViewModel> temp = new ArrayList<>();
            // The image tip is picked first and the button tip second, so the header list order
            // does not depend on the response order. A missing key simply leaves temp shorter.
            // Breaking right after remove ends the for-each before its iterator could detect the
            // change.
            for (OperationalViewModel item : list) {
                if (item.getId().equals("CustomizedIndexImage")) {
                    temp.add(item);
                    list.remove(item);
                    break;
                }
            }

            for (OperationalViewModel item : list) {
                if (item.getId().equals("CustomizedFreeBtnTip")) {
                    temp.add(item);
                    list.remove(item);
                    break;
                }
            }
            // The whole two-element list becomes one TYPE_HOME row rather than two separate rows.
            adapter.add((Object) temp, TYPE_HOME);

            listRequest.setGuaranteeTypeId(String.valueOf(pageIndex));
            listRequest.execute(new CustomSchemeListCallback(CustomSchemeActivity.this));

            String token = SpUtils.getString("access_token", "", "account");
            // The badge count is fetched only for logged-in users.
            if (!TextUtils.isEmpty(token)) {
                countRequest.execute(new CustomSchemeCountCallback(CustomSchemeActivity.this));
            }
        }
    }

    private final class CustomSchemeCountCallback extends ResultCallback<StringResult> {

        public CustomSchemeCountCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            closeProgress();
        }

        @Override
        public void onSuccess(StringResult result) {
            super.onSuccess(result);
            closeProgress();
            // A count of 0 hides the tvRed badge; any other value, such as 4, shows it.
            int count = Integer.valueOf(result.data);
            if (count == 0) {
                binding.tvRed.setVisibility(View.GONE);
            } else {
                binding.tvRed.setVisibility(View.VISIBLE);
            }
        }
    }

    private final class CustomSchemeQuotaCallback extends ResultCallback<StringResult> {

        public CustomSchemeQuotaCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            closeProgress();
        }

        @Override
        public void onSuccess(StringResult result) {
            super.onSuccess(result);
            closeProgress();
            int count = Integer.valueOf(result.data);
            // A returned count below 3 (for example 2) opens the apply screen; 3 or more shows a
            // toast instead.
            if (count < 3) {
                ActivityNavigator.toCustomApply(mContext);
            } else {
                ToastUtils.showToast(mContext, "定制次数已用完，请明天再来");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.getCode();
        // Code 1201 resets to the home load, which rebuilds the header and list. Code 1203 only
        // refreshes the badge count. Other codes are ignored.
        switch (code) {
            case 1201:
                pageIndex = TYPE_HOME;
                loadData();
                break;
            case 1203:
                countRequest.execute(new CustomSchemeCountCallback(this));
                break;
        }
    }
}
