/*
 * Builds a consultant's own workbench page: profile descriptions, up to three products, up to
 * three cases, and the live-broadcast entry, and it starts a live broadcast on request.
 * onCreateView binds the views and wires the clicks. It then starts the two presenter loads and
 * registers a receiver that repeats both loads when a product or case is added; onDestroy
 * unregisters that receiver. Going live is a chain of steps: permission check, classroom request,
 * IM signature request, IM login, user-info query, then the publisher activity. The fields
 * liveNumber and classroomId carry values from the classroom step to the last one. A single
 * loading dialog covers the network and login steps and is hidden on each failure path and on
 * login success.
 */
package com.veltavan.bxjd.view.fragment.myworkbench;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.moduth.uiframework.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.workbench.IndexProductCaseBean;
import com.veltavan.bxjd.bean.workbench.MyIndexInfoBean;
import com.veltavan.bxjd.presenter.consultant.ConsultantDataPresenter;
import com.veltavan.bxjd.im.data.ImConversationCache;
import com.veltavan.bxjd.im.data.ImDataLoader;
import com.veltavan.bxjd.im.util.ImSessionCleaner;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.live.im.ITCUserInfoMgrListener;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.veltavan.bxjd.live.im.TCUserInfoMgr;
import com.veltavan.bxjd.live.push.camera.TCLivePublisherActivity;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.live.ClassroomRequest;
import com.veltavan.bxjd.network.auth.user.ImUserSigRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.view.consultant.CaseListActivity;
import com.veltavan.bxjd.view.consultant.ProductListActivity;
import com.veltavan.bxjd.view.widget.LoadingDialog;
import com.tencent.TIMConversationType;
import com.utils.DateUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

/**
 * Holds every view reference as a field because the presenter callbacks and click listeners fill
 * and read them long after onCreateView returns; none of them are valid before bindViews has run.
 */
public class MyIndexFragment extends BaseFragment {

    private ImageView editIndexIcon;
    private ImageView addProductIcon;
    private ImageView addCaseIcon;
    private TextView description1;
    private TextView description2;
    private TextView description3;
    private TextView description4;
    private TextView description5;
    private RelativeLayout productLayout1;
    private TextView productName1Text;
    private TextView productTypeCount1Text;
    private RelativeLayout productLayout2;
    private TextView productName2Text;
    private TextView productTypeCount2Text;
    private RelativeLayout productLayout3;
    private TextView productName3Text;
    private TextView productTypeCount3Text;
    private RelativeLayout caseLayout1;
    private TextView caseTitle1Text;
    private TextView caseCount1Text;
    private RelativeLayout caseLayout2;
    private TextView caseTitle2Text;
    private TextView caseCount2Text;
    private RelativeLayout caseLayout3;
    private TextView caseTitle3Text;
    private TextView caseCount3Text;
    private LinearLayout liveStatusLayout;
    private TextView startLiveText;
    private TextView caseMoreText;
    private TextView productMoreText;
    private LinearLayout productMoreLayout;
    private LinearLayout caseMoreLayout;

    /**
     * Created in onCreateView and shared by loadMyIndexInfo and loadProductsAndCases, so neither
     * loader may run before onCreateView.
     */
    private ConsultantDataPresenter myIndexPresenter;
    private ImageView caseMoreArrow;
    private ImageView productMoreArrow;
    /**
     * Start time in epoch milliseconds, compared directly with System.currentTimeMillis(); a value
     * of 0 is treated as no scheduled time.
     */
    private long onlineStartTime;
    private TextView onlineStartTimeText;
    private RxPermissions rxPermissions;
    /**
     * Filled by ClassroomSubscriber from the classroom result and later passed as an extra to the
     * publisher activity, so it is only meaningful after a successful classroom request.
     */
    private long liveNumber;
    private String classroomId;
    /**
     * Holds the shared TCLoginMgr instance; the callback set on it is removed after both login
     * success and login failure.
     */
    private TCLoginMgr loginMgr;
    /**
     * One request object is reused on every go-live attempt; each attempt calls execute again with
     * a fresh subscriber.
     */
    private ClassroomRequest classroomRequest = new ClassroomRequest();
    private LoadingDialog loadingDialog;
    private ImUserSigRequest imUserSigRequest = new ImUserSigRequest();
    /**
     * Set to true by the start-live click and read in the login success callback, where it chooses
     * between starting the broadcast and opening a chat.
     */
    private boolean isLiveRequested;
    /**
     * These three chat fields are passed unchanged to ChatActivity.start in the non-live branch of
     * the login success callback.
     */
    private String chatIcon;
    private String chatId;
    private String chatName;

