/*
 * Routes clicks on the header's left button to ClassroomListActivity.onBackClick, which finishes
 * the activity. create is the only way to build one, since the constructor is private.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import android.view.View;

/**
 * 返回
 */
final class ClassroomListBackListener implements View.OnClickListener {
    private final ClassroomListActivity activity;

    private ClassroomListBackListener(ClassroomListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ClassroomListActivity activity) {
        return new ClassroomListBackListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
