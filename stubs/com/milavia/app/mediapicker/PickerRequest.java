package com.milavia.app.mediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.milavia.app.mediapicker.entity.MediaItem;
import com.milavia.app.mediapicker.listener.OnResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the maker's media picker (not served): one pick. forResult starts the system's
 * document picker, or the camera app, from a headless fragment of the caller and hands back the
 * picked files: a file Uri as its own path, any other Uri copied into the app's cache first.
 * Videos longer than the maximum duration are left out. The picker's own pages (theme, preview,
 * compression, a camera cell in the grid) have no counterpart in the system's picker, so those
 * settings change nothing here.
 */
public class PickerRequest {

    private static final int REQUEST_PICK = 0x6d70;

    private final Fragment fragment;
    private final boolean camera;
    private Set<String> mimeTypes;
    private int maxDuration;
    private int maxSelectCount = 1;

    PickerRequest(Fragment fragment, boolean camera, Set<String> mimeTypes) {
        this.fragment = fragment;
        this.camera = camera;
        this.mimeTypes = mimeTypes;
    }

    /**
     * In seconds.
     */
    public PickerRequest setMaxDuration(int seconds) {
        maxDuration = seconds;
        return this;
    }

    public PickerRequest setMimeTypes(Set<String> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public PickerRequest setMaxSelectCount(int count) {
        maxSelectCount = count;
        return this;
    }

    public PickerRequest setMaxVideoSelectCount(int count) {
        return setMaxSelectCount(count);
    }

    public PickerRequest setTheme(int theme) {
        return this;
    }

    public PickerRequest setPreviewEnabled(boolean image, boolean video) {
        return this;
    }

    public PickerRequest setCameraEnabled(boolean enabled) {
        return this;
    }

    public PickerRequest setCompressEnabled(boolean enabled) {
        return this;
    }

    public void forResult(OnResultListener<MediaItem> listener) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (maxDuration > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeTypes.size() == 1 ? mimeTypes.iterator().next() : "*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectCount > 1);
        }
        ResultFragment result = new ResultFragment();
        result.request = this;
        result.listener = listener;
        fragment.getChildFragmentManager().beginTransaction().add(result, null).commitNow();
        result.startActivityForResult(intent, REQUEST_PICK);
    }

    @Nullable
    private MediaItem load(Context context, Uri uri) {
        try {
            MediaItem item = new MediaItem();
            if ("file".equals(uri.getScheme())) {
                item.path = uri.getPath();
            } else {
                File file = new File(context.getExternalCacheDir(), "picked_" + System.nanoTime() + ".mp4");
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                item.path = file.getPath();
            }
            item.size = new File(item.path).length();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(item.path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            item.duration = duration == null ? 0 : Long.parseLong(duration);
            return maxDuration > 0 && item.duration > maxDuration * 1000L ? null : item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Receives the picker's answer for the caller, then leaves.
     */
    public static class ResultFragment extends Fragment {

        PickerRequest request;
        OnResultListener<MediaItem> listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty()) {
                listener.onCancel();
                return;
            }
            Context context = requireContext().getApplicationContext();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                List<MediaItem> items = new ArrayList<>();
                for (Uri uri : uris) {
                    MediaItem item = request.load(context, uri);
                    if (item != null && items.size() < request.maxSelectCount) {
                        items.add(item);
                    }
                }
                main.post(() -> listener.onResult(items));
            }, "MediaPicker").start();
        }
    }
}
