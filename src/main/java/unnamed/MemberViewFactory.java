package unnamed;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal cards of the member courses of a rights item; a card opens the course's episode list.
 */
public class MemberViewFactory extends RecyclerView.Adapter<MemberViewFactory.CardHolder> {
    public final UserMemberState state;
    public final Rights rights;
    public final List<Rights.Lecture> lectures = new ArrayList<>();

    public MemberViewFactory(UserMemberState state, Rights rights) {
        this.state = state;
        this.rights = rights;
        Rights.MemberLecture memberLecture = rights.getContentData(Rights.MemberLecture.class);
        if (memberLecture != null && memberLecture.getLectures() != null) {
            lectures.addAll(memberLecture.getLectures());
        }
    }

    /**
     * 5.5dp at both ends of the row and between cards.
     */
    public static void applyItemDecoration(RecyclerView recyclerView) {
        final int space = DensityUtils.dp2px(5.5f);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State s) {
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position == 0 ? space * 2 : space;
                RecyclerView.Adapter adapter = parent.getAdapter();
                outRect.right = adapter != null && position == adapter.getItemCount() - 1 ? space * 2 : space;
            }
        });
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CardHolder.create(parent, 140);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        Rights.Lecture lecture = lectures.get(position);
        holder.bind(lecture.getCoverImage(), lecture.getTitle());
        holder.itemView.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath(String.format("/%s/member/lecture/%s/episode/list", lecture.getKeCoursePrefix(), lecture.getId()));
            builder.addParam("title", lecture.getTitle());
            if (state != null) {
                builder.addParam("memberTypes", String.valueOf(state.getMemberType()));
            }
            Router.getInstance().open(v.getContext(), builder.build());
        });
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    /**
     * Cover above a two-line title.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;

        public CardHolder(@NonNull View itemView, ImageView cover, TextView title) {
            super(itemView);
            this.cover = cover;
            this.title = title;
        }

        public static CardHolder create(ViewGroup parent, int widthDp) {
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, parent.getResources().getDisplayMetrics());
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(cover, new LinearLayout.LayoutParams(width, width * 9 / 16));
            TextView title = new TextView(parent.getContext());
            title.setMaxLines(2);
            layout.addView(title);
            return new CardHolder(layout, cover, title);
        }

        public void bind(String coverUrl, CharSequence text) {
            title.setText(text);
            if (ViewUtils2.isContextValid(cover)) {
                Glide.with(cover).load(UrlEncoder.encode(coverUrl)).into(cover);
            }
        }
    }
}
