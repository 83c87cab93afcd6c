/*
 * Static helpers that switch a container between loading, empty and normal states, plus small
 * text, gravity and toast chores. Overlays are found by fixed view ids inside the parent. The
 * first call adds a full-size overlay, later calls reuse it and bring it to the front, and the
 * remove methods delete it by the same id. Toasts use the application context and show only while
 * the app is in the foreground and the caller is on the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.EmptyView;
import com.vallenix.android.common.ui.TransparentProgressView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * view 的状态变更
 *
 */
public class ViewStateHelper {
    /**
     * Shared listener that does nothing but report the click to analytics.
     */
    public static View.OnClickListener trackingClickListener = v -> SensorsDataAutoTrackHelper.trackViewOnClick(v);

    /**
     * These ids mark the overlays so they can be found, reused and removed; each parent holds at
     * most one overlay of each kind made here.
     */
    public static final int tipViewId = com.vallenix.android.common.R.id.view_tip;
    public static final int progressViewId = com.vallenix.android.common.R.id.view_progress;

    public static int toDp(int val) {
        return DensityUtils.dpToPx(val);
    }

    public static int toPx(int val) {
        return DensityUtils.spToPx(val);
    }

    /**
     * 显示并设置内容为空视图
     */
    public static void showEmpty(ViewGroup parent, CharSequence msg) {
        showEmptyView(parent, msg, true);
    }

    public static void showEmptyWithFlag(ViewGroup parent, CharSequence msg, boolean autoHideWhenScroll) {
        showEmptyView(parent, msg, autoHideWhenScroll);
    }

    /**
     * 显示加载中状态
     *
     * @param parent 父容器
     */
    public static void showLoading(ViewGroup parent) {
        showLoadingWithTitle(parent, null);
    }

    /**
     * 显示加载中状态
     *
     * @param parent 父容器
     * @param tip    小贴士
     */
    public static void showLoadingWithTitle(ViewGroup parent, String tip) {
        showLoadingWithBackground(parent, tip, R.color.bg_window);
    }

    /**
     * On reuse the existing overlay is only brought forward, and the tip is applied only when the
     * view is first created. bg is set on both paths.
     */
    public static void showLoadingWithBackground(ViewGroup parent, String tip, int bg) {
        View view = parent.findViewById(progressViewId);
        if (view != null) {
            parent.bringChildToFront(view);
            view.setVisibility(View.VISIBLE);
        } else {
            TransparentProgressView tpv = new TransparentProgressView(parent.getContext());
            view = tpv;

            view.setId(progressViewId);
            if (tip != null) {
                tpv.setTitle(tip);
            }
            // Full-size layout params let the overlay cover the whole parent.
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setBackgroundResource(bg);
    }

    /**
     * Works like the loading overlay, except that the hint text and autoHideWhenScroll are applied
     * on every call, whether the view is new or reused.
     */
    public static void showEmptyView(ViewGroup parent, CharSequence text, boolean autoHideWhenScroll) {
        EmptyView tipView = parent.findViewById(tipViewId);
        if (tipView != null) {
            parent.bringChildToFront(tipView);
            tipView.setVisibility(View.VISIBLE);
        } else {
            EmptyView view = new EmptyView(parent.getContext());
            view.setId(tipViewId);
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tipView = view;
        }

        tipView.setHint(text, autoHideWhenScroll);
    }

    /**
     * Null views are ignored here and in hide.
     */
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 删除空状态视图
     */
    public static void clearTip(ViewGroup parent) {
        removeTip(parent);
    }

    public static void removeProgress(ViewGroup parent) {
        View v = parent.findViewById(progressViewId);
        if (v != null) {
            parent.removeView(v);
        }
    }

    public static void removeTip(ViewGroup parent) {
        View v = parent.findViewById(tipViewId);
        if (v != null) {
            parent.removeView(v);
        }
    }

    public static void setTextAtEnd(EditText editText, String text) {
        editText.setText(text);
        // Puts the cursor after the last character; text must not be null, since its length is
        // read.
        editText.setSelection(text.length());
    }

    public static void setGravityCompat(TextView textView, int gravity) {
        textView.setGravity(gravity);
        // For centered gravity on API 17 and up, text alignment is also set to follow gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Gravity.CENTER == gravity) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
    }

    public static void toast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, int msgId) {
        showToast(context.getString(msgId), Toast.LENGTH_SHORT);
    }

    public static void toast(int msgId) {
        toast(msgId, Toast.LENGTH_SHORT);
    }

    public static void toast(int msgId, int duration) {
        // Resolves the text through the application, so no Activity is needed.
        String message = AppContextHolder.getInstance().getApplication().getString(msgId);
        showToast(message, duration);
    }

    public static void setTextSizePx(TextView textView, float dimension) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    }

    /**
     * Off the main thread or with the app in the background, the toast is dropped silently;
     * nothing is queued for later.
     */
    public static void showToast(String message, int duration) {
        Application app = AppContextHolder.getInstance().getApplication();
        if (!AppContextHolder.getInstance().isForeground()) {
            return;
        }
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            Toast.makeText(app, message, duration).show();
        }
    }
}
