package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.ClassroomViewModel;

/**
 * Presenter with a single callback that receives a ClassroomViewModel.
 */
public interface ClassroomListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onClassroomAction(ClassroomViewModel vm);
}
