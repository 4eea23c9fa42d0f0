/*
 * Adapter presenter for classroom rows. onClassroomAction hands the tapped item's view model to
 * ClassroomListActivity.openClassroom, which picks the target screen from the item's state or does
 * nothing.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import com.veltavan.bxjd.listener.ClassroomListener;
import com.veltavan.bxjd.model.ClassroomViewModel;

/**
 * 点击课程
 */
final class ClassroomListItemListener implements ClassroomListener {
    private final ClassroomListActivity activity;

    private ClassroomListItemListener(ClassroomListActivity activity) {
        this.activity = activity;
    }

    public static ClassroomListener create(ClassroomListActivity activity) {
        return new ClassroomListItemListener(activity);
    }

    @Override
    public void onClassroomAction(ClassroomViewModel viewModel) {
        activity.openClassroom(viewModel);
    }
}
