/*
 * Adapts OptionListener to Evaluation01Fragment: each onOptionAction call is passed unchanged to
 * the fragment's onOptionSelected.
 */
package com.veltavan.bxjd.view.evaluation;

import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

final class Evaluation01OptionListener implements OptionListener {
  private final Evaluation01Fragment fragment;

  private Evaluation01OptionListener(Evaluation01Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static OptionListener create(Evaluation01Fragment fragment) {
    return new Evaluation01OptionListener(fragment);
  }

  @Override
  public void onOptionAction(OptionViewModel optionViewModel) {
    fragment.onOptionSelected(optionViewModel);
  }
}
