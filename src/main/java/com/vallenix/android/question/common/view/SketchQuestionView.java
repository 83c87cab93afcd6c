/*
 * Shows a question accessory's rich text in a UbbView and lets the user mark character ranges,
 * which are saved as a blank-filling answer. bindAccessoryWithCallback loads existing marks from
 * the answer's blanks and installs SwipeSelectHandler for touch selection and MarkDrawer for
 * painting. When the view is editable and a save callback is given, it also installs
 * MarkTapDelegate. That delegate keeps the mark list, edits it from popup menus, pushes it back
 * with setMarkList and reports each change as a new BlankFillingAnswer whose blanks are the marked
 * character indices.
 */
package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.Consumer;
import unnamed.DimenUtils;
import unnamed.MarkLayout;
import unnamed.MarkListUtils;
import unnamed.MarkPainter;
import unnamed.MarkRenderer;
import unnamed.ResourceUtils;
import unnamed.SelectInfo;
import unnamed.SelectableBlock;
import unnamed.TouchSelector;
import unnamed.UbbElementFactory;
import unnamed.UbbInputRenderFactory;
import unnamed.UbbNode;
import unnamed.UbbParser;
import unnamed.UbbClickListener;
import unnamed.UbbViewFactory;
import unnamed.ViewHelper2;

public class SketchQuestionView extends FbFrameLayout {

    public SketchQuestionView(Context context) {
        super(context);
    }

