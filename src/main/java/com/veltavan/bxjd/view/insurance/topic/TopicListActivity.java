/*
 * Lets the user pick up to three topics for a question, then either return the picks or submit the
 * question. onCreate reads the title, description and any earlier topic ids from the intent, wires
 * the header and list, and starts one topic load. TopicListSubscriber then marks each loaded topic
 * whose id is already picked. toggleTopicSelect keeps selectedTopicIds and each model's select
 * flag in step. Back returns the ids with result code 201 when any are picked. Release submits
 * through QuestionCreateRequest and, on success, closes QuestionAskActivity, posts three
 * MessageEvents and finishes.
 */
package com.veltavan.bxjd.view.insurance.topic;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityTopicListBinding;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ActivityErrorSubscriber;
import com.veltavan.bxjd.network.request.question.QuestionCreateRequest;
import com.veltavan.bxjd.network.auth.topic.TopicListRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.topic.TopicListResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionAskActivity;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问时选择话题
 */
public class TopicListActivity extends BaseActivity {

  private ActivityTopicListBinding binding;
  private List<TopicViewModel> topics = new ArrayList<>();
  private SingleTypeAdapter<TopicViewModel> adapter;
  /**
   * Ids of picked topics; never null after onCreate. toggleTopicSelect only adds while fewer than
   * three are held, though a list passed in by the intent is taken as it is.
   */
  private List<String> selectedTopicIds;
  private String description;
  private String questionTitle;
  private TopicListRequest topicListRequest = new TopicListRequest();
  private TopicListSubscriber topicListSubscriber;
  private QuestionCreateRequest submitRequest = new QuestionCreateRequest();

  /**
   * Sent as the request's topic id by loadTopics; nothing in this class changes it from 0.
   */
  private int page = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_list);
    binding.headView.setLeftImageBtnListener(TopicBackClickListener.create(this));
    binding.headView.setRightTextButton(R.string.release, 0, R.color.btn_text_color_yellow,
        TopicReleaseClickListener.create(this));
    binding.headView.setTitleText(R.string.topic, 0, 0);
    //获取数据
    description = getIntent().getStringExtra("description");
    questionTitle = getIntent().getStringExtra("questionTitle");
    // Returns null when the caller sent no list; the next check swaps in an empty list so later
    // size, add and remove calls don't throw.
    selectedTopicIds = getIntent().getStringArrayListExtra("topicIds");
    if (selectedTopicIds == null) {
      selectedTopicIds = new ArrayList<>();
    }
    //init views
    adapter = new SingleTypeAdapter<>(mContext, R.layout.item_topic);
    adapter.setPresenter(TopicItemSelectListener.create(this));
    binding.rvTopic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    binding.rvTopic.setAdapter(adapter);
    topicListSubscriber = new TopicListSubscriber(this);
    loadTopics();
  }

  protected void loadTopics() {
    // The page number goes out as a string, e.g. 0 becomes "0".
    topicListRequest.setTopicId(String.valueOf(page));
    topicListRequest.subscribeWithCallback(topicListSubscriber);
  }

  void onBackClick(View view) {
    finishWithSelection();
  }

  void onReleaseClick(View view) {
    submitQuestion();
  }

  void toggleTopicSelect(TopicViewModel topicViewModel) {
    // A selected topic is always unpicked, whatever the count. A new pick is refused with a toast
    // once three are held, e.g. with a, b and c picked, tapping d leaves both the list and d's
    // flag unchanged.
    if (topicViewModel.isSelect()) {
      topicViewModel.setSelect(false);
      // Removes by id string, so one call clears only the first matching entry.
      selectedTopicIds.remove(topicViewModel.getId());
    } else {
      //最多选择3个
      if (selectedTopicIds.size() < 3) {
        topicViewModel.setSelect(true);
        selectedTopicIds.add(topicViewModel.getId());
      } else {
        ToastUtils.show(mContext, "最多选择3个话题");
      }
    }
  }

  private void finishWithSelection() {
    // With nothing picked no result is set, so the caller gets the default canceled result; picks
    // travel back under the topicIds extra with code 201.
    if (selectedTopicIds.size() > 0) {
      Intent intent = new Intent();
      // The cast holds because the list is either the ArrayList read from the intent or one
      // created in onCreate.
      intent.putStringArrayListExtra("topicIds", (ArrayList) selectedTopicIds);
      setResult(201, intent);
    }
    finish();
  }

  private void submitQuestion() {
    // Release does nothing until at least one topic is picked, and no message is shown.
    if (selectedTopicIds.size() < 1) {
      return;
    }
    submitRequest.fillQuestionData(questionTitle, description, 0, selectedTopicIds);
    submitRequest.subscribe(new SubmitQuestionSubscriber(this));
    showMProgress();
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
    // Both requests are disposed here, tying their subscriptions to this activity's lifetime.
    topicListRequest.dispose();
    submitRequest.dispose();
  }

  /**
   * The system back key takes the same path as the header button, so picks are returned either
   * way.
   */
  @Override public void onBackPressed() {
    finishWithSelection();
  }

  /**
   * Receives the topic list; ActivityErrorSubscriber's own handling runs first in both callbacks.
   */
  private final class TopicListSubscriber extends ActivityErrorSubscriber<TopicListResult> {

    @Override public void onNext2(TopicListResult result) {
      super.onNext2(result);
      if (result.data != null) {
        // Replaces the topics field with the parsed models, then re-marks any whose id appears in
        // selectedTopicIds, so ids that came in with the intent show as already picked.
        topics = TopicViewModel.parseFromData(result.data);
        for (TopicViewModel topicViewModel : topics) {
          for (String s : selectedTopicIds) {
            if (topicViewModel.getId().equals(s)) {
              topicViewModel.setSelect(true);
            }
          }
        }
        adapter.addAll(topics);
      }
    }

    @Override public void onError2(Throwable t) {
      super.onError2(t);
    }

    public TopicListSubscriber(Activity activity) {
      super(activity);
    }
  }

  /**
   * Handles the submit reply. onNext casts the value to StringResult, so a reply of any other type
   * throws ClassCastException.
   */
  private final class SubmitQuestionSubscriber extends ActivityErrorObserver {

    @Override public void onNext(Object value) {
      onSubmitSuccess((StringResult) value);
    }

    public SubmitQuestionSubscriber(Activity activity) {
      super(activity);
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      ToastUtils.show(TopicListActivity.this.mContext, "提问失败");
    }

    public void onSubmitSuccess(StringResult result) {
      super.onNext(result);
      TopicListActivity.this.closeProgress();
      ToastUtils.show(TopicListActivity.this.mContext, "提问成功");
      // Closes the question-ask screen through the application, then posts events with codes 300,
      // 301 and 2 before this screen finishes.
      BxjdApplication.getInstance().finishActivity(QuestionAskActivity.class);
      EventBus.getDefault().post(new MessageEvent(300));
      EventBus.getDefault().post(new MessageEvent(301));
      EventBus.getDefault().post(new MessageEvent(2));
      TopicListActivity.this.finish();
    }
  }
}
