/*
 * Adapts OptionListener to Evaluation02Fragment: each onOptionAction call is passed unchanged to
 * the fragment's onOptionSelected.
 */
package com.veltavan.bxjd.view.evaluation;

import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

final class Evaluation02OptionListener implements OptionListener {
  private final Evaluation02Fragment fragment;

  private Evaluation02OptionListener(Evaluation02Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static OptionListener create(Evaluation02Fragment fragment) {
    return new Evaluation02OptionListener(fragment);
  }

  @Override
  public void onOptionAction(OptionViewModel optionViewModel) {
    fragment.onOptionSelected(optionViewModel);
  }
}
