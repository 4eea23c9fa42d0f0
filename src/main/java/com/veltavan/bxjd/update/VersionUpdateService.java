/*
 * Runs the app's self-update flow as a bound service. A client binds through LocalBinder and calls
 * doCheckUpdateTask, which fetches the server's version record and compares it with the installed
 * version code. If an update is wanted, the client then calls doDownLoadTask, which saves the
 * package into the public Downloads directory. Progress goes both to the registered
 * DownLoadListener and to one notification under a fixed ID, which becomes a tap-to-install
 * notification at the end. versionUpdateModel is shared state: the check replaces it, and the
 * download and install steps read its URL and file name from it, so the check must finish first.
 */
package com.veltavan.bxjd.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import io.reactivex.disposables.Disposable;

import com.orhanobut.logger.Logger;
import com.example.webdemo.RxObserver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.network.auth.user.VersionRequest;
import com.veltavan.bxjd.network.result.user.VersionResult;
import com.utils.MetaDataUtils;
import com.utils.SpUtils;
import com.utils.VersionUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VersionUpdateService extends Service {

    private Disposable mDisposable;
    /**
     * Resolved once when the class loads; the package is saved here under the model's app name,
     * and both install paths rebuild that same file path.
     */
    private static final String DOWNLOAD_SAVE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    /**
     * Starts empty and is replaced with the server data in VersionUpdateSubscriber.onNext, so a
     * download started before that reads its URL and name from this empty model.
     */
    private VersionUpdateModel versionUpdateModel = new VersionUpdateModel();
    private LocalBinder binder = new LocalBinder();
    private DownLoadListener downLoadListener;
    private boolean downLoading;
    private boolean first = true;
    /**
     * Marks that the preparing notification was shown for a 0% sample, so the next sample is
     * treated as progress.
     */
    private boolean isStart;
    /**
     * Installed version code, set in doCheckUpdateTask and compared with the server's code in
     * onNext.
     */
    private int mVersionCode;
    private final int NOTIFICATION_ID = 100;
    private CheckVersionCallBack checkVersionCallBack;
    private VersionRequest mUpdateUseCase = new VersionRequest();

    public VersionUpdateService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("onCreate called");
    }

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy called");
        // Listeners are cleared before cancelling, so no callback reaches a client after the
        // service is destroyed.
        setDownLoadListener(null);
        setCheckVersionCallBack(null);
        downLoading = false;
        cancelDownload();

    }

    /**
     * cancel download
     */
    private void cancelDownload() {
        if (mDisposable != null && !mDisposable.isDisposed()) {//如果已经开始下载，可以取消下载任务
            mDisposable.dispose();
        }
        // Resets the progress flag, removes the notification, leaves foreground and asks the
        // service to stop.
        first = true;
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
        stopForeground(true);
        stopSelf();
    }

    /**
     * set check version call back
     */
    public void setCheckVersionCallBack(CheckVersionCallBack checkVersionCallBack) {
        this.checkVersionCallBack = checkVersionCallBack;
    }

    /**
     * is down loading latest version or not
     *
     * @return true or false
     */
    public boolean isDownLoading() {
        return downLoading;
    }

    /**
     * set down loading
     */
    public void setDownLoading(boolean downLoading) {
        this.downLoading = downLoading;
    }

    /**
     * do check update task
     */
    public void doCheckUpdateTask() {
        // If the code read is not positive, no request is sent and neither CheckVersionCallBack
        // method is called.
        mVersionCode = MetaDataUtils.getVersionCode(this);
        if (mVersionCode > 0) {
            mUpdateUseCase.setVersionName(MetaDataUtils.getVersionName(this));
            // The result arrives asynchronously in VersionUpdateSubscriber.
            mUpdateUseCase.subscribe(new VersionUpdateSubscriber());
        }
    }

    /**
     * do download apk task
     */
    public void doDownLoadTask() {

        // The manager and builder are created once and kept, so a later download reuses the
        // builder along with settings left from an earlier one, such as the content intent or
        // auto-cancel.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        }
        String down_url = versionUpdateModel.getDown_url();
        downLoading = true;
        // The download uses one thread, and callbacks run on the main thread. sample keeps only
        // the latest status in each 100 ms window, so the notification is refreshed at most about
        // ten times a second.
        mDisposable = zlc.season.rxdownload2.RxDownload.getInstance(this)
                .maxThread(1)
                .download(down_url, versionUpdateModel.getApp_name(), DOWNLOAD_SAVE_PATH)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .sample(100, TimeUnit.MILLISECONDS)
                .subscribe(status -> {
                    Logger.t("PercentNumber").d(status.getPercentNumber());
                    // Notification updates happen only while a listener is set; without one,
                    // progress is only logged.
                    if (downLoadListener != null) {
                        // Trace: the first 0% sample shows the preparing notification and goes
                        // foreground. A second 0% sample takes the else branch, clears isStart and
                        // shows 0% progress. Any sample above 0 also takes the else branch.
                        if (status.getPercentNumber() == 0 && !isStart) {
                            isStart = true;
                            onDownloadStart();
                        } else {
                            isStart = false;
                            downLoadListener.inProgress((int) status.getPercentNumber());
                            onDownloadNext(status.isChunked, (int) status.getPercentNumber());
                        }
                    }
                }, throwable -> {
                    // On error, the failure notification is shown and the flag is cleared before
                    // the listener hears of it.
                    Logger.t("update").e(throwable.getMessage());
                    onDownloadFailed();
                    downLoading = false;
                    if (downLoadListener != null) {
                        downLoadListener.downLoadLatestFailed();
                    }
                }, () -> {
                    // The install notification is posted before the flag is cleared and the
                    // listener is told.
                    onDownloadComplete();
                    downLoading = false;
                    if (downLoadListener != null)
                        downLoadListener.downLoadLatestSuccess();
                });
    }


    /**
     * get version update model
     *
     * @return version model
     */
    public VersionUpdateModel getVersionUpdateModel() {
        return versionUpdateModel;
    }

    /**
     * set down load listener
     */
    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The percentage passed to inProgress is the whole-number part of the status percent, from 0
     * to 100.
     */
    public interface DownLoadListener {
        void begin();

        void downLoadLatestSuccess();

        void inProgress(int i);

        void downLoadLatestFailed();
    }

    public interface CheckVersionCallBack {
        void onSuccess();

        void onError();
    }

    /**
     * Gives clients in the same process the service instance itself, so they call its methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public VersionUpdateService getService() {
            return VersionUpdateService.this;
        }
    }

    private void onDownloadStart() {
        mBuilder.setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.download_prepare))
                .setSmallIcon(R.mipmap.logo)
                .setProgress(0, 0, true);
        // Promotes the service to foreground with an indeterminate bar while the first bytes are
        // awaited.
        startForeground(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * The chunked flag drives an indeterminate bar when the total size is unknown. Otherwise the
     * second argument is the current percent against a maximum of 100, so 42 draws the bar at 42
     * of 100.
     */
    private void onDownloadNext(boolean inderminate, int max) {
        if (!inderminate) {
            if (first) {
            }
        }
        mBuilder.setContentText(getString(R.string.download_started));
        first = false;
        mBuilder.setProgress(100, max, inderminate);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void onDownloadFailed() {
        // Clears the bar and makes the notification dismiss itself when tapped.
        mBuilder.setContentText(getString(R.string.download_failed))
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true)
                .setProgress(0, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * on download complete
     */
    private void onDownloadComplete() {
        // Foreground is dropped with its notification removed, and then the same ID is posted
        // again as an ordinary notification whose tap opens the installer.
        stopForeground(true);
        mBuilder.setSmallIcon(R.mipmap.logo)
                .setContentText(getString(R.string.download_completed))
                .setContentIntent(getDefaultIntent())
                .setProgress(0, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * get default pending intent
     *
     * @return default pending intent
     */
    private PendingIntent getDefaultIntent() {
        Uri fileUri;
        // From Nougat on, a content URI from FileProvider is used, with the authority formed as
        // package name plus ".provider". Older releases use a plain file URI. The read-grant flag
        // below lets the installer open the content URI.
        if (VersionUtils.isNougatOrAbove()) {
            fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name()));
        } else {
            fileUri = Uri.fromFile(new File(DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name()));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // Request code 1 with FLAG_UPDATE_CURRENT means a repeated call updates the existing
        // PendingIntent rather than creating another.
        PendingIntent pit = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pit;

    }

    /**
     * install apk
     */
    public void installApk(Context context) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri = VersionUtils.isNougatOrAbove() ? FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name())) : Uri.fromFile(new File(DOWNLOAD_SAVE_PATH + File.separator + versionUpdateModel.getApp_name()));
        // NEW_TASK lets the installer start from a context that is not an activity.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);

    }

    /**
     * 获取服务器上的版本信息，与本地版本号对比，记录是否需要更新
     */
    private final class VersionUpdateSubscriber extends RxObserver<VersionResult> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed check only notifies the callback; the model and the stored flag keep their
            // previous values.
            if (checkVersionCallBack != null) {
                checkVersionCallBack.onError();
            }
        }

        @Override
        public void onNext(VersionResult versionModelResult) {
            super.onNext(versionModelResult);
            versionUpdateModel = versionModelResult.data;
            // Example: a server code of 12 against an installed 11 stores need_update true. A
            // server code of 11 or lower stores false. Both outcomes report onSuccess.
            if (versionUpdateModel.getVersion_code() <= mVersionCode) {
                versionUpdateModel.setNeed_update(false);
                SpUtils.put("need_update", false);
                if (checkVersionCallBack != null) {
                    checkVersionCallBack.onSuccess();
                }
            } else {
                versionUpdateModel.setNeed_update(true);
                SpUtils.put("need_update", true);
                if (checkVersionCallBack != null) {
                    checkVersionCallBack.onSuccess();
                }
            }
        }
    }
}
