/*
 * Lets the user pick insurance products from a list, keeping the picked ones in chooseProducts and
 * matching them to rows by product id. A row tap first checks the product's guarantee type against
 * the customer's required types. It then either unselects the product, refuses a second product of
 * a type already picked, or selects it. A product with no premium goes through a premium dialog
 * instead of being added directly. The dialog is built once and reused; its confirm button hands
 * the premium to updatePremium, while select and unselect call click with the row position, so the
 * listener must be set before a row is tapped.
 */
package com.veltavan.bxjd.adapter.designplan;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.designplan.InsuranceProductItem;
import com.veltavan.bxjd.view.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:保险产品选择适配器
 */
public class ChooseProductAdapter extends CommonAdapter<InsuranceProductItem> {
    /**
     * Picked products, compared with rows by product id rather than by object; setChooseProducts
     * stores the caller's list object itself, so later picks and removals change that same list.
     */
    private List<InsuranceProductItem> chooseProducts = new ArrayList<>();
    private clickListener mClickListener;
    /**
     * The dialog and the four views below are created on the first call to showEditPremiumDialog
     * and reused for every later product.
     */
    private ConfirmDialog editPremiumDialog;
    private TextView tvTitle;
    private EditText editPremium;
    private TextView tvRightBtn;
    private TextView tvLeftBtn;
    private String updateProductId;
    /**
     * Customer's required guarantee types held as one string; a product may be picked or edited
     * only if its type name is a substring of it, and a null or empty value turns this check off.
     */
    private String guaranteeType;


