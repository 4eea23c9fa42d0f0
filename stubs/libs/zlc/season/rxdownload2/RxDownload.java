/*
 * Stand-in for RxDownload 2 (zlc.season.rxdownload2, not served by Maven Central): downloads a
 * URL with OkHttp into a folder and reports the progress. The file is written under a temporary
 * name and renamed when complete. Downloads use one connection, so maxThread has no effect.
 */
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Holds one OkHttpClient in a lazily made singleton; each subscription to a download makes its own
 * blocking request on the subscribing thread.
 */
public class RxDownload {

    private static RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();

    private RxDownload() {
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload();
        }
        return instance;
    }

    public RxDownload maxThread(int max) {
        return this;
    }

    /** Emits the progress, then completes once saveName is in savePath. */
    public Observable<DownloadStatus> download(String url, String saveName, String savePath) {
        return Observable.create(emitter -> {
            Call call = client.newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(call::cancel);
            File dir = new File(savePath);
            File part = new File(dir, saveName + ".part");
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long total = body.contentLength();
                boolean chunked = total < 0;
                emitter.onNext(new DownloadStatus(chunked, 0, total));
                long done = 0;
                long lastPercent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        DownloadStatus status = new DownloadStatus(chunked, done, total);
                        if (chunked || status.getPercentNumber() != lastPercent) {
                            lastPercent = status.getPercentNumber();
                            emitter.onNext(status);
                        }
                    }
                }
                File file = new File(dir, saveName);
                if (file.exists() && !file.delete() || !part.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
                emitter.onComplete();
            } catch (IOException e) {
                // A failed or cancelled download leaves no partial file behind, whereas RxDownload
                // keeps partial progress so it can resume.
                part.delete();
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }
}
