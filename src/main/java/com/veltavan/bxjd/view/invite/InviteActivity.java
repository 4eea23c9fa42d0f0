/*
 * Shows the invite-friends screen. On create it requests tip content and the user's invite totals,
 * fills the intro text, banner and reward line from the replies, and offers two share buttons.
 * Both shares build the same link from the user's stored account data and differ only in share
 * target. integralCount and inviteCount are set when the totals arrive and are handed to
 * InviteListActivity when the reward line is tapped. Both requests are disposed in onDestroy.
 */
package com.veltavan.bxjd.view.invite;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityInviteBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.InviteAllBean;
import com.veltavan.bxjd.network.bean.resultbean.ShareH5Bean;
import com.veltavan.bxjd.network.bean.resultbean.TipBean;
import com.veltavan.bxjd.network.integral.IntegralTipsRequest;
import com.veltavan.bxjd.network.invite.InviteAllRequest;
import com.veltavan.bxjd.network.result.integral.TipsResult;
import com.veltavan.bxjd.network.result.invite.InviteAllResult;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {
  private ActivityInviteBinding binding;

  /**
   * Both counts stay 0 until InviteAllSubscriber fills them. A tap on the reward line before the
   * totals arrive therefore opens the list with zero counts, which makes InviteListActivity show
   * its empty image without requesting anything.
   */
  private int integralCount;
  private int inviteCount;

  private IntegralTipsRequest tipsRequest = new IntegralTipsRequest();
  private InviteAllRequest inviteAllRequest = new InviteAllRequest();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);
    initViews();
  }

  private void initViews() {
    binding.headView.setLeftImageBtnListener(InviteBackClickListener.create(this));
    binding.headView.setTitleText(R.string.invite_friend, 0, 0);
    binding.weixinShareImage.setOnClickListener(InviteWechatClickListener.create(this));
    binding.weixinCircleShareImage.setOnClickListener(InviteWechatCircleClickListener.create(this));
    binding.inviteIntegralCountText.setOnClickListener(InviteListClickListener.create(this));
    loadTips();
  }

  void onBackClick(View view) {
    finish();
  }

  void onWechatClick(View view) {
    shareToWechat();
  }

  void onWechatCircleClick(View view) {
    shareToWechatCircle();
  }

  void onInviteListClick(View view) {
    Intent intent = new Intent(mContext, InviteListActivity.class);
    intent.putExtra("integralCount", integralCount);
    intent.putExtra("inviteCount", inviteCount);
    startActivity(intent);
  }

  private void loadTips() {
    // Two tip keys are asked for in one request; TipsSubscriber tells the replies apart by type,
    // not by key.
    List<String> keys = new ArrayList<>();
    keys.add("InviteFriendDetail");
    keys.add("InviteFriendBanner");
    tipsRequest.setTipKeys(keys);
    tipsRequest.subscribe(new TipsSubscriber(this));
    inviteAllRequest.subscribe(new InviteAllSubscriber(this));
  }

  private String buildShareJson() {
    Gson gson = new Gson();
    ShareH5Bean shareH5Bean = new ShareH5Bean();
    // Every field is read from the "account" preferences and defaults to an empty string.
    shareH5Bean.setLogo(SpUtils.getString("avatar", "", "account"));
    String name = SpUtils.getString("fullName", "", "account");
    // The name falls back in order: full name, then stored username, then masked phone number.
    // Masking keeps the first three and last four digits of an 11-digit run, e.g. 12345678901
    // becomes 123****8901.
    if (name.equals("")) {
      name = SpUtils.getString("phoneNumber", "", "account")
                    .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
      String nickName = SpUtils.getString("username", "", "account");
      if (!nickName.equals("")) name = nickName;
    }
    shareH5Bean.setName(name);
    shareH5Bean.setUserId(SpUtils.getString("userId", "", "account"));
    return gson.toJson(shareH5Bean);
  }

  private void shareToWechat() {
    String shareJson = buildShareJson();
    // The JSON is Base64-encoded with the URL-safe alphabet (- and _ in place of + and /) and no
    // line wrap, so it stays on one line after /invite/.
    String url = ShareHelper.getShareHost() + "/invite/" + Base64.encodeToString(shareJson.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    ShareHelper.share(InviteActivity.this, url, "知险学堂—教你选保险", "您的好友送您一份100万意外保障", null, SHARE_MEDIA.WEIXIN);
  }

  private void shareToWechatCircle() {
    String shareJson = buildShareJson();
    // Builds the same link as shareToWechat; only the SHARE_MEDIA target differs.
    String url = ShareHelper.getShareHost() + "/invite/" + Base64.encodeToString(shareJson.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    ShareHelper.share(InviteActivity.this, url, "知险学堂—教你选保险", "您的好友送您一份100万意外保障", null, SHARE_MEDIA.WEIXIN_CIRCLE);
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
    tipsRequest.dispose();
    inviteAllRequest.dispose();
  }

  /**
   * Fills the intro text and banner from the tips reply.
   */
  private final class TipsSubscriber extends ActivityErrorObserver {

    @Override public void onNext(Object value) {
      onTipsLoaded((TipsResult) value);
    }

    public TipsSubscriber(Activity activity) {
      super(activity);
    }

    @Override public void onError(Throwable throwable) {
      super.onError(throwable);
    }

    public void onTipsLoaded(TipsResult result) {
      super.onNext(result);
      // Type 1 sets the intro text and type 2 loads the banner image. Other types are ignored, and
      // a later tip of the same type overwrites an earlier one.
      for (TipBean bean : result.getData()) {
        if (bean.getType() == 1) {
          binding.inviteContentText.setText(bean.getWordContent());
        } else if (bean.getType() == 2) {
          ImageLoader.load(InviteActivity.this.mContext, bean.getIcon(), binding.bannerImage);
        }
      }
    }
  }

  private final class InviteAllSubscriber extends ActivityErrorObserver {

    @Override public void onNext(Object value) {
      onInviteAllLoaded((InviteAllResult) value);
    }

    public InviteAllSubscriber(Activity activity) {
      super(activity);
    }

    @Override public void onError(Throwable throwable) {
      super.onError(throwable);
    }

    public void onInviteAllLoaded(InviteAllResult result) {
      super.onNext(result);
      InviteAllBean bean = result.getData();
      integralCount = bean.getRewardedCoins();
      inviteCount = bean.getInviteeCount();
      // Colours from index 4 for as many characters as the number has, e.g. 250 gives end 4 + 3 =
      // 7, covering indices 4 to 6. This relies on invite_reward_integral placing the number at
      // index 4.
      Spannable spannable = new SpannableString(InviteActivity.this.getString(R.string.invite_reward_integral, integralCount));
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(InviteActivity.this.mContext, R.color.color_FCD500)),
          4, 4 + String.valueOf(integralCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.inviteIntegralCountText.setText(spannable);
    }
  }
}
