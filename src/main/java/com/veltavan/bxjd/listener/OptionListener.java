/*
 * Single callback taking an OptionViewModel; unlike most of these listeners, it does not extend
 * BaseViewAdapter.Presenter.
 */
package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.OptionViewModel;

public interface OptionListener {
    void onOptionAction(OptionViewModel vm);
}
