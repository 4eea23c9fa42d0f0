package com.veltavan.bxjd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.utils.SpUtils;
import com.veltavan.bxjd.network.bean.uploadbean.AnswerUpBean;
import com.veltavan.bxjd.network.service.AnswerApi;
import com.veltavan.bxjd.update.VersionUpdateService;
import com.veltavan.bxjd.view.login.LoginSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

/** Drives the app in Robolectric the way a user would: the stand-in server, started screens, screenshots. */
public final class AppDriver {

    private static StandInServer server;
    /** One external storage per JVM: the app keeps its download folder in a static field. */
    private static final File EXTERNAL_STORAGE = new File("target/external-storage").getAbsoluteFile();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Starts the stand-in server once per JVM and points the app's settings at it. */
    public static StandInServer pointAppAtServer() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        SpUtils.putString("url", server.url());
        SpUtils.putString("webUrl", server.url());
        SpUtils.putString("liveUrl", server.url());
        // A device's external storage holds its public folders (Download ...); Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL_STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(EXTERNAL_STORAGE.toPath());
        bindServicesAsAndroidDoes();
        playMediaAsADeviceDoes();
        return server;
    }

    /** Robolectric's MediaPlayer decodes nothing: the server's audio and video files play, as a device's decoder plays them. */
    private static void playMediaAsADeviceDoes() {
        server.mediaUrls().forEach((url, type) -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60_000, 0);
            if (type.startsWith("video/")) {
                info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
        });
    }

    /** Calls an admin hook of the stand-in server (/admin/PATH) with a JSON body; returns its answer (HTTP 200 only). */
    public static String admin(String path, String json) throws IOException {
        return post("/admin/" + path, json);
    }

    /** Posts a JSON body to the stand-in server as the signed-in user (their access token); returns its answer (HTTP 200 only). */
    public static String post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.url() + path)
                .header("Authorization", "bearer " + SpUtils.getString("access_token", "", "account"))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.code() != 200) {
                throw new IllegalStateException(path + " answered HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    /** The signed-in user answers the question through the app's own answer service; returns the answer's id. */
    public static String answer(String questionId, String content) {
        AnswerUpBean bean = new AnswerUpBean();
        bean.setQuesId(questionId);
        bean.setContent(content);
        return new AnswerApi().submitAnswer(bean).blockingFirst().data;
    }

    /** A 600 x 400 JPEG as the user's gallery holds it, for answering the app's album request. */
    public static File albumPicture() throws IOException {
        File picture = File.createTempFile("album", ".jpg");
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 140, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    /** Waits for the screen to finish, then hands what it set to the screen that started it, as Android does. */
    public static void returnResult(Activity finished, Activity caller) {
        if (!settleUntil(finished::isFinishing, 5000)) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(100);
    }

    /** Robolectric starts no service on bindService: hand over the app's own service binder, as Android would. */
    private static void bindServicesAsAndroidDoes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VersionUpdateService.class);
        VersionUpdateService service = Robolectric.buildService(VersionUpdateService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    /** The intent the launcher sends. */
    public static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            settle(300);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the activity and creates it again from its saved state, as a rotation does; the new activity. */
    public Activity recreate(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                settle(300);
                return controller.get();
            }
        }
        throw new IllegalArgumentException("not started by this driver: " + activity);
    }

    /**
     * Ends the screens this driver started, as leaving the app does, and drops the pictures they held: Glide keeps
     * its cache from one test to the next, and a loading GIF held by a screen that never ended stays stopped there.
     */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        controllers.clear();
        Glide.get(RuntimeEnvironment.getApplication()).clearMemory();
    }

    /**
     * Signs in through the app's own screens: the login choice, 手机号登录, the phone, 获取验证码 (the code read from
     * the server's log), 登录. Returns once the app holds an access token.
     */
    public void signInByPhone(String phone) {
        signInByPhone(new Intent(RuntimeEnvironment.getApplication(), LoginSelectActivity.class), phone);
    }

    /** The same, from the login choice the app started (its intent carries what follows the login). */
    public void signInByPhone(Intent loginSelect, String phone) {
        Activity select = launch(loginSelect);
        select.findViewById(R.id.iv_login_phone).performClick();
        Activity login = launch(nextStarted());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        int before = server.log().size();
        login.findViewById(R.id.btn_send_captcha).performClick();
        ((EditText) login.findViewById(R.id.et_captcha)).setText(smsCode(phone, before));
        login.findViewById(R.id.btn_sign_in).performClick();
        if (!settleUntil(() -> login.isFinishing() && !SpUtils.getString("access_token", "", "account").isEmpty(), 10000)) {
            throw new IllegalStateException("the sign-in of " + phone + " did not finish");
        }
    }

    /** Waits for the SMS code the server "sent" to the phone (written to its log) and returns the latest one. */
    public static String smsCode(String phone) {
        return smsCode(phone, 0);
    }

    /** The same, among the log lines from the given index on: a code sent after that point. */
    public static String smsCode(String phone, int fromLine) {
        String sent = "SMS code for " + phone + ": ";
        if (!settleUntil(() -> server.log().stream().skip(fromLine).anyMatch(l -> l.startsWith(sent)), 10000)) {
            throw new IllegalStateException("no SMS code was sent to " + phone);
        }
        return server.log().stream().skip(fromLine).filter(l -> l.startsWith(sent)).reduce((a, b) -> b).get().substring(sent.length());
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper while background requests come back. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time is up; tells whether it held. */
    public static boolean settleUntil(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(50);
        }
        return true;
    }

    /** Draws the activity's window into target/screens/NAME.png (needs NATIVE graphics). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 480, h = 854;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first shown view with the given id under root, or null. */
    public static View findShown(View root, int id) {
        return findFirst(root, v -> v.getId() == id);
    }

    /** The first view of the given type under root, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        return type.cast(findFirst(root, type::isInstance));
    }

    /** The first shown TextView under root whose text is the given text, or null. */
    public static TextView findText(View root, String text) {
        return (TextView) findFirst(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Scrolls the list row by row until a row shows the text; that text's view, or null. */
    public static TextView scrollToText(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(50);
            TextView found = findText(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view under root, depth first, that passes the test, or null. */
    public static View findFirst(View root, Predicate<View> test) {
        if (test.test(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirst(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the middle of the view as a finger would: the touch goes to its window, which hands it to the view under it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }
}
