/*
 * Lets a user highlight, copy, or send selected UbbView text to a note, and keeps highlights per
 * user and key in a key-value cache. UbbMarkProcessor is the view's delegate: each selection or
 * mark event records the view, then has MarkMenuController show either a text menu (copy,
 * highlight toggle, copy to note) or a color menu (three colors and delete). Mark changes pass
 * through a chain of MarkStore implementations. The controller's anonymous store refreshes the
 * view after each change, ResourceAdjustedStore switches colors between day and night variants on
 * each read, and LocalMarkStore reads and writes the whole list under a key that includes the user
 * id.
 */
package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DbHost;
import unnamed.DensityUtils;
import unnamed.FragmentUtils;
import unnamed.KvCache;
import unnamed.MarkListUtils;
import unnamed.PageIndexHolder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SelectInfo;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewHelper2;

public class UbbMarkProcessor implements UbbView.Delegate {

    /**
     * The contract for reading and changing a mark list; each implementation here decides where
     * the list lives.
     */
    public interface MarkStore {
        List<MarkInfo> getMarks();

        void addMark(MarkInfo markInfo);

        void removeMark(MarkInfo markInfo);
    }

    // color button id -> (day color, night color)
    public static final Map<Integer, Pair<Integer, Integer>> colorPairs =
            new HashMap<Integer, Pair<Integer, Integer>>() {{
                // Each value holds two ARGB ints. This one table drives the color buttons, the
                // border on the current color's button, and the day/night swap in
                // ResourceAdjustedStore.
                put(R.id.ubb_menu_color_orchid, new Pair<>(0xffbdceff, 0xff223362));
                put(R.id.ubb_menu_color_honeydew, new Pair<>(0xfffcc3ba, 0xff592922));
                put(R.id.ubb_menu_color_aqua, new Pair<>(0xffc0eacd, 0xff1e5530));
            }};
    public final MarkMenuController menuController;

    /**
     * Null when no store was passed. In that case the controller's store returns empty lists and
     * skips every write.
     */
    public final MarkStore markStore;
    /**
     * Set by attachView on each delegate event. bindView does not set it.
     */
    public UbbView ubbView;
    /**
     * Holds the selected text handler. The copy-to-note button is shown only when this is
     * non-null.
     */
    public Consumer<String> copyToNoteCallback;

    public UbbMarkProcessor(Activity activity, String name) {
        // The name becomes the LocalMarkStore key, to which buildKey adds the user id.
        this(activity, new LocalMarkStore(name));
    }

    public UbbMarkProcessor(Activity activity, MarkStore markStore) {
        // Wrapping the store means every read through markStore returns colors matched to the
        // current night mode.
        this.markStore = markStore != null ? new ResourceAdjustedStore(activity.getResources(), markStore) : null;

        // The controller gets this adapter instead of markStore, so each add or remove also pushes
        // the new list to the view and ends any selection. It reads
        // UbbMarkProcessor.this.markStore at call time.
        this.menuController = new MarkMenuController(activity, new MarkStore() {
            @Override
            public List<MarkInfo> getMarks() {
                if (UbbMarkProcessor.this.markStore == null) {
                    return new ArrayList<>();
                }
                return UbbMarkProcessor.this.markStore.getMarks();
            }

            @Override
            public void addMark(MarkInfo markInfo) {
                if (UbbMarkProcessor.this.markStore != null) {
                    UbbMarkProcessor.this.markStore.addMark(markInfo);
                    ubbView.setMarkList(UbbMarkProcessor.this.markStore.getMarks());
                }
                if (ubbView.isSelecting()) {
                    ubbView.clearSelection();
                }
            }

            @Override
            public void removeMark(MarkInfo markInfo) {
                if (UbbMarkProcessor.this.markStore != null) {
                    UbbMarkProcessor.this.markStore.removeMark(markInfo);
                    ubbView.setMarkList(UbbMarkProcessor.this.markStore.getMarks());
                }
                if (ubbView.isSelecting()) {
                    ubbView.clearSelection();
                }
            }
        });
    }

    public static UbbMarkProcessor create(FragmentActivity activity, Solution solution, String key) {
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(activity, new LocalMarkStore(key));
        attachSolution(activity, solution, markProcessor);
        return markProcessor;
    }

