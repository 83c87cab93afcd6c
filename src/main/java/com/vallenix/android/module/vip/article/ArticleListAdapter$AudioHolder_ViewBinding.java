/*
 * Fills the view fields of an ArticleListAdapter.AudioHolder from its row view and empties them on
 * unbind. The ids match the @BindView annotations on AudioHolder, and every lookup is required, so
 * the row layout must contain all nine views.
 */
package com.vallenix.android.module.vip.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class ArticleListAdapter$AudioHolder_ViewBinding implements Unbinder {
    private ArticleListAdapter.AudioHolder target;

    @UiThread
    public ArticleListAdapter$AudioHolder_ViewBinding(ArticleListAdapter.AudioHolder target, View source) {
        this.target = target;

        // divider, audition and bodyLayout are only needed as plain View, so no type check is done
        // for them.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", TextView.class);
        target.audition = Utils.findRequiredView(source, R.id.audition, "field 'audition'");
        target.audioContent = Utils.findRequiredViewAsType(source, R.id.audio_content, "field 'audioContent'", TextView.class);
        target.audioDuring = Utils.findRequiredViewAsType(source, R.id.audio_during, "field 'audioDuring'", TextView.class);
        target.readStatus = Utils.findRequiredViewAsType(source, R.id.read_status, "field 'readStatus'", TextView.class);
        target.bodyLayout = Utils.findRequiredView(source, R.id.bodyLayout, "field 'bodyLayout'");
        // audio_play_anim must be an SVGAImageView and audio_start_play an ImageView, or the typed
        // lookup throws.
        target.audioPlayAnim = Utils.findRequiredViewAsType(source, R.id.audio_play_anim, "field 'audioPlayAnim'", SVGAImageView.class);
        target.audioStartPlay = Utils.findRequiredViewAsType(source, R.id.audio_start_play, "field 'audioStartPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArticleListAdapter.AudioHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call throw, so each binding releases
        // its holder's views exactly once.
        this.target = null;

        target.divider = null;
        target.audioTitle = null;
        target.audition = null;
        target.audioContent = null;
        target.audioDuring = null;
        target.readStatus = null;
        target.bodyLayout = null;
        target.audioPlayAnim = null;
        target.audioStartPlay = null;
    }
}
