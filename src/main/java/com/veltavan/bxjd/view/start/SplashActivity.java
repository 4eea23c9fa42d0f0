/*
 * Routes each launch to the right screen and then closes itself. A launcher start goes to
 * MainActivity once isFirst is true, and to GuidanceActivity otherwise. A VIEW intent is handled
 * as a deep link, or opens MainActivity directly when its data has a main query parameter.
 */
package com.veltavan.bxjd.view.start;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivitySplashBinding;
import com.utils.SpUtils;

public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        context = this;
        // Holds the creating thread for two seconds before the layout is set and routing begins.
        SystemClock.sleep(2000);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_MAIN.equals(action)) {
            if (SpUtils.getBoolean("isFirst", false)) {
                ActivityNavigator.startMainActivity(context);
            } else {
                ActivityNavigator.startGuidanceActivity(context);
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            if (intent.getData().getQueryParameter("main") == null) {
                // If activities are already open, the link goes to handleDeepLink; otherwise
                // MainActivity is started carrying the original intent.
                if (BxjdApplication.getInstance().hasActivities()) {
                    ActivityNavigator.handleDeepLink(context, intent);
                } else {
                    ActivityNavigator.startMainActivityWithIntent(context, intent);
                }
            } else {
                ActivityNavigator.startMainActivity(context);
            }
        }
        // Reached for every action, including ones that match neither branch, so the splash closes
        // in each case.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
