package com.veltavan.bxjd.view.classroom;

import android.os.Bundle;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.main.ClassRoomFragment;

/**
 * 课堂: shows the classroom (questions, answers and classes by topic) page on its own.
 */
public class ClassRoomActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room);
        if (savedInstanceState == null) {
            ClassRoomFragment fragment = ClassRoomFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_class_room, fragment).commit();
            // The page loads lazily once shown; alone in this screen it is shown at once.
            fragment.setUserVisibleHint(true);
        }
    }
}
