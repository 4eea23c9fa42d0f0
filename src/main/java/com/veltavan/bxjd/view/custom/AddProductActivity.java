/*
 * Runs a form for adding an insurance product: a product name, an insurer, a guarantee type, an
 * optional purchase link and a description. The insurer, guarantee type and description are each
 * filled from a child screen, and onActivityResult writes the values it gets back into the views
 * and into the companyName, companyId and insureTypeId fields. The save button validates the
 * inputs in order, builds a SaveProductBody from the views and those fields, and hands it to a
 * presenter. On success the screen sets result 110, sends a broadcast and finishes. Back
 * navigation goes through handleBack, which asks for confirmation once anything has been entered.
 */
package com.veltavan.bxjd.view.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.presenter.DataLoader;
import com.veltavan.bxjd.presenter.impl.DeleteProductPresenter;
import com.veltavan.bxjd.network.bean.requstbody.designplan.SaveProductBody;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.insurance.company.CompanyActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.HeadView;
import com.utils.ValidateUtils;

public class AddProductActivity extends BaseActivity {
    private HeadView headView;
    private EditText productNameEdit;
    private TextView companyTextView;
    private TextView guaranteeTypeView;
    private EditText explainEdit;
    private TextView saveButton;
    /**
     * Created on the first save and reused by later saves, so its callback is registered only
     * once.
     */
    private DeleteProductPresenter saveProductPresenter;
    /**
     * companyName and companyId are set together from the insurer picker's result and are copied
     * into the request body unchanged.
     */
    private String companyName;
    private String companyId;
    /**
     * Holds the guarantee type code as text. It is parsed with Integer.parseInt at save time, so
     * it must be a decimal integer string.
     */
    private String insureTypeId;
    /**
     * Built on the first back press that needs confirmation and reused afterwards.
     */
    private ConfirmDialog exitDialog;
    private EditText buyAddressEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);

        initHeadView();
        initViews();
        setupListeners();
    }

    private void initViews() {
        productNameEdit = findViewById(R.id.edit_product_name);
        companyTextView = findViewById(R.id.tv_choose_company);
        guaranteeTypeView = findViewById(R.id.tv_guaranteeType);
        buyAddressEdit = findViewById(R.id.edit_product_buy_address);
        explainEdit = findViewById(R.id.edit_explain);
        saveButton = findViewById(R.id.tv_save_product);
    }

    private void initHeadView() {
        headView = findViewById(R.id.head_view);

        headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                handleBack();
            }
        });

        headView.setHeadTitle("添加产品", 0, 0);
    }

    private void setupListeners() {
        companyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Uses request code 0, the same as the guarantee picker; onActivityResult tells
                // the two apart by result code only (101 here).
                startActivityForResult(
                        new Intent(AddProductActivity.this, CompanyActivity.class)
                                .putExtra("scene", "select_company"), 0);
            }
        });

        guaranteeTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivityForResult(
                        new Intent(AddProductActivity.this, ChooseGuaranteeTypeActivity.class),
                        0);
            }
        });

        explainEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        // This listener replaces the one set just above. It opens the description editor with the
        // trimmed current text (empty if blank) under request code 1, and the edited text comes
        // back with result code 103.
        explainEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivityForResult(
                        new Intent(AddProductActivity.this, EditProductExplainActivity.class)
                                .putExtra("explain", isEmpty(explainEdit.getText().toString().trim()) ?
                                        "" : explainEdit.getText().toString().trim()),
                        1);
            }
        });
        // Let the explain field scroll inside its scrolling parent until the finger is lifted.
        explainEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer index bits, so the lift is recognised even when
                // it comes from a multi-touch sequence.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles
                // scrolling and cursor placement as usual.
                return false;
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The checks run in order and stop at the first failure with a toast. For example,
                // a 31-character trimmed name is rejected here before the insurer is even checked.
                if (isEmpty(productNameEdit.getText().toString().trim())
                        || productNameEdit.getText().toString().trim().length() > 30) {
                    showToast("请输入30字已内的产品名称");
                    return;
                }

                // This tests the displayed text, which is set from the same result as companyId,
                // so a non-empty label implies the picker returned.
                if (isEmpty(companyTextView.getText().toString().trim())) {
                    showToast("请选择保险公司");
                    return;
                }
                if (isEmpty(guaranteeTypeView.getText().toString().trim())) {
                    showToast("请选择保障类型");
                    return;
                }
                // The trimmed description must have at least 10 characters, and the untrimmed text
                // must not contain a phone number according to ValidateUtils.containsPhone.
                if (isEmpty(explainEdit.getText().toString().trim())
                        || explainEdit.getText().toString().trim().length() < 10
                        || ValidateUtils.containsPhone(explainEdit.getText().toString())) {
                    showToast("请详细的描述产品的特色和保额");
                    return;
                }
                SaveProductBody body = new SaveProductBody();
                body.setProductName(productNameEdit.getText().toString().trim());
                body.setCompanyId(companyId);
                body.setCompanyName(companyName);
                body.setIntroduction(explainEdit.getText().toString().trim());
                // The insure type is added only when a guarantee type was picked. A non-numeric
                // code would make parseInt throw here.
                if (!isEmpty(insureTypeId))
                    body.setInsureType(Integer.parseInt(insureTypeId));
                // The link is attached only if it starts with "http", which also covers "https".
                // Any other non-empty text is dropped silently and does not block the save.
                if (!isEmpty(buyAddressEdit.getText().toString().trim()) &&
                        (buyAddressEdit.getText().toString().trim().startsWith("http")
                                || buyAddressEdit.getText().toString().trim().startsWith("https")))
                    body.setPurchaseLink(buyAddressEdit.getText().toString().trim());

                saveProduct(body);
            }
        });
    }

    private void saveProduct(SaveProductBody body) {
        if (saveProductPresenter == null) {
            saveProductPresenter = new DeleteProductPresenter(this);
            saveProductPresenter.setSaveCallback(new DataLoader.Callback() {
                @Override
                public void onSuccess(DataLoader.CallbackResult result) {
                    // Result code 110 tells the caller that a product was saved. The broadcast
                    // notifies any other registered receivers.
                    setResult(110, new Intent());
                    sendBroadcast(new Intent("com.veltavan.bxjd.RECIVER_ADD_PRODUCT_SUCCESS"));
                    finish();
                }

                @Override
                public void onFailure() {

                }
            });
        }
        saveProductPresenter.saveProduct(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode: 101 is the insurer, 102 the guarantee type
        // and 103 the description. A null Intent leaves the current values as they are.
        if (resultCode == 101) {
            if (data != null) {
                companyName = data.getStringExtra("companyName");
                companyId = data.getStringExtra("companyId");
                companyTextView.setText(companyName);
            }
        } else if (resultCode == 102) {
            if (data != null) {
                guaranteeTypeView.setText(data.getStringExtra("guarantee"));
                // The name and the id are stored together, so the label shown always matches the
                // code that is sent.
                insureTypeId = data.getStringExtra("guaranteeTypeId");
            }
        } else if (resultCode == 103) {
            if (data != null) {
                explainEdit.setText(data.getStringExtra("explain"));
            }
        }
    }

    private void dismissDialog() {
        if (exitDialog != null)
            exitDialog.dismiss();
    }

    private void handleBack() {
        // Exits at once only when the name, insurer, guarantee type and description are all blank.
        // The purchase link is not part of this check.
        if (isEmpty(productNameEdit.getText().toString().trim())
                && isEmpty(companyTextView.getText().toString().trim())
                && isEmpty(guaranteeTypeView.getText().toString().trim())
                && isEmpty(explainEdit.getText().toString().trim())) {
            finish();
            return;
        }

        showExitDialog();
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this, R.style.MyDialog);
            // Not cancelable, so only the two buttons close it: the left one just dismisses, the
            // right one dismisses and finishes the activity.
            exitDialog.setMessage("确认放弃添加产品？")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setLeftTextColor("#666666")
                    .setRightTextColor("#666666")
                    .setDialogCancelable(false)
                    .build();

            exitDialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void left() {
                    dismissDialog();
                }

                @Override
                public void right() {
                    dismissDialog();
                    finish();
                }
            });
        }

        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirmation as the header's back button.
        handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the destroyed activity's
        // window.
        dismissDialog();
    }
}
