/*
 * Lets FamilyFragment show or hide the main activity's tab bar: each setTabVisible call is passed
 * on as setTabBarVisible with the same flag.
 */
package com.veltavan.bxjd.view.main;

final class MainActivityBooleanCallback implements FamilyFragment.TabVisibilityListener {
    private final MainActivity activity;

    private MainActivityBooleanCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static FamilyFragment.TabVisibilityListener create(final MainActivity activity) {
        return new MainActivityBooleanCallback(activity);
    }

    @Override
    public void setTabVisible(boolean visibility) {
        // The flag is forwarded unchanged, with no check of the activity's state.
        this.activity.setTabBarVisible(visibility);
    }


}
