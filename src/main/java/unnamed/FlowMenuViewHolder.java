/*
 * Renders a chat message carrying a robot menu as a title plus a flowing set of selectable
 * buttons. renderContent builds the views once per parent. On each call it reads the menu from the
 * message and restores the enabled flag and the selected item id from the message's ext map. A tap
 * stores the chosen id in that map, marks it selected in FlowMenuAdapter, refreshes the list and
 * passes id and name to the menu listener. MenuItemViewHolder colors each button according to
 * whether it is selected, enabled or disabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.viewholder.BaseMsgViewHolder;
import com.vallenix.android.kefu.chat.viewholder.FlowLayoutManager;
import com.vallenix.android.ui.RoundCornerButton;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.RobotMenuInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FlowMenuViewHolder extends BaseMsgViewHolder {
    public RobotMenuViewHolder.OnMenuItemClickListener menuListener;
    public TextView titleView;
    public RecyclerView recyclerView;
    public FlowMenuAdapter adapter;

    public FlowMenuViewHolder(@NonNull ViewGroup parent, RobotMenuViewHolder.OnMenuItemClickListener menuListener) {
        super(parent);
        this.menuListener = menuListener;
    }

    @Override
    public void renderContent(ViewGroup parent, Message message, boolean isSending) {
        Context context = parent.getContext();
        // Views are inflated and wired only while the parent has no children, so later calls with
        // the same parent reuse the same title, list and adapter.
        if (parent.getChildCount() == 0) {
            ViewUtils.inflateView(parent, R.layout.kefu_chat_item_content_flow_menu_view, true);
            titleView = parent.findViewById(R.id.flow_menu_title);
            recyclerView = parent.findViewById(R.id.flow_menu_recycler);
            recyclerView.setLayoutManager(new FlowLayoutManager(context, true));
            // Each item gets 10 dp added to its top and left offsets, which spaces buttons apart
            // within a row and rows apart from each other.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public int spacing = DimenUtils.dpToPx(10);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.top += spacing;
                    outRect.left += spacing;
                }
            });
            adapter = new FlowMenuAdapter();
            recyclerView.setAdapter(adapter);
        }

        RobotMenuInfo menuInfo = MessageHelper.getRobotMenu(message);

        titleView.setText(menuInfo.getTitle());

        // The listener is replaced on every render so it captures the message now being shown, and
        // a tap writes into that message's ext map.
        adapter.setItemClickListener(item -> {
            // Keeping the selection in the message ext lets it survive rebinding, because the
            // lookup further down restores it from there.
            message.ext().put("fb.custom.menu.course.select", item.getId());
            adapter.setSelectedId(item.getId());
            adapter.notifyDataSetChanged();
            menuListener.onItemClick(item.getId(),item.getName());
        });
        List<RobotMenuInfo.Item> itemList = new ArrayList<>(menuInfo.getItems());
        adapter.setItems(itemList);
        boolean isEnabled = true;
        // Menus are enabled unless the ext map holds the enable key. Its value is unboxed to
        // boolean, so it must be a Boolean; any other type or null throws.
        if (message.ext().containsKey("fb.custom.enable")) {
            isEnabled = (boolean) message.ext().get("fb.custom.enable");
        }
        adapter.setEnabled(isEnabled);

        // With no stored selection the id is reset, so a reused adapter does not keep the
        // selection of a previously shown message.
        if (message.ext().containsKey("fb.custom.menu.course.select")) {
            adapter.setSelectedId(message.ext().get("fb.custom.menu.course.select").toString());
        } else {
            adapter.setSelectedId("");
        }

        // One full refresh covers the new items, enabled flag and selection together.
        adapter.notifyDataSetChanged();
    }

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public MenuItemViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.kefu_chat_flow_menu_item_view, false));
        }

        /**
         * The item view is cast to RoundCornerButton. A tap passes the item to the listener;
         * setEnabled(false) keeps a disabled button from delivering clicks.
         */
        public void bind(RobotMenuInfo.Item item, boolean enabled, boolean selected, Consumer<RobotMenuInfo.Item> listener) {
            RoundCornerButton button = (RoundCornerButton) itemView;
            button.setEnabled(enabled);
            button.setText(item.getName());
            // Selection is checked before the enabled flag, so a selected item is drawn filled
            // even when the menu is disabled.
            if (selected) {
                button.setTextColor(Color.WHITE);
                button.withBackgroundColor(0xff3c7cfc);
            } else if (enabled) {
                button.setTextColor(0xff3c7cfc);
                button.withBackgroundColor(0x0a3c7cfc);
            } else {
                button.setTextColor(0xff8a9095);
                button.withBackgroundColor(0xfff9f9fb);
            }
            button.invalidate();
            itemView.setOnClickListener(v -> {
                listener.accept(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class FlowMenuAdapter extends RecyclerView.Adapter {
        public List<RobotMenuInfo.Item> items;
        public boolean enabled = true;
        /**
         * Compared with each item's id in onBindViewHolder to choose which button is drawn as
         * selected.
         */
        public String selectedId = "";
        public Consumer<RobotMenuInfo.Item> itemClickListener;

        public void setItemClickListener(Consumer<RobotMenuInfo.Item> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setItems(List<RobotMenuInfo.Item> items) {
            this.items = items;
        }

        public void setSelectedId(String selectedId) {
            this.selectedId = selectedId;
        }

        @Override
        public int getItemCount() {
            // Returns 0 both before setItems has been called and for an empty list.
            return CollectionUtils2.isEmptyList(items) ? 0 : items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuItemViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each position is bound with the adapter-wide enabled flag and a selected flag from
            // comparing its id with selectedId.
            RobotMenuInfo.Item item = items.get(position);
            ((MenuItemViewHolder) holder).bind(item, enabled, item.getId().equals(selectedId), itemClickListener);
        }
    }
}
