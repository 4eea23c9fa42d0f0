/*
 * Drives an in-app update check and download by binding to VersionUpdateService.
 * startUpdateVersion binds; onServiceConnected installs the check and download listeners and
 * starts the check. The check result leads to a silent unbind, a forced-update dialog, or an
 * optional dialog the user can decline. Choosing to update goes through downloadUpdate, which asks
 * for confirmation off Wi-Fi and for storage permission where runtime permissions apply, then
 * starts the download and shows a progress dialog fed by inProgress. unBindService refuses while a
 * dialog shows or a download runs, and finishing paths call it again. Results go to an optional
 * CheckCallBack as one of the four public codes.
 */
package com.veltavan.bxjd.update;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;

import com.orhanobut.logger.Logger;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.UpdateDialog;
import com.utils.NetworkUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.VersionUtils;

/**
 * 版本更新工具类
 * 该类可在继方法栈中的某个Activity中使用即可，内部会自动和service绑定和解绑，注意绑定时机和解绑时机即可
 */

public class VersionUpdateHelper implements ServiceConnection {

	/**
	 * Result codes passed to CheckCallBack.callBack.
	 */
	public static final int USER_CANCELED = 0;                //用户取消
	public static final int CHECK_FAILED = -1;                //检查失败
	public static final int NOT_NEED_UPDATE = 1;            //检查完毕，不需要更新
	public static final int NEED_UPDATE = 2;                //检查完毕，需要更新

	private static boolean isCanceled;                        //是否取消过，这里设为static是向让该标记值在整个运行期间都有效

	private VersionUpdateService service;
	/**
	 * Set only when the user agrees to download off Wi-Fi and never reset here, so later downloads
	 * through this helper skip the prompt.
	 */
	private boolean isNotWifiContinue = false;   //非wifi下是否继续下载
	private VersionUpdateHelper.CheckCallBack checkCallBack;

	private AlertDialog waitForUpdateDialog;
	private ProgressDialog progressDialog;

	private Activity mActivity;       //用于动态申请权限
	private Context context;
	private RxPermissions mRxPermissions;

	private boolean toastInfo;                   //是否Toast更新状态
	private boolean showDialogOnStart;           //启动时是否弹出非强制更新的对话框

	public void setCheckCallBack(VersionUpdateHelper.CheckCallBack checkCallBack) {
		this.checkCallBack = checkCallBack;
	}

	/**
	 * 构造
	 *
	 * @param activity
	 * @param context
	 * @param mRxPermissions
	 */
	public VersionUpdateHelper(Activity activity, Context context, RxPermissions mRxPermissions) {
		this.mActivity = activity;
		this.context = context;
		this.mRxPermissions = mRxPermissions;
	}


	public void resetCancelFlag() {
		isCanceled = false;
	}

	/**
	 * 如果不给该值设置为true，则有非强制更新的新版本时并不会弹出对话框
	 */
	public void setShowDialogOnStart(boolean showDialogOnStart) {
		this.showDialogOnStart = showDialogOnStart;
	}

	/**
	 * 设置为true，则没有新版本和检查失败时将用Toast提醒
	 */
	public void setToastInfo(boolean toastInfo) {
		this.toastInfo = toastInfo;
	}

	/**
	 * 开始检查更新,仅在未绑定服务且不处于更新状态的时候生效
	 */
	public void startUpdateVersion() {
		Logger.d("startUpdateVersion");
		// Skips binding while a dialog is showing, when a service is already bound, or after
		// onServiceDisconnected has cleared context.
		if (isWaitForUpdate() || isWaitForDownload() || service != null || context == null)
			return;
		context.bindService(new Intent(context, VersionUpdateService.class), this, Context.BIND_AUTO_CREATE);
		Logger.d("bindService");
	}

