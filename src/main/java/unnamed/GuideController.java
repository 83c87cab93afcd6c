/*
 * show copies the pages, builds the dialog and a full-screen FrameLayout container whose click
 * calls next. showPage refills the container for the page at index, with a MaskView at the bottom
 * and the page's views on top, and next either advances or dismisses. The dialog, items, index and
 * container are shared state: show resets them and the dismiss listener clears the dialog. The
 * Listener hears the show, each page and the dismiss.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages of one activity in a full-screen dialog: each page dims the screen except its
 * highlight and lays its views over it; a tap on the dimmed area goes to the next page, after the
 * last page the guide is dismissed. The dialog comes from the app-wide DialogCreator when one is
 * set, so it follows the activity's dialog manager.
 */
public class GuideController {

    /**
     * If this returns null, or no creator is set, show builds a plain Dialog with the same theme.
     */
    public interface DialogCreator {
        Dialog create(Activity activity, int theme);
    }

    public interface Listener {
        void onDismiss();

        default void onShow() {
            GuideListenerDefaults.onShow(this);
        }

        default void onPageShown(Dialog dialog, List<GuideItem> items, int index) {
            GuideListenerDefaults.onPageShown(this, dialog, items, index);
        }

        default void onPageChanged(Dialog dialog, List<GuideItem> items, int index) {
            GuideListenerDefaults.onPageChanged(this, dialog, items, index);
        }
    }

    public static final int MASK_COLOR = 0x99000000;

    /**
     * Static, so one creator serves every controller and applies to dialogs created after it is
     * set.
     */
    public static DialogCreator dialogCreator;

    public final Activity activity;
    public Dialog dialog;
    public Listener listener;
    public List<GuideItem> items = new ArrayList<>();
    public int index;
    public FrameLayout container;
    public int maskColor = MASK_COLOR;

    public GuideController(Activity activity) {
        this.activity = activity;
    }

    public static void setDialogCreator(DialogCreator creator) {
        dialogCreator = creator;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Shows the pages over a dim layer of the given colour.
     */
    public void show(List<GuideItem> guideItems, int maskColor) {
        this.maskColor = maskColor;
        show(guideItems);
    }

    public void show(List<GuideItem> guideItems) {
        if (activity == null || activity.isFinishing() || guideItems == null || guideItems.isEmpty()) {
            return;
        }
        // Dismissing the open dialog fires its dismiss listener, so Listener.onDismiss is also
        // called for the guide being replaced.
        dismiss();
        // Copied so that later changes to the caller's list do not shift the pages.
        items = new ArrayList<>(guideItems);
        index = 0;
        int theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        dialog = dialogCreator != null ? dialogCreator.create(activity, theme) : null;
        if (dialog == null) {
            dialog = new Dialog(activity, theme);
        }
        // Android requires window features to be requested before setContentView and throws if
        // they are requested afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(activity);
        container.setOnClickListener(v -> next());
        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Dialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            // A dismiss callback may arrive after a later show has stored a new dialog, and this
            // identity check keeps that newer one.
            if (dialog == shown) {
                dialog = null;
            }
            if (listener != null) {
                listener.onDismiss();
            }
        });
        showPage();
        dialog.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    public final void showPage() {
        // index is always valid here, because show proceeds only with a non-empty list and next
        // advances only while index + 1 < size.
        GuideItem item = items.get(index);
        container.removeAllViews();
        container.addView(new MaskView(activity, item, maskColor), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View view : item.getViews()) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // view is taken out of its current parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        if (listener != null) {
            listener.onPageShown(dialog, items, index);
        }
    }

    public final void next() {
        // With three pages, a tap on page index 2 gives 3 < 3, which is false, so the guide closes
        // instead of advancing.
        if (index + 1 < items.size()) {
            index++;
            showPage();
            if (listener != null) {
                listener.onPageChanged(dialog, items, index);
            }
        } else {
            dismiss();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            Dialog shown = dialog;
            shown.dismiss();
            // Cleared at once, so isShowing is false right after this call, even before the
            // dismiss callback runs.
            dialog = null;
        }
    }

    /**
     * Dims the page's mask, or the whole screen except the highlight.
     */
    public static class MaskView extends View {
        public final GuideItem item;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final int color;

        public MaskView(Context context, GuideItem item, int color) {
            super(context);
            this.item = item;
            this.color = color;
            paint.setColor(color);
        }

        // Replaces the page's mask, e.g. for an animated hole, and redraws.
        public void setMaskPath(Path path) {
            item.setMask(path);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Path path = item.getMask();
            // A set mask wins over the highlight. The highlight is copied so that flipping its
            // fill type, which makes the fill cover everything outside the shape, leaves the
            // item's own path unchanged between draws.
            if (path == null && item.getHighlight() != null) {
                path = new Path(item.getHighlight());
                // A GuideUtils.createHighlightShape path already holds the dimmed area around its hole.
                if (path.getFillType() != Path.FillType.EVEN_ODD) {
                    path.toggleInverseFillType();
                }
            }
            if (path != null) {
                canvas.drawPath(path, paint);
            } else {
                canvas.drawColor(color);
            }
        }
    }
}
