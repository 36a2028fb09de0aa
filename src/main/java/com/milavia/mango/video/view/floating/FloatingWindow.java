/*
 * Shows a content view in a separate window added through WindowManager. The window is placed by x
 * and y from the top-left corner and kept at least edgeMargin from the screen edges. The
 * constructor picks a window manager, builds the LayoutParams from overridable hooks for type,
 * flags and default position, and wraps the content in a ContentLayout. setContentView must come
 * before the first show(); show() then adds the window, or updates its layout if it is already
 * added, while refresh() re-applies the layout and dismiss() removes the window. The shown flag is
 * the state these methods share, and subclasses react through onShown, onShowFinished, onDismissed
 * and getBackPressedListener.
 */
package com.milavia.mango.video.view.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.LogUtils;

@SuppressWarnings("WeakerAccess")
public abstract class FloatingWindow {
    /**
     * 窗体边界距离屏幕的最小距离
     */
    private int edgeMargin = 0;
    /**
     * 窗体管理器
     */
    private final WindowManager windowManager;
    protected final Context context;
    /**
     * 是否已经显示到屏幕
     */
    @Deprecated
    private boolean shown = false;
    /**
     * 窗口的显示位置参数
     */
    protected WindowManager.LayoutParams layoutParams;
    /**
     * 内容视图
     */
    protected ViewGroup contentView;

    /**
     * 初始化一个浮动窗体
     */
    public FloatingWindow(Context context) {
        this.context = context;
        // An Activity's WindowManager carries that activity's window token, which the default
        // TYPE_APPLICATION window needs; any other context falls back to the system window
        // service.
        this.windowManager = context instanceof Activity ?
                ((Activity) context).getWindowManager() :
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // createLayoutParams runs inside this constructor, so subclass overrides of getType,
        // getFlags, getDefaultX and getDefaultY run before the subclass's own fields are set and
        // must not rely on them.
        this.layoutParams = createLayoutParams();
        this.contentView = new ContentLayout(context);
    }

    /**
     * 显示悬浮窗口
     */
    @UiThread
    public void show() {
        // Clamps the position into [edgeMargin, screen - edgeMargin - size]. For example, screen
        // width 1080, edgeMargin 20, width 300 and x 900 give min(760, 900) = 760.
        layoutParams.x = Math.min(DisplayUtils.getScreenWidth() - edgeMargin - getWidth(), Math.max(edgeMargin, layoutParams.x));
        layoutParams.y = Math.min(DisplayUtils.getScreenHeight() - edgeMargin - getHeight(), Math.max(edgeMargin, layoutParams.y));
        if (shown) {
            try {
                windowManager.updateViewLayout(contentView, layoutParams);
            } catch (Exception e) {
                LogUtils.printDebug("FloatingWindow", "window update position failed: " + e.getMessage());
            }
        } else {
            if (contentView.getChildCount() == 0) {
                throw new IllegalStateException("mContent can't be null, Please call setContentView(View v)");
            }
            try {
                // The flag is set before addView and reset if addView throws, so after a failed
                // add it stays false, onShown is skipped and the error is only logged.
                shown = true;
                windowManager.addView(contentView, layoutParams);
                onShown();
            } catch (Exception e) {
                shown = false;
                LogUtils.printInfo("FloatingWindow", "window add failed: " + e.getMessage());
            }
        }
        // Runs after every call, whether the window was added, updated or failed to add.
        onShowFinished();
        LogUtils.printInfo("FloatingWindow", "show():" + shown);
    }

    /**
     * 窗口成功添加到屏幕的时候调用
     */
    protected void onShown() {

    }

    /**
     * 每次调用显示之后调用（不管是第一次显示还是更新显示的时候）
     */
    protected void onShowFinished() {

    }

    /**
     * 隐藏浮动窗口
     */
    @UiThread
    public void dismiss() {
        if (shown) {
            // Cleared before removal, so even if removeViewImmediate throws, the flag is false and
            // onDismissed is skipped.
            shown = false;
            try {
                windowManager.removeViewImmediate(contentView);
                onDismissed();
            } catch (Exception e) {
                LogUtils.printDebug("FloatingWindow", "removeView error: " + e.getMessage());
            }
        }
        LogUtils.printInfo("FloatingWindow", "dismiss(): " + shown);
    }

    /**
     * 窗口被隐藏的时候调用
     */
    protected void onDismissed() {

    }

    /**
     * 获取当前窗口的高度，对应 LayoutParams.height
     *
     * @return 当前窗口的高度
     */
    public int getHeight() {
        // Returns the raw LayoutParams value, which stays the negative WRAP_CONTENT constant
        // unless a subclass sets a size.
        return layoutParams.height;
    }

    /**
     * 获取最大高度，即屏幕高度减去边距
     *
     * @return 最大高度
     */
    public int getMaxHeight() {
        return DisplayUtils.getScreenHeight() - edgeMargin;
    }

