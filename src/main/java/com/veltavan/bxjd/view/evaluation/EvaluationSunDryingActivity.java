/*
 * Shows the score passed from the results screen and lets the user share it. initViews reads the
 * score and rank extras and repeats the results screen's emoji and text bands, and the share
 * button opens a share sheet that is built once. Sharing packs the score, the stored avatar, the
 * name or masked phone, the rank and the current time into JSON. It encodes that JSON as URL-safe
 * Base64 and appends it to the share link.
 */
package com.veltavan.bxjd.view.evaluation;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.EvaluationSunDryingBinding;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.network.bean.resultbean.ShareH5Bean;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DateUtils;
import com.utils.SpUtils;

/**
 * 晒评测成绩的界面
 */

public class EvaluationSunDryingActivity extends BaseActivity {

    private EvaluationSunDryingBinding binding;
    private SharePopupWindow sharePopup;
    private int score;//得分
    /**
     * Overwritten in initViews with the intent extra.
     */
    private String percent="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation_sun_drying);
        initViews();
    }

    private void initViews() {
        binding.headView.setTitle(R.string.home_security_index, 0, 0);
        binding.headView.setLeftImageBtnListener(BackClickListener.create(this));
        binding.tvSunDrying.setOnClickListener(ShareClickListener.create(this));
        // These keys match the ones put by EvaluationResultsActivity.onSunDryingClick; the score
        // falls back to 0 if the extra is missing.
        score=getIntent().getIntExtra("evaluationScore", 0);
        percent =getIntent().getStringExtra("evaluationPercent");
        binding.tvScore.setText(String.valueOf(score));
        // Same four score bands as the results screen, but with no background image.
        if (score <= 200) {
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_weep);
            binding.tvContent.setText(getString(R.string.only_evaluation_percent,percent+"%"));
        } else if (score <= 500) {
            binding.tvContent.setText(getString(R.string.only_evaluation_percent,percent+"%"));
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_cry);
        } else if (score <= 750) {
            binding.tvContent.setText(getString(R.string.evaluation_percent,percent+"%"));
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_smile);
        } else {
            binding.tvContent.setText(getString(R.string.evaluation_percent,percent+"%"));
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_laugh);
        }
    }

    void onBackClick(View view) {
        finish();

    }

    void onShareClick(View view) {
        showSharePopup();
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
     * 分享弹窗
     */
    public void showSharePopup() {
        // Built on the first share and reused; score and percent are read each time share runs.
        if (sharePopup == null) {
            sharePopup = new SharePopupWindow(this);
            sharePopup.setTitle(R.string.share_sun_drying_title);
            sharePopup.setShareActionListener(new SharePopupWindow.ShareActionListener() {

                @Override
                public void share(SHARE_MEDIA shareMedia) {

                    Gson gson = new Gson();
                    ShareH5Bean shareH5Bean = new ShareH5Bean();
                    shareH5Bean.setRate(String.valueOf(score));
                    String avatarString=SpUtils.getString("avatar", "", "account");
                    shareH5Bean.setLogo(avatarString);

                    String phone = SpUtils.getString("phoneNumber", "", "account");
                    // Masks the middle four digits of any eleven-digit run, so 13812345678 becomes
                    // 138****5678.
                    phone=phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    String username=SpUtils.getString("username", "", "account");
                    // The stored username is used when it is non-empty; otherwise the masked phone
                    // is used.
                    shareH5Bean.setName(!username.equals("")?username:phone);
                    shareH5Bean.setStoreRate(percent);
                    shareH5Bean.setTime(DateUtils.formatDate(System.currentTimeMillis()));
                    String jsonString = gson.toJson(shareH5Bean);
                    // The URL-safe alphabet and no line breaks let the encoded JSON sit in a
                    // single path segment of the link.
                    String base64Str = Base64.encodeToString(jsonString.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

                    // The title embeds the rank followed by a percent sign.
                    String title = "论家庭保障，我击败了其他"+percent+"%的家庭，要不你也来试试";
                    String content = "点击查看我的家庭保障指数，参与评测一较高低，还可免费获得保障建议";
                    ShareHelper.share(EvaluationSunDryingActivity.this, ShareHelper.getBaseUrl() + "/evaluate/" + base64Str, title, content, null, shareMedia);
                }

                @Override
                public void dismiss() {
                    sharePopup.dismiss();
                }

                @Override
                public void other() {

                }
            });
        }
        sharePopup.showAtBottom();
    }
}
