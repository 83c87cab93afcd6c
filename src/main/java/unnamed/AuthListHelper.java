/*
 * Binds a user's certification types to a RecyclerView as a row of small icons loaded by Glide.
 * bindAuthList hides the list when there is nothing to show. Otherwise it gives the list a
 * horizontal LinearLayoutManager on first use and sets a fresh AuthIconAdapter over the user's
 * array on every call. canShowOne2One is a separate check on the user's isOneByOneTeacher flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.moment.bean.AuthType;
import com.vallenix.android.business.moment.bean.UserInfo;

/**
 * Shows a user's certification icons in a horizontal list next to the name.
 */
public class AuthListHelper {

    public static void bindAuthList(UserInfo userInfo, RecyclerView listView) {
        if (listView == null) {
            return;
        }
        // A null user, a null array and an empty array all hide the list with GONE, so it takes no
        // space in the layout.
        if (userInfo == null || userInfo.getAuthTypes() == null || userInfo.getAuthTypes().length == 0) {
            listView.setVisibility(View.GONE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        // The layout manager is only set when missing, so one set in XML or by an earlier bind is
        // kept.
        if (listView.getLayoutManager() == null) {
            listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), RecyclerView.HORIZONTAL, false));
        }
        // The adapter keeps the array it is given, so a later bind with another user simply
        // replaces the adapter.
        listView.setAdapter(new AuthIconAdapter(userInfo.getAuthTypes()));
    }

    /**
     * The 1v1 entry is shown on the home page of a 1v1 teacher.
     */
    public static boolean canShowOne2One(UserInfo userInfo) {
        // Only the value 1 counts; any other value, or a null user, gives false.
        return userInfo != null && userInfo.isOneByOneTeacher == 1;
    }

    public static class AuthIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final AuthType[] authTypes;

        public AuthIconAdapter(AuthType[] authTypes) {
            this.authTypes = authTypes;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each icon is a 14dp square, with a 2dp gap to its right.
            int size = DensityUtils.dp2px(14.0F);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = DensityUtils.dp2px(2.0F);
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position indexes authTypes directly, so the count and the array always match.
            Glide.with(holder.itemView).load(authTypes[position].iconUrl).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return authTypes.length;
        }
    }
}
