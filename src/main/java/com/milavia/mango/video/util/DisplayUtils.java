/*
 * Converts between dp and pixels and reads screen dimensions. Most methods reach the system
 * through App.getInstance(), so the application object must already exist; contextDipToPx, pxToDp
 * and getScreenWidthDp use the Context passed in instead. disableMoveAnimation separately sets a
 * hidden window flag on LayoutParams by reflection. Every method is static and no state is kept
 * between calls.
 */
package com.milavia.mango.video.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.milavia.mango.video.App;

import java.lang.reflect.Field;

public class DisplayUtils {


    /**
     * Sets the hidden no-move-animation bit in privateFlags and keeps any bits already set there.
     * If either field cannot be found or accessed, the exception is swallowed and the params stay
     * as they were.
     */
    public static void disableMoveAnimation(WindowManager.LayoutParams layout) {
        try {
            Class<?> layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");

            Field privateFlagsFiled = layoutParamsClass.getField("privateFlags");
            Field noMoveAnimationFiled = layoutParamsClass.getField("PRIVATE_FLAG_NO_MOVE_ANIMATION");

            int flags = privateFlagsFiled.getInt(layout);
            // The flag constant is a static field, so getInt ignores the layout argument passed
            // here.
            int noMoveAnimationFlag = noMoveAnimationFiled.getInt(layout);
            privateFlagsFiled.setInt(layout, flags | noMoveAnimationFlag);
        } catch (Exception e) {
            // Hidden fields may be unavailable on this platform.
        }
    }

    /**
     * The cast truncates instead of rounding. At density 2.75, 10 dp is 27.5 px and yields 27,
     * where contextDipToPx gives 28.
     */
    public static int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                App.getInstance().getResources().getDisplayMetrics());
    }

    public static int contextDipToPx(Context context, float dipValue){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int)(dipValue * scale + 0.5f);
    }

    // 取得屏幕高度,像素单位
    public static int getScreenHeight() {
        // Fills a fresh DisplayMetrics from the default display, reached through the application's
        // window service.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) (App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * The width is stored in x and the height in y, both in pixels.
     */
    public static Point getScreenSize() {
        WindowManager manager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);
        return point;
    }

    // dp
    public static int getScreenWidthDp(Context context) {
        // Uses the width in pixels from the context's resources and pxToDp's rounding, so 1080 px
        // at density 3 gives 360.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return pxToDp(context, dm.widthPixels);
    }

    // 取得屏幕宽度,像素单位
    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) (App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds positive values to the nearest dp. For example, 1080 px at density 2.75 is 392.7,
        // and adding 0.5 before the cast gives 393.
        return (int) (pxValue/ scale + 0.5f);

    }
}
