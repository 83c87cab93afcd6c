/*
 * Fills the eight annotated views of ForwardPostViewHolder from its item view; ButterKnife.bind
 * finds this class by the holder's class name and runs the constructor. Views read with a type are
 * checked against it, while the removed, question and both extra containers are taken as plain
 * Views. Any missing id fails with an exception that names the field.
 */
package com.vallenix.android.moment.post.forward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ForwardSecondArticleView;
import com.vallenix.android.moment.lecture.LectureContentView;

import butterknife.internal.Utils;

public class ForwardPostViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ForwardPostViewHolder_ViewBinding(ForwardPostViewHolder target, View source) {
        target.originPostContent = Utils.findRequiredViewAsType(source, R.id.origin_post_content, "field 'originPostContent'", TextView.class);
        // The image list must be a RecyclerView here because the holder's constructor adds an item
        // decoration to it right after binding.
        target.originImagesView = Utils.findRequiredViewAsType(source, R.id.origin_post_images, "field 'originImagesView'", RecyclerView.class);
        target.originPostRemovedView = Utils.findRequiredView(source, R.id.origin_post_removed, "field 'originPostRemovedView'");
        target.originQuestionContainer = Utils.findRequiredView(source, R.id.origin_question, "field 'originQuestionContainer'");
        target.originArticleView = Utils.findRequiredViewAsType(source, R.id.forward_second_article_view, "field 'originArticleView'", ForwardSecondArticleView.class);
        target.originLectureView = Utils.findRequiredViewAsType(source, R.id.origin_lecture_view, "field 'originLectureView'", LectureContentView.class);
        target.originExtraView = Utils.findRequiredView(source, R.id.origin_extra_container, "field 'originExtraView'");
        target.originJpbExtraView = Utils.findRequiredView(source, R.id.origin_jpb_extra_container, "field 'originJpbExtraView'");
    }

    @Override
    public void unbind() {

    }
}
