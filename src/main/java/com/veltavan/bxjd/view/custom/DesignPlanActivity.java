/*
 * Builds an insurance plan for one customer. onCreate reads customId and schemeId from the intent,
 * binds the views, then asks SchemePresenter for the plan detail, whose callback fills the family,
 * insured and budget summary. Products are picked in ChooseProductActivity and the expert
 * suggestion is written in EditSuggestActivity; both come back through onActivityResult, which
 * replaces chosenProducts or the suggestion text. After every change to chosenProducts,
 * refreshSelectedProducts must run to rebuild productIds and totalPremium. Saving sends
 * productIds, the trimmed suggestion and both ids to the presenter, and a successful save opens
 * the scheme detail screen.
 */
package com.veltavan.bxjd.view.custom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.designplan.DesignPlanPorductAdapter;
import com.veltavan.bxjd.bean.designplan.InsuranceProductItem;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.data.presenter.SchemePresenter;
import com.veltavan.bxjd.data.request.body.PlanDetailBody;
import com.veltavan.bxjd.data.result.PlanResult;
import com.veltavan.bxjd.network.bean.requstbody.designplan.SavePlanBody;
import com.veltavan.bxjd.network.bean.resultbean.OutSchemeDetailBean;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计方案
 */
public class DesignPlanActivity extends BaseActivity {

    private final static String TAG = "DesignPlanActivity";

    private HeadView headView;

    /**
     * 产品列表展示
     */
    private RecyclerView projectRecycler;
    /**
     * Starts with no rows; setDatas replaces its contents whenever chosenProducts changes, and a
     * row click reports its position so the product can be removed.
     */
    private DesignPlanPorductAdapter productAdapter;

    /**
     * 选择产品
     */
    private LinearLayout selectProjectLayout;

    /**
     * 专家建议
     */
    private EditText suggestEdit;

    private TextView familyIncomeText;
    private TextView familyDebtText;
    private TextView familyExponentText;
    private TextView insuredInfoText;
    private TextView premiumBudgetText;
    private TextView guaranteeTypesText;

    private RoundImageView avatarImage;
    private TextView customizeUserNameText;
    private TextView whoCustomizeText;
    private TextView cityText;

    /**
     * 底部保存预览
     */
    private LinearLayout exponentLayout, cityLayout;
    private View lineView;
    private LinearLayout allMoneyLayout;
    private TextView allProjectMoneyText;
    private TextView saveAndPreviewButton;

    /**
     * 整合一份推荐数据
     */
    private List<InsuranceProductItem> chosenProducts;
    /**
     * Ids of chosenProducts in the same order, rebuilt by refreshSelectedProducts; it is null when
     * nothing is chosen, and the save button treats null the same as an empty list.
     */
    private List<String> productIds;
    /**
     * Sum of the chosen products' integer premiums, recomputed from zero on each refresh and shown
     * only while at least one product is chosen.
     */
    private int totalPremium = 0;

