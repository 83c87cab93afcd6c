/*
 * Fills the header holder's see-all field from the inflated row; findRequiredView throws if the
 * layout lacks that id, so the holder never ends up with a missing view.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ExamExperienceHeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExamExperienceHeaderViewHolder_ViewBinding(ExamExperienceHeaderViewHolder target, View source) {
        target.seeAll = Utils.findRequiredView(source, R.id.see_all, "field 'seeAll'");
    }

    /**
     * Nothing is released here because no reference to the target is kept.
     */
    @Override
    public void unbind() {

    }
}