    public SketchQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // bindAccessoryWithCallback looks up R.id.label and R.id.content among the views inflated
        // here, so it depends on this layout being attached to this view.
        inflater.inflate(R.layout.question_sketch_question_view, this, true);
    }

    public void bindAccessory(PluginAccessory acc,
                              Answer answer,
                              Answer readOnlyAnswer) {
        // With a null callback the view is still selectable when readOnlyAnswer is null, but no
        // MarkTapDelegate is installed, so this class opens no mark menus.
        bindAccessoryWithCallback(acc, answer, readOnlyAnswer, null);
    }

    public void bindAccessoryWithCallback(PluginAccessory acc,
                              Answer answer,
                              Answer readOnlyAnswer,
                              Consumer<Answer> saveCallback) {
        ViewHelper2 viewHelper2 = new ViewHelper2(this);
        viewHelper2.setText(R.id.label, acc.getDesc());
        UbbView ubbView = viewHelper2.findView(R.id.content);
        ubbView.setSelector(new SwipeSelectHandler());


        // Only a BlankFillingAnswer contributes existing marks; any other answer type, or null,
        // hands null to toMarkList. The same list instance goes both to MarkTapDelegate and to
        // setMarkList below.
        List<MarkInfo> markList = MarkListUtils.toMarkList((answer instanceof BlankFillingAnswer) ?
                ((BlankFillingAnswer) answer).getBlanks()
                : null);

        // Only the presence of readOnlyAnswer matters here; its content is not read by this
        // method.
        if (readOnlyAnswer != null) {
            ubbView.setSelectable(false);
        } else {
            ubbView.setSelectable(true);
            if (saveCallback != null) {
                // The activity found from this view is what MarkTapDelegate uses to build its
                // TextView and PopupMenu.
                ubbView.setDelegate(new MarkTapDelegate(ActivityUtils.getActivityFromView(this),
                        saveCallback, markList));
            }
        }

        ubbView.setMarkList(markList);
        // The parsed accessory content is rendered with element views from UbbElementFactory, and
        // its marks are painted by the MarkDrawer given here.
        ubbView.setUbb(new UbbParser().parse(acc.getContent()),
                new UbbClickListener(ubbView,
                        new UbbInputRenderFactory() {
                            @Override
                            public SelectableBlock createBlock(UbbView ubbView, UbbNode node) {
                                // Inside this anonymous class, this is the UbbInputRenderFactory,
                                // not the SketchQuestionView.
                                return UbbElementFactory.createElementView(this, ubbView, node);
                            }
                        },
                        new MarkDrawer(ubbView)
                )
        );

        // Links the UbbView to the scroll container found around this view.
        ubbView.setScrollView(UbbViewFactory.findScrollView(this));
    }

    /**
     * Paints marks as skewed rounded boxes. It leaves the background untouched and hands selection
     * drawing to MarkPainter.
     */
    public static class MarkDrawer implements MarkRenderer {

        /**
         * Reused on every drawMark call so that drawing allocates no new RectF or Matrix for each
         * line rectangle.
         */
        public RectF rectF = new RectF();
        public Matrix matrix = new Matrix();

        public final UbbView view;

        public MarkDrawer(UbbView view) {
            this.view = view;
        }

        @Override
        public void drawMarks(
                MarkLayout layout, Canvas canvas, Paint paint, List<MarkInfo> marks) {
            // Each mark is drawn on its own, so where two marks overlap the translucent fill is
            // laid down twice.
            for (MarkInfo mark : marks) {
                drawMark(layout, canvas, paint, mark);
            }
        }

        // draws a slanted, rounded translucent box over each line of the mark
        public void drawMark(MarkLayout layout, Canvas canvas, Paint paint, MarkInfo mark) {
            int start = mark.start;
            int end = mark.end;
            // An empty range, for example start 5 and end 5, draws nothing.
            if (start == end) {
                return;
            }

            // The layout returns one Rect for each line the range covers. An empty list returns
            // before the paint color is touched, so no restore is needed.
            List<Rect> rectList = layout.getRectsForRange(start, end);
            if (rectList.size() == 0) return;

            // The caller's paint color is saved here and put back after the loop, so later drawing
            // with the same Paint is unaffected.
            int origColor = paint.getColor();
            paint.setColor(0x4DFF9400);

            for (Rect rect : rectList) {
                // Saving and restoring around each rect keeps one line's skew from adding to the
                // next. matrix.reset is needed because postSkew appends to whatever the matrix
                // already holds.
                canvas.save();
                matrix.reset();
                // The skew shifts x by 0.2 times the distance from the rect's vertical center. For
                // a 40px-tall rect, the top edge moves 4px left and the bottom edge 4px right.
                matrix.postSkew(0.2f, 0f, rect.centerX(), rect.centerY());
                canvas.concat(matrix);

                rectF.set(rect.left, rect.top, rect.right, rect.bottom);
                // The corner radius uses integer division of the height, so a 40px line gets a
                // radius of 6.
                canvas.drawRoundRect(rectF, rect.height() / 6,
                        rect.height() / 6, paint);

                canvas.restore();
            }

            paint.setColor(origColor);
        }

        @Override
        public void drawBackground(MarkLayout layout, Canvas canvas, Paint paint, List<MarkInfo> marks) {

        }

        @Override
        public void drawSelection(
                MarkLayout layout, UbbView view, Canvas canvas, SelectInfo info, Paint paint) {
            MarkPainter.drawSelection(this, layout, view, canvas, info, paint);
        }
    }

    /**
     * Edits a mark list through single-action popup menus. The popupMenu field ensures at most one
     * menu is open, and every change is pushed to the view and, when a callback exists, sent out
     * as a rebuilt answer.
     */
    public static class MarkTapDelegate implements UbbView.Delegate {

        public final Activity activity;
        public final Consumer<Answer> callback;
        /**
         * Not final, because the add path replaces it with the list returned by
         * MarkListUtils.normalize.
         */
        public List<MarkInfo> marks;
        public PopupMenu popupMenu;

        public MarkTapDelegate(Activity activity,
                                Consumer<Answer> callback,
                                @NonNull List<MarkInfo> marks) {
            this.activity = activity;
            this.callback = callback;
            this.marks = marks;
        }

        @Override
        public void onSelectionChanged(UbbView ubbView, SelectInfo info, List<Rect> rects) {
            // A null or collapsed selection opens no menu.
            if (info != null && !info.isCollapsed()) {
                for (MarkInfo mark : marks) {
                    // Only full containment counts. For mark [2,10) and selection [4,6), the menu
                    // offers removing that part; a selection that only partly overlaps a mark
                    // falls through to the add menu.
                    if (info.start >= mark.start && info.end <= mark.end) {
                        showMenu("取消勾画", () -> {
                            // The containing mark is split. In the example, [2,10) is removed and
                            // [2,4) and [6,10) are appended; if the selection equals the mark,
                            // neither piece is added.
                            marks.remove(mark);
                            if (info.start > mark.start) {
                                marks.add(new MarkInfo(mark.start, info.start));
                            }

                            if (info.end < mark.end) {
                                marks.add(new MarkInfo(info.end, mark.end));
                            }

                            // This path pushes the list without calling normalize, so the new
                            // pieces sit at the end of the list.
                            ubbView.setMarkList(marks);
                            dismissMenu();

                            if (callback != null) {
                                callback.accept(buildAnswer(marks));
                            }

                            ubbView.clearSelection();
                        }, rects);
                        // Returning here means only the first containing mark is offered, and the
                        // add menu is never shown for a selection inside a mark.
                        return;
                    }
                }

                // The range is captured now, so the menu action adds the selection as it was when
                // the menu opened.
                MarkInfo newMark = new MarkInfo(info.start, info.end);
                showMenu("勾画", () -> {
                    marks.add(newMark);
                    // The normalized list replaces the field, so later menu actions and
                    // buildAnswer work on the returned list, not on the list passed to the
                    // constructor.
                    marks = MarkListUtils.normalize(marks);
                    ubbView.setMarkList(marks);
                    dismissMenu();
                    ubbView.clearSelection();

                    if (callback != null) {
                        callback.accept(buildAnswer(marks));
                    }
                }, rects);
            }
        }

        // every marked character index becomes one blank of the answer
        public final Answer buildAnswer(List<MarkInfo> marks) {
            // The array is sized by the total length of all marks, then filled in list order. For
            // example, marks [2,4) and [7,8) give the blanks "2", "3" and "7".
            BlankFillingAnswer answer = new BlankFillingAnswer();
            int count = 0;
            for (MarkInfo mark : marks) {
                count += mark.end - mark.start;
            }

            String[] blanks = new String[count];
            int idx = 0;
            for (MarkInfo mark : marks) {
                for (int i = mark.start; i < mark.end; i++) {
                    blanks[idx++] = String.valueOf(i);
                }
            }
            answer.setBlanks(blanks);
            return answer;
        }

        @Override
        public void onMarkTap(UbbView ubbView, MarkInfo mark, List<Rect> rects) {
            // Tapping an existing mark offers removing the whole mark. Unlike the selection path,
            // this does not clear any selection.
            showMenu("取消勾画", () -> {
                marks.remove(mark);
                ubbView.setMarkList(marks);
                dismissMenu();

                if (callback != null) {
                    callback.accept(buildAnswer(marks));
                }
            }, rects);
        }

        @Override
        public void onMarkLongPress(UbbView ubbView, MarkInfo mark, List<Rect> rects) {

        }

        @Override
        public void onSelectionTap(UbbView ubbView) {
            // Tapping the selection only closes any open menu; the marks are left as they are.
            dismissMenu();
        }

        public final void dismissMenu() {
            // The field is set to null after dismissing, so repeated calls do nothing.
            if (popupMenu != null) {
                popupMenu.dismiss();
                popupMenu = null;
            }
        }

        public final void showMenu(String text, Runnable onClick, List<Rect> rects) {
            // Any open menu is closed first, so a new menu replaces it rather than stacking on
            // top.
            dismissMenu();
            TextView popup = new TextView(activity);
            popup.setText(text);
            // The label gets 24dp of horizontal and 8dp of vertical padding.
            popup.setPadding(DimenUtils.dp(24), DimenUtils.dp(8), DimenUtils.dp(24), DimenUtils.dp(8));
            popup.setTextColor(ResourceUtils.getColor(R.color.fb_white));
            popup.setTextSize(14);
            popup.setOnClickListener(v -> {
                // The menu action runs before the click is tracked. Each action passed in here
                // closes the menu itself.
                onClick.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            popupMenu = new PopupMenu(activity);
            popupMenu.setContentView(popup);
            // The menu is placed against the rects of the selection or tapped mark passed in by
            // the UbbView.
            popupMenu.showAt(rects);
        }
    }

    /**
     * Lets a mostly horizontal drag start a selection directly from the touch-down point; other
     * gestures go to TouchSelector. downX and downY hold the position of the last ACTION_DOWN.
     */
    public static class SwipeSelectHandler extends TouchSelector {

        public float downX;
        public float downY;

        // a mostly horizontal drag starts a selection at the touch-down point
        @Override
        public boolean onTouch(MotionEvent event, UbbView ubbView, MarkLayout markLayout,
                               ViewGroup vg, UbbView.Delegate delegate) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    return super.onTouch(event, ubbView, markLayout, vg, delegate);
                }
                case MotionEvent.ACTION_MOVE: {
                    // isSwipeEnabled and hasMoved come from TouchSelector. This branch is taken
                    // only while swiping is enabled and hasMoved is false.
                    if (isSwipeEnabled() && !hasMoved()) {
                        // For a down at (100,200) and a move to (130,210), dx is 30 and dy is 10,
                        // so a selection starts. A mostly vertical drag goes to super instead.
                        if (Math.abs(downX - event.getX()) > Math.abs(downY - event.getY())) {
                            // A synthetic ACTION_DOWN is built at the stored down point, with the
                            // current event's timing, so dispatchMove anchors the selection where
                            // the finger first touched rather than where the move is now.
                            dispatchMove(
                                    MotionEvent.obtain(event.getDownTime(),
                                            event.getEventTime(),
                                            MotionEvent.ACTION_DOWN,
                                            downX,
                                            downY,
                                            event.getPressure(),
                                            event.getSize(),
                                            event.getMetaState(),
                                            event.getXPrecision(),
                                            event.getYPrecision(),
                                            event.getDeviceId(),
                                            event.getEdgeFlags()),
                                    ubbView, markLayout, delegate);

                            // A drag to the right of the down point sets direction 2; any other
                            // horizontal drag sets 1.
                            if (downX < event.getX()) {
                                setDirection(2);
                            } else {
                                setDirection(1);
                            }
                            // The move is consumed here, and super.onTouch is not called for it.
                            return true;
                        }

                    }
                    return super.onTouch(event, ubbView, markLayout, vg, delegate);
                }
                default:
                    return super.onTouch(event, ubbView, markLayout, vg, delegate);
            }
        }
    }
}