    private ConfirmDialog discardDialog;
    /**
     * Created once and reused, but its listener is replaced on every show so it always removes the
     * row tapped last.
     */
    private ConfirmDialog removeProductDialog;
    private String customId;
    /**
     * Null or empty for a plan not yet saved; it is overwritten by the id a successful save
     * returns.
     */
    private String schemeId;
    /**
     * Created lazily by whichever of loadPlanDetail or savePlan runs first, then shared; each sets
     * its own callback just before its request.
     */
    private SchemePresenter presenter;
    /**
     * Slash-joined guarantee types taken from the plan detail and passed to ChooseProductActivity;
     * it stays null until the detail has loaded.
     */
    private String guaranteeTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_plan);
        // getStringExtra yields null for an absent extra, so both ids may be null here.
        customId = getIntent().getStringExtra("customId");
        schemeId = getIntent().getStringExtra("schemeId");
        // Views must be bound before listeners are attached and before the detail request, because
        // the request's callback writes into them.
        initViews();
        initListeners();
        loadPlanDetail();
    }

    private void initViews() {
        headView = (HeadView) findViewById(R.id.head_view);
        // The back arrow shares the discard confirmation with onBackPressed, so both ways of
        // leaving ask first.
        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showExitDialog();
            }
        });
        projectRecycler = (RecyclerView) findViewById(R.id.recycle_project);
        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new DesignPlanPorductAdapter(this, null, R.layout.item_project);
        projectRecycler.setAdapter(productAdapter);
        productAdapter.setClickListener(new DesignPlanPorductAdapter.ClickListener() {
            @Override
            public void click(int position) {
                // Removal goes through a confirmation; the list is untouched until the user
                // confirms.
                showRemoveProductDialog(position);
            }
        });

        selectProjectLayout = (LinearLayout) findViewById(R.id.layout_select_project);
        suggestEdit = (EditText) findViewById(R.id.tv_suggest);

        familyIncomeText = (TextView) findViewById(R.id.tv_plan_home_content_detail1);
        familyDebtText = (TextView) findViewById(R.id.tv_plan_home_content_detail2);
        familyExponentText = (TextView) findViewById(R.id.tv_plan_home_content_detail3);
        insuredInfoText = (TextView) findViewById(R.id.tv_plan_home_content_detail4);
        premiumBudgetText = (TextView) findViewById(R.id.tv_plan_home_content_detail5);
        guaranteeTypesText = (TextView) findViewById(R.id.tv_plan_home_content_detail6);
        exponentLayout = (LinearLayout) findViewById(R.id.layout_content_detail3);

        avatarImage = (RoundImageView) findViewById(R.id.iv_customizeAvatar);
        customizeUserNameText = (TextView) findViewById(R.id.tv_customizeUserName);
        whoCustomizeText = (TextView) findViewById(R.id.tv_whoCustomize);
        cityText = (TextView) findViewById(R.id.tv_customizeCityName);

        allMoneyLayout = (LinearLayout) findViewById(R.id.layout_all_money);
        allProjectMoneyText = (TextView) findViewById(R.id.tv_all_project_money);
        saveAndPreviewButton = (TextView) findViewById(R.id.tv_save_and_preview);
        cityLayout = (LinearLayout) findViewById(R.id.layout_city_name);
        lineView = (View) findViewById(R.id.iv_line);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {

        selectProjectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Sends the current selection as JSON so the chooser can show it; Gson writes the
                // text "null" when nothing has been chosen yet. The reply is handled by result
                // code 10 in onActivityResult.
                Intent intent = new Intent(DesignPlanActivity.this, ChooseProductActivity.class)
                        .putExtra("guaranteeTypes", guaranteeTypes)
                        .putExtra("chooseJson", new Gson().toJson(chosenProducts));
                startActivityForResult(intent, 0);
            }
        });

        suggestEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the suggestion editor prefilled with the trimmed text; the editor replies
                // with result code 11, which replaces this field's text.
                startActivityForResult(new Intent(DesignPlanActivity.this, EditSuggestActivity.class)
                        .putExtra("suggest", isEmpty(suggestEdit.getText().toString().trim()) ? "" : suggestEdit.getText().toString().trim()), 1);
            }
        });

        suggestEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the parent from taking over the gesture so the text field keeps its own
                // scrolling, and hands control back on ACTION_UP; returning false lets the normal
                // touch and click handling still run.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        saveAndPreviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Checks run in order: at least one product, then a trimmed suggestion of at least
                // 30 characters, so 29 is rejected and 30 accepted. The first failure shows a
                // toast and nothing is sent.
                if (productIds == null || productIds.size() < 1) {
                    showToast("请选择产品");
                    return;
                }
                if (isEmpty(suggestEdit.getText().toString().trim()) || suggestEdit.getText().toString().trim().length() < 30) {
                    showToast("请输入30字以上的专业建议");
                    return;
                }
                // The body carries both ids, the product ids and the trimmed suggestion; schemeId
                // may be null for a plan not yet saved.
                SavePlanBody body = new SavePlanBody();
                body.setCustomId(customId);
                body.setProductIds(productIds);
                body.setSchemeId(schemeId);
                body.setDescription(suggestEdit.getText().toString().trim());
                savePlan(body);
            }

        });
    }

    private void savePlan(SavePlanBody body){
        // The progress indicator stays up until savePlanCallback closes it, on either success or
        // failure.
        showMProgress();
        if (presenter == null){
            presenter = new SchemePresenter(this);
        }

        presenter.setSaveCallback(savePlanCallback);
        presenter.save(body);
    }

    private void loadPlanDetail(){
        showMProgress();
        if (presenter == null){
            presenter = new SchemePresenter(this);
        }
        presenter.setDetailCallback(planDetailCallback);
        PlanDetailBody detailBody = new PlanDetailBody();
        detailBody.setCustomId(customId);
        // schemeId is set only when it is non-empty, so a new plan is requested by customId alone.
        if (!isEmpty(schemeId))
            detailBody.setSchemeId(isEmpty(schemeId) ? "" : schemeId);
        presenter.loadDetail(detailBody);
    }

    private void setProducts(List<InsuranceProductItem> list) {
        productAdapter.setDatas(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            if (data == null) {
                return;
            }
            // A missing or empty JSON keeps the previous selection rather than clearing it.
            if (isEmpty(data.getStringExtra("chooseJson")))
                return;
            // Deserializes into a new ArrayList that replaces the list the adapter held;
            // productIds and the total are then rebuilt from it.
            chosenProducts = new Gson().fromJson(data.getStringExtra("chooseJson"), new TypeToken<ArrayList<InsuranceProductItem>>() {
            }.getType());
            setProducts(chosenProducts);
            refreshSelectedProducts();
        } else if (resultCode == 11){
            // An empty suggestion leaves the current text unchanged.
            if (data == null || isEmpty(data.getStringExtra("suggest")))
                return;
            suggestEdit.setText(data.getStringExtra("suggest"));
        }
    }

    /**
     * Builds the dialog on first use and reuses it afterwards. Confirming finishes the activity
     * without saving, and cancelling only dismisses the dialog.
     */
    private void showExitDialog() {
        if (discardDialog == null) {
            discardDialog = new ConfirmDialog(this, R.style.MyDialog);
            discardDialog.setMessage("确认放弃出方案？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setLeftTextColor("#666666")
                    .setRightTextColor("#666666")
                    .setDialogCancelable(false)
                    .build();

            discardDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void left() {
                    discardDialog.dismiss();
                }

                @Override
                public void right() {
                    discardDialog.dismiss();
                    finish();
                }
            });
        }
        discardDialog.show();
    }

    private void showRemoveProductDialog(final int position) {
        if (removeProductDialog == null) {
            removeProductDialog = new ConfirmDialog(this, R.style.MyDialog);
            removeProductDialog.setMessage("确认去掉此产品？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setLeftTextColor("#666666")
                    .setRightTextColor("#666666")
                    .setDialogCancelable(false)
                    .build();
        }
        // The listener is set on every call, even when the dialog is reused, so the captured
        // position matches the row just tapped.
        removeProductDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                removeProductDialog.dismiss();
            }

            @Override
            public void right() {
                // Removes from chosenProducts itself, then rebinds the adapter and refreshes the
                // ids and total so all three stay in step.
                chosenProducts.remove(position);
                productAdapter.setDatas(chosenProducts);
                productAdapter.notifyDataSetChanged();
                refreshSelectedProducts();
                removeProductDialog.dismiss();
            }
        });
        removeProductDialog.show();
    }

    /**
     * Rebuilds productIds and totalPremium from chosenProducts. For premiums "300", empty and
     * "1200" it collects three ids and a total of 1500; a blank premium adds nothing, and any
     * other non-integer text makes parseInt throw. With no products it hides the total row and
     * sets productIds to null.
     */
    private void refreshSelectedProducts() {
        totalPremium = 0;
        productIds = new ArrayList();
        if (chosenProducts != null && chosenProducts.size() > 0) {
            for (InsuranceProductItem item : chosenProducts) {
                productIds.add(item.getProductId());
                if (!TextUtils.isEmpty(item.getProductPremium())){
                    totalPremium += Integer.parseInt(item.getProductPremium());
                }
            }
            allMoneyLayout.setVisibility(View.VISIBLE);
            allProjectMoneyText.setText(String.valueOf(totalPremium));
        } else {
            allMoneyLayout.setVisibility(View.GONE);
            productIds = null;
        }
    }

    private DataLoader.Callback savePlanCallback = new DataLoader.Callback(){

        @Override
        public void onSuccess(DataLoader.CallbackResult callbackResult) {
            closeProgress();
            // The callback result is cast to PlanResult. The returned scheme id is stored before
            // navigating, so later saves from this screen carry it.
            PlanResult planResult = (PlanResult) callbackResult;
            schemeId = planResult.getSchemeId();
            ActivityNavigator.toSchemeDetail(mContext, schemeId, customId);
        }

        @Override
        public void onFailure() {
            closeProgress();
        }
    };

    /**
     * Fills the summary from the scheme detail. Progress is closed only after every field has been
     * set.
     */
    @SuppressLint("SetTextI18n")
    private DataLoader.Callback planDetailCallback = new DataLoader.Callback(){

        @Override
        public void onSuccess(DataLoader.CallbackResult callbackResult) {
            PlanResult planResult = (PlanResult) callbackResult;
            OutSchemeDetailBean bean = planResult.getSchemeDetail();
            familyIncomeText.setText(bean.getFamilyIncome());
            familyDebtText.setText(bean.getFamilyDebt());

            // The exponent row is hidden when the exponent is empty; otherwise it shows the
            // exponent, a space, then the risk degree.
            if (isEmpty(bean.getFamilyExponent())){
                exponentLayout.setVisibility(View.GONE);
            }else {
                exponentLayout.setVisibility(View.VISIBLE);
                familyExponentText.setText(bean.getFamilyExponent() + " " + bean.getRiskDegree());
            }

            insuredInfoText.setText(bean.getInsuredFullInfo());
            premiumBudgetText.setText(bean.getPremiumBudget());
            // Joins the guarantee types with slashes, so ["A", "B"] first becomes "A/B/" and then
            // "A/B".
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : bean.getGuaranteeTypes()) {
                stringBuffer.append(s).append("/");
            }
            // strip the trailing separator
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
            guaranteeTypesText.setText(stringBuffer.toString().trim());
            // The same joined text is kept so that it can be passed to ChooseProductActivity.
            guaranteeTypes = stringBuffer.toString().trim();


            // Shows the default avatar while the customer's image loads.
            Glide.with(DesignPlanActivity.this)
                    .load(bean.getCustomizeAvatar())
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.default_avatar))
                    .into(avatarImage);
            customizeUserNameText.setText(bean.getCustomizeUserName());
            // Wraps the name in fixed text that says who the custom coverage is bought for.
            whoCustomizeText.setText("给" + bean.getWhoCustomize() + "买定制保障");
            // The city row is hidden when the city is empty; otherwise every 市 character is
            // removed, so 杭州市 is shown as 杭州.
            if (isEmpty(bean.getCustomizeCityName())){
                cityLayout.setVisibility(View.GONE);
            }else {
                cityLayout.setVisibility(View.VISIBLE);
                cityText.setText(bean.getCustomizeCityName().replace("市", ""));
            }
            closeProgress();

        }

        @Override
        public void onFailure() {
            closeProgress();
        }
    };

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
