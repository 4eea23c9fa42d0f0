/*
 * Runs a nine-page questionnaire in a ViewPager and submits the answers. onCreate registers with
 * EventBus and starts the list request; when it returns, onListLoaded parses the options.
 * setupPager then builds the adapter, which splits the flat list into nine fixed ranges and stores
 * each page's fragment in a field. A page-change listener tracks the current page and whether the
 * user is dragging forward, while pages post EventBus event 600 to advance after 500 ms and 601 to
 * be sent back a page. submit, which acts only on the last page, checks the pages in order and
 * jumps to the first incomplete one, or else joins every page's options and sends them; success
 * opens the results screen and finishes.
 */
package com.veltavan.bxjd.view.evaluation;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.EvaluationBinding2;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.OptionViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.evaluation.EvaluationListRequest;
import com.veltavan.bxjd.network.evaluation.EvaluationSubmitRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.evaluation.EvaluationListResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参加评测页面
 */

public class EvaluationActivity extends BaseActivity {

    private EvaluationBinding2 binding;
    /**
     * Nine pages; also drives the offscreen limit and identifies the last page.
     */
    private int pageCount = 9;
    private EvaluationListRequest listLoader;
    private List<OptionViewModel> optionViewModels;
    private int currentPage = 0;
    private ConfirmDialog confirmDialog;
    private EvaluationSubmitRequest submitLoader;
    private int scrollState;
    private int lastPage;
    /**
     * Set while the user drags forward from the page they were on and cleared when dragging back;
     * event 601 acts only while it is set.
     */
    private boolean needsAnswerCheck = false;

    private Evaluation01Fragment fragment01;
    private Evaluation02Fragment fragment02;
    private Evaluation03Fragment fragment03;
    private Evaluation04Fragment fragment04;
    private Evaluation05Fragment fragment05;
    private Evaluation06Fragment fragment06;
    private Evaluation07Fragment fragment07;
    private Evaluation08Fragment fragment08;
    private Evaluation09Fragment fragment09;

