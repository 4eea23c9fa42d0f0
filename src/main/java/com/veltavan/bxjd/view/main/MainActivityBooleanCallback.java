package com.veltavan.bxjd.view.main;

final class MainActivityBooleanCallback implements FamilyFragment.FamilyVisibilityListener {
    private final MainActivity activity;

    private MainActivityBooleanCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static FamilyFragment.FamilyVisibilityListener create(final MainActivity activity) {
        return new MainActivityBooleanCallback(activity);
    }

    /**
     * Mirrors the family page's visibility onto the activity's tab bar, true showing it.
     */
    @Override
    public void onVisibilityChanged(boolean visibility) {
        this.activity.setTabBarVisible(visibility);
    }


}
