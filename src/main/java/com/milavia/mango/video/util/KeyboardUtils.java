/*
 * Shows or hides the soft keyboard through InputMethodManager. An activity's decor view is the
 * target, or a given view that supplies its own context. Each method does nothing when the manager
 * is unavailable.
 */
package com.milavia.mango.video.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard for the whole window by using the decor view's token. Flag 0
            // requests no special hide behaviour.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),

                    0);
        }
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Targets the decor view rather than a specific input field.
            imm.showSoftInput(activity.getWindow().getDecorView(),
                    0);
        }
    }

    public static void showKeyboardForView(View view) {
        // The manager comes from the view's own context, so no Activity is needed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view,
                    0);
        }
    }

}
