/*
 * Assigns the TopicViewHolder view fields from the inflated item view when ButterKnife.bind runs
 * in the holder's constructor.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import butterknife.internal.Utils;

public class TopicViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
        // Text views go through findRequiredViewAsType, which fails with a message naming the
        // field when the id is missing. Plain views use findViewById and stay null if absent.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.top = source.findViewById(R.id.top);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.titleNoSub = Utils.findRequiredViewAsType(source, R.id.title_no_sub, "field 'titleNoSub'", TextView.class);
        target.readNum = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNum'", TextView.class);
        target.discussNum = Utils.findRequiredViewAsType(source, R.id.discuss_num, "field 'discussNum'", TextView.class);
        target.seeAll = source.findViewById(R.id.see_all);
        target.bg = source.findViewById(R.id.bg);
        target.addPost = source.findViewById(R.id.add_post);
    }

    @Override
    public void unbind() {

    }
}
