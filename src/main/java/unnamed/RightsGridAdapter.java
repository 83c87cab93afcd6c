/*
 * RecyclerView adapter over the member lectures of a Rights item. Each card is built in code as a
 * vertical stack of cover, title and episode count, and a click routes to that lecture's episode
 * list. The lecture list is copied once, in the constructor.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of the member courses of a rights item: cover, title and episode count; a card
 * opens the course's episode list.
 */
public class RightsGridAdapter extends RecyclerView.Adapter<RightsGridAdapter.CardHolder> {
    public final Rights rights;
    public final List<Rights.Lecture> lectures = new ArrayList<>();

    public RightsGridAdapter(Rights rights) {
        this.rights = rights;
        // Later changes to the Rights content do not reach the grid.
        Rights.MemberLecture memberLecture = rights.getContentData(Rights.MemberLecture.class);
        // Missing content or missing lectures leave an empty grid.
        if (memberLecture != null && memberLecture.getLectures() != null) {
            lectures.addAll(memberLecture.getLectures());
        }
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view is built in code, and the holder keeps direct references to them, so binding
        // needs no view lookups.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(parent.getContext());
        cover.setAdjustViewBounds(true);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover fills the width at a fixed 90dp height, cropped to fit.
        layout.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(90)));
        TextView title = new TextView(parent.getContext());
        // Long titles are cut to two lines.
        title.setMaxLines(2);
        layout.addView(title);
        TextView count = new TextView(parent.getContext());
        layout.addView(count);
        return new CardHolder(layout, cover, title, count);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        Rights.Lecture lecture = lectures.get(position);
        holder.title.setText(lecture.getTitle());
        // An episode count of 12 shows as "12课程".
        holder.count.setText(String.format("%s课程", lecture.getEpisodeNum()));
        // The image load is skipped when isContextValid rejects the cover's context; the cover
        // then keeps whatever it showed before.
        if (ViewContextUtils.isContextValid(holder.cover)) {
            // The cover URL goes through UrlEncoder before Glide loads it.
            Glide.with(holder.cover).load(UrlEncoder.encode(lecture.getCoverImage())).into(holder.cover);
        }
        // A fresh listener is set on every bind and captures that position's lecture.
        holder.itemView.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For example, lecture id 9 gives "/<prefix>/member/lecture/9/episode/list", where the
            // prefix is the lecture's ke course prefix.
            builder.setPath(String.format("/%s/member/lecture/%s/episode/list", lecture.getKeCoursePrefix(), lecture.getId()));
            // The lecture title is passed to the episode list as the "title" param.
            builder.addParam("title", lecture.getTitle());
            Router.getInstance().open(v.getContext(), builder.build());
        });
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView count;

        public CardHolder(@NonNull LinearLayout itemView, ImageView cover, TextView title, TextView count) {
            super(itemView);
            this.cover = cover;
            this.title = title;
            this.count = count;
        }
    }
}
