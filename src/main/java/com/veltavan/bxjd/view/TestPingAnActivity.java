/*
 * Test screen whose single button starts the KeplerAgent O-loan flow and logs what comes back.
 * buildLoanParams produces the JSON string that the flow receives. It takes the mobile number and
 * external number from UserSession and fixes every other field. All three callbacks only read
 * "code" and "msg" from the result Bundle and write them to the log.
 */
package com.veltavan.bxjd.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quanora.kepler.api.KeplerAgent;
import com.quanora.kepler.api.KeplerCallback;
import com.quanora.kepler.internal.Parameters;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.util.UserSession;
import com.veltavan.bxjd.view.base.BaseActivity;

public class TestPingAnActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ping_an);

        Button testLoan = (Button) findViewById(R.id.btn);

        testLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startPingAnLoan();
            }
        });

    }

    /**
     * Passes this activity, the parameter JSON and an anonymous callback to KeplerAgent; nothing
     * else happens here after success, failure or exit.
     */
    private void startPingAnLoan() {
        Log.d("js", "开启平安惠普o贷");
        KeplerAgent.startOLoan(this, buildLoanParams(), new KeplerCallback() {

            @Override
            public void onCompleted(Bundle result) { // 成功回调

                // Bundle getters fall back to defaults, so a missing "code" logs as 0 and a
                // missing "msg" as null.
                int code = result.getInt("code");
                String msg = result.getString("msg");

                Log.d("home", "code: " + code + ", msg: " + msg);

            }

            @Override
            public void onFailure(int code, Bundle result) { // 失败回调

                int resultCode = result.getInt("code");
                String msg = result.getString("msg");

                Log.d("home", "code: " + resultCode + ", msg: " + msg);
            }

            @Override
            public void onExit(Bundle result) { // 退出回调
                int code = result.getInt("code");
                String msg = result.getString("msg");

                Log.d("home", "code: " + code + ", msg: " + msg);
            }

        });
    }

    /**
     * All three environment keys are set to "stg1", location and address fields are fixed, id,
     * name and insuranceInfo are empty, both boolean flags are false, and the title bar and button
     * share one colour.
     */
    private String buildLoanParams() {
        return Parameters.toJSON().add("ssEnv", "stg1")
                .add("pafEnv", "stg1").add("bigDataEnv", "stg1").add("channelId", "YOUR_CHANNEL_ID")
                .add("mobile", UserSession.getMobile())
                .add("externalNo", UserSession.getExternalNo()).add("lat", "22.5671").add("lng", "114.1019").add("city", "深圳市")
                .add("province", "广东省")
                .add("address", "示例省示例市示例区示例路1号").add("id", "").add("name", "").add("onlineH5", false)
                .add("forwardIndentity", false).add("proName", "O贷").add("titleBarColor", "#ff6000").add("buttonColor", "#ff6000")
                .add("insuranceInfo", "")
                .build().toString();
    }
}
