/*
 * Assigns PostBaseContentView's annotated fields from the inflated hierarchy and clears them again
 * on unbind. ButterKnife.bind(this) in the view's constructor finds this class by name and passes
 * the view as both target and source, so every lookup searches the view's own inflated layout.
 * Required lookups through Utils throw when an id is missing or has the wrong type. Only postFrom
 * is optional and may stay null.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

import butterknife.internal.Utils;

public class PostBaseContentView_ViewBinding implements Unbinder {
    public PostBaseContentView target;

    @UiThread
    public PostBaseContentView_ViewBinding(PostBaseContentView target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content,
                "field 'content'", HorizontalExpandableTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images,
                "field 'recyclerView'", RecyclerView.class);
        target.postContentContainer = Utils.findRequiredView(source, R.id.post_content_container,
                "field 'postContentContainer'");
        target.videoGroup = Utils.findRequiredView(source, R.id.video_group,
                "field 'videoGroup'");
        target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover,
                "field 'videoCover'", ImageView.class);
        target.forwardPost = Utils.findRequiredView(source, R.id.forward_post,
                "field 'forwardPost'");
        target.forwardPostContent = Utils.findRequiredViewAsType(source, R.id.forward_post_content,
                "field 'forwardPostContent'", ViewStub.class);
        target.questionPost = Utils.findRequiredView(source, R.id.question_post,
                "field 'questionPost'");
        target.questionPostContent = Utils.findRequiredViewAsType(source, R.id.question_post_content,
                "field 'questionPostContent'", ViewStub.class);
        target.forwardArticleView = Utils.findRequiredViewAsType(source, R.id.forward_article_view,
                "field 'forwardArticleView'", ForwardArticleView.class);
        target.lectureView = Utils.findRequiredViewAsType(source, R.id.lecture_view,
                "field 'lectureView'", LectureContentView.class);
        // A layout without R.id.from leaves postFrom null, which is why the view null-checks it
        // before use.
        target.postFrom = Utils.findOptionalViewAsType(source, R.id.from,
                "field 'postFrom'", TextView.class);
    }

    /**
     * Works only once. It drops the target reference before nulling the fields, so a second call
     * finds target null and throws. Afterwards every bound field on the view is null, and no bind
     * method can run on it.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostBaseContentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.content = null;
        target.recyclerView = null;
        target.postContentContainer = null;
        target.videoGroup = null;
        target.videoCover = null;
        target.forwardPost = null;
        target.forwardPostContent = null;
        target.questionPost = null;
        target.questionPostContent = null;
        target.forwardArticleView = null;
        target.lectureView = null;
        target.postFrom = null;
    }
}
