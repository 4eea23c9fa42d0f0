/*
 * Adapts OptionListener to Evaluation04Fragment: each onOptionAction call is passed unchanged to
 * the fragment's onOptionSelected.
 */
package com.veltavan.bxjd.view.evaluation;

import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

final class Evaluation04OptionListener implements OptionListener {
  private final Evaluation04Fragment fragment;

  private Evaluation04OptionListener(Evaluation04Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static OptionListener create(Evaluation04Fragment fragment) {
    return new Evaluation04OptionListener(fragment);
  }

  @Override
  public void onOptionAction(OptionViewModel optionViewModel) {
    fragment.onOptionSelected(optionViewModel);
  }
}
