/*
 * Loads a URL into a Fresco SimpleDraweeView. It builds an image request with optional decode-time
 * resizing and with progressive rendering off.
 */
package com.milavia.mango.video.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {

    public static void loadImage(SimpleDraweeView view, String url, int resizeWidth, int resizeHeight) {

        if (TextUtils.isEmpty(url)) {
            // A null or empty URL clears the view and builds no request.
            view.setImageResource(0);
            return;
        }

        ResizeOptions resizeOptions = null;
        // Resizing applies only when both sizes are nonzero. Otherwise the options stay null and
        // the image decodes at full size.
        if (resizeWidth != 0 && resizeHeight != 0) {
            resizeOptions = new ResizeOptions(resizeWidth, resizeHeight);
        }

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // With progressive rendering off, the image appears only once it has been fully loaded.
        imageRequestBuilder.setProgressiveRenderingEnabled(false);
        imageRequestBuilder.setResizeOptions(resizeOptions);
        ImageRequest imageRequest = imageRequestBuilder
            .build();
        view.setImageRequest(imageRequest);
    }



}
