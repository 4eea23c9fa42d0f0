/*
 * Adapts an Evaluation07Fragment to OptionListener, so that each option action reaches the
 * fragment's onOptionSelected unchanged.
 */
package com.veltavan.bxjd.view.evaluation;

import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

final class Evaluation07OptionBinder implements OptionListener {
  private final Evaluation07Fragment arg$1;

  private Evaluation07OptionBinder(Evaluation07Fragment arg$1) {
    this.arg$1 = arg$1;
  }

  /**
   * Each call builds a new binder, and the binder keeps a strong reference to the fragment for as
   * long as it is itself held.
   */
  public static OptionListener lambdaFactory$(Evaluation07Fragment arg$1) {
    return new Evaluation07OptionBinder(arg$1);
  }

  @Override
  public void onOptionAction(OptionViewModel optionViewModel) {
    // The view model is passed through as it is, and the binder keeps no state of its own.
    this.arg$1.onOptionSelected(optionViewModel);
  }
}
