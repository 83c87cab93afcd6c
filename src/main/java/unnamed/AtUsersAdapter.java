/*
 * Shows a user list split into two titled sections, inside a load-more list. Items are BaseData: a
 * user row is any UserMainPageInfo, and a section header is one of the two static marker objects
 * placed in the list. getItemViewType maps these to 0, 1 and 2. createItemView builds a header
 * view or an AtUsersViewHolder from that type, and bindItemView fills it, passing user clicks to
 * itemClickListener2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.create.at.AtUsersViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AtUsersAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {
    /**
     * Markers are compared with ==, so only these exact instances render as headers; any other
     * plain BaseData falls through to the parent's view type.
     */
    public final static BaseData recentContactsMarker = new BaseData();
    public final static BaseData friendsMarker = new BaseData();
    public final ResultFunction<UserMainPageInfo, Boolean> itemClickListener2;

    public AtUsersAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, ResultFunction<UserMainPageInfo, Boolean> itemClickListener2) {
        super(loadMoreListener);
        this.itemClickListener2 = itemClickListener2;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is left to LoadMoreAdapter's own view type, so getItem is never called
        // for it here.
        if (position >= getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        BaseData baseData = getItem(position);
        if (baseData instanceof UserMainPageInfo) {
            return 0;
        } else if (baseData == recentContactsMarker) {
            return 1;
        } else if (baseData == friendsMarker) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AtUsersViewHolder) {
            ((AtUsersViewHolder) viewHolder).bind((UserMainPageInfo)getItem(position));
            // The handler reads the item at the position captured when the row was bound, and the
            // Boolean returned by the listener is not used.
            viewHolder.itemView.setOnClickListener(v -> {
                if(this.itemClickListener2 != null)
                    this.itemClickListener2.apply((UserMainPageInfo)getItem(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (getItemViewType(position) == 1) {
            ((TextView) viewHolder.itemView.findViewById(R.id.text)).setText(getRecentContactsTitle());
        } else if (getItemViewType(position) == 2) {
            ((TextView) viewHolder.itemView.findViewById(R.id.text)).setText(getFriendsTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Both header types share one layout and differ only in the title set in bindItemView;
        // every other view type gets an AtUsersViewHolder.
        if (viewType == 1 || viewType == 2) {
            viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_at_part_view, parent, false)) {

            };
        } else {
            viewHolder = new AtUsersViewHolder(parent);
        }
        return viewHolder;
    }

    public String getRecentContactsTitle() {
        return "最近联系人";
    }

    public String getFriendsTitle() {
        return "我的好友";
    }
}