    public static void attachSolution(Activity activity, Solution solution,
                                       UbbMarkProcessor markProcessor) {
        // A note callback is installed only when a PageIndexHolder is found. Otherwise
        // copyToNoteCallback stays null, and the copy-to-note button stays hidden.
        PageIndexHolder holder = FragmentUtils.findActivityOfType(activity, PageIndexHolder.class);
        if (holder != null) {
            openNoteEditor(activity, holder.getTiCourse(), solution.getId(), markProcessor);
        }
    }

    public static void openNoteEditor(Context context, String page, final long solutionId,
                                      UbbMarkProcessor markProcessor) {
        // The string received here is the selected text handed over by the copy-to-note button,
        // despite the parameter name.
        markProcessor.setNoteCallback(solution -> {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For page "abc" and solutionId 42, the route is "/abc/note/edit/42", and the selected
            // text is passed as appendNote.
            builder.setUrl(String.format("/%s/note/edit/%s", page, solutionId));
            builder.addParam("appendNote", solution);
            builder.setAnimation(0, 0);
            builder.setRequestCode(2000);
            router.open(context, builder.build());
        });
    }

    @Override
    public void onSelectionChanged(UbbView ubbView, SelectInfo info, List<Rect> rects) {
        // The view is attached before anything else, so the controller acts on the view that sent
        // this event.
        attachView(ubbView);

        // A null or collapsed selection shows no menu; a popup that is already open is left alone.
        if (info == null || info.isCollapsed()) {
            return;
        }

        // buildTextMenu checks this new range against the stored marks to choose between adding
        // and removing the highlight.
        menuController.buildTextMenu(
                new MarkInfo(info.start, info.end),
                rects,
                copyToNoteCallback);
    }

    @Override
    public void onMarkLongPress(UbbView ubbView, MarkInfo mark, List<Rect> rects) {
        attachView(ubbView);

        // A long press on a mark uses the same text menu as a selection, built from the pressed
        // mark.
        menuController.buildTextMenu(mark, rects, copyToNoteCallback);
    }

    @Override
    public void onMarkTap(UbbView ubbView, MarkInfo mark, List<Rect> rects) {
        attachView(ubbView);

        // A plain tap on a mark opens the color menu for that mark instead.
        menuController.buildColorMenu(rects, mark);
    }

    @Override
    public void onSelectionTap(UbbView ubbView) {
        if (menuController != null) {
            menuController.dismissPopup();
        }
    }

    /**
     * Registers this processor as the view's delegate and shows the stored marks with colors for
     * the current mode.
     */
    public void bindView(UbbView ubbView) {
        ubbView.setDelegate(this);
        ubbView.setSelectable(true);
        if (markStore != null) {
            ubbView.setMarkList(markStore.getMarks());
        }
    }

    /**
     * Closes the popup, clears any selection, and detaches the view from the controller. The
     * processor's own ubbView field is kept.
     */
    public void release() {
        menuController.dismissPopup();

        if (ubbView != null && ubbView.isSelecting()) {
            ubbView.clearSelection();
        }

        menuController.setView(null);
    }

    public MarkStore getMarkStore() {
        return markStore;
    }

    public void setNoteCallback(Consumer<String> noteCallback) {
        this.copyToNoteCallback = noteCallback;
    }

    public final void attachView(UbbView ubbView) {
        this.ubbView = ubbView;
        menuController.setView(ubbView);
    }

    /**
     * Builds and shows the text and color popups for one view. The popupMenu field holds the
     * single open popup.
     */
    public static class MarkMenuController {
        public PopupMenu popupMenu;
        public Activity activity;

        public UbbView ubbView;
        public MarkStore markStore;

        public MarkMenuController(Activity activity, MarkStore markStore) {
            this.activity = activity;
            this.markStore = markStore;
        }

