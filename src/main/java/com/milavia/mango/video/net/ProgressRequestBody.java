/*
 * Streams a file as an OkHttp request body in 8 KB chunks, calling the listener with the running
 * byte count and the file size after each chunk.
 */
package com.milavia.mango.video.net;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file body that reports how many of its bytes have been written after each chunk.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long current, long total);
    }

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse gives null for a malformed string, and the body then goes out without a
        // content type.
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Each writeTo reopens the file and counts from zero, so a body written twice reports
        // progress twice; the listener runs on the thread writing the body.
        long total = contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                current += read;
                // With full reads, a 20000-byte file reports 8192, 16384 and 20000, each against a
                // total of 20000.
                listener.onProgress(current, total);
            }
        }
    }
}
