/*
 * Fills a RecyclerView of avatar seats. setItems replaces the held users and redraws everything.
 * The item count is the larger of the fixed seat count and the number of users, so extra users add
 * seats instead of being cut off. Seats beyond the users bind a null url and show the default
 * avatar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Seats of the vote dialog: userCount avatars, filled in order by the users sent so far; the rest
 * show the default avatar.
 */
public class VoteUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int userCount;
    public final List<ZixiStudyRoom.RoomUser> users = new ArrayList<>();

    public VoteUserAdapter(int userCount) {
        this.userCount = userCount;
    }

    public void setItems(List<ZixiStudyRoom.RoomUser> roomUsers) {
        users.clear();
        if (roomUsers != null) {
            users.addAll(roomUsers);
        }
        // A whole-list refresh, because both the content and the item count may change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough, because binding looks up the avatar by id each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zixi_user_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView avatar = holder.itemView.findViewById(R.id.avatar);
        // Example: 5 seats and 3 users bind positions 0 to 2 to their urls and positions 3 and 4
        // to null.
        String url = position < users.size() ? users.get(position).avatarUrl : null;
        // The placeholder and the error image are both the default avatar, so empty seats, pending
        // loads and failed loads look the same; all are cropped to a circle.
        Glide.with(avatar).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default)
                        .error(R.drawable.user_avatar_default))
                .into(avatar);
    }

    @Override
    public int getItemCount() {
        return Math.max(userCount, users.size());
    }
}
