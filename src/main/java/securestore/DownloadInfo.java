/*
 * Mutable record of one download's URL, status, size, target file, headers and options, read and
 * written directly through public fields. Only url is needed at construction. threadCount starts
 * at 1 and allowResume at true.
 */
package securestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DownloadInfo {

    public int status;

    public long contentLength;

    @Nullable
    public File targetFile;

    @Nullable
    public String eTag;

    @Nullable
    public Map<String, List<String>> responseHeaders;

    @Nullable
    public Map<String, String> extras;

    @Nullable
    public String fileName;

    @Nullable
    public List<String> headers;

    @NonNull
    public String url;
    public int threadCount = 1;
    public boolean allowResume = true;
    public int errorCode;

    public DownloadInfo(@NonNull String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Status and URL are shown only when download debugging is on. Otherwise Object's default
        // form is returned.
        if (DownloadDebug.enabled) {
            return "Status=" + status + "\n" +
                    "mUrl=" + url;
        }

        return super.toString();
    }
}
