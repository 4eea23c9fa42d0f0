/*
 * Adapts OptionListener to Evaluation05Fragment: each onOptionAction call is passed unchanged to
 * the fragment's onOptionSelected.
 */
package com.veltavan.bxjd.view.evaluation;

import com.veltavan.bxjd.listener.OptionListener;
import com.veltavan.bxjd.model.OptionViewModel;

final class Evaluation05OptionListener implements OptionListener {
  private final Evaluation05Fragment fragment;

  private Evaluation05OptionListener(Evaluation05Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static OptionListener create(Evaluation05Fragment fragment) {
    return new Evaluation05OptionListener(fragment);
  }

  @Override
  public void onOptionAction(OptionViewModel optionViewModel) {
    fragment.onOptionSelected(optionViewModel);
  }
}
