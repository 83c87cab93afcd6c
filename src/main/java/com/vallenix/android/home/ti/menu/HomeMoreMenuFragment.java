/*
 * Shows a dialog that lays out the user menu entries of a Card in a four-column grid, and routes
 * each tapped entry through MenuRouter. The order of calls matters: onCreate reads the Card from
 * the arguments, then createDialog inflates the layout, binds views with ButterKnife and fills the
 * grid. If the card has no user entries, the dialog is dismissed instead. Tapping the background
 * closes the dialog, while tapping an entry calls routeMenuItem and shows a toast when routing
 * fails.
 */
package com.vallenix.android.home.ti.menu;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.R;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.home.ti.card.Card;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class HomeMoreMenuFragment extends FbDialogFragment {
    /**
     * Set in onCreate and read both when the dialog is built and by each item's click handler.
     */
    public Card card;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Handles navigation for a tapped entry and reports the click.
     */
    public MenuRouter menuRouter = new MenuRouter();

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        View contentView = LayoutInflater.from(getFbActivity()).inflate(R.layout.home_more_menu_dialog, null);
        StatusBarUtils.setTransparent(dialog.getWindow());

        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The whole root container closes the dialog on tap, and the click is also passed to
        // analytics.
        dialog.findViewById(R.id.container_root).setOnClickListener(v -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
        // Must run before bindMenuItems, because this binding is what assigns recyclerView.
        ButterKnife.bind(this, contentView);
        // Covers three cases that all leave nothing to show: no card, no menu info, or an empty
        // users list. The dialog is still returned, but dismiss has already been requested.
        if (card == null || card.menuInfo == null || CollectionUtils2.isEmpty(card.menuInfo.users)) {
            dismiss();
            return dialog;
        } else {
            bindMenuItems(card.menuInfo.users);
        }
        return dialog;
    }


    /**
     * Returns true only when MenuRouter could handle the item, and passes the click to
     * trackMenuClick before returning on both paths.
     */
    public final boolean routeMenuItem(MenuInfo.MenuItem menuItem, Card card) {
        if (menuRouter.routeMenuItem(getFbActivity(), menuItem, card)) {
            menuRouter.trackMenuClick(card, menuItem, true);
            return true;
        } else {
            menuRouter.trackMenuClick(card, menuItem, true);
            return false;
        }
    }

    public final void bindMenuItems(List<MenuInfo.MenuItem> items) {
        // Four columns per row, so six entries fill one row of four and a second row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MenuInfo.MenuItem item = items.get(position);
                ImageView iconView = holder.itemView.findViewById(R.id.ti_home_menu_item_icon);
                // The icon is looked up by the item's type, and types missing from the map leave
                // the icon view unchanged.
                if (TiHomeMenuView.secondaryMenuIcons.containsKey(item.type)) {
                    iconView.setImageResource(TiHomeMenuView.secondaryMenuIcons.get(item.type));
                }
                ((TextView) holder.itemView.findViewById(R.id.ti_home_menu_item_text)).setText(item.name);

                holder.itemView.setOnClickListener(v -> {
                    // If routing fails, a toast says the type is unsupported and asks the user to
                    // upgrade the client.
                    if (!routeMenuItem(item, card)) {
                        ToastUtils.show("不支持的类型，请升级客户端版本");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Runs after the map lookup, so the report type always ends up with this icon even
                // if the map also has an entry for it.
                if (TextUtils.equals(MenuInfo.MenuItem.TYPE_REPORT, item.type)) {
                    iconView.setImageResource(R.drawable.home_menu_report_unknown_more);
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous subclass is used because ViewHolder is abstract, and child
                // views are found by id at bind time.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.ti_home_menu_item, parent, false)) {
                };
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put the Card into the arguments as a Parcelable under the key
        // Card.class.getName().
        card = getArguments().getParcelable(Card.class.getName());
    }
}
