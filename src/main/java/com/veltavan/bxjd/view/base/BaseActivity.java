/*
 * Base for the app's activities. On create it registers each instance with the application object
 * and with a local "EXIT_APP" broadcast, and it undoes both on destroy, so one local broadcast
 * reaches every live screen and shows the kick-out dialog. The status bar colour is reapplied on
 * each resume. Shared helpers cover a lazily built loading dialog, error toasts, a top snackbar
 * and window dimming. Subclasses must call super in onCreate and onDestroy to keep the
 * registration paired.
 */
package com.veltavan.bxjd.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.webdemo.a.ErrorResult;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.live.common.utils.TCUtils;
import com.veltavan.bxjd.network.error.ErrorMessageFactory;
import com.veltavan.bxjd.topsnackbar.TSnackbar;
import com.veltavan.bxjd.view.widget.LoadingDialog2;
import com.utils.StatusBarUtils;
import com.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

  private LocalBroadcastManager mLocalBroadcatManager;
  private BroadcastReceiver mExitBroadcastReceiver;
  private LoadingDialog2 mProgressDialog;

  /**
   * Set to this in onCreate, so it is null before then.
   */
  protected Context mContext;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    BxjdApplication.getInstance().addActivity(this);
    mLocalBroadcatManager = LocalBroadcastManager.getInstance(this);
    mExitBroadcastReceiver = new ExitBroadcastRecevier();
    IntentFilter intentFilter = new IntentFilter("EXIT_APP");
    // LocalBroadcastManager delivers only broadcasts sent inside this app process, and only while
    // the activity is alive between onCreate and onDestroy.
    mLocalBroadcatManager.registerReceiver(mExitBroadcastReceiver, intentFilter);
  }

  @Override protected void onResume() {
    super.onResume();
    changeStatusBarColor();
  }

  /** Screens with their own status bar colour override this. */
  protected void changeStatusBarColor() {
    StatusBarUtils.setColor(this, android.R.color.black);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    BxjdApplication.getInstance().removeActivity(this);
    // This pairs with the registration in onCreate. Without it, the receiver stays registered and
    // keeps the activity reachable through the inner class.
    mLocalBroadcatManager.unregisterReceiver(mExitBroadcastReceiver);
  }

  /**
   * This is the default reaction to the exit broadcast. Subclasses may override it to react
   * differently.
   */
  public void onReceiveExitMsg() {
    TCUtils.showKickOutDialog(this);
  }

  /**
   * The dialog is built on the first call and reused, so later calls only show it again.
   */
  public void showMProgress() {
    if (mProgressDialog == null) {
      mProgressDialog = new LoadingDialog2(this);
    }

    mProgressDialog.show();
  }

  public void closeProgress() {
    if (mProgressDialog != null) {
      // Dialog.cancel also fires any cancel listener before dismissing. Calling this before
      // showMProgress does nothing.
      mProgressDialog.cancel();
    }
  }


  /**
   * Non-static inner class, so it reaches the enclosing activity through BaseActivity.this.
   */
  public class ExitBroadcastRecevier extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // The filter already limits delivery to this action; the check repeats it.
      if (action.equals("EXIT_APP")) {
        BaseActivity.this.onReceiveExitMsg();
      }
    }
  }

  public void showErrorMessage(ErrorResult errorResult) {
    // ErrorMessageFactory turns the result's exception into display text. An empty result leads to
    // no toast at all.
    showErrorMessage(ErrorMessageFactory.getErrorMessage(this, errorResult.getException()));
  }

  protected void showErrorMessage(String errorMessage) {
    // Null or empty messages are dropped without showing anything.
    if (!TextUtils.isEmpty(errorMessage)) {
      ToastUtils.showToast(this, errorMessage);
    }
  }

  protected void showTSnackbar(String content) {
    TSnackbar snackbar =
        TSnackbar.make(findViewById(android.R.id.content), content, -1);
    snackbar.setActionTextColor(Color.WHITE);
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(Color.parseColor("#000000"));
    // The text view is looked up inside the snackbar's own view and restyled to white, centred
    // text on the black background.
    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
    textView.setTextColor(Color.WHITE);
    textView.setGravity(Gravity.CENTER);
    snackbar.show();
  }

  public void showToast(String message) {
    ToastUtils.showToast(this, message);
  }

  public boolean isEmpty(String text) {
    return TextUtils.isEmpty(text);
  }

  /** Focuses an edit box with the cursor after any text already in it. */
  protected void setEditTextState(EditText editText) {
    editText.requestFocus();
    editText.setSelection(editText.getText().length());
  }

  /**
   * showLoading and hideLoading map onto the shared progress dialog. dismissLoading is a second
   * alias that cancels the same dialog.
   */
  public void showLoading() {
    showMProgress();
  }

  public void hideLoading() {
    closeProgress();
  }

  public void dismissLoading() {
    closeProgress();
  }

  public void darkBg() {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // Alpha 0.4 makes this window 40% opaque, and FLAG_DIM_BEHIND also dims what lies behind it.
    // reductionBg restores alpha 1 and clears the flag, so the two calls should be paired.
    lp.alpha = 0.4f;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }

  public void reductionBg() {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = 1f;
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }
}
