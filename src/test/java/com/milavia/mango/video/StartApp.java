/*
 * Boots the real App through the Host subclass, which readies the download provider and writes a
 * freshly started backend's URL into the app's preferences before App.onCreate runs. The single
 * test builds MainActivity and clicks every tab of the bar in order. After each screen settles, it
 * prints every visible text and draws the window's decor view into a PNG. The config gives a
 * 360×640 dp xhdpi screen, that is 720×1280 pixels, and native graphics so the drawing has real
 * pixels.
 */
package com.milavia.mango.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host would: builds App and MainActivity, taps each tab, prints the texts
 * on each screen and saves a picture of it under target/screens/. Run with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartApp.Host.class)
public class StartApp {

    /**
     * The app, on a device whose settings point the servers the app talks to at their stand-in on
     * this machine before the app starts, and which creates the manifest's content providers first.
     */
    public static class Host extends App {

        @Override
        public void onCreate() {
            // Runs before super.onCreate, which is why BackendRule.before skips it for this
            // application.
            BackendRule.startDownloader();
            try {
                // commit() stores the URL synchronously, so App.onCreate below already reads it.
                getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE).edit()
                        .putString(AppSettings.KEY_SERVER_URL, BackendServer.start().getBaseUrl()).commit();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        BackendRule.playVideos();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup tabBar = MainTabs.tabBar(activity);
        show(activity, "main");
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.performClick();
            // Screens are named by index and title, such as tab0 followed by the first tab's text,
            // and saved under that name with .png.
            show(activity, "tab" + i + "-" + tab.getText());
        }
    }

    private static void show(MainActivity activity, String name) throws Exception {
        // Twenty rounds of idle and a 50 ms real sleep, about a second in all, let other threads
        // post their results and the looper run them. idle() does not advance the looper's clock,
        // so work delayed on it is not run here.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[" + name + "] " + String.join(" | ", texts));
        // The bitmap takes the decor view's laid-out size, which the config's screen sets.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children, so texts in a hidden
        // subtree are not printed even if they are themselves VISIBLE. Texts come in depth-first
        // child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
