/*
 * Plays two short-lived overlays on an activity's decor view, which both methods cast to
 * FrameLayout: a praise icon that floats up and fades, and an upload-success banner that slides
 * down and opens the publish screen when tapped. Each overlay removes itself, the icon when its
 * animation ends and the banner after five seconds, so callers keep no reference to either.
 */
package com.milavia.mango.video.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milavia.mango.video.mine.PublishActivity;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.hnzht.video.niuniu.R;

import java.io.File;

public class AnimationHelper {

    /**
     * Centres a 125 dp square icon on (x, y); if 125 dp is 375 px, a tap at (500, 800) puts the
     * icon's corner at (312.5, 612.5).
     */
    public static void showPraiseAnimation(Activity a, float x, float y) {
        ImageView image = new ImageView(a);
        image.setImageResource(R.drawable.ic_praise_red);
        FrameLayout decorView = (FrameLayout) a.getWindow().getDecorView();
        int width = DisplayUtils.dipToPx(125);
        decorView.addView(image, width, width);
        image.setX(x - width / 2f);
        image.setY(y - width / 2f);
        // Subtracting 30 from the random value centres the tilt around zero.
        image.setRotation(HomeHelper.randomInt(60) - 30);
        // Over one second the icon rises by two widths, grows to 1.5x and fades out, and the end
        // action detaches it so repeated taps do not pile up views.
        image.animate()
                .yBy(-width * 2f)
                .setDuration(1000)
                .scaleX(1.5f)
                .scaleY(1.5f)
                .alpha(0.0f)
                .withEndAction(() -> decorView.removeView(image))
                .start();
    }

    public static void showUploadSuccess(Activity activity, String videoPath) {
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // The decor view is passed only to build layout params; attachToRoot is false, so the view
        // is added explicitly below.
        View uploadView = LayoutInflater.from(activity).inflate(R.layout.layout_upload_success, decorView, false);
        ImageView ivCover = uploadView.findViewById(R.id.cover);
        Glide.with(ivCover)
                .load(new File(videoPath))
                .into(ivCover);
        uploadView.setOnClickListener(v -> PublishActivity.start(activity));
        decorView.addView(uploadView);
        // The banner starts one banner height above its resting place and then slides down over
        // 300 ms.
        uploadView.setTranslationY(-activity.getResources().getDimensionPixelSize(R.dimen.video_upload_success_view_height));
        uploadView.animate().translationY(0)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        // The banner is removed after five seconds whether or not it was tapped.
        decorView.postDelayed(() -> decorView.removeView(uploadView), 5_000);
    }
}
