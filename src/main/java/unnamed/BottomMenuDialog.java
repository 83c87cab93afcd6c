/*
 * A bottom menu built in plain code. Callers add items and set listeners, then each show builds a
 * new Dialog from the items held at that moment. Every row is a centred TextView. A tap on an item
 * dismisses the dialog and then calls any item listeners that are set. A tap on cancel dismisses
 * it and calls the cancel listener. The state is public and mutable, so items added after show
 * appear only at the next show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu sliding up from the bottom of the screen: one row per item and a cancel row below. A tap on
 * an item closes the menu and reports the item's position and text.
 */
public class BottomMenuDialog {

    /**
     * Rows in insertion order; duplicate texts or keys stay as separate rows.
     */
    public final List<MenuItem> items = new ArrayList<>();
    public String cancelText;
    public OnItemClickListener onItemClickListener;
    public OnMenuItemClickListener onMenuItemClickListener;
    public View.OnClickListener onCancelClickListener;

    /**
     * Receives the item's key, which can differ from its row index when addItem was given one.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(BottomMenuDialog dialog, MenuItem item);
    }

    /**
     * One row; position is the key given to addItem (its index when none was given).
     */
    public static class MenuItem {
        public final String text;
        public final int position;

        public MenuItem(String text, int position) {
            this.text = text;
            this.position = position;
        }
    }

    public void addItem(String item) {
        // The key is the current count, which is the new row's index. After addItem("a", 7),
        // addItem("b") gets key 1, so keys can clash with ones given explicitly.
        addItem(item, items.size());
    }

    public void addItem(String item, int key) {
        items.add(new MenuItem(item, key));
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Same as setCancelText; a null text means no cancel row.
     */
    public void setCancel(String cancelText) {
        setCancelText(cancelText);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        setOnItemClickListener(onItemClickListener);
    }

    public void setOnMenuItemClick(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnCancelClick(View.OnClickListener onCancelClickListener) {
        setOnCancelClickListener(onCancelClickListener);
    }

    /**
     * The anchor only supplies the context the menu is shown in.
     */
    public void show(View anchor) {
        Context context = anchor.getContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (MenuItem item : items) {
            TextView itemView = createRow(context, item.text);
            // The menu is dismissed before either listener runs. When both listener kinds are set,
            // both fire, the position listener first.
            itemView.setOnClickListener(v -> {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item.position, item.text);
                }
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(this, item);
                }
            });
            content.addView(itemView);
        }
        // The cancel row and the 8dp divider above it exist only when a cancel text was set.
        if (cancelText != null) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#F5F6FA"));
            content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(8.0F)));
            TextView cancelView = createRow(context, cancelText);
            cancelView.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
            });
            content.addView(cancelView);
        }
        dialog.setContentView(content);

        // Transparent background, bottom gravity and full width make the white rows span the
        // screen along its bottom edge.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Every row is 52dp high, full width, with 16sp centred text.
     */
    public static TextView createRow(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#3C464F"));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(52.0F)));
        return textView;
    }
}
