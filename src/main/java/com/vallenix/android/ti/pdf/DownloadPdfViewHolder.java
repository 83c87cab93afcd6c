/*
 * Displays one downloaded PDF row and moves it between normal and edit layout. bind fills the
 * texts, sets the check mark from the shared selection set and installs a click handler that asks
 * the fragment's callback whether to toggle selection. animateSwipe slides the check view and the
 * content sideways together by the ViewStateHelper.toDp(40) offset over 200 ms.
 */
package com.vallenix.android.ti.pdf;

import com.vallenix.android.ti.R;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Set;

import unnamed.DownloadItem;
import unnamed.DurationFormatter;
import unnamed.ResultFunction;
import unnamed.ScreenUtils;
import unnamed.TimeUtils2;
import unnamed.ViewStateHelper;

public class DownloadPdfViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.date)
    public TextView dateView;
    @BindView(R.id.size)
    public TextView sizeView;
    @BindView(R.id.check)
    public View checkView;
    @BindView(R.id.container)
    public View container;

    public DownloadPdfViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * selectedItems is changed in place here; finding marks a file still downloading, which
     * disables the container and replaces the date with a downloading label.
     */
    public void bind(DownloadItem t, Set<DownloadItem> selectedItems, ResultFunction<DownloadItem, Boolean> fun, ResultFunction<Integer, Boolean> selectAllListener, boolean editMode, boolean finding) {
        container.setEnabled(!finding);
        titleView.setText(t.info.name);
        sizeView.setText(DurationFormatter.format(t.size));
        dateView.setText(finding ? "正在下载" : TimeUtils2.formatDateShort(t.info.time));
        checkView.setSelected(selectedItems.contains(t));
        itemView.setOnClickListener(v -> {
            // A false answer means the click opened the file, so selection is left alone.
            if (!fun.apply(t)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (selectedItems.contains(t)) {
                selectedItems.remove(t);
                checkView.setSelected(false);
            } else {
                selectedItems.add(t);
                checkView.setSelected(true);
            }
            // Reports the new count so the activity can relabel its delete and select-all buttons.
            selectAllListener.apply(selectedItems.size());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (container.getLayoutParams() != null) {
            // The width is pinned to the screen so shifting the container right pushes its end off
            // screen instead of shrinking it.
            container.getLayoutParams().width = ScreenUtils.getScreenWidth();
            container.setLayoutParams(container.getLayoutParams());
        }

        int offset = ViewStateHelper.toDp(40);

        // Positions are set without animation because bind also runs for rows that never animated,
        // such as ones scrolled into view.
        if (editMode) {
            checkView.setTranslationX(0);
            container.setTranslationX(offset);
        } else {
            checkView.setTranslationX(-offset);
            container.setTranslationX(0);
        }
    }

    public void animateSwipe(boolean editMode) {
        int offset = ViewStateHelper.toDp(40);
        if (editMode) {
            // Skips the animation when the row is already shifted, so repeated calls do not
            // restart it from the closed position.
            if (container.getTranslationX() != offset) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(checkView, "translationX", -offset, 0),
                        ObjectAnimator.ofFloat(container, "translationX", 0, offset));
                animatorSet.setDuration(200);
                animatorSet.start();
            }
        } else {
            // Leaving edit mode unchecks the row at once, before the fragment clears the adapter's
            // selection.
            checkView.setSelected(false);
            if (container.getTranslationX() != 0) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(checkView, "translationX", 0, -offset),
                        ObjectAnimator.ofFloat(container, "translationX", offset, 0));
                animatorSet.setDuration(200);
                animatorSet.start();
            }
        }
    }
}
