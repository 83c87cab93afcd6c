/*
 * Shows one avatar per user and loads each avatarUrl into its image view with Glide. setUsers
 * stores the caller's list reference and refreshes every row, and a null list shows no rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.coroom.data.UserInfo;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class RoomUserAdapter extends RecyclerView.Adapter<RoomUserAdapter.AvatarViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list reach the RecyclerView only
     * after setUsers or another notify call.
     */
    public List<UserInfo> users;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with null users.
        return users != null ? users.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AvatarViewHolder(parent);
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView avatarView;

        public AvatarViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coroom_room_list_item_avatar, parent, false));
            // avatarView stays null unless the layout's root is a SelectableRoundedImageView, and
            // then bind does nothing.
            if (this.itemView instanceof SelectableRoundedImageView) {
                avatarView = (SelectableRoundedImageView) this.itemView;
            }
        }

        public void bind(UserInfo info) {
            // When this returns early, a recycled view keeps whatever image it showed before.
            if (info == null || avatarView == null) {
                return;
            }
            Glide.with(this.itemView.getContext())
                    .load(info.avatarUrl)
                    .into(avatarView);
        }
    }
}
