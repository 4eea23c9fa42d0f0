/*
 * Turns point-history records into rows holding a title, a time and a signed amount. The amount
 * text is built once in the constructor from the bean's symbol, and the list form of parseFromData
 * maps beans in order.
 */
package com.veltavan.bxjd.model;

import android.databinding.BaseObservable;

import com.veltavan.bxjd.network.bean.resultbean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralViewModel extends BaseObservable {

    private  String title;
    private  String time;
    private  String count;
    private int symbol;

    public IntegralViewModel(IntegralBean bean) {
        symbol=bean.getSymbol();
        // A symbol of -1 gives "-" before the coins and 1 gives "+", so 1 with 20 coins gives
        // "+20"; any other symbol leaves count null.
        switch (symbol) {
            case -1:
                count= "-"+bean.getCoins();
                break;
            case 1:
                count= "+"+bean.getCoins();
                break;
        }
        time=bean.getCreateTime();
        title=bean.getDescribe();
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }




    public static List<IntegralViewModel> parseFromData(List<IntegralBean> list) {

        List<IntegralViewModel> result = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return result;
        }
        for (IntegralBean bean : list) {
            result.add(new IntegralViewModel(bean));
        }
        return result;
    }
}
