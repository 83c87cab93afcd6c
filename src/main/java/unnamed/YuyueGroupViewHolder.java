/*
 * Renders one reservation group in a vertical layout. Child 0 is the header with the title and the
 * selected/needed count, then come one row per theme and an optional expand or collapse button.
 * Theme rows are reused by child index, and extra children are trimmed on each pass. Tapping a row
 * either returns the theme to the calling activity, when reservationType is nonzero, or runs
 * checks against the summary before routing to the reservation page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.xuanke.history.XuankeSummary;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail.Theme;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail.YuyueGroup;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class YuyueGroupViewHolder extends RecyclerView.ViewHolder {
    public final long taskId;
    public final XuankeSummary summary;
    /**
     * Any nonzero value means choosing a replacement theme. getThemes then returns the changeable
     * themes, and a tap hands the choice back to the calling activity.
     */
    public final long reservationType;
    /**
     * Whether the group starts folded; it also decides whether an expand button can be added at
     * all.
     */
    public final boolean foldable;
    public YuyueGroup yuyueGroup;

    public YuyueGroupViewHolder(@NonNull ViewGroup parent, long taskId, XuankeSummary summary, long reservationType, boolean foldable) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_xuanke_yuyue_group_view, parent, false));
        this.taskId = taskId;
        this.summary = summary;
        this.reservationType = reservationType;
        this.foldable = foldable;
    }

    /**
     * Stores the group first because every bind step reads it. The first pass uses foldable as the
     * folded state.
     */
    public void bind(YuyueGroup yuyueGroup) {
        this.yuyueGroup = yuyueGroup;
        bindTitle();
        bindThemes(foldable);
        bindExpandButton(foldable);
    }

    /**
     * Change mode ignores folding. Otherwise the recommended subset is shown only when folded and
     * the group asks to fold; folded true with shouldFold false still gives all themes.
     */
    public final List<Theme> getThemes(boolean folded) {
        if (reservationType != 0) {
            return yuyueGroup.getChangeableThemes();
        }
        if (folded && yuyueGroup.shouldFold()) {
            return yuyueGroup.getRecommendThemes();
        } else {
            return yuyueGroup.getThemes();
        }
    }

    /**
     * Rebinds the header, since the selected count may have changed, then finds the theme's row
     * through its tag. If no row matches, bindTheme's null check skips it.
     */
    public void refreshTheme(Theme theme) {
        bindTitle();
        bindTheme(itemView.findViewWithTag(theme), theme);
    }

    public final void bindTitle() {
        ViewHelper2.of((LinearLayout) itemView)
                .setText(R.id.yuyue_title, yuyueGroup.getTitle())
                .setText(R.id.select_status, new SpanUtils()
                        .append("已选：").setForegroundColor(0xff9fa6b4)
                        .append(String.format("%s/%s", yuyueGroup.getSelectedCount(), yuyueGroup.getNeedSelectCount())).setTypeface(Typeface.DEFAULT_BOLD).setForegroundColor(0xff3c7cfc)
                        .create());
    }

    /**
     * The field decides whether a button is allowed; the parameter is the current folded state and
     * picks the label, the arrow and what a tap does.
     */
    public final void bindExpandButton(boolean foldable) {
        LinearLayout group = (LinearLayout) itemView;

        if (!this.foldable || !yuyueGroup.shouldFold()){
            return;
        }

        // Each call appends a new button. The old one is gone only because bindThemes, run just
        // before, trims every child past the theme rows.
        View expandButton = LayoutInflater.from(group.getContext()).inflate(R.layout.jpb_xuanke_yuyue_group_expand_view, group, false);
        TextView expandText = expandButton.findViewById(R.id.expand_text);
        expandText.setText(foldable ? "更多主题" : "收起");
        expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, foldable ? R.drawable.expandable_cardview_arrow_expand : R.drawable.expandable_cardview_arrow_collapse, 0);
        // A tap flips the state: themes are rebound with the opposite fold, which trims the old
        // button, then a button for the new state is added.
        expandText.setOnClickListener(v -> {
            bindThemes(!foldable);
            bindExpandButton(!foldable);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dp2px(5);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        group.addView(expandButton, lp);
    }

    public final void bindTheme(View themeView, Theme theme) {
        if (themeView == null || theme == null) {
            return;
        }
        // 已提交或已过期时不能再选择
        boolean selectionClosed = summary.isUserSubmitted() || System.currentTimeMillis() >= summary.getEndTime();
        // Action label examples: open with no interval gives 去选择, open with a valid interval 查看,
        // open with an invalid one 重新选择; closed gives 查看 if submitted and 已过期 otherwise. Closed or
        // validly selected rows get the muted color.
        ViewHelper2.of(themeView)
                .apply(R.id.theme_type, (RoundCornerButton view) -> {
                    // Level 3 hides the type badge; level 2 gets the advanced colors and text, and
                    // any other level the basic ones.
                    if (theme.getLevel() == 3) {
                        view.setVisibility(View.GONE);
                    } else {
                        boolean advanced = theme.getLevel() == 2;
                        view.setVisibility(View.VISIBLE);
                        view.withGradient(advanced ? 0xfff77036 : 0xffeea331, advanced ? 0xffff9658 : 0xfff2c364, 0);
                        view.withShadow(DensityUtils.dp2px(3), 0, 0, DensityUtils.dp2px(2), advanced ? 0x33f09c5b : 0x33f0bf5b);
                        view.setText(advanced ? "进阶" : "基础");
                    }
                })
                .setVisible(R.id.recommend_icon, theme.isTeacherRecommend())
                .setText(R.id.theme_title, theme.getTitle())
                .setText(R.id.theme_desc, theme.getSubTitle())

                .setVisible(R.id.selected_time, theme.getSelectedInterval() != null)
                .setText(R.id.selected_time, "上课时间：" + DateFormatUtils.formatTimeRange(theme.getSelectStartTime(), theme.getSelectEndTime()))

                .setText(R.id.action_text, new SpanUtils().append(
                        selectionClosed
                                ? summary.isUserSubmitted() ? "查看" : "已过期"
                                : theme.getSelectedInterval() == null ? "去选择"
                                : theme.getSelectedInterval().isValidSelected() ? "查看"
                                : "重新选择"
                ).setForegroundColor(selectionClosed || (theme.getSelectedInterval() != null && theme.getSelectedInterval().isValidSelected()) ? 0xff6e7ca9 : 0xff3c7cfc)
                        .create());
    }

    /**
     * Rows sit at child i+1, after the header. A child without a Theme tag, such as the expand
     * button, is not reused: a new row is inserted before it, and Math.min keeps the index within
     * the child count.
     */
    public final void bindThemes(boolean foldable) {
        LinearLayout group = (LinearLayout) itemView;
        List<Theme> themes = getThemes(foldable);
        for (int i = 0; i < themes.size(); i++) {
            View themeView = group.getChildAt(i + 1);
            if (themeView == null || !(themeView.getTag() instanceof Theme)) {
                themeView = LayoutInflater.from(group.getContext()).inflate(R.layout.jpb_xuanke_yuyue_theme_item, group, false);
                group.addView(themeView, Math.min(group.getChildCount(), i + 1));
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) themeView.getLayoutParams();
            // Rows after the first get a negative top margin, so each overlaps the one above by
            // 15dp.
            lp.topMargin = i == 0 ? 0 : DensityUtils.dp2px(-15);
            themeView.setLayoutParams(lp);

            final Theme theme = themes.get(i);
            themeView.setTag(theme);
            bindTheme(themeView, theme);
            themeView.setOnClickListener(v -> {

                // Change mode returns the tapped theme as JSON under req_result_to_theme and
                // closes the activity, skipping every check below.
                if (reservationType != 0) {
                    Activity activity = ActivityHelper.fromView(v);
                    if (activity != null) {
                        Intent data = new Intent();
                        data.putExtra("req_result_to_theme", JsonUtils2.toJson(theme));
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The checks run in order, and the first that fails shows a toast: expired and not
                // submitted, then unselected after submission, then unselected with the group
                // full, e.g. 2 of 2 selected.
                if (System.currentTimeMillis() >= summary.getEndTime() &&
                        !summary.isUserSubmitted()) {
                    ToastUtils.show("任务已过期");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (theme.getSelectedInterval() == null &&
                        summary.isUserSubmitted()) {
                    ToastUtils.show("如需变更请在已选课程中进行变更");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (theme.getSelectedInterval() == null &&
                        yuyueGroup.getSelectedCount() >= yuyueGroup.getNeedSelectCount()) {
                    ToastUtils.show(String.format("已超过%s最大选择数量，如需变更请在已选课程中进行变更", yuyueGroup.getTitle()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the reservation page for a result, with request code 1997, passing the
                // task id, the submission state and the theme being changed.
                Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                        .path("/jingpinban/lessonArrangement/themeReservation")
                        .addParam("taskId", taskId)
                        .addParam("userConfirmed", summary.isUserSubmitted())
                        .addParam("originTheme", theme)
                        .requestCode(1997)
                        .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Trims the children past the header and theme rows, which also removes any expand button
        // added earlier.
        while (group.getChildCount() > themes.size() + 1) {
            group.removeViewAt(group.getChildCount() - 1);
        }
    }
}