    public static MyIndexFragment newInstance() {
        MyIndexFragment fragment = new MyIndexFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the views must be bound before listeners are attached to them, and
        // the presenter must exist before the two loads that use it.
        View rootView = inflater.inflate(R.layout.fragment_my_index, container, false);
        rxPermissions = new RxPermissions(getActivity());

        bindViews(rootView);
        setClickListeners();

        myIndexPresenter = new ConsultantDataPresenter(getActivity());
        loadMyIndexInfo();
        loadProductsAndCases();

        // The action strings registered here must match the ones compared in actionReceiver, or
        // the broadcast is delivered but ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.veltavan.bxjd.RECIVER_ADD_PRODUCT_SUCCESS");
        intentFilter.addAction("com.veltavan.bxjd.ADD_CASE_SUCCESS");
        getActivity().registerReceiver(actionReceiver, intentFilter);
        return rootView;
    }

    @SuppressLint("CutPasteId")
    private void bindViews(View rootView) {
        // Each lookup returns null if the id is missing from fragment_my_index, and the later
        // setText or setVisibility calls would then throw.
        editIndexIcon = (ImageView) rootView.findViewById(R.id.iv_edit_index);
        addProductIcon = (ImageView) rootView.findViewById(R.id.iv_add_product);
        addCaseIcon = (ImageView) rootView.findViewById(R.id.iv_add_case);
        description1 = (TextView) rootView.findViewById(R.id.tv_description1);
        description2 = (TextView) rootView.findViewById(R.id.tv_description2);
        description3 = (TextView) rootView.findViewById(R.id.tv_description3);
        description4 = (TextView) rootView.findViewById(R.id.tv_description4);
        description5 = (TextView) rootView.findViewById(R.id.tv_description5);
        onlineStartTimeText = (TextView) rootView.findViewById(R.id.tv_onlineStartTime);

        productLayout1 = (RelativeLayout) rootView.findViewById(R.id.layout_product1);
        productName1Text = (TextView) rootView.findViewById(R.id.tv_product_name1);
        productTypeCount1Text = (TextView) rootView.findViewById(R.id.tv_type_count1);
        productLayout2 = (RelativeLayout) rootView.findViewById(R.id.layout_product2);
        productName2Text = (TextView) rootView.findViewById(R.id.tv_product_name2);
        productTypeCount2Text = (TextView) rootView.findViewById(R.id.tv_type_count2);
        productLayout3 = (RelativeLayout) rootView.findViewById(R.id.layout_product3);
        productName3Text = (TextView) rootView.findViewById(R.id.tv_product_name3);
        productTypeCount3Text = (TextView) rootView.findViewById(R.id.tv_type_count3);

        caseLayout1 = (RelativeLayout) rootView.findViewById(R.id.layout_case1);
        caseTitle1Text = (TextView) rootView.findViewById(R.id.tv_case_title1);
        caseCount1Text = (TextView) rootView.findViewById(R.id.tv_case_count1);
        caseLayout2 = (RelativeLayout) rootView.findViewById(R.id.layout_case2);
        caseTitle2Text = (TextView) rootView.findViewById(R.id.tv_case_title2);
        caseCount2Text = (TextView) rootView.findViewById(R.id.tv_case_count2);
        caseLayout3 = (RelativeLayout) rootView.findViewById(R.id.layout_case3);
        caseTitle3Text = (TextView) rootView.findViewById(R.id.tv_case_title3);
        caseCount3Text = (TextView) rootView.findViewById(R.id.tv_case_count3);

        liveStatusLayout = (LinearLayout) rootView.findViewById(R.id.layout_live_status);
        startLiveText = (TextView) rootView.findViewById(R.id.tv_start_live);
        caseMoreText = (TextView) rootView.findViewById(R.id.tv_case_bottom);
        caseMoreArrow = (ImageView) rootView.findViewById(R.id.iv_case_more_arrow);
        productMoreText = (TextView) rootView.findViewById(R.id.tv_product_more);
        productMoreArrow = (ImageView) rootView.findViewById(R.id.iv_product_more_arrow);
        productMoreLayout = (LinearLayout) rootView.findViewById(R.id.layout_more_product);
        caseMoreLayout = (LinearLayout) rootView.findViewById(R.id.layout_more_case);
    }

