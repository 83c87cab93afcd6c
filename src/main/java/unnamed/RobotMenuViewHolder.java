/*
 * Renders a help-desk robot menu message in a chat row as a title with styled web links and a
 * vertical list of menu items. The list view, its adapter and its spacing are built only on the
 * first render into an empty container and reused afterwards. Each render copies the message's
 * items into the adapter and refreshes it. A tap on an item travels from MenuItemHolder through
 * the adapter's consumer to the listener given to this holder, carrying the item's id and name.
 */
package unnamed;

import android.graphics.Rect;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.viewholder.BaseMsgViewHolder;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.RobotMenuInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Consumer;

public class RobotMenuViewHolder extends BaseMsgViewHolder {
    public MenuAdapter menuAdapter;
    public OnMenuItemClickListener listener;

    public RobotMenuViewHolder(ViewGroup parent, OnMenuItemClickListener listener) {
        super(parent);
        this.listener = listener;
    }

    @Override
    public void renderContent(ViewGroup container, Message message, boolean isPic) {
        // An empty container means this row has not been inflated yet; later renders find the
        // views already present, skip setup and keep the same menuAdapter.
        if (container.getChildCount() == 0) {
            ViewUtils.inflateView(container, R.layout.kefu_chat_item_content_menu_view, true);
            menuAdapter = new MenuAdapter();
            // Unpacks the tapped item into the id and name the outer listener expects.
            menuAdapter.setClickListener(item -> listener.onItemClick(item.getId(), item.getName()));
            RecyclerView rv = container.findViewById(R.id.msg_content_menu_recycler);
            rv.setLayoutManager(new LinearLayoutManager(container.getContext()));
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every row except the first gets an extra 10dp top offset, spacing items
                    // apart without a gap above the list.
                    if (0 != parent.getChildAdapterPosition(view)) {
                        outRect.top += DimenUtils.dpToPx(10);
                    }
                }
            });
            rv.setAdapter(menuAdapter);
        }

        TextView titleTv = container.findViewById(R.id.msg_content_menu_title);
        RobotMenuInfo robotMenu = MessageHelper.getRobotMenu(message);
        titleTv.setText(robotMenu.getTitle());
        applyLinkStyle(titleTv);

        // Copies the items into a new list, so the adapter holds its own list rather than the
        // message's.
        List<RobotMenuInfo.Item> items = new ArrayList<>(robotMenu.getItems());
        menuAdapter.setItems(items);
        // A full refresh, since the whole item list may differ from the message bound here before.
        menuAdapter.notifyDataSetChanged();
    }

    public final void applyLinkStyle(TextView tv) {
        // Web URLs are auto-linked and colored before UrlLinkifier runs on the same view.
        tv.setAutoLinkMask(Linkify.WEB_URLS);
        tv.setLinkTextColor(tv.getResources().getColor(R.color.fb_blue));
        UrlLinkifier.linkify(tv);
    }

    /**
     * 菜单项数据绑定Holder
     */
    public static class MenuItemHolder extends RecyclerView.ViewHolder {

        public MenuItemHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.kefu_chat_menu_item_view, false));
        }

        public void bind(RobotMenuInfo.Item item, Consumer<RobotMenuInfo.Item> cb) {
            TextView tv = itemView.findViewById(R.id.msg_menu_item_text);
            tv.setText(item.getName());
            // The click listener is replaced on each bind, so a recycled row reports the item it
            // shows now.
            itemView.setOnClickListener(v -> {
                cb.accept(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 菜单项数据绑定适配器
     */
    public static class MenuAdapter extends RecyclerView.Adapter {
        public List<RobotMenuInfo.Item> items;
        public Consumer<RobotMenuInfo.Item> clickListener;

        @Override
        public int getItemCount() {
            // Null or empty items give no rows, so the list shows nothing until setItems is
            // called.
            return CollectionUtils2.isEmptyList(items) ? 0 : items.size();
        }

        public void setClickListener(Consumer<RobotMenuInfo.Item> clickListener) {
            this.clickListener = clickListener;
        }

        public void setItems(List<RobotMenuInfo.Item> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every row is a MenuItemHolder because onCreateViewHolder creates only that type.
            MenuItemHolder itemHolder = (MenuItemHolder) holder;
            itemHolder.bind(items.get(position), clickListener);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuItemHolder(parent);
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * 菜单项被点击
         * @param itemId 项的ID
         * @param itemName 菜单项名称
         */
        void onItemClick(String itemId, String itemName);
    }
}
