/*
 * Collects a question title and an optional description, checks them, and hands them to
 * TopicListActivity together with a list of topic ids. The topic ids first come from the launching
 * intent. They are replaced whenever TopicListActivity returns result 201 for request 200, so a
 * later "next" forwards the newest selection. A remaining-character counter based on 30 follows
 * the title field while it is edited and focused. Leaving by the close button or back asks for
 * confirmation only when either field holds text.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityQuestionTitleBinding;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.insurance.topic.TopicListActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.utils.ToastUtils;
import com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAskActivity extends BaseActivity {

    private ActivityQuestionTitleBinding binding;
    private String title;
    private String description;
    private ConfirmDialog exitDialog;
    /**
     * Starts empty, is replaced in initViews by the intent extra and again by onActivityResult,
     * and is cast to ArrayList when forwarded.
     */
    private List<String> topicIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_title);
        initViews();
    }

    private void initViews() {
        binding.headView.setLeftImageButton(R.drawable.close, this::onCloseClick);
        binding.headView.setRightTextButton(R.string.next, 0, R.color.btn_text_color_yellow,
                this::onNextClick);
        binding.headView.setTitleText(R.string.question_title, 0, 0);
        binding.titleEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the untrimmed text, so 12 typed characters show 18 remaining; the focus
                // handler below counts the trimmed title instead.
                binding.countText.setText(getString(R.string.question_title_count, 30 - editable.length()));
            }
        });
        binding.titleEdit.setOnFocusChangeListener(this::onTitleFocusChange);
        topicIds = getIntent().getStringArrayListExtra("topicIds");
    }

    void onCloseClick(View view) {
        confirmExit();
    }

    void onNextClick(View view) {
        submitQuestion();
    }

    void onTitleFocusChange(View view, boolean hasFocus) {
        title = binding.titleEdit.getText().toString().trim();
        if (hasFocus) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(getString(R.string.question_title_count, 30 - title.length()));
        } else {
            // On losing focus, a trimmed title such as "abcd" (4 characters) keeps the counter
            // visible with the length error text in place of the count; 5 or more characters hide
            // it.
            if (title.length() < 5) {
                binding.countText.setText(R.string.question_title_length_error);
            } else {
                binding.countText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理退出
     */
    private void confirmExit() {
        title = binding.titleEdit.getText().toString().trim();
        description = binding.descriptionEdit.getText().toString().trim();
        // A dialog appears only when at least one field has non-whitespace text; with both fields
        // blank the activity closes at once.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(description)) {
            exitDialog = new ConfirmDialog(mContext, R.style.MyDialog);
            exitDialog.show();
            exitDialog.setTitleVisible(false).setMessage("确认放弃提问？").setLeftText("取消").setRightText("确定")
                    .setRightTextColor(R.color.textColorBlue).setOutsideCancelable(false).build();
            // The left button only closes the dialog; the right button closes it and then the
            // activity.
            exitDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void left() {
                    exitDialog.dismiss();
                }

                @Override
                public void right() {
                    exitDialog.dismiss();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    private void submitQuestion() {
        title = binding.titleEdit.getText().toString().trim();
        description = binding.descriptionEdit.getText().toString().trim();
        // Checks run in this order: title present, at least 5 trimmed characters, not all the same
        // character, valid per StringUtils. The first failure shows a toast and stops. The
        // description is optional but gets the same checks when non-empty.
        if (!TextUtils.isEmpty(title)) {
            if (title.length() < 5) {
                ToastUtils.show(mContext, R.string.question_title_length_error);
                return;
            }
            if (StringUtils.isSameChars(title)) {
                ToastUtils.show(mContext, R.string.question_title_same_error);
                return;
            }
            if (!StringUtils.isValidText(title)) {
                ToastUtils.show(mContext, R.string.question_title_same_error);
                return;
            }
            if (!TextUtils.isEmpty(description)) {
                if (description.length() < 5) {
                    ToastUtils.show(mContext, R.string.question_description_length_error);
                    return;
                }
                if (StringUtils.isSameChars(description)) {
                    ToastUtils.show(mContext, R.string.question_description_same_error);
                    return;
                }
                if (!StringUtils.isValidText(description)) {
                    ToastUtils.show(mContext, R.string.question_description_same_error);
                    return;
                }
            }
            Intent intent = new Intent(mContext, TopicListActivity.class);
            intent.putExtra("questionTitle", title);
            intent.putExtra("description", description);
            // The cast holds because the field only ever receives ArrayList instances from the
            // initializer or getStringArrayListExtra.
            intent.putStringArrayListExtra("topicIds", (ArrayList<String>) topicIds);
            // Request code 200 is the one onActivityResult watches for the returned topic
            // selection.
            startActivityForResult(intent, 200);
        } else {
            ToastUtils.show(mContext, R.string.question_title_null_error);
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
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Back follows the same confirmation path as the close button.
        confirmExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 from request 200 updates the topics; any other result leaves the
        // current list in place.
        if (requestCode == 200 && resultCode == 201) {
            topicIds = data.getStringArrayListExtra("topicIds");
        }
    }
}