    /**
     * 获取窗口距离顶部的最小距离
     *
     * @return 窗口距离顶部最小距离
     */
    public int getMarginTop() {
        return edgeMargin;
    }

    /**
     * 获取最大宽度，即屏幕宽度减去边距
     *
     * @return 最大宽度
     */
    public int getMaxWidth() {
        return DisplayUtils.getScreenWidth() - edgeMargin;
    }

    /**
     * 左边最小距离
     *
     * @return 窗口距离左边最小距离
     */
    public int getMarginLeft() {
        return edgeMargin;
    }

    /**
     * 获取窗口距离右边的最小距离
     *
     * @return 窗口距离右边的最小距离
     */
    public int getMarginRight() {
        return edgeMargin;
    }

    /**
     * 获取当前窗口的宽度，对应 LayoutParams.width
     *
     * @return 当前窗口的宽度
     */
    public int getWidth() {
        return layoutParams.width;
    }

    /**
     * 获取 X 轴方向的坐标
     *
     * @return X 轴方向的坐标
     */
    public int getX() {
        return layoutParams.x;
    }

    /**
     * 获取 Y 轴方向的坐标
     *
     * @return Y 轴方向的坐标
     */
    public int getY() {
        return layoutParams.y;
    }

    /**
     * 将窗体视图添加到视图中去
     */
    public void setContentView(@NonNull View view) {
        // Keeps at most one child, the requirement show() checks.
        contentView.removeAllViews();
        contentView.addView(view);
    }

    /**
     * 创建悬浮窗体的参数
     *
     * @return WindowManager.LayoutParams
     */
    protected WindowManager.LayoutParams createLayoutParams() {
        final int type = getType(),
                flags = getFlags(),
                x = getDefaultX(),
                y = getDefaultY();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.RGBA_8888;
        params.windowAnimations = 0;
        params.type = type;
        params.flags = flags;
        params.format = PixelFormat.RGBA_8888;
        // START | TOP makes x and y offsets from the top-left corner, which is the frame the
        // clamps in show() and setPosition() assume.
        params.gravity = Gravity.START | Gravity.TOP;
        params.windowAnimations = 0;
        //设置窗体位置
        params.x = x;
        params.y = y;
        //设置窗体的宽高是自适应
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * 获取默认的 X 轴方向的坐标
     *
     * @return X 轴方向的坐标
     */
    protected int getDefaultX() {
        return 0;
    }

    /**
     * 获取默认的 Y 轴方向的坐标
     *
     * @return Y 轴方向的坐标
     */
    protected int getDefaultY() {
        // 200 pixels down by default, before any clamping in show().
        return 200;
    }

    /**
     * 窗口标志
     */
    protected int getFlags() {
        // FLAG_NOT_TOUCH_MODAL passes touches outside this window to the windows behind it.
        // FLAG_NOT_FOCUSABLE keeps key input away from it, so ContentLayout sees the back key only
        // if a subclass drops that flag.
        return WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    /**
     * 窗口类型
     */
    protected int getType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    /**
     * 返回是否已经显示
     */
    @Deprecated
    public boolean isShown() {
        return shown;
    }

    /**
     * 刷新浮动窗口的 View，内容改变或者尺寸改变都可以调这个方法
     */
    @UiThread
    public void refresh() {
        // A no-op before show() has attached the window. Call it after changing layoutParams or
        // the content.
        if (shown) {
            try {
                windowManager.updateViewLayout(contentView, layoutParams);
            } catch (Exception e) {
                LogUtils.printDebug("FloatingWindow", "refresh failed: " + e.getMessage());
            }
        }
    }

    /**
     * 设置本窗体的显示位置
     */
    public void setPosition(int x, int y) {
        // x and y are set, then clamped by the same rule as show(). The clamp uses the current
        // width and height, which may still be WRAP_CONTENT.
        layoutParams.x = x;
        layoutParams.y = y;
        layoutParams.x = Math.min(DisplayUtils.getScreenWidth() - edgeMargin - getWidth(), Math.max(edgeMargin, x));
        layoutParams.y = Math.min(DisplayUtils.getScreenHeight() - edgeMargin - getHeight(), Math.max(edgeMargin, y));
    }

    /**
     * 返回键事件
     */
    protected BackPressedListener getBackPressedListener() {
        // Null lets the back key go to normal dispatch; a subclass returns a listener to take it
        // over.
        return null;
    }

    /**
     * 返回按下事件
     */
    public interface BackPressedListener {
        void onBackPressed();
    }

    /**
     * An inner class, so that dispatchKeyEvent can call the outer window's getBackPressedListener.
     */
    @SuppressLint("ViewConstructor")
    private class ContentLayout extends FrameLayout {
        public ContentLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // 如果是返回键，则优先给出回调到界面
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {

                // The listener is fetched on each back-key release. Only the ACTION_UP event is
                // intercepted, so the matching ACTION_DOWN still goes through super.
                BackPressedListener listener = getBackPressedListener();
                if (listener != null) {
                    listener.onBackPressed();
                    // Consumed, so the event does not reach the default handling.
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
