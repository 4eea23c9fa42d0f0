package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.ClassroomViewModel;

/**
 * A single callback, given the ClassroomViewModel it concerns.
 */
public interface ClassroomListener extends com.github.markzhai.recyclerview.b_2.b_3 {
    void onClassroomAction(ClassroomViewModel vm);
}