	/**
	 * 停止更新，退出Activity时必须调用，否则会内存泄漏
	 */
	public void stopUpdateVersion() {
		Logger.d("stopUpdateVersion");
		if (mDialog != null && mDialog.isShowing())
			mDialog.cancel();
		// While downloading, unBindService would refuse, so this path detaches the download
		// listener, closes the progress dialog and unbinds directly without asking the service to
		// stop.
		if (service != null && service.isDownLoading()) {
			service.setDownLoadListener(null);
			if (progressDialog != null)
				progressDialog.cancel();
			context.unbindService(this);
			service = null;
			return;
		}
		unBindService();
	}

	//用户手动取消
	private void cancel() {
		// Session-wide because the flag is static; the optional dialog also persists a separate
		// "updateCanceled" preference.
		isCanceled = true;
		unBindService();
	}


	private void unBindService() {
		// Stays bound while any dialog is showing, while a download runs, or when nothing is
		// bound.
		if (isWaitForUpdate() || isWaitForDownload() || service == null || service.isDownLoading())
			return;
		Logger.d("unBindService");
		context.unbindService(this);
		service = null;
	}

	private boolean isWaitForUpdate() {
		return (waitForUpdateDialog != null && waitForUpdateDialog.isShowing()) || (mDialog != null && mDialog.isShowing());
	}

	private boolean isWaitForDownload() {
		return progressDialog != null && progressDialog.isShowing();
	}

	private UpdateDialog mDialog;

	private void showNotWifiDownloadDialog() {
		final UpdateDialog dialog = new UpdateDialog(context, R.style.MyDialog);
		dialog.show();
		dialog.setTitleVisible(false).
				setContent("检查到您的网络处于非wifi状态,下载新版本将消耗一定的流量,是否继续下载?").
				setLeftText("以后再说")
				.setRightText("继续下载")
				.setButtonsVisible(true)
				.setRightTextColor(R.color.textColorBlue)
				.setCancelableFlag(false);
		dialog.setUpdateListener(new ConfirmDialog.ConfirmDialogListener() {
			@Override
			public void left() {
				dialog.cancel();
			}

			@Override
			public void right() {
				dialog.cancel();
				// Set before downloadUpdate so its Wi-Fi check passes instead of reopening this
				// dialog.
				isNotWifiContinue = true;
				downloadUpdate();
			}
		});
	}


