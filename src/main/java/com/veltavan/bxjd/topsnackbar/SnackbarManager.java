/*
 * Coordinates which snackbar is on screen by holding at most one current and one pending record,
 * each pairing a weak reference to the caller's Callback with a duration. show() either restarts
 * the current record's timer or stores a pending record and asks the current one to dismiss with
 * event 4. When the view reports onDismissed, showNext promotes the pending record and calls its
 * onShow. The view must then call onShown to start the timeout, which is posted to a main-looper
 * Handler keyed by the record and, when it fires, asks that record to dismiss with event 2.
 */
package com.veltavan.bxjd.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 重要角色，负责管理Snackbar的显示，这里采用的是简单队列
 */
class SnackbarManager {

    private static SnackbarManager instance;

    /**
     * 初始化全局唯一实例
     */
    static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    private static final int MSG_TIMEOUT = 0;

    private static final int LENGTH_SHORT = 1500;
    private static final int LENGTH_LONG = 2750;

    /**
     * Every public method and handleTimeout take this lock before touching mCurrent or mNext;
     * showNext and notifyDismissed rely on their callers already holding it.
     */
    private final Object mLock = new Object();
    private final Handler mHandler;

    private SnackbarRecord mCurrent;
    private SnackbarRecord mNext;

    private SnackbarManager() {
        // Bound to the main looper, so timeouts and the onDismiss they trigger run on the main
        // thread.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                boolean handled = false;
                switch (message.what) {
                    case MSG_TIMEOUT:
                        handleTimeout((SnackbarRecord) message.obj);
                        handled = true;
                        break;
                }
                return handled;
            }
        });
    }

    interface Callback {
        void onShow();

        void onDismiss(int event);
    }

    public void show(int duration, Callback callback) {
        synchronized (mLock) {
            // The same callback is already showing: only its duration changes and its timer
            // restarts, because removeCallbacksAndMessages with the record as token drops the
            // pending timeout.
            if (isCurrentRecord(callback)) {  //当前的那个
                mCurrent.duration = duration;
                mHandler.removeCallbacksAndMessages(mCurrent);
                scheduleTimeout(mCurrent);
            } else {
                if (isNextRecord(callback)) { //下一个
                    mNext.duration = duration;
                } else { // 全都not
                    // A new caller replaces any earlier pending record, and the replaced one is
                    // dropped without any callback.
                    mNext = new SnackbarRecord(duration, callback); //创建一个snackbar
                }
                // 事件 4：连续显示，先通知当前的那个销毁
                if (mCurrent != null && notifyDismissed(mCurrent, 4)) {
                    // 正在等待慢慢的那个消失
                    return;
                } else {
                    // Reached when nothing is showing or the current callback was garbage
                    // collected, so notifyDismissed returned false and the pending record is
                    // promoted at once.
                    mCurrent = null;
                    showNext();
                }
            }
        }
    }

    /**
     * Only asks the callback to animate out; mCurrent is cleared later, when the view calls
     * onDismissed.
     */
    public void dismiss(Callback callback, int event) {
        synchronized (mLock) {
            if (isCurrentRecord(callback)) {
                notifyDismissed(mCurrent, event);
            } else if (isNextRecord(callback)) {
                notifyDismissed(mNext, event);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (mLock) {
            // Only the current record is cleared here; a callback that matches mNext is ignored.
            if (isCurrentRecord(callback)) {  // 当前的那个已经消失了
                mCurrent = null;
                if (mNext != null) {
                    showNext();
                }
            }
        }
    }

    /**
     * Called when a Snackbar has been shown.
     *
     * @param callback The callback of the Snackbar to show
     */
    public void onShown(Callback callback) {
        // The timer starts only once the view reports it is visible, so the duration counts from
        // onShown, not from show.
        synchronized (mLock) {
            if (isCurrentRecord(callback)) {
                scheduleTimeout(mCurrent);
            }
        }
    }

    public void pauseTimeout(Callback callback) {
        synchronized (mLock) {
            if (isCurrentRecord(callback)) {
                mHandler.removeCallbacksAndMessages(mCurrent);
            }
        }
    }

    /**
     * Reschedules the full duration, not the time left when pauseTimeout ran.
     */
    public void resumeTimeout(Callback callback) {
        synchronized (mLock) {
            if (isCurrentRecord(callback)) {
                scheduleTimeout(mCurrent);
            }
        }
    }

    public boolean isCurrent(Callback callback) {
        synchronized (mLock) {
            return isCurrentRecord(callback);
        }
    }

    public boolean isCurrentOrNext(Callback callback) {
        synchronized (mLock) {
            return isCurrentRecord(callback) || isNextRecord(callback);
        }
    }

    // 将下一个变成当前的
    private void showNext() {
        if (mNext != null) {
            mCurrent = mNext;
            mNext = null;
            Callback callback = mCurrent.callbackRef.get();
            // If the weak reference was cleared, the record is discarded; mNext is already null,
            // so both slots end empty.
            if (callback != null) {
                callback.onShow();
            } else {
                mCurrent = null;
            }
        }
    }

    /**
     * Returns true only when the callback is still alive; show() treats false as nothing to wait
     * for.
     */
    private boolean notifyDismissed(SnackbarRecord record, int event) {
        boolean dismissed = false;
        Callback callback = record.callbackRef.get();
        if (callback != null) {
            callback.onDismiss(event);
            dismissed = true;
        }
        return dismissed;
    }

    private boolean isCurrentRecord(Callback callback) {
        return mCurrent != null && mCurrent.matches(callback);
    }

    private boolean isNextRecord(Callback callback) {
        return mNext != null && mNext.matches(callback);
    }

    private void scheduleTimeout(SnackbarRecord record) {
        // -2：无限期显示，不安排超时
        if (record.duration == -2) {
            return;
        }

        // Durations above zero are milliseconds, -1 maps to 1500 and any other value to 2750; for
        // example 4000 waits 4000 ms, while 0 or -5 waits 2750 ms.
        int delay = LENGTH_LONG;
        if (record.duration > 0) {
            delay = record.duration;
        } else if (record.duration == -1) { // -1：短时显示
            delay = LENGTH_SHORT;
        }
        // Clearing by token keeps at most one pending timeout per record.
        mHandler.removeCallbacksAndMessages(record);
        mHandler.sendMessageDelayed(
                Message.obtain(mHandler, MSG_TIMEOUT, record),
                delay
        );
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (mLock) {
            // A timeout for a record that is neither current nor next any more is ignored.
            if (mCurrent == record || mNext == record) {
                // 事件 2：超时
                notifyDismissed(record, 2);
            }
        }
    }

    /**
     * 单个Snackbar的类，封装了duration和Callback
     */

    private static class SnackbarRecord {
        /**
         * Weak, so the manager does not keep a discarded view alive; a cleared reference makes
         * matches false and makes showNext skip the record.
         */
        private final WeakReference<Callback> callbackRef;
        private int duration;

        SnackbarRecord(int duration, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        boolean matches(Callback callback) {
            return callback != null && this.callbackRef.get() == callback;
        }
    }
}
