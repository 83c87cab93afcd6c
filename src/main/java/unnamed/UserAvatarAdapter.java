/*
 * Shows one avatar per study room user in a RecyclerView. Each row inflates a fixed item layout
 * and loads the user's avatar URL into it with Glide, showing a default avatar while loading or on
 * failure.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;

public class UserAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so after changing it the caller must notify the adapter.
     */
    public final List<ZixiStudyRoom.RoomUser> users;


    public UserAvatarAdapter(List<ZixiStudyRoom.RoomUser> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_user_item, parent, false);
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract; the
        // avatar view is looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when ViewContextUtils.isViewValid rejects the item view.
        if (!ViewContextUtils.isContextValid(holder.itemView)) {
            return;
        }
        ImageView avatar = holder.itemView.findViewById(R.id.avatar);
        // A request manager tied to the view follows that view's lifecycle. Loading into the same
        // ImageView replaces any earlier request for a recycled row.
        final RequestManager requestManager = Glide.with(avatar);
        // These default options are set on the request manager at every bind and also apply to its
        // later requests.
        requestManager.applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.user_avatar_default)
                .error(R.drawable.user_avatar_default));
        requestManager.load(users.get(position).getAvatarUrl()).into(avatar);
    }
}
