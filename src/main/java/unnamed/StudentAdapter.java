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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coroom_room_list_item_avatar, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView avatar = holder.itemView.findViewById(R.id.avatar);
        Glide.with(avatar).load(users.get(position).avatarUrl)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(avatar);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
