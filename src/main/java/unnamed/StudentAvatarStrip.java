/*
 * Inflates a horizontal strip of round student avatars into a root view and refreshes it from a
 * lesson LiveData. Each lesson update builds a new adapter over at most the first eight room
 * users, and each row loads its avatar URL with Glide, falling back to a default image.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.zixi.bszx.R;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;

public class StudentAvatarStrip {
    /**
     * The layout is inflated with attach true, so the recycler view is looked up from rootView
     * itself.
     */
    public StudentAvatarStrip(ViewGroup rootView, LifecycleOwner lifecycleOwner, LiveData<ZixiLesson> lessonData) {
        ViewUtils.inflateView(rootView, R.layout.bszx_student_horizontal_avatar_view, true);
        RecyclerView avatarList = (RecyclerView) rootView.findViewById(R.id.room_student_recycler_view);
        avatarList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        avatarList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Negative spacing so neighbouring avatars overlap
                outRect.right -= DimenUtils.dpToPx(10);
            }
        });
        // Observation is tied to lifecycleOwner; each emitted lesson replaces the whole adapter
        // instead of updating the existing one.
        lessonData.observe(lifecycleOwner, (lesson) -> {
            List<ZixiStudyRoom.RoomUser> roomUsers = lesson.getStudyRoom().roomUsers;
            // Caps the list at eight: 12 users show the first 8, while 5 users give maxSize 5 so
            // subList stays in range.
            int maxSize = 8;
            if (roomUsers.size() <= maxSize) {
                maxSize = roomUsers.size();
            }
            // subList is a view of the lesson's list, so the adapter reads whatever that list
            // holds at bind time.
            avatarList.setAdapter(new StudentAvatarAdapter(lesson.getStudyRoom().roomUsers.subList(0, maxSize)));
        });
    }

    public static class StudentAvatarAdapter extends RecyclerView.Adapter {
        public final List<ZixiStudyRoom.RoomUser> roomUsers;

        public StudentAvatarAdapter(List<ZixiStudyRoom.RoomUser> roomUsers) {
            this.roomUsers = roomUsers;
        }

        @Override
        public int getItemCount() {
            return roomUsers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ImageView image = (ImageView) holder.itemView.findViewById(R.id.avatar);
            // Glide.with(image) ties the load to the image's lifecycle; the circle crop and the
            // default placeholder and error image are set as defaults on that manager before
            // loading.
            RequestManager requestManager = Glide.with(image);
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default);
            requestManager.applyDefaultRequestOptions(options);
            requestManager.load(roomUsers.get(position).getAvatarUrl()).into(image);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous holder is enough because onBindViewHolder finds the avatar view
            // on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bszx_student_horizontal_avatar_item_view, parent, false)) {
            };
        }
    }
}
