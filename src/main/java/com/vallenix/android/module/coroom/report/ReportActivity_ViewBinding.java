/*
 * Butter Knife binding for ReportActivity. The constructor finds all 15 bound views by id under
 * the given root and assigns them to the activity's public fields. unbind clears the same 15
 * fields and the target, and it may run only once.
 */
package com.vallenix.android.module.coroom.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.videoplayer.FbVideoView;

import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity reportActivity, View view) {
        this.target = reportActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not the given class,
        // so a mismatched layout fails when the binding is built.
        reportActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        // Fields declared as plain View use findRequiredView, which only checks that the view
        // exists.
        reportActivity.rankEntryView = Utils.findRequiredView(view, R.id.rank_entry, "field 'rankEntryView'");
        reportActivity.roomNameView = Utils.findRequiredViewAsType(view, R.id.room_name, "field 'roomNameView'", TextView.class);
        reportActivity.openTimeView = Utils.findRequiredViewAsType(view, R.id.room_time, "field 'openTimeView'", TextView.class);
        // videoView must be an FbVideoView, because ReportActivity calls its playback and release
        // methods.
        reportActivity.videoView = Utils.findRequiredViewAsType(view, R.id.video, "field 'videoView'", FbVideoView.class);
        reportActivity.videoBtnView = Utils.findRequiredViewAsType(view, R.id.video_btn, "field 'videoBtnView'", ImageView.class);
        reportActivity.snapshotView = Utils.findRequiredViewAsType(view, R.id.default_snapshot, "field 'snapshotView'", ImageView.class);
        reportActivity.studyTimeView = Utils.findRequiredViewAsType(view, R.id.study_time, "field 'studyTimeView'", TextView.class);
        reportActivity.rankView = Utils.findRequiredViewAsType(view, R.id.rank, "field 'rankView'", TextView.class);
        reportActivity.studyStudents = Utils.findRequiredViewAsType(view, R.id.study_students, "field 'studyStudents'", TextView.class);
        reportActivity.conversationTimesView = Utils.findRequiredViewAsType(view, R.id.conversation_times, "field 'conversationTimesView'", TextView.class);
        reportActivity.contentWrapper = Utils.findRequiredView(view, R.id.content_wrapper, "field 'contentWrapper'");
        reportActivity.hintView = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hintView'", TextView.class);
        // loadingView, hintView and contentWrapper are the three state views that ReportActivity
        // switches between loading, error and content.
        reportActivity.loadingView = Utils.findRequiredView(view, R.id.loading, "field 'loadingView'");
        reportActivity.share = Utils.findRequiredView(view, R.id.share, "field 'share'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ReportActivity reportActivity = this.target;
        if (reportActivity != null) {
            // target is cleared first, so a second call finds null and reaches the exception.
            this.target = null;
            reportActivity.titleBar = null;
            reportActivity.rankEntryView = null;
            reportActivity.roomNameView = null;
            reportActivity.openTimeView = null;
            reportActivity.videoView = null;
            reportActivity.videoBtnView = null;
            reportActivity.snapshotView = null;
            reportActivity.studyTimeView = null;
            reportActivity.rankView = null;
            reportActivity.studyStudents = null;
            reportActivity.conversationTimesView = null;
            reportActivity.contentWrapper = null;
            reportActivity.hintView = null;
            reportActivity.loadingView = null;
            reportActivity.share = null;
            return;
        }
        // Reached only when unbind runs again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