    /**
     * The requests are built here, before onCreate, so setupViews can subscribe one and onDestroy
     * can dispose both.
     */
    public EvaluationActivity() {
        listLoader = new EvaluationListRequest();
        submitLoader = new EvaluationSubmitRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation);
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle(R.string.insurance_evaluation, 0, 0);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
        // The pager gets no adapter until this request succeeds and onListLoaded calls setupPager.
        listLoader.subscribe(new EvaluationListSubscriber(this));
        //设置 ViewPager
        binding.viewPager.setOffscreenPageLimit(pageCount - 1);
        binding.viewPager.setPageMargin(mContext.getResources().getDimensionPixelSize(R.dimen.page_margin_large));
        binding.viewPager.setPageTransformer(false, new ScalePageTransformer(), 0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page to the left of the visible edge. Example:
                // starting on page 3, dragging forward reports position 3, equal to lastPage, so
                // the check is armed; dragging back reports 2, below lastPage, so it is cleared.
                if (positionOffset != 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (lastPage == position) {
                        needsAnswerCheck = true;
                    } else if (lastPage > position) {
                        needsAnswerCheck = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Index 8 is the last page: the submit button shows there, and every other page
                // shows its 1-based number instead.
                if (position == pageCount - 1) {
                    binding.tvSubmit.setVisibility(View.VISIBLE);
                    binding.tvPage.setVisibility(View.GONE);
                } else {
                    binding.tvSubmit.setVisibility(View.GONE);
                    binding.tvPage.setVisibility(View.VISIBLE);
                    binding.tvPage.setText(String.valueOf(position + 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                // At the start of a drag this records the page the user was on, which
                // onPageScrolled compares against.
                lastPage = currentPage;
            }
        });
    }

    void onBackClick(View view) {
        // On the first page the dialog appears only if something is already picked there, while
        // every other page always shows it. fragment01 is null before the list loads, and then
        // back finishes at once.
        if (currentPage == 0) {
            if (fragment01 != null && fragment01.hasSelectedOption()) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            showExitDialog();
        }
    }

    void onSubmitClick(View view) {
        submit();
    }

    private void setupPager() {
        EvaluationPagerAdapter adapter = new EvaluationPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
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
        // Unregistering stops EventBus from delivering events to this instance; both requests are
        // then disposed.
        EventBus.getDefault().unregister(this);
        listLoader.dispose();
        submitLoader.dispose();
    }

    private void showExitDialog() {
        confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        confirmDialog.show();
        confirmDialog.setTitleVisible(false).setMessage("确认退出测评吗？").setLeftText("取消").setRightText("确定")
                .setRightTextColor(R.color.textColorBlue).setSingleButton(false).apply();
        confirmDialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                finish();
            }
        });
    }

    private void submit() {
        // currentPage reaches 8 only through onPageSelected, which needs the adapter, so the
        // fragment fields are set by the time the checks below run.
        if (currentPage != 8) {
            return;
        }
        // Checks run in page order and jump to the first incomplete page; the last page's own
        // check only shows the toast, since the user is already on it.
        if (!fragment01.isAllAnswered()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(0);
        } else if (!fragment02.isAllAnswered()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(1);
        } else if (!fragment03.isAllAnswered()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(2);
        } else if (!fragment04.isAllAnswered()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(3);
        } else if (!fragment05.isAllAnswered()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(4);
        } else if (!fragment06.isAllAnswered()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(5);
        } else if (!fragment07.isAllAnswered()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(6);
        } else if (!fragment08.isComplete()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
            binding.viewPager.setCurrentItem(7);
        } else if (!fragment09.hasSelectedOption()) {
            ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
        } else {
            // Options are joined in page order, matching the ranges the adapter cut from the
            // loaded list; the last page contributes without its appended extra option.
            List<OptionViewModel> results = new ArrayList<>();
            results.addAll(fragment01.getOptionViewModelList());
            results.addAll(fragment02.getOptionViewModelList());
            results.addAll(fragment03.getOptionViewModelList());
            results.addAll(fragment04.getOptionViewModelList());
            results.addAll(fragment05.getOptionViewModelList());
            results.addAll(fragment06.getOptionViewModelList());
            results.addAll(fragment07.getOptionViewModelList());
            results.addAll(fragment08.getOptionViewModels());
            results.addAll(fragment09.getAnswerOptions());
            submitLoader.collectSelectedOptions(results);
            submitLoader.subscribe(new SubmitResultSubscriber(this));
            // The progress indicator is closed again in onSubmitSuccess.
            showMProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 600:
                // The timer fires on the main thread 500 ms later and advancePage reads
                // currentPage at that moment; nothing is scheduled from the last page.
                if (currentPage < pageCount - 1) {
                    io.reactivex.Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(EvaluationActivity.this::advancePage);
                }
                break;
            case 601:
                // The event carries the page index it refers to, and Evaluation08Fragment sends 8.
                // For that event this acts only after the user has dragged forward onto the last
                // page: it shows the toast and returns them to index 7. Page 0 and backward moves
                // never trigger it.
                if (currentPage > 0 && needsAnswerCheck && currentPage == messageEvent.getPosition()) {
                    ToastUtils.showToast(mContext, R.string.evaluation_not_answer);
                    binding.viewPager.setCurrentItem(currentPage - 1);
                }
                break;
        }
    }

    /**
     * The Long is the timer's tick and is unused; the throws clause matches the RxJava Consumer
     * this method serves as.
     */
    void advancePage(Long aLong) throws Exception {
        binding.viewPager.setCurrentItem(currentPage + 1);
    }

    private class EvaluationPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public EvaluationPagerAdapter(FragmentManager fm) {
            super(fm);

            List<OptionViewModel> group01 = new ArrayList<>();
            List<OptionViewModel> group02 = new ArrayList<>();
            List<OptionViewModel> group03 = new ArrayList<>();
            List<OptionViewModel> group04 = new ArrayList<>();
            List<OptionViewModel> group05 = new ArrayList<>();
            List<OptionViewModel> group06 = new ArrayList<>();
            List<OptionViewModel> group07 = new ArrayList<>();
            List<OptionViewModel> group08 = new ArrayList<>();
            List<OptionViewModel> group09 = new ArrayList<>();
            // Fixed ranges give 6, 6, 8, 9, 9, 6, 6, 4 and 8 options to pages 1 to 9, 62 in all. A
            // shorter list throws IndexOutOfBoundsException, and entries past index 61 are
            // ignored.
            for (int i = 0; i < 6; i++) {
                group01.add(optionViewModels.get(i));
            }
            for (int i = 6; i < 12; i++) {
                group02.add(optionViewModels.get(i));
            }
            for (int i = 12; i < 20; i++) {
                group03.add(optionViewModels.get(i));
            }
            for (int i = 20; i < 29; i++) {
                group04.add(optionViewModels.get(i));
            }
            for (int i = 29; i < 38; i++) {
                group05.add(optionViewModels.get(i));
            }
            for (int i = 38; i < 44; i++) {
                group06.add(optionViewModels.get(i));
            }
            for (int i = 44; i < 50; i++) {
                group07.add(optionViewModels.get(i));
            }
            for (int i = 50; i < 54; i++) {
                group08.add(optionViewModels.get(i));
            }
            for (int i = 54; i < 62; i++) {
                group09.add(optionViewModels.get(i));
            }
            // Creating the fragments here also fills the activity's fragment fields that
            // onBackClick and submit read.
            fragment01 = Evaluation01Fragment.newInstance(group01);
            fragment02 = Evaluation02Fragment.newInstance(group02);
            fragment03 = Evaluation03Fragment.newInstance(group03);
            fragment04 = Evaluation04Fragment.newInstance(group04);
            fragment05 = Evaluation05Fragment.newInstance(group05);
            fragment06 = Evaluation06Fragment.newInstance(group06);
            fragment07 = Evaluation07Fragment.newInstance(group07);
            fragment08 = Evaluation08Fragment.newInstance(group08);
            fragment09 = Evaluation09Fragment.newInstance(group09);
            fragments.add(fragment01);
            fragments.add(fragment02);
            fragments.add(fragment03);
            fragments.add(fragment04);
            fragments.add(fragment05);
            fragments.add(fragment06);
            fragments.add(fragment07);
            fragments.add(fragment08);
            fragments.add(fragment09);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private final class EvaluationListSubscriber extends ActivityErrorObserver {
        public EvaluationListSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object evaluationListResult) {
            onListLoaded((EvaluationListResult) evaluationListResult);
        }

        public void onListLoaded(EvaluationListResult result) {
            super.onNext(result);
            // Parsing must come before setupPager, since the adapter's constructor reads
            // optionViewModels.
            optionViewModels = OptionViewModel.parseFromData(result.data);
            setupPager();
            com.orhanobut.logger.Logger.d(optionViewModels);
        }
    }

    private final class SubmitResultSubscriber extends ActivityErrorObserver {
        public SubmitResultSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object stringResult) {
            onSubmitSuccess((StringResult) stringResult);
        }

        public void onSubmitSuccess(StringResult stringResult) {
            super.onNext(stringResult);
            closeProgress();
            ToastUtils.showToast(mContext, "提交成功");
            //关闭后重新打开，结果页面会变成得分页面（最新一次的结果）
            BxjdApplication.getInstance().finishActivity(EvaluationResultsActivity.class);
            ActivityNavigator.startEvaluationResultsActivity(mContext);
            // Posted with code 4 only after a successful submit, for any other EventBus
            // subscriber.
            EventBus.getDefault().post(new MessageEvent(4));
            finish();
        }
    }

}
