/*
 * RecyclerView adapter for a list of suggested follows. The row kind is chosen by each item's
 * local view type: 1 is a header, 2 is a footer, anything else is an item row. Item rows show a
 * user (type 1) or a source (type 2) with an avatar, a role icon, a follower count and a
 * horizontal strip of labels. A selector toggles the item's checked flag. A toggle refreshes that
 * row and then reports the position to the outer listener, and setItems reports -1.
 * getSelectedFollowList and getCheckedCount read the checked flags back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.collects.data.BatchFollowReqData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowItemData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the header and footer entries as well as the follow items, because each entry's view
     * type decides how it is drawn.
     */
    public List<DefaultFollowItemData> items = new ArrayList();
    /**
     * Called with a row position after a toggle and with -1 after setItems.
     */
    public OnItemCheckedListener listener;

    public interface OnItemCheckedListener {
        void onItemChecked(int i);
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;

        public FooterViewHolder(@NonNull View view) {
            super(view);
            this.descView = (TextView) view.findViewById(R.id.desc);
        }

        public void bind(String str) {
            this.descView.setText(str);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Adapter for the label strip inside one item row. A null list is treated as empty.
     */
    public static final class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {
        public List<String> labels = new ArrayList();

        public LabelAdapter() {
        }

        @Override
        public int getItemCount() {
            return this.labels.size();
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder labelViewHolder, int i) {
            labelViewHolder.bind(this.labels.get(i));
        }

        @Override
        @NonNull
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new LabelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_collect_fragment_default_follow_item_identity_label_item, viewGroup, false));
        }

        public void setLabels(List<String> list) {
            if (list == null) {
                list = new ArrayList<>();
            }
            this.labels = list;
            notifyDataSetChanged();
        }
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public LabelViewHolder(@NonNull View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
        }

        public void bind(String str) {
            this.nameView.setText(str);
        }
    }

    public static final class FollowViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView fansCountView;
        public RecyclerView labelListView;
        public TextView nameView;
        public ImageView selectorView;
        public ImageView vipIconView;

        public FollowViewHolder(@NonNull View view) {
            super(view);
            this.avatarView = (ImageView) view.findViewById(R.id.avatar);
            this.vipIconView = (ImageView) view.findViewById(R.id.vip_icon);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.fansCountView = (TextView) view.findViewById(R.id.number_of_fans);
            this.labelListView = (RecyclerView) view.findViewById(R.id.identity_label_list);
            this.selectorView = (ImageView) view.findViewById(R.id.selector);
            LabelAdapter labelAdapter = new LabelAdapter();
            // Orientation 0 is horizontal, so the labels scroll sideways.
            this.labelListView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
            this.labelListView.setAdapter(labelAdapter);
        }

        public void bind(DefaultFollowItemData defaultFollowItemData, int i, OnItemCheckedListener onItemCheckedListener) {
            String portraitUrl;
            String displayName;
            int userRole;
            // A null item leaves the row's views as they were last bound.
            if (defaultFollowItemData != null) {
                DefaultFollowItemData.UserBean user = defaultFollowItemData.getUser();
                DefaultFollowItemData.SourceBean source = defaultFollowItemData.getSource();
                int type = defaultFollowItemData.getType();
                // Type 1 with a user shows the user's data and role. Type 2 with a source shows
                // its icon and name with role 0. Any other case shows empty text and role 0.
                if (type != 1 || user == null) {
                    if (defaultFollowItemData.getType() != 2 || source == null) {
                        portraitUrl = "";
                        userRole = 0;
                        displayName = "";
                    } else {
                        portraitUrl = source.getIcon();
                        userRole = 0;
                        displayName = source.getName();
                    }
                } else {
                    portraitUrl = user.getPortraitUrl();
                    userRole = user.getUserRole();
                    displayName = user.getDisplayName();
                }
                this.nameView.setText(displayName);
                UserRoleViewHelper.bindRoleIcon(this.vipIconView, userRole);
                // The default avatar is used both while the image loads and when loading fails.
                Glide.with(this.avatarView).load(portraitUrl).apply(new RequestOptions().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)).into(this.avatarView);
                this.fansCountView.setText("粉丝：" + FollowAdapter.formatFollowerCount(defaultFollowItemData.getFanNum()));
                LabelAdapter labelAdapter = (LabelAdapter) this.labelListView.getAdapter();
                // The label strip is hidden when there are no labels.
                if (CollectionUtils2.isNotEmpty(defaultFollowItemData.getLabels()) && labelAdapter != null) {
                    labelAdapter.setLabels(defaultFollowItemData.getLabels());
                    this.labelListView.setVisibility(View.VISIBLE);
                } else {
                    this.labelListView.setVisibility(View.GONE);
                }
                // Stores the position in the view tag, so the click handler reports the position
                // this row was last bound to.
                this.selectorView.setTag(Integer.valueOf(i));
                this.selectorView.setImageResource(defaultFollowItemData.getChecked() == 1 ? R.drawable.moment_collect_fragment_default_follow_item_selector_selected : R.drawable.moment_collect_fragment_default_follow_item_selector_normal);
                this.selectorView.setOnClickListener(view -> {
                    // Turns 1 into 0 and any other value into 1. The change is made on the item
                    // object itself.
                    defaultFollowItemData.setChecked(defaultFollowItemData.getChecked() == 1 ? 0 : 1);
                    // Goes to the callback from onBindViewHolder, which redraws the row before
                    // telling the outer listener.
                    onItemCheckedListener.onItemChecked((Integer) this.selectorView.getTag());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }
    }

    public FollowAdapter(OnItemCheckedListener onItemCheckedListener) {
        this.listener = onItemCheckedListener;
    }

    // Counts above ten thousand are shown in units of ten thousand with two decimals.
    public static String formatCount(int i) {
        // Negative counts are shown as "0".
        if (i < 0) {
            return "0";
        }
        // 10000 itself is still shown in full, as "10000".
        if (i <= 10000) {
            return String.valueOf(i);
        }
        // Sets scale 2 with half-up rounding. For example, 12345 becomes 1.2345 and then "1.23万",
        // while 20000 becomes "2.00万".
        return new BigDecimal(i / 10000.0).divide(new BigDecimal(1), 2, RoundingMode.HALF_UP).toString() + "万";
    }

    public static String formatFollowerCount(int i) {
        return formatCount(i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Reads the item at that position, so the list order decides where the header and footer
        // appear.
        return this.items.get(i).getLocalViewType();
    }

    /**
     * Builds one request entry for each checked item and copies the item's type. The id comes from
     * the user for type 1 or from the source for type 2. Otherwise the id is not set.
     */
    public List<BatchFollowReqData.FollowListBean> getSelectedFollowList() {
        ArrayList arrayList = new ArrayList();
        for (DefaultFollowItemData next : this.items) {
            if (next.getChecked() == 1) {
                BatchFollowReqData.FollowListBean followListBean = new BatchFollowReqData.FollowListBean();
                DefaultFollowItemData.UserBean user = next.getUser();
                DefaultFollowItemData.SourceBean source = next.getSource();
                int type = next.getType();
                if (type == 1 && user != null) {
                    followListBean.setId(user.getUserId());
                } else if (type == 2 && source != null) {
                    followListBean.setId(source.getId());
                }
                followListBean.setType(type);
                arrayList.add(followListBean);
            }
        }
        return arrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof FollowViewHolder) {
            ((FollowViewHolder) viewHolder).bind(this.items.get(i), i, position -> {
                notifyItemChanged(position);
                this.listener.onItemChecked(position);
            });
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).bind("没有更多了，只为您精选了" + (getItemCount() - 2) + "个");
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 1 inflates the header and 2 the footer. Every other value gets a follow row.
        if (i == 1) {
            return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_collect_fragment_default_follow_header, viewGroup, false));
        } else if (i == 2) {
            return new FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_collect_fragment_default_follow_footer, viewGroup, false));
        } else {
            return new FollowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_collect_fragment_default_follow_item, viewGroup, false));
        }
    }

    /**
     * A null list becomes empty. After the refresh the listener gets -1, so it can recount the
     * checked items.
     */
    public void setItems(List<DefaultFollowItemData> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.items = list;
        notifyDataSetChanged();
        OnItemCheckedListener onItemCheckedListener = this.listener;
        if (onItemCheckedListener != null) {
            onItemCheckedListener.onItemChecked(-1);
        }
    }

    /**
     * Counts only items whose flag is exactly 1, including any header or footer entries that are
     * flagged.
     */
    public int getCheckedCount() {
        int i = 0;
        for (DefaultFollowItemData checked : this.items) {
            if (checked.getChecked() == 1) {
                i++;
            }
        }
        return i;
    }
}
