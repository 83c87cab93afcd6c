/*
 * Shows a lesson's resit entry: a label, a time range, a tip and an action area, built from one
 * layout. The constructor inflates the layout, adds it to the parent and looks up the child views.
 * bindData then fills them through three abstract hooks in a fixed order: fillResitView, then
 * formatTimeRange for the time text, then fillFinishActions. A subclass supplies only those hooks.
 */
package com.vallenix.android.gwy.mkjxk.analysis.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;

/**
 * The resit entry of a jam analysis lesson, inflated into its parent: a label, the resit time, the
 * tip and an action area. Each variant fills the label, the time text and the actions.
 */
public abstract class JamResitBaseEntryView {
    public final Context context;
    public final View rootView;
    public final TextView resitView;
    public final TextView timeView;
    public final TextView tipView;
    public final ImageView examFinishIcon;
    public final ViewGroup actionContainer;

    public JamResitBaseEntryView(Context context, ViewGroup parent) {
        this.context = context;
        // Inflating with attachToRoot false and then calling addView puts the entry into the
        // parent exactly once, at construction, so each new instance adds another entry.
        rootView = LayoutInflater.from(context).inflate(R.layout.mkds_jam_resit_entry_view, parent, false);
        parent.addView(rootView);
        resitView = rootView.findViewById(R.id.resit_title);
        timeView = rootView.findViewById(R.id.resit_time);
        tipView = rootView.findViewById(R.id.resit_tip);
        examFinishIcon = rootView.findViewById(R.id.exam_finish_icon);
        actionContainer = rootView.findViewById(R.id.resit_action_container);
    }

    /**
     * Shows the lesson's resit; a lesson without one hides the entry.
     */
    public void bindData(JamAnalysisLessonDetail detail) {
        // GONE rather than INVISIBLE, so a lesson without a resit takes no space in the parent.
        if (detail == null || detail.userJamResit == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        fillResitView(resitView, detail);
        JamAnalysisLessonDetail.UserJamResit.JamResit resit = detail.userJamResit.jamResit;
        // With no jamResit the time text is not set, so timeView keeps whatever text it had
        // before.
        if (resit != null) {
            timeView.setText(formatTimeRange(resit.resitStartTime, resit.resitEndTime));
        }
        tipView.setText(detail.userJamResit.tip);
        // Clearing first means binding again replaces the actions instead of stacking a second set
        // below the first.
        actionContainer.removeAllViews();
        fillFinishActions(actionContainer, detail);
    }

    public abstract void fillResitView(TextView resitView, JamAnalysisLessonDetail detail);

    public abstract String formatTimeRange(long start, long end);

    public abstract void fillFinishActions(ViewGroup actionContainer, JamAnalysisLessonDetail detail);
}
