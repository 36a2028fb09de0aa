package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for AndroidX's view binding runtime, which no registry here serves: the one method that
 * every generated binding implements.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
