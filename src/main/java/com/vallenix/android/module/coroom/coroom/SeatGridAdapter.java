/*
 * Lays out a shared study room's seats as a paged grid and binds each seat to the user who sits
 * there. Users are stored by seat index in reading order (row by row within a page). The
 * horizontal grid, though, fills each column from top to bottom. getDataIndex and findPosition
 * convert between these two orders. The list is padded to whole pages of empty seats, and taps on
 * other students' seats go to onInform. The holder also takes video frames and duration text
 * pushed from outside.
 */
package com.vallenix.android.module.coroom.coroom;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

import java.util.List;

import unnamed.Consumer;
import unnamed.SpeakerStateModel;
import unnamed.UserManager;

/**
 * The seats of a shared study room in pages of rows x columns, laid out by a horizontal grid
 * (items fill a column top to bottom). Seats are read row by row within a page; seats past the
 * users are empty. Tapping another student's seat offers to report them.
 */
public class SeatGridAdapter extends RecyclerView.Adapter<SeatGridAdapter.SeatViewHolder> {
    public final int rows;
    public final int columns;
    public final long teacherUserId;
    public final Consumer<UserInfo> onInform;
    /**
     * Maps a seat index in reading order to the user sitting there. setUsers fills keys 0 to n-1
     * in list order, and a missing key means an empty seat.
     */
    public final SparseArray<UserInfo> users = new SparseArray<>();

    public SeatGridAdapter(int rows, int columns, long teacherUserId, Consumer<UserInfo> onInform) {
        this.rows = rows;
        this.columns = columns;
        this.teacherUserId = teacherUserId;
        this.onInform = onInform;
    }

    /**
     * Replaces all seats at once. The first user in the list takes seat 0, and the whole grid is
     * then redrawn.
     */
    public void setUsers(List<UserInfo> list) {
        users.clear();
        for (int i = 0; i < list.size(); i++) {
            users.put(i, list.get(i));
        }
        notifyDataSetChanged();
    }

    public SparseArray<UserInfo> getUsers() {
        return users;
    }

    public int getUserCount() {
        return users.size();
    }

    public int getPageSize() {
        return rows * columns;
    }

    // seat (reading order) shown at the adapter position
    public int getDataIndex(int position) {
        // Converts a column-first position into a row-first seat index. Example with rows 2 and
        // columns 3 (page size 6): position 7 is on page 1, in-page 1, column 0 and row 1, which
        // gives seat 6 + 1*3 + 0 = 9.
        int page = position / getPageSize();
        int inPage = position % getPageSize();
        int column = inPage / rows;
        int row = inPage % rows;
        return page * getPageSize() + row * columns + column;
    }

    // adapter position of the user's seat, or -1
    public int findPosition(int userId) {
        // Checks each entry for a matching id and turns the first match's seat index back into a
        // grid position, the reverse of getDataIndex. Example with rows 2 and columns 3: seat 9 is
        // on page 1, in-page 3, row 1 and column 0, which gives 6 + 0*2 + 1 = 7.
        for (int i = 0; i < users.size(); i++) {
            if (users.valueAt(i) != null && users.valueAt(i).getId() == userId) {
                int index = users.keyAt(i);
                int page = index / getPageSize();
                int inPage = index % getPageSize();
                int row = inPage / columns;
                int column = inPage % columns;
                return page * getPageSize() + column * rows + row;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Rounds up to whole pages and shows at least one. Example with page size 6: 7 users give
        // (7+5)/6 = 2 pages, so 12 seats; 0 users give one page of 6 empty seats.
        int pages = Math.max(1, (users.size() + getPageSize() - 1) / getPageSize());
        return pages * getPageSize();
    }

    @NonNull
    @Override
    public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeatViewHolder(parent, columns);
    }

    @Override
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {
        // Positions past the last user map to seat indexes with no key, so get returns null and
        // the seat is drawn as empty.
        UserInfo user = users.get(getDataIndex(position));
        holder.bind(user);
        // There is no report action on an empty seat, on the teacher's seat or on the current
        // user's own seat.
        holder.itemView.setOnClickListener(user == null || user.getId() == teacherUserId
                || Integer.valueOf(user.getId()).equals(UserManager.getInstance().getUserId()) ? null : v -> onInform.accept(user));
    }

    public static class SeatViewHolder extends RecyclerView.ViewHolder {
        public final YUVVideoView videoView;
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView durationView;

        public SeatViewHolder(@NonNull ViewGroup parent, int columns) {
            super(new FrameLayout(parent.getContext()));
            FrameLayout root = (FrameLayout) itemView;
            // Each seat is one screen width divided by columns, so exactly `columns` seats fit
            // across a page. Height follows the grid.
            int width = parent.getResources().getDisplayMetrics().widthPixels / columns;
            root.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            root.setBackgroundColor(0xFF2A2B38);
            videoView = new YUVVideoView(parent.getContext());
            root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            avatarView = new ImageView(parent.getContext());
            // The avatar is a square of a third of the seat width, centred over the video.
            root.addView(avatarView, new FrameLayout.LayoutParams(width / 3, width / 3, Gravity.CENTER));
            nameView = new TextView(parent.getContext());
            nameView.setTextColor(0xFFFFFFFF);
            root.addView(nameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            durationView = new TextView(parent.getContext());
            durationView.setTextColor(0xFFFFFFFF);
            root.addView(durationView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        public void bind(UserInfo user) {
            // renderFrame hides the avatar, and holders are reused. So the avatar is shown again
            // on every bind, until a frame arrives for this seat.
            avatarView.setVisibility(View.VISIBLE);
            if (user == null) {
                // Clearing the image and the duration keeps a reused holder from showing the
                // previous user on an empty seat.
                avatarView.setImageDrawable(null);
                nameView.setText("空座");
                durationView.setText(null);
                return;
            }
            nameView.setText(user.getName());
            Glide.with(avatarView).load(user.getAvatar())
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into(avatarView);
        }

        public void setDuration(String duration) {
            durationView.setText(duration);
        }

        /**
         * The first frame hides the avatar, so the video shows through. The frame is queued on the
         * video view to be drawn.
         */
        public void renderFrame(SpeakerStateModel.SpeakerState speakerState) {
            avatarView.setVisibility(View.GONE);
            videoView.enqueueFrame(speakerState);
        }

        public Bitmap getVideoBitmap() {
            return videoView.getBitmap();
        }
    }
}