	//与服务建立连接，开始检查是否需要更新
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		service = ((VersionUpdateService.LocalBinder) binder).getService();
		service.setCheckVersionCallBack(new VersionUpdateService.CheckVersionCallBack() {

			//检查版本更新成功,可能是否需要更新
			@Override
			public void onSuccess() {
				final VersionUpdateModel versionUpdateModel = service.getVersionUpdateModel();
				//不需要更新
				if (!versionUpdateModel.isNeed_update()) {
					if (toastInfo)
						ToastUtils.show(context, "暂无新版本");
					if (checkCallBack != null)
						checkCallBack.callBack(NOT_NEED_UPDATE);
					unBindService();
					return;
				} else {//需要更新
					//非强制更新且不弹出对话框则断开服务
					if (!versionUpdateModel.isMust_update() && !showDialogOnStart) {
						unBindService();
						return;
					}

					if (checkCallBack != null)
						checkCallBack.callBack(NEED_UPDATE);


					//强制更新
					if (versionUpdateModel.isMust_update()) {
						// The forced dialog is not cancellable and its left action starts the
						// download without closing it, so mDialog stays showing and unBindService
						// keeps refusing.
						mDialog = new UpdateDialog(context, R.style.MyDialog);
						mDialog.show();
						mDialog.setTitleVisible(true)
								.setTitle(versionUpdateModel.getTitle())
								.setContent(versionUpdateModel.getUpdate_message())
								.setLeftText("立马更新")
								.setCancelableFlag(false)
								.setButtonsVisible(false);
						mDialog.setUpdateListener(new ConfirmDialog.ConfirmDialogListener() {
							@Override
							public void left() {
								downloadUpdate();
							}

							@Override
							public void right() {

							}
						});
						return;
					}

					//用户取消过的话不再提示更新
					if (SpUtils.getBoolean("updateCanceled", false) || isCanceled) {
						unBindService();
					} else {
						mDialog = new UpdateDialog(context, R.style.MyDialog);
						mDialog.show();
						mDialog.setTitleVisible(true)
								.setTitle(versionUpdateModel.getTitle())
								.setContent(versionUpdateModel.getUpdate_message())
								.setLeftText("暂时不更新")
								.setRightText("立马更新")
								.setCancelableFlag(false)
								.setRightTextColor(R.color.textColorBlue);

						mDialog.setUpdateListener(new ConfirmDialog.ConfirmDialogListener() {
							@Override
							public void left() {
								// Cancelled before cancel() so that isWaitForUpdate no longer
								// blocks the unbind.
								mDialog.cancel();
								cancel();
								if (checkCallBack != null)
									checkCallBack.callBack(USER_CANCELED);
								SpUtils.putBoolean("updateCanceled", true);
							}

							@Override
							public void right() {
								mDialog.cancel();
								downloadUpdate();
							}
						});
					}
				}
			}

			//检查版本更新出错
			@Override
			public void onError() {
				if (toastInfo)
					ToastUtils.show(context, "更新失败，请检查网络设置");
				unBindService();
				if (checkCallBack != null)
					checkCallBack.callBack(CHECK_FAILED);
			}
		});
		service.setDownLoadListener(new VersionUpdateService.DownLoadListener() {
			@Override
			public void begin() {
			}

			@Override
			public void inProgress(int progress) {
				// The dialog's maximum is 100, so progress is read as a percentage.
				if (progressDialog != null)
					progressDialog.setProgress(progress);
			}

			@Override
			public void downLoadLatestSuccess() {
				if (progressDialog != null)
					progressDialog.cancel();
				// The progress dialog is closed and downloading is set false first so that
				// unBindService's guard lets the unbind through.
				service.installApk(context);
				service.setDownLoading(false);
				unBindService();
			}

			@Override
			public void downLoadLatestFailed() {
				if (progressDialog != null)
					progressDialog.cancel();
				service.setDownLoading(false);
				unBindService();
			}
		});

		// The check starts only after both listeners are set, so its result and any later download
		// events reach them.
		service.doCheckUpdateTask();
	}

	private void showProgressDialog() {
		// Created once and reused for later downloads by this helper.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在下载更新");
			progressDialog.setMax(100);
		}
		if (!(progressDialog instanceof ProgressDialog)) {
			progressDialog.show();
		} else {
			VdsAgent.showDialog((ProgressDialog) progressDialog);
		}
	}

	/**
	 * 下载更新的apk并安装
	 */
	private void downloadUpdate() {
		if (NetworkUtils.isWifi(context) || isNotWifiContinue) {
			//需要动态申请权限时先申请写外部存储权限
			if (VersionUtils.isRuntimePermissionRequired()) {
				mRxPermissions
						.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.subscribe(granted -> {
							// On grant the download starts and progress shows; on denial the toast
							// depends on whether Android would still show a rationale, which is
							// false after "don't ask again".
							if (granted) {
								service.doDownLoadTask();
								showProgressDialog();
							} else if (mActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								// Oups permission denied
								ToastUtils.show(context, "已拒绝写入外部存储卡权限");
							} else {
								ToastUtils.show(context, "获取外部存储卡权限失败，需去系统设置中打开");
							}
						});
			} else {
				service.doDownLoadTask();
				showProgressDialog();
			}

		} else {

			if (!isNotWifiContinue)
				showNotWifiDownloadDialog();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.cancel();
		if (waitForUpdateDialog != null && waitForUpdateDialog.isShowing())
			waitForUpdateDialog.cancel();
		if (service != null) {
			service.setDownLoadListener(null);
			service.setCheckVersionCallBack(null);
		}
		service = null;
		// With context cleared, startUpdateVersion returns early from then on, so this helper
		// cannot start a new check.
		context = null;
	}


	/**
	 * Receives USER_CANCELED, CHECK_FAILED, NOT_NEED_UPDATE or NEED_UPDATE.
	 */
	public interface CheckCallBack {
		void callBack(int result);
	}
}
