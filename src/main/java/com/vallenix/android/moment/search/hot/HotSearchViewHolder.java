/*
 * Renders one hot topic row, with a rank badge, the topic name and a type icon, and opens the
 * topic on tap while logging a statistics event. The constructor inflates the row layout and binds
 * its fields, and bind sets every view again, so the holder can be reused for another topic.
 */
package com.vallenix.android.moment.search.hot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;

import unnamed.CommentLauncher;
import unnamed.StatisticsLogger;

public class HotSearchViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.num_bg)
    public ImageView numBg;

    @BindView(R.id.num_txt)
    public TextView numTxt;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.icon)
    public ImageView icon;

    public HotSearchViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_hot_search_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(Topic topic) {
        // Ranks 1 to 3 get their own image and hide the number; any other rank, including 0 or a
        // negative one, is shown as text, e.g. rank 7 shows "7".
        if (topic.getRank() == 1 || topic.getRank() == 2 || topic.getRank() == 3) {
            numBg.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
            numTxt.setVisibility(View.INVISIBLE);
            if (topic.getRank() == 1) {
                numBg.setImageResource(R.drawable.moment_search_index1);
            } else if (topic.getRank() == 2) {
                numBg.setImageResource(R.drawable.moment_search_index2);
            } else if (topic.getRank() == 3)  {
                numBg.setImageResource(R.drawable.moment_search_index3);
            }
        } else {
            numBg.setVisibility(View.INVISIBLE);
            numTxt.setVisibility(View.VISIBLE);
            numTxt.setText(String.valueOf(topic.getRank()));
        }
        title.setText(topic.getName());

        // The icon is made visible again first because a reused row may have hidden it; show types
        // 5, 3 and 8 each pick an icon, and any other type hides it.
        icon.setVisibility(View.VISIBLE);
        if (topic.getShowType() == 5) {
            // 最新话题
            icon.setImageResource(R.drawable.moment_new);
        } else if (topic.getShowType() == 3) {
            // 热门话题
            icon.setImageResource(R.drawable.moment_hot);
        } else if (topic.getShowType() == 8) {
            // 推荐话题
            icon.setImageResource(R.drawable.moment_recommend);
        } else {
            icon.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a tap uses the id of the topic bound last.
        itemView.setOnClickListener(v -> {
            CommentLauncher.openTopic(itemView.getContext(), topic.getId(), "搜索推荐");
            StatisticsLogger.trackWithId(30030025L);
        });
    }
}
