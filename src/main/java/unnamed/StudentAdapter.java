/*
 * Shows a row of round avatar images, one per list entry, where a null entry stands for an empty
 * seat. The list is filled in one of two ways: setUsers copies the given users as they are, while
 * setData builds a UserInfo from each room user and then pads with nulls up to capacity. Both
 * replace the whole list and redraw every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.coroom.data.UserInfo;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of the students seated in a room, in a row.
 */
public class StudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<UserInfo> users = new ArrayList<>();

    public void setUsers(List<UserInfo> users) {
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    /**
     * Room users of a zixi room; the seats left up to capacity show as empty avatars.
     */
    public void setData(List<ZixiStudyRoom.RoomUser> roomUsers, int capacity) {
        this.users.clear();
        if (roomUsers != null) {
            for (ZixiStudyRoom.RoomUser roomUser : roomUsers) {
                UserInfo user = new UserInfo();
                user.userId = (int) roomUser.id;
                user.nickName = roomUser.nickName;
                user.avatarUrl = roomUser.avatarUrl;
                this.users.add(user);
            }
        }
        // Pads with null up to capacity: with 2 room users and capacity 5, the list holds 2 users
        // then 3 nulls. A list already at or above capacity is not trimmed.
        while (this.users.size() < capacity) {
            this.users.add(null);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps no fields of its own, so each bind looks up the avatar view again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coroom_room_list_item_avatar, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView avatar = holder.itemView.findViewById(R.id.avatar);
        UserInfo user = users.get(position);
        // A null entry loads a null model, so the default avatar placeholder stays showing. Every
        // image is cropped to a circle.
        Glide.with(avatar).load(user == null ? null : user.avatarUrl)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(avatar);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
