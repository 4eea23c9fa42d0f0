/*
 * Term search screen with two modes that share one list. At first, loadData asks suggestApi for a
 * page of grouped terms, which parseNounBeans reads by hand into NounBean groups shown as title
 * rows followed by content rows. Typing sends a search per edit whose results fill the suggestion
 * dropdown rvSuggest. Choosing a suggestion or pressing the keyboard search action sets keyword
 * and keywordSearch, resets pageIndex and runs a full search whose detail rows replace the list.
 * From then on keywordSearch, keyword and pageIndex decide what loadData fetches on refresh or
 * load more.
 */
package com.veltavan.bxjd.view.noun;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityNounBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.NounViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.NounBean;
import com.veltavan.bxjd.network.bean.resultbean.NounDetailBean;
import com.veltavan.bxjd.network.result.noun.NounDetailResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.StatusBarUtils;
import com.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description : 术语搜索
 */
public class NounActivity extends BasePageActivity {
    /**
     * Set in onCreate; getPtrLayout and getRecyclerView read it, so neither may run before
     * setContentView.
     */
    private ActivityNounBinding binding;
    private com.veltavan.bxjd.network.usecase.noun.SearchApi searchApi;
    private com.veltavan.bxjd.network.usecase.noun.SuggestApi suggestApi;
    private MultiTypeAdapter adapter;
    private SingleTypeAdapter suggestAdapter;
    /**
     * Once true it never goes back to false, so every later refresh or load more pages through
     * search results for keyword instead of the grouped list.
     */
    private boolean keywordSearch;       //是否是当前关键词搜索
    /**
     * Set by the keyboard search action or a suggestion click, and copied onto each result bean in
     * SearchResultCallback.
     */
    private String keyword;     //搜索关键词
    /**
     * Set only in onItemClick and cleared by both SearchResultCallback paths; while true, edits to
     * the search box send no suggestion request.
     */
    private boolean skipSuggest;
    /**
     * Refilled on each browse response by parseNounBeans and then turned into adapter rows.
     */
    private List<NounBean> nounBeans;   //存放当前搜索的关联术语
    /**
     * Kept so onDestroy can cancel the delayed keyboard task.
     */
    private Timer timer;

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
        return null;
    }

    @Override
    protected void loadData() {
        // The list stays frozen while a request is pending; NounListCallback and
        // SearchResultCallback unfreeze it on both success and error.
        getRecyclerView().setLayoutFrozen(true);
        if (!keywordSearch) {
            //还没有搜索
            suggestApi.setParams(1, pageIndex, 3);
            suggestApi.execute(new NounListCallback(NounActivity.this));
        } else {
            //已经搜索过词
            searchApi.setParams(2, pageIndex, 10, keyword);
            searchApi.execute(new SearchResultCallback(NounActivity.this));
        }
    }

    /**
     * View-type keys that initAdapters maps to layouts: title and content rows for the grouped
     * list, detail rows for search results.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_DETAIL = 2;
    /**
     * Both APIs are created here so they exist before onCreate reaches loadData.
     */
    public NounActivity() {
        searchApi = new com.veltavan.bxjd.network.usecase.noun.SearchApi();
        suggestApi = new com.veltavan.bxjd.network.usecase.noun.SuggestApi();
        keywordSearch = false;
        nounBeans = new ArrayList<>();
        skipSuggest = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initListeners and initAdapters, which both read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_noun);
        StatusBarUtils.setStatusBarColor((BaseActivity) mContext, R.color.color_FCD500);

        initListeners();
        initAdapters();
        // Runs last because the callbacks write into the adapter built by initAdapters.
        loadData();
    }

    private void initListeners() {
        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves the editor's default
                // handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ((InputMethodManager) binding.etSearch.getContext().getSystemService(mContext.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);

                    // Blank input is ignored, so keyword and keywordSearch keep their previous
                    // values.
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                        keyword = binding.etSearch.getText().toString();
                        keywordSearch = true;
                        // Resetting to 0 makes SearchResultCallback replace the list instead of
                        // appending.
                        pageIndex = 0;
                        searchApi.setParams(2, pageIndex, 10, keyword);
                        searchApi.execute(new SearchResultCallback(NounActivity.this));
                    }
                }
                return false;
            }
        });


        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls from onItemClick and the
                // clear button, and sets a fresh clear listener each time.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.ivClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the text re-enters afterTextChanged with an empty string,
                            // which hides the clear button.
                            binding.etSearch.setText("");
                            binding.rvSuggest.setVisibility(View.GONE);
                        }
                    });

                    if (!skipSuggest) {
                        // Suggestions go through searchApi for page 0 of the typed text but end in
                        // SuggestCallback, which only fills the dropdown.
                        searchApi.setParams(2, 0, 10, s.toString());
                        searchApi.execute(new SuggestCallback(NounActivity.this));
                    }

                } else {
                    binding.ivClear.setVisibility(View.GONE);
                    binding.rvSuggest.setVisibility(View.GONE);
                }
            }
        });

        //设置输入框延时打开软件盘
        timer = new Timer();
        // Opens the keyboard 500 ms after setup instead of at once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //弹出软键盘
                InputMethodManager inputMgr = (InputMethodManager) binding.etSearch.getContext().getSystemService(mContext.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(binding.etSearch, 0);
            }
        }, 500);

    }

    final void onBackClick(View view) {
        finish();
    }

    /**
     * Handles full search results, both for a new keyword (pageIndex 0) and for load more.
     */
    private final class SearchResultCallback extends ResultCallback<NounDetailResult> {

        public SearchResultCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

            // On error the refresh header is closed, the list marked empty and hidden, and
            // skipSuggest cleared so typing suggests again.
            getPtrLayout().refreshComplete();

            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.GONE);
            skipSuggest = false;
        }

        @Override
        public void onSuccess(NounDetailResult nounDetailResult) {
            super.onSuccess(nounDetailResult);
            skipSuggest = false;
            binding.rvSuggest.setVisibility(View.GONE);

            getPtrLayout().setVisibility(View.VISIBLE);

            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // Each bean is tagged with the current keyword before conversion to view models.
            List<NounDetailBean> data = nounDetailResult.data;
            List<NounDetailBean> beans = new ArrayList<>();
            if (null != data) {
                for (NounDetailBean bean : data) {
                    bean.setKeyword(keyword);
                    beans.add(bean);
                }
            }

            // A null data field changes neither the adapter nor the footer state.
            if (null != nounDetailResult.data) {
                List<NounViewModel> viewModelList = NounViewModel.parseFromData(beans);

                // No rows on page 0 shows the empty view; no rows on a later page, say pageIndex
                // 2, only marks the footer as ended.
                if (viewModelList.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                        binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    // Page 0 replaces the adapter contents; later pages append, then setLoading
                    // rearms the footer for the next load more.
                    if (pageIndex == 0) {
                        adapter.set(viewModelList,TYPE_DETAIL);
                    } else {
                        adapter.addAll(viewModelList,TYPE_DETAIL);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    binding.searchLayout.setVisibility(View.VISIBLE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            }
        }

    }

    /**
     * Handles the grouped browse list, which arrives as a raw body and is parsed by
     * parseNounBeans.
     */
    private final class NounListCallback extends ResultCallback<ResponseBody> {

        public NounListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

            getPtrLayout().refreshComplete();

            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.GONE);

        }

        @Override
        public void onSuccess(ResponseBody responseBody) {
            super.onSuccess(responseBody);
            binding.rvSuggest.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.GONE);
            getPtrLayout().setVisibility(View.VISIBLE);

            getPtrLayout().refreshComplete();

            getRecyclerView().setLayoutFrozen(false);
            // Cleared before parsing, so a null body or a parse exception leaves it empty and
            // leads to the empty view or end-of-list path below.
            nounBeans.clear();
            if (null != responseBody) {
                try {
                    parseNounBeans(responseBody.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (nounBeans.size() == 0) {
                if (pageIndex == 0) {
                    adapter.clear();
                    getPtrLayout().setVisibility(View.GONE);
                    getRecyclerView().setEmpty();
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    getRecyclerView().setEnd();
                }
            } else {

                // The two branches differ only in the clear on page 0; each group adds one title
                // row then its content rows, so groups with 3 and 2 terms yield 7 rows.
                if (pageIndex == 0) {
                    adapter.clear();

                    for (NounBean bean : nounBeans) {
                        NounViewModel nounViewModel = new NounViewModel();
                        nounViewModel.setKeyName(bean.getKeyName());
                        List<NounViewModel> viewModelList = new ArrayList<>();
                        viewModelList = NounViewModel.parseFromData(bean.getNounList());

                        adapter.add(nounViewModel,TYPE_TITLE);
                        adapter.addAll(viewModelList,TYPE_CONTENT);
                    }

                } else {

                    for (NounBean bean : nounBeans) {
                        NounViewModel nounViewModel = new NounViewModel();
                        nounViewModel.setKeyName(bean.getKeyName());
                        List<NounViewModel> viewModelList = new ArrayList<>();
                        viewModelList = NounViewModel.parseFromData(bean.getNounList());

                        adapter.add(nounViewModel,TYPE_TITLE);
                        adapter.addAll(viewModelList,TYPE_CONTENT);

                    }
                }

                binding.emptyView.setVisibility(View.GONE);
                getPtrLayout().setVisibility(View.VISIBLE);
                getRecyclerView().setLoading();
            }

        }
    }

    /**
     * Fills the dropdown only when the search returns at least one item; an empty result or an
     * error leaves the dropdown as it was.
     */
    private final class SuggestCallback extends ResultCallback<NounDetailResult> {

        public SuggestCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

        }

        @Override
        public void onSuccess(NounDetailResult nounDetailResult) {
            super.onSuccess(nounDetailResult);
            List<NounDetailBean> data = nounDetailResult.data;

            if (null != data && data.size() > 0) {
                binding.searchLayout.setVisibility(View.VISIBLE);
                binding.rvSuggest.setVisibility(View.VISIBLE);
                List<NounViewModel> viewModelList = NounViewModel.parseFromData(data);
                suggestAdapter.set(viewModelList);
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

    private void initAdapters() {

        //展示界面的Adapter
        adapter = new MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(TYPE_TITLE, R.layout.item_search_title);
        adapter.addViewTypeToLayoutMap(TYPE_CONTENT, R.layout.item_search_content);
        adapter.addViewTypeToLayoutMap(TYPE_DETAIL, R.layout.item_search_content_detail);

        //设置下拉刷新
        MaterialHeader materialHeader = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(materialHeader);
        getPtrLayout().addPtrUIHandler((PtrUIHandler) materialHeader);
        // The handler set here, and the load-more listener below, lead back to loadData with the
        // page state the base class keeps.
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // The header stays 60 dp open while a refresh is loading.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60));

        //加载更多
        getRecyclerView().setup();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        //联想词下拉菜单的Adapter
        suggestAdapter = new SingleTypeAdapter<>(this, R.layout.item_search_noun);
        // Suggestion rows get NounItemClickListener as presenter, so a chosen row starts a full
        // search.
        suggestAdapter.setPresenter(new NounItemClickListener());
        binding.rvSuggest.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvSuggest.setAdapter(suggestAdapter);

    }

    public class NounItemClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        /**
         * Turns a chosen suggestion into a full search on its Chinese name.
         */
        public void onItemClick(NounViewModel nounViewModel) {
            //隐藏软键盘
            ((InputMethodManager) binding.etSearch.getContext().getSystemService(mContext.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);

            keywordSearch = true;
            // Set before setText so the resulting afterTextChanged sends no suggestion request;
            // SearchResultCallback clears it.
            skipSuggest = true;
            keyword = nounViewModel.getCnName();
            binding.etSearch.setText(keyword);
            // Puts the cursor after the inserted keyword.
            binding.etSearch.setSelection(keyword.length());
            pageIndex = 0;
            searchApi.setParams(2, pageIndex, 10, keyword);
            searchApi.execute(new SearchResultCallback(NounActivity.this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both APIs are unsubscribed, and the timer cancel drops the keyboard task if the screen
        // closes within the 500 ms.
        searchApi.unsubscribe();
        suggestApi.unsubscribe();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Reads {"result":{"keys":[...],"data":{key:[...]}}}, making one NounBean per entry of keys in
     * array order; if result or keys is missing, the exception goes to the caller's catch.
     */
    private void parseNounBeans(String json) throws Exception {
        JSONObject result = new JSONObject(json);
        JSONObject resultObj = result.optJSONObject("result");
        JSONObject dataObj = resultObj.optJSONObject("data");
        JSONArray keyArray = resultObj.getJSONArray("keys");
        // A second clear that keeps the list holding only this response's groups even if a caller
        // forgets to clear it.
        nounBeans.clear();
        for (int i = 0; i < keyArray.length(); i++) {
            final String key = keyArray.get(i).toString();

            NounBean nounBean = new NounBean();
            nounBean.setKeyName(key);
            // optString gives the key's array as raw JSON text, which Gson turns into the detail
            // list.
            String array = dataObj.optString(key);
            List<NounDetailBean> nounDetailBeans = new Gson().fromJson(array, new TypeToken<ArrayList<NounDetailBean>>() {
            }.getType());
            nounBean.setNounList(nounDetailBeans);
            nounBeans.add(nounBean);
        }
    }
}
