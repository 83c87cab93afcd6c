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

    public final List<String> items = new ArrayList<>();
    public String cancelText;
    public OnItemClickListener onItemClickListener;
    public View.OnClickListener onCancelClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    public void addItem(String item) {
        items.add(item);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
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
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String text = items.get(i);
            TextView itemView = createRow(context, text);
            itemView.setOnClickListener(v -> {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, text);
                }
            });
            content.addView(itemView);
        }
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

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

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