    public ChooseProductAdapter(Context context, List<InsuranceProductItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public String getUpdateProductId() {
        return updateProductId;
    }

    /**
     * 需要修改保费的产品信息
     */
    public void setUpdateProductId(String updateProductId) {
        this.updateProductId = updateProductId;
    }

    /**
     * 客户定制保障类型
     */
    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    /**
     * 已选择的产品
     */
    public List<InsuranceProductItem> getChooseProducts() {
        // Returns the live list the adapter edits, which is null if null was set.
        return chooseProducts;
    }

    public void setChooseProducts(List<InsuranceProductItem> chooseProducts) {
        this.chooseProducts = chooseProducts;
    }

    public void setClickListener(clickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void convert(final ViewHolder holder, final InsuranceProductItem item) {
        holder.setVisible(R.id.iv_delete_product, false);
        holder.setText(R.id.tv_product_name, item.getProductName());
        holder.setText(R.id.tv_guaranteeType, item.getGuaranteeTypeName());
        // The checked state is written on every bind, in both branches, because a holder can be
        // reused for a different product.
        if (isChoosed(item)) {
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(false);
        }
        // The premium block is shown only when the product already has a premium.
        if (TextUtils.isEmpty(item.getProductPremium())) {
            holder.setVisible(R.id.layout_edit_premium, false);
        } else {
            holder.setVisible(R.id.layout_edit_premium, true);
            holder.setText(R.id.tv_product_premium, item.getProductPremium());
        }
        holder.setOnClickListener(R.id.layout_box, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // contains is a substring test: with guaranteeType "A,B", a product of type "B"
                // passes, while one of type "C" gets the toast and the selection is left
                // unchanged.
                if (!TextUtils.isEmpty(guaranteeType) && !guaranteeType.contains(item.getGuaranteeTypeName())) {
                    Toast toast = Toast.makeText(mContext, "您的保障类型跟客户定制类型不一致", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    return;
                }
                if (chooseProducts != null) {
                    // Already picked: remove it and report the row so the caller can refresh it.
                    if (isChoosed(item)) {
                        removeProduct(item);
                        mClickListener.click(holder.getAdapterPosition());
                    } else {
                        // Only one product per guarantee type may be picked at a time.
                        if (isChoosedType(item)) {
                            Toast toast = Toast.makeText(mContext, "此类产品已有，请选择其他类型产品", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        } else {
                            // A product without a premium is not added here; only the dialog's
                            // confirm path follows, which calls updatePremium with isSelected
                            // false because the product is not yet in the list.
                            if (TextUtils.isEmpty(item.getProductPremium())) {
                                showEditPremiumDialog(item, holder.getAdapterPosition(), null);
                            } else {
                                chooseProducts.add(item);
                                mClickListener.click(holder.getAdapterPosition());
                            }

                        }
                    }
                } else {
                    // A null list is replaced by a new empty one; the type check is skipped, since
                    // nothing picked can share the type.
                    chooseProducts = new ArrayList<>();
                    if (TextUtils.isEmpty(item.getProductPremium())) {
                        showEditPremiumDialog(item, holder.getAdapterPosition(), null);
                    } else {
                        chooseProducts.add(item);
                        mClickListener.click(holder.getAdapterPosition());
                    }

                }
            }
        });
        holder.getView(R.id.layout_box).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press marked as not consumed.
                if (mClickListener != null) {
                    mClickListener.longClick(item);
                }
                return false;
            }
        });
        holder.setOnClickListener(R.id.iv_edit_premium, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same type gate as the row tap; on success the dialog opens prefilled with the
                // product's current premium.
                if (!TextUtils.isEmpty(guaranteeType) && !guaranteeType.contains(item.getGuaranteeTypeName())) {
                    Toast toast = Toast.makeText(mContext, "您的保障类型跟客户定制类型不一致", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    return;
                }
                showEditPremiumDialog(item, holder.getAdapterPosition(), item.getProductPremium());
            }
        });
    }

    /**
     * 移除产品
     */
    public void removeProduct(InsuranceProductItem detailItem) {
        // Removes only the first match. The match is by equal id.
        for (int i = 0; i < chooseProducts.size(); i++) {
            if (chooseProducts.get(i).getProductId().equals(detailItem.getProductId())) {
                chooseProducts.remove(i);
                break;
            }
        }
    }

    /**
     * 判断是否已选择
     */
    private boolean isChoosed(InsuranceProductItem item) {
        boolean choosed = false;
        // A null or empty list means nothing is selected.
        if (chooseProducts == null || chooseProducts.size() == 0) {
            return false;
        }
        for (InsuranceProductItem choose : chooseProducts) {
            Log.d("choose", "item productId: " + choose.getProductId());
            // Only a stored product with the same id counts as selected.
            if (choose.getProductId().equals(item.getProductId())) {//选择
                choosed = true;
                break;
            }
        }
        return choosed;
    }

    /**
     * Returns the stored premium of the picked product with the same id, or an empty string when
     * the list is null or empty or no id matches.
     */
    private String isHave(InsuranceProductItem item){
        String premium = "";
        if (chooseProducts == null || chooseProducts.size() == 0) {
            return "";
        }
        for (InsuranceProductItem choose : chooseProducts) {
            Log.d("choose", "item productId: " + choose.getProductId());
            if (choose.getProductId().equals(item.getProductId())) {//选择
                premium = choose.getProductPremium();
                break;
            }
        }
        return premium;
    }

    /**
     * 判断是否已选择同一类产品
     */
    private boolean isChoosedType(InsuranceProductItem item) {
        // Matches when a picked product's type name contains this product's type name, so a picked
        // "AB" blocks a new "B" but a picked "B" does not block "AB"; chooseProducts must be
        // non-null, which the row tap checks first.
        boolean isChoosedType = false;
        for (InsuranceProductItem choose : chooseProducts) {
            if (choose.getGuaranteeTypeName().contains(item.getGuaranteeTypeName())) {
                isChoosedType = true;
                break;
            }
        }
        return isChoosedType;
    }

    /**
     * 更改保费弹框
     */
    private void showEditPremiumDialog(final InsuranceProductItem item, final int position, String premium) {
        // Built on the first call only; later calls reuse the same dialog and views and only
        // refresh the title, text and listeners.
        if (editPremiumDialog == null) {
            editPremiumDialog = new ConfirmDialog(mContext, R.style.MyDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_premium, null, false);
            editPremiumDialog.setCustomView(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvLeftBtn = (TextView) view.findViewById(R.id.tv_left);
            tvRightBtn = (TextView) view.findViewById(R.id.tv_right);
            editPremium = (EditText) view.findViewById(R.id.edit_premium);
        }
        if (item != null) {
            tvTitle.setText(item.getProductName());
        }
        final List<String> numberList = getNumberList();
        // A null premium comes from the add path of a row tap; the edit icon passes the current
        // value, and the cursor is placed after it.
        if (!TextUtils.isEmpty(premium)) {
            editPremium.setText(premium);
            editPremium.setSelection(editPremium.getText().toString().length());
        }
        editPremium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉输入开头多余的 0
                String content = editPremium.getText().toString();
                // Typing "05" matches a prefix in the list, parses to 5 and resets the text to
                // "5"; the nested callback then sees length 1 and stops. "0" alone and "10" are
                // left as typed.
                if (content.length() >= 2 && numberList.contains(content.substring(0, 2))) {
                    int value = Integer.parseInt(content);
                    content = String.valueOf(value);
                    editPremium.setText(content);
                    editPremium.setSelection(content.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                closeDialog();

            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Accepts values up to 100000 inclusive: "100000" passes, while "100001" or empty
                // text shows the toast and keeps the dialog open.
                if (TextUtils.isEmpty(editPremium.getText().toString()) || Integer.parseInt(editPremium.getText().toString()) > 100000) {
                    Toast toast = Toast.makeText(mContext, "请输入正确的产品保费", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                } else {
                    // The premium is written into the item object itself, so convert shows it on
                    // the next bind; isChoosed tells the listener whether that product is already
                    // picked.
                    item.setProductPremium(editPremium.getText().toString());
                    mClickListener.updatePremium(item, isChoosed(item), editPremium.getText().toString());
                    closeDialog();
                }

            }
        });
        editPremiumDialog.show();
    }

    /**
     * 更新产品数据
     */
    private void changeDataOfItem(InsuranceProductItem item, String premium, int position) {
        // Writes the premium into the item and puts it back at position in the base adapter's data
        // list; a null item changes nothing.
        if (item != null) {
            item.setProductPremium(premium);
            getDatas().set(position, item);
        }
    }

    /**
     * Index in chooseProducts of the product with this id, or -1 for a null id, a null or empty
     * list, or no match.
     */
    private int getProductPosition(String productId) {
        int position = -1;
        if (productId != null) {
            if (chooseProducts != null && chooseProducts.size() > 0) {
                for (int i = 0; i < chooseProducts.size(); i++) {
                    if (productId.equals(chooseProducts.get(i).getProductId())) {
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }

    public void closeDialog() {
        // Does nothing if the dialog was never built.
        if (editPremiumDialog != null) {
            editPremiumDialog.dismiss();
        }
    }

    /**
     * Two-character prefixes "00" to "09" that mark a leading zero followed by a digit; a new list
     * is built each time the dialog opens.
     */
    private List<String> getNumberList() {
        List<String> numberList = new ArrayList<>();
        numberList.add("00");
        numberList.add("01");
        numberList.add("02");
        numberList.add("03");
        numberList.add("04");
        numberList.add("05");
        numberList.add("06");
        numberList.add("07");
        numberList.add("08");
        numberList.add("09");
        return numberList;
    }

    /**
     * click gets the row position after a select or unselect; longClick gets the row's item;
     * updatePremium gets the item, whether it is already picked, and the confirmed premium text.
     */
    public interface clickListener {
        void click(int position);

        void longClick(Object object);

        void updatePremium(InsuranceProductItem item, boolean isSelected, String premium);
    }
}
