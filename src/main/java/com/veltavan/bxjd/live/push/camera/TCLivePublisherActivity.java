package com.veltavan.bxjd.live.push.camera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.live.LiveAddressRequest;
import com.veltavan.bxjd.network.live.LiveEndRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.view.base.BaseActivity;

/**
 * 发起直播: the host's live room. "开始直播" registers the room with the live server; "结束直播"
 * ends the class and returns result 101, so the caller reloads the host's page. Leaving before
 * starting returns nothing.
 */
public class TCLivePublisherActivity extends BaseActivity {

    public static final int RESULT_LIVE_ENDED = 101;

    private final LiveAddressRequest addressRequest = new LiveAddressRequest();
    private final LiveEndRequest endRequest = new LiveEndRequest();
    private TextView statusView;
    private TextView actionView;
    private boolean live;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String userId = intent.getStringExtra("user_id");
        String title = intent.getStringExtra("room_title");
        String nick = intent.getStringExtra("user_nick");
        String headPic = intent.getStringExtra("user_headpic");
        String cover = intent.getStringExtra("cover_pic");
        String location = intent.getStringExtra("user_location");
        String classroomId = intent.getStringExtra("classroomId");
        long reservations = intent.getLongExtra("liveNumber", 0);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.parseColor("#222222"));
        root.setPadding(padding, padding * 2, padding, padding);
        root.addView(text(title, 20));
        root.addView(text("主播：" + nick, 15));
        root.addView(text("预约人数：" + reservations, 15));
        statusView = text("未开始", 15);
        root.addView(statusView);
        actionView = text("开始直播", 17);
        actionView.setBackgroundColor(Color.parseColor("#FF6000"));
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(padding, padding / 2, padding, padding / 2);
        root.addView(actionView);
        setContentView(root);

        actionView.setOnClickListener(v -> {
            showMProgress();
            if (!live) {
                addressRequest.configureAddress(userId, userId, title, cover, nick, headPic, location);
                addressRequest.execute(new ActivityErrorObserver<LiveBean>(this) {
                    @Override
                    public void onNext(LiveBean result) {
                        super.onNext(result);
                        closeProgress();
                        if (result.getReturnValue() == 0) {
                            live = true;
                            statusView.setText("直播中");
                            actionView.setText("结束直播");
                        } else {
                            showErrorMessage("直播开启失败");
                        }
                    }
                });
            } else {
                endRequest.configureEnd(classroomId, 0, 0);
                endRequest.execute(new ActivityErrorObserver<StringResult>(this) {
                    @Override
                    public void onNext(StringResult result) {
                        super.onNext(result);
                        closeProgress();
                        setResult(RESULT_LIVE_ENDED);
                        finish();
                    }
                });
            }
        });
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    @Override
    protected void onDestroy() {
        addressRequest.cancel();
        endRequest.cancel();
        super.onDestroy();
    }
}
