/*
 * Intermediate screen that asks the server for a tip under a fixed key and opens the verification
 * screen when asked. It shows a promotional icon only for tip type 2. Moving on to verification
 * finishes this activity, so back navigation from the next screen skips it.
 */
package com.veltavan.bxjd.view.consultant;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantTransitionBinding;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.integral.IntegralTipRequest;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.view.base.BaseActivity;

public class ConsultantTransitionActivity extends BaseActivity {
    private ConsultantTransitionBinding binding;
    private IntegralTipRequest tipApi = new IntegralTipRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_transition);

        binding.headView.setLeftImageBtn(R.drawable.evaluation_back, ConsultantTransitionActivity.this::onBackClick);
        binding.verifiedText.setOnClickListener(ConsultantTransitionActivity.this::onVerifyClick);

        // The key selects which tip the server returns; the response decides whether freeIcon is
        // shown.
        tipApi.setTipKey("ConsultantFreeBtnTip");
        tipApi.execute(new TipSubscriber(this));
    }

    void onBackClick(View v) {
        ConsultantTransitionActivity.this.finish();
    }

    void onVerifyClick(View v) {
        startActivity(new Intent(mContext, ConsultantVerifiedActivity.class));
        // Finishing here takes this screen off the back stack once verification starts.
        ConsultantTransitionActivity.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tipApi.unsubscribe();
    }

    private final class TipSubscriber extends ActivityErrorObserver<TipResult> {

        public TipSubscriber(Activity context) {
            super(context);
        }

        /**
         * Does not call super, so a failed tip request has no effect and the icon keeps its layout
         * default.
         */
        @Override
        public void onError(Throwable e) {
            // errors are ignored here
        }

        @Override
        public void onNext(TipResult result) {
            super.onNext(result);

            // Only type 2 shows the icon and loads its image; for any other type the layout's own
            // visibility for freeIcon stays in place.
            if (result.getData().getType() == 2) {
                binding.freeIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, result.getData().getIcon(), binding.freeIcon);
            }
        }
    }
}
