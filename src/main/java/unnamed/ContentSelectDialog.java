/*
 * A scrolling bottom sheet for choosing a sale product's labels and buying it. show(handler,
 * owner) displays the dialog and observes the view model's sale content, rebuilding the sheet
 * through render on each update while it is showing. onCreate builds the container and renders the
 * current value once. A click in choose makes the label its group's only choice and submits all
 * chosen labels to the view model, whose next content triggers a re-render. The buy button
 * requires chosen content, then dismisses the sheet and hands the detail to onBuy.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.salecenter.ContentSPUViewModel;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.SPULabel;
import com.vallenix.android.business.salecenter.data.SPULabelGroup;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet where the user picks the labels (class type, services) of the selected content.
 * A pick is sent to the view model, which answers with the product it leads to; the buy button
 * hands the content to onBuy, the teacher row asks for a teacher choice.
 */
public class ContentSelectDialog extends BaseDialog {
    public final ContentSPUViewModel viewModel;
    public final String bizName;
    public final Consumer<ContentSPUDetail> onBuy;
    public final Consumer<Object> onSelectTeacher;
    /**
     * Set in show; render reads it for the buy button text, and null means the plain buy label.
     */
    public CheckoutHandler checkoutHandler;
    /**
     * Created in onCreate; render clears and refills it, so render must not run before onCreate.
     */
    public LinearLayout content;

    public ContentSelectDialog(FbActivity activity, DialogManager dialogManager, ContentSPUViewModel viewModel, String bizName,
                               Consumer<ContentSPUDetail> onBuy, Consumer<Object> onSelectTeacher) {
        super(activity, dialogManager, null);
        this.viewModel = viewModel;
        this.bizName = bizName;
        this.onBuy = onBuy;
        this.onSelectTeacher = onSelectTeacher;
    }

    /**
     * Shows the sheet and keeps it in step with the selected content while owner is alive.
     */
    public void show(CheckoutHandler checkoutHandler, LifecycleOwner owner) {
        // Stored before show() because showing runs onCreate, and the first render there reads it.
        this.checkoutHandler = checkoutHandler;
        show();
        // Updates that arrive after dismissal are dropped by the isShowing check; the observer
        // itself stays until owner ends.
        viewModel.loadContents(true).observe(owner, saleContent -> {
            if (isShowing()) {
                render(saleContent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp(15);
        content.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        setContentView(scrollView);
        applyBottomSheetStyle(this);
        // Renders the value already held, which may be null; null shows the loading text until the
        // observer delivers content.
        render(viewModel.loadContents(true).getValue());
    }

    public final void render(SaleContent saleContent) {
        // Each render rebuilds the whole sheet from the latest content, so no view state carries
        // over between updates.
        content.removeAllViews();
        ContentSPUDetail detail = saleContent != null ? saleContent.getContentSPUDetail() : null;
        if (detail == null) {
            content.addView(createText("商品数据加载中", 14, 0xFF9FA6B4));
            return;
        }
        content.addView(createText(detail.getTitle(), 16, 0xFF3C464F));
        content.addView(createText(SaleTextFormatter.getPriceText(detail, null), 18, 0xFFFF6D25));
        // Product label groups come first, then groups parsed from customer services, so choose
        // searches all of them together.
        List<SPULabelGroup> groups = new ArrayList<>();
        if (detail.getLabels() != null) {
            groups.addAll(detail.getLabels());
        }
        if (detail.getCustomer() != null && detail.getCustomer().getCustomerServices() != null) {
            groups.addAll(Customer.parse(detail.getCustomer()));
        }
        for (SPULabelGroup group : groups) {
            content.addView(createText(group.getLabelTitle(), 14, 0xFF3C464F));
            FbFlowLayout flowLayout = new FbFlowLayout(getContext());
            flowLayout.setHorizontalSpacing(DensityUtils.dp(10));
            flowLayout.setVerticalSpacing(DensityUtils.dp(10));
            for (SPULabel label : group.getLabelValues()) {
                RoundCornerButton button = new RoundCornerButton(getContext());
                button.setText(label.getLabelValue());
                button.setTextSize(13);
                button.setPadding(DensityUtils.dp(12), DensityUtils.dp(6), DensityUtils.dp(12), DensityUtils.dp(6));
                button.setTextColor(label.isChosen() ? 0xFF3C7CFC : 0xFF3C464F);
                button.withBackgroundColor(label.isChosen() ? 0x1A3C7CFC : 0xFFF5F7FA);
                button.withRadius(DensityUtils.dp(4));
                // The click captures this render's groups list, so choose works on the labels of
                // the content it was drawn from.
                button.setOnClickListener(v -> choose(groups, group, label));
                flowLayout.addView(button);
            }
            content.addView(flowLayout);
        }
        // The teacher row appears only once content is chosen, and it passes null to
        // onSelectTeacher.
        if (detail.isHasUserChosenContent() && detail.getChosenContent() != null) {
            TextView teacher = createText("选择老师", 14, 0xFF3C7CFC);
            teacher.setOnClickListener(v -> onSelectTeacher.accept(null));
            content.addView(teacher);
        }
        // A pending payment changes only the label; the click action is the same.
        TextView buy = createText(checkoutHandler != null && checkoutHandler.hasPendingPay() ? "继续支付" : "立即购买", 16, Color.WHITE);
        buy.setGravity(Gravity.CENTER);
        buy.setBackgroundColor(0xFF3C7CFC);
        buy.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(44)));
        buy.setOnClickListener(v -> {
            // Without chosen content the sheet stays open and shows a hint to pick a class type.
            if (!detail.isHasUserChosenContent() || detail.getChosenContent() == null) {
                ToastUtils.show("请选择班型");
                return;
            }
            // Dismisses, then hands over the detail captured at render time.
            dismiss();
            onBuy.accept(detail);
        });
        content.addView(buy);
    }

    /**
     * One label per group is chosen; only service labels changed means the content stays and
     * only the price is asked again.
     */
    public final void choose(List<SPULabelGroup> groups, SPULabelGroup group, SPULabel label) {
        // Identity comparison leaves the clicked label as the group's only chosen one: picking B
        // from {A chosen, B} leaves only B chosen.
        for (SPULabel other : group.getLabelValues()) {
            other.setChosen(other == label);
        }
        List<SPULabel> chosen = new ArrayList<>();
        for (SPULabelGroup g : groups) {
            for (SPULabel l : g.getLabelValues()) {
                if (l.isChosen()) {
                    chosen.add(l);
                }
            }
        }
        // The flag is true when the clicked label came from customer services; the chosen labels
        // of every group are sent together.
        viewModel.submitLabels(chosen, label instanceof Customer.CustomSPULabel);
    }

    public final TextView createText(CharSequence text, int size, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(color);
        // Vertical padding of 6 dp spaces the stacked rows; size is in sp through setTextSize.
        textView.setPadding(0, DensityUtils.dp(6), 0, DensityUtils.dp(6));
        return textView;
    }
}
