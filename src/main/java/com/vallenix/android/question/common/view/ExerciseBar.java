/*
 * Extends the app's action bar with views built in code: a timer placed over the centre of the
 * bar, and a submit text added to the inherited actionContainer, where every other bar item also
 * lives. Items added later, such as the scratch pad and extra views, go in at index 0, ahead of
 * those already there, and each addition calls updateItemMargins so the spacing follows the new
 * set. findItem searches the bar and then its parent, so the id-based setters also reach views
 * placed next to the bar. Several methods are second names that delegate to one another, so
 * callers may use either name.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.question.common.R;

/**
 * Top bar of an exercise screen: back button, the answer timer, the bar items (scratch, answer
 * card, download, more, ...) and the submit button.
 */
public class ExerciseBar extends ActionBar {

    public LinearLayout timerView;
    public ImageView timerIv;
    public TextView timerTv;
    public TextView submitView;
    public View scratchPad;

    /** Makes an extra bar button (e.g. the video entry of a live class exercise) inside the item container. */
    public interface ExtraViewCreator {
        View create(ViewGroup container);
    }

    public ExerciseBar(@NonNull Context context) {
        this(context, null);
    }

    public ExerciseBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExerciseBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from the three-argument constructor, which the other two constructors reach, so it
     * relies on the inherited actionContainer already existing once super returns. The timer is
     * added to the bar itself with centre gravity rather than to actionContainer, so clearMenu
     * never removes it; it also starts hidden.
     */
    public void init(Context context) {
        timerView = new LinearLayout(context);
        timerView.setOrientation(LinearLayout.HORIZONTAL);
        timerView.setGravity(Gravity.CENTER_VERTICAL);
        timerIv = new ImageView(context);
        timerView.addView(timerIv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timerTv = new TextView(context);
        timerView.addView(timerTv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(timerView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        submitView = new TextView(context);
        // The fixed id lets findItem and the id-based setters reach the submit button.
        submitView.setId(R.id.question_bar_submit);
        submitView.setText("交卷");
        actionContainer.addView(submitView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateItemMargins();

        showTimer(false);
    }

    public void setBackIcon(int resId) {
        setBackImageResource(resId);
    }

    public ImageView getTimerIv() {
        return timerIv;
    }

    public TextView getTimerTv() {
        return timerTv;
    }

    public void showTimer(boolean show) {
        timerView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTimerVisible(boolean visible) {
        showTimer(visible);
    }

    /** Time already formatted for display, e.g. "05:30". */
    public void setTime(String time) {
        timerTv.setText(time);
    }

    public void setTimeText(String time) {
        setTime(time);
    }

    public void setTimerText(String time) {
        setTime(time);
    }

    public void setTimerClickListener(View.OnClickListener listener) {
        timerView.setOnClickListener(listener);
        // A null listener also makes the timer non-clickable, so a tap on it is not consumed there
        // and can reach the bar's own listener set by setOnIndexClick.
        timerView.setClickable(listener != null);
    }

    public void setSubmitClickListener(View.OnClickListener listener) {
        submitView.setOnClickListener(listener);
    }

    public void setOnSubmitClickListener(View.OnClickListener listener) {
        setSubmitClickListener(listener);
    }

    /** A bar item by id: the bar's own items first, then the views next to the bar in its parent. */
    public View findItem(int id) {
        // The parent's search covers the bar again, so in effect it only adds the bar's siblings
        // and their children. An id found in neither search gives null.
        View item = findViewById(id);
        if (item == null && getParent() instanceof View) {
            item = ((View) getParent()).findViewById(id);
        }
        return item;
    }

    public void setItemVisible(int id, boolean visible) {
        View item = findItem(id);
        // All three id-based setters silently ignore unknown ids.
        if (item != null) {
            item.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setItemEnabled(int id, boolean enabled) {
        View item = findItem(id);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }

    public void setItemClickListener(int id, View.OnClickListener listener) {
        View item = findItem(id);
        if (item != null) {
            item.setOnClickListener(listener);
        }
    }

    /** Enables or disables every item of the bar, the submit button included. */
    public void setBarEnabled(boolean enabled) {
        // Only the direct children of actionContainer and the timer change state; any other view
        // in the bar keeps its own.
        for (int i = 0; i < actionContainer.getChildCount(); i++) {
            actionContainer.getChildAt(i).setEnabled(enabled);
        }
        timerView.setEnabled(enabled);
    }

    /** Removes the bar's items; the timer and the submit button stay. */
    public void clearMenu() {
        // Walks backwards so that each removal leaves the indices still to visit in place. For
        // example, with [scratch, card, submit] it keeps index 2, then removes 1, then 0.
        for (int i = actionContainer.getChildCount() - 1; i >= 0; i--) {
            View child = actionContainer.getChildAt(i);
            if (child != submitView) {
                actionContainer.removeViewAt(i);
            }
        }
        updateItemMargins();
    }

    /** The scratch pad button; null removes it from the bar. */
    public void setScratchPad(View scratchPad) {
        // The parent check skips the removal when the old pad has already left the container, for
        // example after clearMenu.
        if (this.scratchPad != null && this.scratchPad.getParent() == actionContainer) {
            actionContainer.removeView(this.scratchPad);
        }
        this.scratchPad = scratchPad;
        if (scratchPad != null) {
            actionContainer.addView(scratchPad, 0);
            updateItemMargins();
        }
    }

    public void setExtraViewCreator(ExtraViewCreator creator) {
        if (creator == null) {
            return;
        }
        View view = creator.create(actionContainer);
        if (view != null) {
            // A creator may add the view itself. Inserting only a view that has no parent avoids
            // adding it twice, which Android rejects with an exception.
            if (view.getParent() == null) {
                actionContainer.addView(view, 0);
            }
            updateItemMargins();
        }
    }

    public void setExtraButtonAdder(ExtraViewCreator adder) {
        setExtraViewCreator(adder);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** A tap on the bar outside its items, e.g. to open the question index. */
    public void setOnIndexClick(View.OnClickListener listener) {
        // Set on the bar itself, so it fires for taps that no clickable child consumes.
        setOnClickListener(listener);
    }
}
