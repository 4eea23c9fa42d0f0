/*
 * Shows a consultant's profile header with four counts, plus two tabs that swap a work-bench
 * fragment and an index fragment in one shared container. Both fragments are created in onCreate,
 * but only the work-bench one is added at first. switchFragment hides the current fragment, adds
 * or shows the target, and records it in currentFragment, which every tab switch reads. An "index"
 * extra of "1" opens on the index tab, and the share button is visible only while that tab is
 * selected. onCreate also prompts for notification settings when notifications are off, and asks
 * the presenter for consultant data; the callback fills the header and stores the name later used
 * in the share text.
 */
package com.veltavan.bxjd.view.consultant;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.presenter.consultant.ConsultantDataPresenter;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantInfoBean;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.fragment.myworkbench.MyIndexFragment;
import com.veltavan.bxjd.view.fragment.myworkbench.MyWorkBenchFragment;
import com.veltavan.bxjd.view.widget.NotificationGuideDialog;
import com.veltavan.bxjd.view.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 顾问工作台
 */
public class MyWorkBenchActivity extends BaseActivity {

    private ImageView backButton, shareButton;
    private LinearLayout workBenchLayout, myIndexLayout;
    private MyWorkBenchFragment workBenchFragment;
    private MyIndexFragment myIndexFragment;
    private RoundImageView avatarView;
    private TextView usernameView, descriptionView, localAreaView,
            schemeCountView, consultCountView,
            appointmentCountView, usefulCountView;
    private LinearLayout schemeCountLayout, consultCountLayout, appointmentCountLayout,
            usefulCountLayout;
    private TextView workBenchTab, myIndexTab;
    private View workBenchLine, myIndexLine;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    /**
     * The dialog is built lazily in showNotificationGuide, reused afterwards, and dismissed in
     * onDestroy.
     */
    private NotificationGuideDialog notificationDialog;

    /**
     * Only "1" selects the index tab; any other value, including null when the extra is absent,
     * keeps the work bench.
     */
    private String initialTab;
    private ConsultantDataPresenter consultantPresenter;
    /**
     * This stays null until the consultant info loads; until then the share text leaves the name
     * out.
     */
    private String consultantName;

