/*
 * Lists the people the user has invited, one page at a time. The invite and reward counts arrive
 * as intent extras. With an invite count of 0, only the empty image is shown and no request is
 * made; otherwise page 0 is requested and later pages follow on load-more. InviteListSubscriber
 * replaces or appends rows by page and steps the page back when a later page fails.
 */
package com.veltavan.bxjd.view.invite;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityInviteListBinding;
import com.veltavan.bxjd.model.InviteViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.invite.InviteListRequest;
import com.veltavan.bxjd.network.result.invite.InviteListResult;
import com.veltavan.bxjd.view.base.BaseActivity;

import java.util.List;

public class InviteListActivity extends BaseActivity {

  private ActivityInviteListBinding binding;

  private int integralCount;
  private int inviteCount;

  private SingleTypeAdapter<InviteViewModel> adapter;
  private InviteListRequest inviteListRequest = new InviteListRequest();

  /**
   * Zero-based page index, sent as the request's user key. It is raised before each load-more
   * request and lowered again if that request fails.
   */
  private int page = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_list);
    initViews();
  }

  private void initViews() {
    inviteCount = getIntent().getIntExtra("inviteCount", 0);
    integralCount = getIntent().getIntExtra("integralCount", 0);
    binding.inviteCountText.setText(getString(R.string.invite_count, inviteCount));
    binding.inviteIntegralCountText.setText(String.valueOf(integralCount));

    binding.headView.setLeftImageBtnListener(InviteListBackClickListener.create(this));
    binding.headView.setTitleText(R.string.invite_friend, 0, 0);

    adapter = new SingleTypeAdapter<>(mContext, R.layout.item_invite);
    binding.inviteList.setAdapter(adapter);
    binding.inviteList.setupLoadMore();
    binding.inviteList.setOnLoadMoreListener(InviteListLoadMoreListener.create(this));

    if (inviteCount == 0) {
      binding.noInviteImage.setVisibility(View.VISIBLE);
    } else {
      requestInvitees();
    }
  }

  void onBackClick(View view) {
    finish();
  }

  void loadMore() {
    // With an invite count of 0 nothing was ever requested, so load-more is ignored and page stays
    // 0.
    if (inviteCount > 0) {
      page++;
      requestInvitees();
    }
  }

  private void requestInvitees() {
    inviteListRequest.setUserKey(String.valueOf(page));
    // A new subscriber is made for each request.
    inviteListRequest.subscribe(new InviteListSubscriber(this));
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

  private final class InviteListSubscriber extends ActivityErrorObserver {

    @Override public void onNext(Object value) {
      onInviteListLoaded((InviteListResult) value);
    }

    public InviteListSubscriber(Activity activity) {
      super(activity);
    }

    @Override public void onError(Throwable throwable) {
      super.onError(throwable);
      // With no rows yet, the list shows its empty view. Otherwise the failed page is undone, e.g.
      // page 2 failing drops back to 1, so the next load-more asks for 2 again.
      if (adapter.getItemCount() == 0) {
        binding.inviteList.showEmptyView();
      } else {
        if (page != 0) {
          page--;
        }
        binding.inviteList.loadMoreComplete();
      }
    }

    public void onInviteListLoaded(InviteListResult result) {
      super.onNext(result);
      if (result.data != null) {
        List<InviteViewModel> inviteTemp = InviteViewModel.parseFromData(result.data);
        // An empty page 0 clears the rows and shows the empty view, while an empty later page ends
        // load-more. Page 0 replaces the rows and later pages append.
        if (inviteTemp.size() == 0) {
          if (page == 0) {
            adapter.clear();
            binding.inviteList.showEmptyView();
          } else {
            binding.inviteList.loadMoreEnd();
          }
        } else {
          if (page == 0) {
            adapter.set(inviteTemp);
          } else {
            adapter.addAll(inviteTemp);
          }
          binding.inviteList.loadMoreComplete();
        }
      } else {
        // A reply with null data shows the empty view whatever the page.
        binding.inviteList.showEmptyView();
      }
    }
  }
}
