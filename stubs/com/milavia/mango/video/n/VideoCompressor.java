package com.milavia.mango.video.n;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video compressor (not served). Re-encoding a video at a smaller size and
 * bitrate is the work of the device's codecs, which this host does not have: this one copies the
 * video to dst as it is, on a worker thread, and reports onStart, onProgress (percent, 0-100) and
 * onFinished on the main thread, in that order.
 */
public class VideoCompressor {

    public interface CompressListener {
        void onStart();

        void onProgress(float percent);

        void onFinished(boolean success);
    }

    public static void compress(String src, String dst, int width, int height, int bitrate, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean success = false;
            long total = new File(src).length();
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[1024 * 1024];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    float percent = done * 100f / total;
                    main.post(() -> listener.onProgress(percent));
                }
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            boolean finished = success;
            main.post(() -> listener.onFinished(finished));
        }, "VideoCompressor").start();
    }
}