    private ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_bench);
        /**0：我的工作台
         1：我的指数**/
        initialTab = getIntent().getStringExtra("index");

        findViews();
        setClickListeners();
        workBenchFragment = MyWorkBenchFragment.newInstance();
        myIndexFragment = MyIndexFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the risk of that transaction not being restored.
        fragmentManager.beginTransaction()
                .add(R.id.layout_content, workBenchFragment)
                .commitAllowingStateLoss();
        // currentFragment must always name the visible fragment, because switchFragment hides
        // whatever it holds.
        currentFragment = workBenchFragment;

        //是否跳转到我的指数
        if ("1".equals(initialTab)) {
            // This transaction is queued after the add above, so the work bench is added and then
            // hidden while the index fragment is added.
            switchFragment(currentFragment, myIndexFragment);
            shareButton.setVisibility(View.VISIBLE);

            // Sets the tab styling for the index selection: the selected text is dark, the other
            // is dimmed, and the yellow line moves under the selected tab.
            myIndexTab.setTextColor(Color.parseColor("#333333"));
            workBenchTab.setTextColor(Color.parseColor("#475669"));
            workBenchTab.setAlpha(0.5f);

            myIndexLine.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_yellow_radius_line));
            workBenchLine.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        }

        // This runs on every onCreate, but the dialog appears only when notifications are
        // disabled.
        showNotificationGuide();

        // The presenter must exist before loadConsultantInfo, which sets its callback and starts
        // the request.
        consultantPresenter = new ConsultantDataPresenter(this);
        //加载顾问信息
        loadConsultantInfo();
    }

    private void showNotificationGuide() {
        // The dialog and its listener are created once; later calls only recheck the notification
        // state.
        if (notificationDialog == null) {
            notificationDialog = new NotificationGuideDialog(this);
            notificationDialog.setContent("客户无法找到您");
            notificationDialog.setListener(new NotificationGuideDialog.NotificationGuideListener() {
                @Override
                public void onCancel() {
                    notificationDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // Opens the system notification settings and then dismisses the prompt, so
                    // returning to the app shows no stale dialog.
                    NotificationGuideDialog.openNotificationSettings(MyWorkBenchActivity.this);
                    notificationDialog.dismiss();
                }
            });
        }

        // NotificationManagerCompat reports false when the user has blocked notifications for this
        // app.
        boolean flag = NotificationManagerCompat.from(MyWorkBenchActivity.this).
                areNotificationsEnabled();
        if (!flag) {
            notificationDialog.show();
        }
    }

    private void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        workBenchLayout = (LinearLayout) findViewById(R.id.layout_my_work_bench);
        myIndexLayout = (LinearLayout) findViewById(R.id.layout_my_index);
        avatarView = (RoundImageView) findViewById(R.id.iv_avatar);
        usernameView = (TextView) findViewById(R.id.tv_username);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        localAreaView = (TextView) findViewById(R.id.tv_localArea);
        schemeCountView = (TextView) findViewById(R.id.tv_schemeCount);
        consultCountView = (TextView) findViewById(R.id.tv_consultCount);
        appointmentCountView = (TextView) findViewById(R.id.tv_appointmentCount);
        usefulCountView = (TextView) findViewById(R.id.tv_usefulCount);
        schemeCountLayout = (LinearLayout) findViewById(R.id.layout_schemeCount);
        consultCountLayout = (LinearLayout) findViewById(R.id.layout_consultCount);
        appointmentCountLayout = (LinearLayout) findViewById(R.id.layout_appointmentCount);
        usefulCountLayout = (LinearLayout) findViewById(R.id.layout_usefulCount);
        workBenchLine = findViewById(R.id.line_bench);
        myIndexLine = findViewById(R.id.line_index);
        workBenchTab = (TextView) findViewById(R.id.tv_work_bench);
        myIndexTab = (TextView) findViewById(R.id.tv_my_index);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showShareDialog();
            }
        });

        // The work-bench tab hides the share button, because sharing is offered only from the
        // index tab.
        workBenchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The tab's styling is reapplied on every tap, even when it is already selected,
                // since switchFragment then changes nothing.
                switchFragment(currentFragment, workBenchFragment);
                shareButton.setVisibility(View.GONE);

                myIndexTab.setTextColor(Color.parseColor("#475669"));
                workBenchTab.setTextColor(Color.parseColor("#333333"));

                myIndexTab.setAlpha(0.5f);
                workBenchTab.setAlpha(1f);

                workBenchLine.setBackground(ContextCompat.getDrawable(MyWorkBenchActivity.this,
                        R.drawable.bg_yellow_radius_line));
                myIndexLine.setBackgroundColor(ContextCompat.getColor(MyWorkBenchActivity.this,
                        R.color.transparent));
            }
        });

        myIndexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                switchFragment(currentFragment, myIndexFragment);
                shareButton.setVisibility(View.VISIBLE);

                myIndexTab.setTextColor(Color.parseColor("#333333"));
                workBenchTab.setTextColor(Color.parseColor("#475669"));

                myIndexTab.setAlpha(1f);
                workBenchTab.setAlpha(0.5f);

                myIndexLine.setBackground(ContextCompat.getDrawable(MyWorkBenchActivity.this,
                        R.drawable.bg_yellow_radius_line));
                workBenchLine.setBackgroundColor(ContextCompat.getColor(MyWorkBenchActivity.this,
                        R.color.transparent));
            }
        });

        // Each count opens the detail screen with its own code: scheme "1", consult "2",
        // appointment "3", useful "4".
        schemeCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ActivityNavigator.toWorkBenchDetail(MyWorkBenchActivity.this, "1");
            }
        });

        consultCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ActivityNavigator.toWorkBenchDetail(MyWorkBenchActivity.this, "2");
            }
        });

        appointmentCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ActivityNavigator.toWorkBenchDetail(MyWorkBenchActivity.this, "3");
            }
        });

        usefulCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ActivityNavigator.toWorkBenchDetail(MyWorkBenchActivity.this, "4");
            }
        });
    }

    /**
     * Swaps the visible fragment within one transaction. For example, the first switch from the
     * work bench to the index hides the work bench and adds the index, and later switches hide one
     * and show the other. When both arguments are the same fragment, an empty transaction is
     * committed and currentFragment is unchanged.
     */
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fromFragment != toFragment) {
            // currentFragment is updated before the commit so that a quick second tap hides the
            // right fragment.
            currentFragment = toFragment;
            // isAdded decides between adding the target the first time and showing it afterwards,
            // so neither fragment is added twice.
            if (!toFragment.isAdded()) {
                fragmentTransaction.hide(fromFragment);
                fragmentTransaction.add(R.id.layout_content, toFragment);
            } else {
                fragmentTransaction.hide(fromFragment);
                fragmentTransaction.show(toFragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadConsultantInfo() {
        // Either callback closes this progress indicator.
        showMProgress();
        // The callback is set before the request starts so the result has somewhere to go.
        consultantPresenter.setConsultantInfoCallback(new ConsultantDataPresenter.ConsultantInfoCallback() {
            @Override
            public void onSuccess(ConsultantInfoBean consultantInfo) {

                Glide.with(MyWorkBenchActivity.this).load(consultantInfo.getAvatar())
                        .into(avatarView);
                // The name is kept for the share text built in showShareDialog.
                consultantName = consultantInfo.getConsultantName();
                usernameView.setText(consultantInfo.getConsultantName());
                descriptionView.setText(consultantInfo.getDescription());
                localAreaView.setText(consultantInfo.getLocalArea());
                schemeCountView.setText(String.valueOf(consultantInfo.getSchemeCount()));
                consultCountView.setText(String.valueOf(consultantInfo.getConsultCount()));
                appointmentCountView.setText(String.valueOf(consultantInfo.getAppointmentCount()));
                usefulCountView.setText(String.valueOf(consultantInfo.getUsefulCount()));
                // Progress is closed only after every field has been set.
                closeProgress();
            }

            @Override
            public void onFailure() {
                closeProgress();
            }
        });
        consultantPresenter.loadConsultantInfo();
    }

    private void showShareDialog() {
        // The dialog is built once, but its callback reads consultantName and the index fragment
        // at share time, so it always uses current values.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                @Override
                public void share(SHARE_MEDIA platform) {
                    // The link is the base URL plus "/adviser/card/" plus the user id. The text is
                    // the name followed by a full-width comma when known, then the index
                    // fragment's two descriptions joined by the same comma; for example, name "A"
                    // with descriptions "x" and "y" gives "A，x，y".
                    ServerConfig.share(MyWorkBenchActivity.this,
                            ServerConfig.getBaseUrl() + "/adviser/card/"
                                    + UserSession.getUserId(), "您的好友推荐一位" +
                                    "恒远顾问给您",
                            (consultantName != null ? consultantName + "，" : "")
                                    + myIndexFragment.getDescription1() + "，" +
                                    myIndexFragment.getDescription2(), null, platform);
                    shareDialog.dismiss();
                }

                @Override
                public void other() {

                }

                @Override
                public void dismiss() {
                    shareDialog.dismiss();
                }
            });
        }
        shareDialog.showDialog();
    }

    /**
     * This only delegates to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so neither is left showing over a destroyed activity.
        if (notificationDialog != null) {
            notificationDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }
}
