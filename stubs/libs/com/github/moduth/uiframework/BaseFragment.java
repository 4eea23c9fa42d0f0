/*
 * Stand-in for the moduth uiframework (com.github.moduth.uiframework, not served by Maven
 * Central): the support fragment the app's fragments extend, with a way to close their screen.
 */
package com.github.moduth.uiframework;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    /** Finishes the host activity, on the main thread (it may be asked from a web page's bridge). */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(activity::finish);
        }
    }
}
