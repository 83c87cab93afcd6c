/*
 * Shows the full list of comments for one lecture, opened by a route whose path supplies kePrefix
 * and lectureId. onCreate sets the title, builds a data source keyed by those two values, and
 * gives the list adapter that source plus a page helper that fetches each page through the
 * source's loadComments.
 */
package com.vallenix.android.ke.detail.comments;

import android.os.Bundle;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.ArrayListAdapter;
import unnamed.LectureCommentViewHolder;
import unnamed.LectureCommentsDataSource;
import unnamed.LectureCommentsPageHelper;

@Route({"/{kePrefix}/lecture/comment/{lectureId}"})
public class LectureCommentsActivity extends BaseActivity {
    @PathVariable
    public String kePrefix;

    @PathVariable
    public int lectureId;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    public ArrayListAdapter<LectureComment, Integer, LectureCommentViewHolder> commentList = new ArrayListAdapter<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // titleBar and the route-filled kePrefix and lectureId are only read after this call, so
        // they must already be set by the time it returns.
        super.onCreate(savedInstanceState);
        titleBar.setTitle("课程评价");

        LectureCommentsDataSource dataSource = new LectureCommentsDataSource(kePrefix, lectureId);
        LectureCommentsPageHelper pageHelper = new LectureCommentsPageHelper(dataSource::loadComments);
        // The list looks up its views inside the content root, which holds the ke_list layout
        // returned by getLayoutResId.
        commentList.initView(findViewById(android.R.id.content));
        commentList.init(this, dataSource, pageHelper);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ke_list;
    }
}