        public final ViewHelper2 buildTextMenu(final MarkInfo mark, List<Rect> rects, Consumer<String> callback) {
            View root = LayoutInflater.from(activity)
                    .inflate(R.layout.question_ubb_select_menu, null);
            ViewHelper2 helper = new ViewHelper2(root);

            // hasMark is fixed when the menu is built; both the button label and the click action
            // use this captured value.
            boolean hasMark = markStore != null &&
                    MarkListUtils.contains(markStore.getMarks(), mark);
            helper.setText(R.id.highlight, hasMark ? "取消高亮" : "高亮");

            helper.setOnClickListener(R.id.copy, v -> {
                copySelectedText();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            helper.setOnClickListener(R.id.highlight, v -> {
                if (hasMark) {
                    deleteMark(mark);
                } else {
                    // A new highlight takes its color from a resource, not from colorPairs.
                    int defaultColor = activity.getResources().getColor(R.color.question_highlight_color_orchid);
                    applyColor(mark, defaultColor);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The button is hidden without a callback, and its listener still checks for null.
            // Either way the click clears the selection and closes the popup.
            helper.setVisible(R.id.copy_to_note, callback != null);
            helper.setOnClickListener(R.id.copy_to_note, v -> {
                if (callback != null) {
                    callback.accept(ubbView.getSelectText());
                }
                ubbView.clearSelection();
                dismissPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The popup is shown only for a non-null mark, but the helper is returned in every
            // case.
            if (mark != null) {
                showPopup(root, rects);
            }
            return helper;
        }

        public final ViewHelper2 buildColorMenu(List<Rect> rects, final MarkInfo markInfo) {
            View root = LayoutInflater.from(activity)
                    .inflate(R.layout.question_ubb_change_color_menu, null);

            ViewHelper2 helper = new ViewHelper2(root);

            // each color button applies its day color
            View.OnClickListener colorListener = v -> {
                // The day color is always stored, whatever the current mode. ResourceAdjustedStore
                // maps it to the night color on the next read when night mode is on.
                int primaryColor = colorPairs.get(v.getId()).first;
                applyColor(markInfo, primaryColor);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };

            helper.setOnClickListener(R.id.ubb_menu_color_orchid, colorListener);
            helper.setOnClickListener(R.id.ubb_menu_color_aqua, colorListener);
            helper.setOnClickListener(R.id.ubb_menu_color_honeydew, colorListener);

            helper.setOnClickListener(R.id.ubb_menu_delete, v -> {
                deleteMark(markInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            RoundCornerButton selectedButton = null;
            // The button whose day or night color matches the mark is bordered. If several
            // matched, the last one in HashMap order would win.
            for (Integer viewId : colorPairs.keySet()) {
                Pair<Integer, Integer> colors = colorPairs.get(viewId);
                if (colors.first == markInfo.color || colors.second == markInfo.color) {
                    selectedButton = helper.findView(viewId);
                }
            }

            if (selectedButton != null) {
                // Marks the current color with a 2dp white border.
                selectedButton.withBorderWidth(DensityUtils.dp(2));
                selectedButton.withBorderColor(ubbView.getResources().getColor(R.color.fb_white));
            }

            if (markInfo != null) {
                showPopup(root, rects);
            }
            return helper;
        }

        public final void deleteMark(MarkInfo markInfo) {
            if (markStore != null) {
                markStore.removeMark(markInfo);
            }

            dismissPopup();
        }

        public final void applyColor(MarkInfo mark, int color) {
            // The passed MarkInfo is changed in place before being stored, so the caller's object
            // carries the new color and the MASK style.
            mark.color = color;
            mark.style = MarkInfo.Style.MASK;

            if (markStore != null) {
                markStore.addMark(mark);
                ubbView.setMarkList(markStore.getMarks());
            }

            dismissPopup();
        }

        public final void showPopup(View root, List<Rect> rects) {
            // No popup is created for a missing or destroyed activity.
            if (activity == null || activity.isDestroyed()) return;

            // An open popup is reused: its content is swapped and it is moved, keeping the paint
            // setup from when it was created.
            if (popupMenu == null || !popupMenu.isShowing()) {
                popupMenu = new PopupMenu(activity);
                popupMenu.setPaintConfigurator(paint -> {
                    paint.setColor(root.getResources().getColor(R.color.question_pop_menu_color));
                    // Draws the popup with a 4dp shadow blur, offset 1dp downward.
                    paint.setShadowLayer(DensityUtils.dp(4), 0, DensityUtils.dp(1), 0x52808080);
                });
                popupMenu.setContentView(root);
                popupMenu.showAt(rects);
            } else {
                popupMenu.setContentView(root);
                popupMenu.updatePosition(rects);
            }
        }

        public void dismissPopup() {
            if (popupMenu != null) {
                popupMenu.dismiss();
                popupMenu = null;
            }
        }

        public final void copySelectedText() {
            dismissPopup();
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("", ubbView.getSelectText()));
            // The selection is cleared only after the text has been copied, because clearing it
            // first would leave nothing to copy.
            ToastUtils.show("已复制");
            ubbView.clearSelection();
        }

        public void setView(UbbView ubbView) {
            this.ubbView = ubbView;
        }
    }

    /**
     * Persists the mark list in the KvCache from DbHost, under a key built from the user id and
     * the given key.
     */
    public static class LocalMarkStore implements MarkStore {

        public final String key;

        public LocalMarkStore(String key) {
            this.key = key;
        }

        /**
         * For user id 7 and key "q1", the key is "ubb_mark_7_q1", so each user's marks are kept
         * apart.
         */
        public static final String buildKey(String originKey) {
            return String.format("ubb_mark_%s_%s",
                    UserManager.getInstance().getUserIdOrZero(), originKey);
        }

        @Override
        public List<MarkInfo> getMarks() {
            // Every read goes back to the cache, so each call returns the current stored list.
            return getStorage().getList(buildKey(key), MarkInfo.class);
        }

        @Override
        public void addMark(MarkInfo markInfo) {
            // Each change reads the whole list, applies MarkListUtils.add or remove, and writes
            // the whole result back under the same key.
            List<MarkInfo> marks = getMarks();
            marks = MarkListUtils.add(marks, markInfo);

            getStorage().putObject(buildKey(key), marks);
        }

        @Override
        public void removeMark(MarkInfo markInfo) {
            List<MarkInfo> marks = getMarks();
            marks = MarkListUtils.remove(marks, markInfo);
            getStorage().putObject(buildKey(key), marks);
        }

        public final KvCache getStorage() {
            return DbHost.getInstance().getKvCache();
        }
    }

    /**
     * Wraps another MarkStore and changes only the colors of marks read through it; writes pass
     * through unchanged.
     */
    public static class ResourceAdjustedStore implements MarkStore {
        public final Resources resources;
        public final MarkStore delegate;

        private ResourceAdjustedStore(Resources resources, MarkStore delegate) {
            this.resources = resources;
            this.delegate = delegate;
        }

        @Override
        public List<MarkInfo> getMarks() {
            List<MarkInfo> marks = delegate.getMarks();
            // Night mode comes from the uiMode night bits. When resources is null, the store
            // treats it as day mode.
            boolean isNightMode = resources != null &&
                    (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

            // The marks are changed in place before being returned, so the list from the delegate
            // carries the adjusted colors.
            adjustColors(marks, colorPairs, isNightMode);

            return marks;
        }

        // switches stored mark colors between their day and night variants
        public static void adjustColors(List<MarkInfo> marks, Map<Integer, Pair<Integer, Integer>> resColors, boolean isNightMode) {
            // An empty or null mark list, or an empty color table, is returned untouched.
            if (CollectionUtils2.isEmpty(marks) || CollectionUtils2.isEmpty(resColors)) return;

            for (MarkInfo mark : marks) {
                // For example, in night mode a mark with the orchid day color gets the orchid
                // night color. Colors not in the table stay as they are.
                for (Pair<Integer, Integer> pair : resColors.values()) {
                    if (isNightMode) {
                        if (mark.color == pair.first) {
                            mark.color = pair.second;
                        }
                    } else {
                        if (mark.color == pair.second) {
                            mark.color = pair.first;
                        }
                    }
                }
            }
        }

        @Override
        public void addMark(MarkInfo markInfo) {
            // The color is stored as the caller set it, without adjustment; the color menu always
            // sets the day color.
            delegate.addMark(markInfo);
        }

        @Override
        public void removeMark(MarkInfo markInfo) {
            delegate.removeMark(markInfo);
        }
    }
}
