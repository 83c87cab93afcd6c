/*
 * Looks up the four views of the word-list header row (progress bar, percent text, title and
 * subtitle) and stores them in a WordsActivity.HeadVH. unbind does nothing, so the holder keeps
 * its references.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class WordsActivity$HeadVH_ViewBinding implements Unbinder {
    @UiThread
    public WordsActivity$HeadVH_ViewBinding(WordsActivity.HeadVH headVH, View view) {
        // wordProgress is taken as a plain View because HeadVH only resizes it through its layout
        // params.
        headVH.wordProgress = Utils.findRequiredView(view, R.id.words_progress, "field 'wordProgress'");
        headVH.progressText = Utils.findRequiredViewAsType(view, R.id.progress_text, "field 'progressText'", TextView.class);
        headVH.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        headVH.subTitleView = Utils.findRequiredViewAsType(view, R.id.sub_title, "field 'subTitleView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