    private void setClickListeners() {

        editIndexIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each listener reports the click to VdsAgent before doing its own work.
                VdsAgent.onClick(this, v);
                // Opens an in-app H5 page by relative path rather than a native screen.
                ActivityNavigator.openH5Page(getActivity(), "/editIndex");
            }
        });

        addProductIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), ProductListActivity.class));
            }
        });

        addCaseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), CaseListActivity.class));
            }
        });

        startLiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is set before the chain starts because the login callback reads it much
                // later, once the network steps have finished.
                isLiveRequested = true;
                checkPermissionsAndGoLive();
            }
        });

        productMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // This row doubles as the empty-state label, so it only navigates when its text
                // equals the label that loadProductsAndCases writes for a non-empty list; tapping
                // the empty-state text does nothing.
                String productText = productMoreText.getText().toString();
                if (productText.equals("\u66f4\u591a")) {
                    startActivity(new Intent(getActivity(), ProductListActivity.class));
                }
            }
        });

        caseMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same rule as the product row: navigation happens only when the text matches the
                // label written for a non-empty case list.
                String caseText = caseMoreText.getText().toString();
                if (caseText.equals("\u66f4\u591a")) {
                    startActivity(new Intent(getActivity(), CaseListActivity.class));
                }
            }
        });
    }

    public String getDescription1() {
        // Returns an empty string when the view is not yet bound, for example before onCreateView,
        // so callers never get null.
        if (description1 != null) {
            return description1.getText().toString().trim();
        } else {
            return "";
        }
    }

    public String getDescription2() {
        if (description2 != null) {
            return description2.getText().toString().trim();
        } else {
            return "";
        }
    }

    private void loadMyIndexInfo() {
        // Each call starts a new request and installs a new callback, replacing the previous one;
        // the broadcast receiver relies on this to refresh the page.
        myIndexPresenter.requestMyIndexInfo();
        myIndexPresenter.setMyIndexInfoCallback(new ConsultantDataPresenter.MyIndexInfoCallback() {
            @Override
            public void onSuccess(MyIndexInfoBean indexInfo) {
                // Builds each line from a fixed prefix, the bean value and, for the first line, a
                // suffix; description2 and description5 show the bean values as they are.
                description1.setText("\u4ece\u4e1a\u7ecf\u9a8c" + indexInfo.getExperience() + "\u4ee5\u4e0a");
                description2.setText(indexInfo.getGoodAtDirection());
                description3.setText("\u5c31\u804c" + indexInfo.getInauguralCompany());
                description4.setText("\u7d2f\u8ba1\u670d\u52a1\u5ba2\u6237" + indexInfo.getServiceCustomer());
                description5.setText(indexInfo.getOtherInfo());
                try {
                    onlineStartTime = indexInfo.getOnlineStartTime();
                    // The start button shows when status is 2 and the start time is less than one
                    // hour (3,600,000 ms) ahead. For example, a start 30 minutes away gives
                    // 1,800,000, which is below the limit, so the button shows. A start time
                    // already in the past gives a negative difference and also shows the button.
                    if (indexInfo.getOnlineStatus() == 2 && onlineStartTime - System.currentTimeMillis() < (1000 * 60 * 60)) {
                        startLiveText.setVisibility(View.VISIBLE);
                        liveStatusLayout.setVisibility(View.GONE);
                    } else {
                        startLiveText.setVisibility(View.GONE);
                        if (onlineStartTime == 0) {
                            liveStatusLayout.setVisibility(View.GONE);
                        } else {
                            liveStatusLayout.setVisibility(View.VISIBLE);
                            String startTime = DateUtils.formatDate(onlineStartTime, "yyyy-MM-dd HH:mm:ss");
                            onlineStartTimeText.setText(startTime);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            // On failure the page keeps whatever it showed before.
            @Override
            public void onFailure() {

            }
        });
    }

    private void loadProductsAndCases() {
        // Like loadMyIndexInfo, each call requests anew and replaces the callback, so repeated
        // calls refresh the product and case sections.
        myIndexPresenter.requestIndexProductCase();
        myIndexPresenter.setIndexProductCaseCallback(new ConsultantDataPresenter.IndexProductCaseCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(final IndexProductCaseBean productCase) {
                if (productCase.getProducts() != null && productCase.getProducts().size() > 0) {
                    // The server flag productsMore equal to 1 is the only condition that shows the
                    // more row for a non-empty list.
                    if (productCase.getProductsMore() == 1) {
                        productMoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        productMoreLayout.setVisibility(View.GONE);
                    }
                    // Only list sizes 1, 2 and 3 fill rows. Each filled row shows
                    // "company-product" on its first line and, on its second line, the insure
                    // type, a middle dot, the scheme count and a fixed suffix. A list of four or
                    // more items skips all three branches and leaves the rows as they were.
                    if (productCase.getProducts().size() == 1) {
                        productLayout1.setVisibility(View.VISIBLE);
                        productLayout2.setVisibility(View.GONE);
                        productLayout3.setVisibility(View.GONE);
                        productName1Text.setText(productCase.getProducts().get(0).getCompanyName() + "-" + productCase.getProducts().get(0).getProductName());
                        productTypeCount1Text.setText(productCase.getProducts().get(0).getInsureType() + "\u00b7" + productCase.getProducts().get(0).getSchemeNum() + "\u6b21\u63a8\u8350");
                        // The listener captures the final bean and reads the item id when clicked,
                        // so the id comes from the list delivered in this callback.
                        productLayout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/productDetails?id=" + productCase.getProducts().get(0).getId());
                            }
                        });
                    } else if (productCase.getProducts().size() == 2) {
                        productLayout1.setVisibility(View.VISIBLE);
                        productName1Text.setText(productCase.getProducts().get(0).getCompanyName() + "-" + productCase.getProducts().get(0).getProductName());
                        productTypeCount1Text.setText(productCase.getProducts().get(0).getInsureType() + "\u00b7" + productCase.getProducts().get(0).getSchemeNum() + "\u6b21\u63a8\u8350");
                        productLayout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/productDetails?id=" + productCase.getProducts().get(0).getId());
                            }
                        });

                        productLayout2.setVisibility(View.VISIBLE);
                        productName2Text.setText(productCase.getProducts().get(1).getCompanyName() + "-" + productCase.getProducts().get(1).getProductName());
                        productTypeCount2Text.setText(productCase.getProducts().get(1).getInsureType() + "\u00b7" + productCase.getProducts().get(1).getSchemeNum() + "\u6b21\u63a8\u8350");
                        productLayout2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/productDetails?id=" + productCase.getProducts().get(1).getId());
                            }
                        });

                        productLayout3.setVisibility(View.GONE);
                    } else if (productCase.getProducts().size() == 3) {
                        productLayout1.setVisibility(View.VISIBLE);
                        productName1Text.setText(productCase.getProducts().get(0).getCompanyName() + "-" + productCase.getProducts().get(0).getProductName());
                        productTypeCount1Text.setText(productCase.getProducts().get(0).getInsureType() + "\u00b7" + productCase.getProducts().get(0).getSchemeNum() + "\u6b21\u63a8\u8350");
                        productLayout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/productDetails?id=" + productCase.getProducts().get(0).getId());
                            }
                        });

                        productLayout2.setVisibility(View.VISIBLE);
                        productName2Text.setText(productCase.getProducts().get(1).getCompanyName() + "-" + productCase.getProducts().get(1).getProductName());
                        productTypeCount2Text.setText(productCase.getProducts().get(1).getInsureType() + "\u00b7" + productCase.getProducts().get(1).getSchemeNum() + "\u6b21\u63a8\u8350");
                        productLayout2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/productDetails?id=" + productCase.getProducts().get(1).getId());
                            }
                        });

                        productLayout3.setVisibility(View.VISIBLE);
                        productName3Text.setText(productCase.getProducts().get(2).getCompanyName() + "-" + productCase.getProducts().get(2).getProductName());
                        productTypeCount3Text.setText(productCase.getProducts().get(2).getInsureType() + "\u00b7" + productCase.getProducts().get(2).getSchemeNum() + "\u6b21\u63a8\u8350");
                        productLayout3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/productDetails?id=" + productCase.getProducts().get(2).getId());
                            }
                        });
                    }
                    // Setting this label after the branches is what lets the product more-row
                    // click handler open the product list.
                    productMoreText.setText("\u66f4\u591a");
                    productMoreArrow.setVisibility(View.VISIBLE);
                } else {
                    // For a null or empty list, the more row is forced visible to show the
                    // empty-state text, and its arrow is hidden so it does not look clickable.
                    productMoreLayout.setVisibility(View.VISIBLE);
                    productMoreText.setText("\u6682\u65e0\u4ea7\u54c1");
                    productMoreArrow.setVisibility(View.GONE);
                }

                if (productCase.getCases() != null && productCase.getCases().size() > 0) {
                    // The cases follow the same rules as the products, except that the more label
                    // and arrow are set before the size branches.
                    if (productCase.getCasesMore() == 1) {
                        caseMoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        caseMoreLayout.setVisibility(View.GONE);
                    }
                    caseMoreText.setText("\u66f4\u591a");
                    caseMoreArrow.setVisibility(View.VISIBLE);
                    if (productCase.getCases().size() == 1) {
                        caseLayout1.setVisibility(View.VISIBLE);
                        caseLayout2.setVisibility(View.GONE);
                        caseLayout3.setVisibility(View.GONE);
                        caseTitle1Text.setText(productCase.getCases().get(0).getTitle());
                        caseCount1Text.setText(productCase.getCases().get(0).getReadCount() + "次阅读");
                        caseLayout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/caseDetails?id=" + productCase.getCases().get(0).getId());
                            }
                        });
                    } else if (productCase.getCases().size() == 2) {
                        caseLayout1.setVisibility(View.VISIBLE);
                        caseTitle1Text.setText(productCase.getCases().get(0).getTitle());
                        caseCount1Text.setText(productCase.getCases().get(0).getReadCount() + "\u6b21\u9605\u8bfb");
                        caseLayout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/caseDetails?id=" + productCase.getCases().get(0).getId());
                            }
                        });

                        caseLayout2.setVisibility(View.VISIBLE);
                        caseTitle2Text.setText(productCase.getCases().get(1).getTitle());
                        caseCount2Text.setText(productCase.getCases().get(1).getReadCount() + "\u6b21\u9605\u8bfb");
                        caseLayout2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/caseDetails?id=" + productCase.getCases().get(1).getId());
                            }
                        });

                        caseLayout3.setVisibility(View.GONE);
                    } else if (productCase.getCases().size() == 3) {
                        caseLayout1.setVisibility(View.VISIBLE);
                        caseTitle1Text.setText(productCase.getCases().get(0).getTitle());
                        caseCount1Text.setText(productCase.getCases().get(0).getReadCount() + "\u6b21\u9605\u8bfb");
                        caseLayout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/caseDetails?id=" + productCase.getCases().get(0).getId());
                            }
                        });

                        caseLayout2.setVisibility(View.VISIBLE);
                        caseTitle2Text.setText(productCase.getCases().get(1).getTitle());
                        caseCount2Text.setText(productCase.getCases().get(1).getReadCount() + "\u6b21\u9605\u8bfb");
                        caseLayout2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/caseDetails?id=" + productCase.getCases().get(1).getId());
                            }
                        });

                        caseLayout3.setVisibility(View.VISIBLE);
                        caseTitle3Text.setText(productCase.getCases().get(2).getTitle());
                        caseCount3Text.setText(productCase.getCases().get(2).getReadCount() + "\u6b21\u9605\u8bfb");
                        caseLayout3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ActivityNavigator.openH5Page(getActivity(), "/promotion/caseDetails?id=" + productCase.getCases().get(2).getId());
                            }
                        });
                    }
                } else {
                    // For a null or empty case list, the more row shows the empty-state text
                    // instead of the more label, so its click handler will not navigate.
                    caseMoreLayout.setVisibility(View.VISIBLE);
                    caseMoreText.setText("\u6682\u65e0\u6210\u529f\u6848\u4f8b");
                    caseMoreArrow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void checkPermissionsAndGoLive() {
        if (VersionUtils.needsRuntimePermissions()) {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            rxPermissions.request(permissions).subscribe(granted -> {
                // RxPermissions emits a single true here only when every requested permission is
                // granted.
                if (granted) {
                    requestClassroom();
                } else {
                    // The non-short-circuit | evaluates both checks. If either permission can
                    // still be asked for again, one toast is shown; if neither can, for example
                    // after the user chose never to be asked, the other toast is shown.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) | shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        ToastUtils.show(getActivity(), "\u5df2\u62d2\u7edd\u6743\u9650");
                    } else {
                        ToastUtils.show(getActivity(), "\u83b7\u53d6\u6743\u9650\u5931\u8d25\uff0c\u9700\u53bb\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u6253\u5f00");
                    }
                }
            });
        } else {
            requestClassroom();
        }
    }

    private void startLivePublisher() {
        // The cover picture reuses the head picture, and the room title and location are fixed
        // strings; liveNumber and classroomId must already be set by the classroom step.
        Intent intent = new Intent(getActivity(), TCLivePublisherActivity.class);
        intent.putExtra("room_title", "\u76f4\u64ad");
        intent.putExtra("user_id", TCUserInfoMgr.getInstance().getUserId());
        intent.putExtra("user_nick", TCUserInfoMgr.getInstance().getNickname());
        intent.putExtra("user_headpic", TCUserInfoMgr.getInstance().getHeadPic());
        intent.putExtra("cover_pic", TCUserInfoMgr.getInstance().getHeadPic());
        intent.putExtra("user_location", "\u4e0d\u663e\u793a\u5730\u5740\u4f4d\u7f6e");
        intent.putExtra("liveNumber", liveNumber);
        intent.putExtra("classroomId", classroomId);
        // Started with request code 100, so any result comes back through this fragment.
        startActivityForResult(intent, 100);
    }

    /**
     * The loading dialog is shown here and is dismissed by the IM login callbacks below, or when
     * the classroom or signature request fails.
     */
    private void requestClassroom() {
        // Each tap issues a fresh request with a new subscriber, while the dialog object is
        // reused.
        classroomRequest.execute(new ClassroomSubscriber(getActivity()));
        showLoading();
    }

    /**
     * Handles the classroom response and hands off to the IM signature request, so this is the
     * second link in the go-live chain.
     */
    private final class ClassroomSubscriber extends BaseObserver {

        @Override
        public void onNext(Object object) {
            // The cast assumes the request emits a ClassroomResult; any other type would throw
            // ClassCastException here.
            handleClassroom((ClassroomResult) object);
        }

        public ClassroomSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            // The dialog is hidden only after BaseObserver has handled the error, and the chain
            // stops here.
            super.onError(e);
            hideLoading();
        }

        public void handleClassroom(ClassroomResult data) {
            // BaseObserver's own onNext handling runs before this class reads the result.
            super.onNext(data);
            // These values are stored in fragment fields because startLivePublisher reads them
            // several asynchronous steps later.
            liveNumber = data.getData().getReservationNum();
            classroomId = data.getData().getId();
            //imLogin
            imUserSigRequest.setUserId(SpUtils.getString("userId", "", "account"));
            imUserSigRequest.execute(new IMUserSigSubscriber(getActivity()));
        }
    }

    /**
     * Turns the signature response into an IM login; this is the third link in the chain.
     */
    private final class IMUserSigSubscriber extends BaseObserver {

        @Override
        public void onNext(Object object) {
            handleUserSig((IMUserSigResult) object);
        }

        public IMUserSigSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
        }

        public void handleUserSig(IMUserSigResult data) {
            super.onNext(data);
            // The signature from the response is the only credential passed to imLogin.
            String userSig = data.getData().getUsersig();
            imLogin(userSig);
        }
    }

    private void imLogin(String userSig) {
        loginMgr = TCLoginMgr.getInstance();
        // The callback must be installed on the shared manager before IMLogin is called, so that
        // the result reaches this fragment; it replaces any callback set earlier.
        loginMgr.setTCLoginCallback(new TCLoginMgr.TCLoginCallback() {
            @Override
            public void onSuccess() {
                // The dialog is dismissed as soon as login succeeds, before the user-info query or
                // chat start.
                hideLoading();
                if (isLiveRequested) {
                    //开始直播
                    TCUserInfoMgr.getInstance().queryUserInfo(new ITCUserInfoMgrListener() {
                        @Override
                        public void OnQueryUserInfo(int errorCode, String errorMsg) {
                            // The publisher starts after the query returns whatever errorCode it
                            // reports, so a failed query still opens the broadcast screen.
                            startLivePublisher();
                        }

                        @Override
                        public void OnSetUserInfo(int errorCode, String errorMsg) {
                        }
                    });
                } else {
                    // Cleans the IM session, initialises the conversation cache, then loads data,
                    // in that order, before opening a one-to-one chat.
                    ImSessionCleaner.clean();
                    ImConversationCache.init();
                    ImDataLoader.load();
                    ChatActivity.start(getActivity(), chatId, chatName, chatIcon, true, TIMConversationType.C2C);
                }
                // The callback is removed from the shared manager after success and after failure.
                loginMgr.removeTCLoginCallback();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                loginMgr.removeTCLoginCallback();
                if (6208 == errorCode) {
                    TCUtils.showKickOutDialog(getActivity());
                }
            }
        });
        loginMgr.IMLogin(userSig);
    }

    private void showLoading() {
        // The dialog is created lazily on the first use and the same instance is shown on later
        // attempts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        // Does nothing if no go-live attempt has created the dialog yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions trigger the same full reload of the profile and the lists, so adding a
            // product also refreshes the cases and the other way round.
            if ("com.veltavan.bxjd.ADD_CASE_SUCCESS".equals(intent.getAction())) {
                loadMyIndexInfo();
                loadProductsAndCases();
            } else if ("com.veltavan.bxjd.RECIVER_ADD_PRODUCT_SUCCESS".equals(intent.getAction())) {
                loadMyIndexInfo();
                loadProductsAndCases();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the activity that the receiver was registered with in onCreateView;
        // after this the add-success broadcasts no longer reach this fragment.
        getActivity().unregisterReceiver(actionReceiver);
    }
}
