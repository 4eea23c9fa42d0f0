package com.veltavan.bxjd.view.main;

import android.os.Bundle;

import com.veltavan.bxjd.view.base.BaseActivity;

/**
 * 我的保单: the policy list (InsuranceFragment) on its own screen, as the family page opens it.
 */
public class MyPoliciesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            InsuranceFragment fragment = InsuranceFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            // The list loads lazily once shown; alone on this screen it is shown at once.
            fragment.setUserVisibleHint(true);
        }
    }
}
