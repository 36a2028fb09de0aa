/*
 * Covers the activity with a guide layer that spotlights a given view, points at it with an arrow
 * and shows a tip text. The layer is a full-screen FrameLayout carrying the mask id. While that
 * layer is in the decor view, further calls return early, and tapping the spotlight removes the
 * whole layer.
 */
package com.milavia.mango.video.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavia.mango.video.view.SpotlightView;
import com.milavia.mango.video.util.DisplayUtils;
import com.hnzht.video.niuniu.R;

public class GuideMaskHelper {

    public static void showGuideMask(View view) {
        FrameLayout decorView = (FrameLayout) ((Activity) view.getContext()).getWindow().getDecorView();
        // Prevents stacking a second mask while one is still showing.
        if (decorView.findViewById(R.id.mask) != null) {
            return;
        }

        FrameLayout mask = new FrameLayout(view.getContext());
        mask.setId(R.id.mask);

        int[] location = new int[2];
        // Window coordinates are used so the computed centre lines up with the decor view that
        // hosts the mask.
        view.getLocationInWindow(location);
        int btnCenterX = location[0] + view.getWidth() / 2;
        int btnCenterY = location[1] + view.getHeight() / 2;

        SpotlightView spotlightView = new SpotlightView(view.getContext());
        // The highlight is a square of this side, centred on the view. For a centre of
        // (540, 1200) and 240 px, the square spans 420..660 by 1080..1320.
        int side = DisplayUtils.dipToPx(80);
        RectF rectF = new RectF(/* left */btnCenterX - side / 2f, /* top */btnCenterY - side / 2f,
                /* right */btnCenterX + side / 2f, /* bottom */btnCenterY + side / 2f);
        spotlightView.show(view, rectF, 0, null);
        spotlightView.setOnClickListener(v -> decorView.removeView(mask));
        mask.addView(spotlightView);

        ImageView ivArrow = new ImageView(view.getContext());
        ivArrow.setImageResource(R.drawable.ic_mask_arrow);
        // Rotating 180 degrees about the X axis mirrors the arrow image vertically.
        ivArrow.setRotationX(180);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.END;
        // The arrow sits 100 px above the highlight and is anchored to the mask's right edge,
        // inset by half the highlight side; with a highlight top of 1080, its top margin is 980.
        imageParams.topMargin = (int) (rectF.top - 100);
        imageParams.rightMargin = side / 2;
        mask.addView(ivArrow, imageParams);

        TextView textView = new TextView(view.getContext());
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        textView.setText(R.string.video_wallpaper_mask_tip);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.END;
        // The tip sits 80 px above the arrow and 80 px further from the right edge; with the arrow
        // at 980 top and 120 right, the text gets 900 and 200.
        textParams.topMargin = imageParams.topMargin - 80;
        textParams.rightMargin = imageParams.rightMargin + 80;
        mask.addView(textView, textParams);

        // The mask is attached only after all its children are set up, so it appears complete.
        decorView.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
