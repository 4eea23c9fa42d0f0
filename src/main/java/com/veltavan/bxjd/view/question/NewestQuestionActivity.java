/*
 * Shows a horizontal row of question types above a pull-to-refresh list of questions that is
 * loaded page by page. On create only the types are requested. When they arrive they fill the type
 * row and start an automatic refresh, which loads page 0 for the current typeId (empty until a
 * type is tapped). Tapping a type stores its id and refreshes again, while load-more fetches the
 * next page. The refresh and load-more listeners set isRefresh and pageIndex, which tell the list
 * callback whether to replace or append rows and whether to roll the page back on failure.
 */
package com.veltavan.bxjd.view.question;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.adapter.question.NewestQuestiomTypeAdapter;
import com.veltavan.bxjd.adapter.question.NewestQuestionAdapter;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.api.question.QuestionListApi;
import com.veltavan.bxjd.network.api.question.QuestionTypeApi;
import com.veltavan.bxjd.network.bean.resultbean.NewestQuestionTypeBean;
import com.veltavan.bxjd.network.bean.resultbean.QuestionBean;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.question.QuestionTypeResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.HeadView;

public class NewestQuestionActivity extends BaseActivity {

    //是否是下拉刷新
    private boolean isRefresh=true;

    /**
     * Zero-based page sent with the list request; refresh resets it to 0 and load-more advances it
     * before requesting.
     */
    private int pageIndex=0;
    //请求业务
    private QuestionTypeApi typeApi = new QuestionTypeApi();
    private QuestionListApi questionApi = new QuestionListApi();
    /**
     * Type filter sent with every list request; it stays empty until a type item is tapped, then
     * holds that type's id.
     */
    private String typeId = "";

    private HeadView headView;
    private RecyclerView typeRecycler;//问题类型队列
    private RecyclerView contentRecycler;//主体队列

    private SmartRefreshLayout refreshLayout;//加载控件
    private LinearLayout noDataLayout;//无数据提示

    private NewestQuestiomTypeAdapter typeAdapter;//问题类型适配器
    private NewestQuestionAdapter questionAdapter;//数据列表最新问题




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_question);
        initViews();
        setupRefresh();
        setupItemClicks();
        // Only the types are requested here; the first question page is loaded by the automatic
        // refresh that QuestionTypeCallback starts.
        requestTypes();
    }

    //初始化控件并设置基本属性
    private void initViews() {
        headView=(HeadView)findViewById(R.id.head_view);
        typeRecycler=(RecyclerView)findViewById(R.id.recycle_type);
        contentRecycler =(RecyclerView)findViewById(R.id.rl_content_list);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        noDataLayout=(LinearLayout)findViewById(R.id.layout_no_data);

        //设置问题类型适配器
        typeRecycler.setAdapter(typeAdapter);
        //初始化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //布局管理器设置到RecyclerView中
        typeRecycler.setLayoutManager(layoutManager);
        //初始化适配器
        typeAdapter = new NewestQuestiomTypeAdapter(this,null, R.layout.item_find_counselor_guarantee_type);
        //适配器set到RecyclerView中
        typeRecycler.setAdapter(typeAdapter);
        //设置布局管理器
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        //初始化适配器
        questionAdapter=new NewestQuestionAdapter(this,null,R.layout.item_newest_question);
        //设置适配器
        contentRecycler.setAdapter(questionAdapter);
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置标题内容
        headView.setTitle("最新问题",0,0);
    }

    //配置刷新功能
    private void setupRefresh() {

        // Runs on a pull-down and on the autoRefresh calls in this class: it restarts at page 0
        // and marks the result to replace the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                pageIndex = 0;
                //刷新数据
                requestQuestions();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request; if the request fails, QuestionListCallback
                // steps it back so the next load-more asks for the same page again.
                pageIndex++;
                isRefresh = false;
                requestQuestions();
            }
        });
    }

    //配置监听
    private void setupItemClicks() {
        typeAdapter.setOnItemClickListener(new OnItemClickListener(){
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    // The tapped item is a NewestQuestionTypeBean; its id becomes the filter, and
                    // autoRefresh reloads from page 0 with it.
                    typeId = ((NewestQuestionTypeBean) o).getId();
                    refreshLayout.autoRefresh();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
        });
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Opens the detail page for the tapped QuestionBean by its id.
                ActivityNavigator.toQuestionDetail(NewestQuestionActivity.this, ((QuestionBean) o).getId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    //请求问题类型
    private void requestTypes() {
        typeApi.execute(new QuestionTypeCallback(this));
    }

    private void requestQuestions() {
        // Both parameters are sent as strings, so pageIndex 2 goes as "2".
        questionApi.setParams(typeId, String.valueOf(pageIndex));
        questionApi.execute(new QuestionListCallback(this));
    }

    private final class QuestionTypeCallback extends ResultCallback<QuestionTypeResult> {
        public QuestionTypeCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onSuccess(QuestionTypeResult result) {
            super.onSuccess(result);
            typeAdapter.setDatas(result.data);
            // Starts the first question load only after the types have arrived.
            refreshLayout.autoRefresh();
        }
    }

    private final class QuestionListCallback extends ResultCallback<QuestionListResult> {
        public QuestionListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Both animations are stopped because the same callback serves pull-down and
            // load-more, and it does not track which of them started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(!isRefresh){
                // Undoes the load-more increment: a failed request for page 3 leaves pageIndex at
                // 2, so the next load-more retries page 3.
                pageIndex--;
            }
        }

        @Override
        public void onSuccess(QuestionListResult result) {
            super.onSuccess(result);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A refresh replaces the rows with page 0; a load-more appends the new page to the
            // rows already shown.
            if(isRefresh){
                questionAdapter.setDatas(result.data);
            }else {
                questionAdapter.addDatas(result.data);
            }
        }
    }

}
