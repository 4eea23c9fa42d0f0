/*
 * Stand-in for RxDownload 2 (zlc.season.rxdownload2, not served by Maven Central): the progress
 * of one download.
 */
package zlc.season.rxdownload2.entity;

public class DownloadStatus {

    /** True when the server sent no length, so no percentage can be given. */
    public boolean isChunked;
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(boolean isChunked, long downloadSize, long totalSize) {
        this.isChunked = isChunked;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Percentage 0..100 of the bytes received; 0 while the length is unknown. */
    public long getPercentNumber() {
        return totalSize > 0 ? downloadSize * 100 / totalSize : 0;
    }
}
