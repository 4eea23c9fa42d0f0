/*
 * Adapts OptionListener to Evaluation06Fragment: each onOptionAction call is passed unchanged to
 * the fragment's onOptionSelected.
 */
package com.veltavan.bxjd.view.evaluation;

import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

final class Evaluation06OptionListener implements OptionListener {
  private final Evaluation06Fragment fragment;

  private Evaluation06OptionListener(Evaluation06Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static OptionListener create(Evaluation06Fragment fragment) {
    return new Evaluation06OptionListener(fragment);
  }

  @Override
  public void onOptionAction(OptionViewModel optionViewModel) {
    fragment.onOptionSelected(optionViewModel);
  }
}
