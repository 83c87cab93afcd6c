/*
 * Copies three child views of a score bar layout (rating bar, score text, comment count) into a
 * VideoScoreBarView's fields when constructed, failing at once if a required id is missing or has
 * the wrong type, while unbind drops only the stored target reference.
 */
package com.vallenix.android.question.common.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class VideoScoreBarView_ViewBinding implements Unbinder {
    public VideoScoreBarView target;

    @UiThread
    public VideoScoreBarView_ViewBinding(VideoScoreBarView videoScoreBarView, View view) {
        this.target = videoScoreBarView;
        videoScoreBarView.scoreBar = Utils.findRequiredViewAsType(view, R.id.score_bar, "field 'scoreBar'", RatingBar.class);
        videoScoreBarView.scoreTextView = Utils.findRequiredViewAsType(view, R.id.episode_score_text, "field 'scoreTextView'", TextView.class);
        videoScoreBarView.commentCountView = Utils.findRequiredViewAsType(view, R.id.episode_comment_count, "field 'commentCountView'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoScoreBarView target = this.target;
        // A null target means unbind already ran, so a second call throws instead of returning
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
