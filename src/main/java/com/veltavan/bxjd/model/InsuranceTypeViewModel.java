/*
 * Holds one insurance category for a selectable, data-bound grid with its name, numeric type,
 * selection flag and icon. The icon is looked up from the type on each read, so a call to setType
 * is enough to change the picture. Ids 1 to 5 stand for specific kinds and 0 for other.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;

public class InsuranceTypeViewModel  extends BaseObservable {

    //名称
    private String mTypeName;
    /**
     * 险种分类ID
     * 1、车险
     * 2、意外险
     * 3、健康险
     * 4、寿险
     * 5、财险
     * 0:其他
     */
    private int mType;
    //图标
    private Drawable mImage;
    //是否选中
    private boolean  mSelect;
    /**
     * The two arrays pair up by index: position 0 holds "车险" with id 1, and the last position
     * holds "其他" with id 0.
     */
    private String[] typeList={"车险","意外险","健康险","寿险","财险","其他"};
    private int[] typeIds={1,2,3,4,5,0};
    @Bindable
    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String mTypeName) {
        this.mTypeName = mTypeName;
        notifyPropertyChanged(132);
    }
    @Bindable
    public int getType() {
        return mType;
    }
    public void setType(int type) {
        this.mType = type;
        notifyPropertyChanged(131);
    }
    @Bindable
    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        this.mSelect = select;
        notifyPropertyChanged(104);

    }
    @Bindable
    public Drawable getImage() {
        // Types 0 to 5 each load their own drawable; any other type leaves mImage as it was, which
        // is null until setImage or an earlier read stored one.
        switch (getType()) {
            case 0:
                mImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.type_other);
                break;
            case 1:
                mImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.type_car);
                break;
            case 2:
                mImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.type_accident);
                break;
            case 3:
                mImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.type_health);
                break;
            case 4:
                mImage = BxjdApplication.getInstance().getResources().getDrawable(R.drawable.type_life);
                break;
            case 5:
                mImage =  BxjdApplication.getInstance().getResources().getDrawable(R.drawable.type_property);
                break;
        }
        return mImage;
    }

    /**
     * For types 0 to 5 the stored image is replaced on the next getImage call, so this value only
     * lasts for other types.
     */
    public void setImage(Drawable image) {
        this.mImage = image;
    }
}
