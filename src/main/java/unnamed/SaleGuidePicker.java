/*
 * Builds a new bottom-sheet dialog on every show call, with one centered 50dp text row per guide
 * in list order. The rows sit inside a ScrollView, so long lists scroll. A row tap closes the
 * sheet and passes that row's guide to onPicked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.salecenter.data.GuideCenter;

import java.util.List;

/**
 * Bottom sheet listing the guides of a sale center; the selected one is highlighted and a tap
 * hands the tapped guide to the callback and closes the sheet.
 */
public class SaleGuidePicker {
    public final Context context;
    public final DialogManager dialogManager;

    public SaleGuidePicker(Context context, DialogManager dialogManager) {
        this.context = context;
        this.dialogManager = dialogManager;
    }

    /**
     * guides must not be null, because the row loop iterates it directly; an empty list gives a
     * sheet with no rows.
     */
    public void show(List<GuideCenter.SaleGuide> guides, Consumer<GuideCenter.SaleGuide> onPicked) {
        new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LinearLayout list = new LinearLayout(getContext());
                list.setOrientation(LinearLayout.VERTICAL);
                list.setBackgroundColor(Color.WHITE);
                for (GuideCenter.SaleGuide guide : guides) {
                    TextView item = new TextView(getContext());
                    item.setText(guide.getTitle());
                    item.setTextSize(15);
                    // The first color marks the guide whose isSelected is true; the second is used
                    // for every other guide.
                    item.setTextColor(guide.isSelected() ? 0xFF3C7CFC : 0xFF3C464F);
                    item.setGravity(Gravity.CENTER);
                    item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(50)));
                    item.setOnClickListener(v -> {
                        // Dismissing first means the sheet is already closed even if the callback
                        // throws.
                        dismiss();
                        onPicked.accept(guide);
                    });
                    list.addView(item);
                }
                ScrollView scrollView = new ScrollView(getContext());
                scrollView.addView(list);
                setContentView(scrollView);
                applyBottomSheetStyle(this);
            }
        }.show();
    }
}
