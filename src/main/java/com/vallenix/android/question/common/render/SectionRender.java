/*
 * Wraps one ContentRender in an inflated section layout with a titled header, a content frame, a
 * mask over that frame and a bottom expand bar. The constructor inflates and binds the layout
 * through initViews, so the bound views exist before createView runs. createView then puts the
 * child's view into the frame and reapplies the expanded state. Expanding and collapsing go
 * through setExpanded, which swaps the header arrow, hands the frame and mask to a ToggleCallback
 * strategy and updates the bottom bar.
 */
package com.vallenix.android.question.common.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.common.SectionHeadView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseRender;
import unnamed.ContentRender;
import unnamed.DensityUtils;
import unnamed.ViewUtils;

public class SectionRender extends BaseRender {
    @BindView(R.id.solution_section_head)
    public SectionHeadView headView;
    @BindView(R.id.solution_section_content)
    public FrameLayout contentContainer;
    @BindView(R.id.solution_section_content_mask)
    public View maskView;
    @BindView(R.id.section_bottom_collapse)
    public View bottomCollapseView;

    public Context context;
    public View rootView;
    /**
     * 标题
     */
    public String title;
    public ToggleCallback callback;
    public boolean collapsible;
    public boolean showBottomCollapse;
    /**
     * Current open state: the header arrow flips it, the bottom bar forces it to true, and
     * createView reapplies it when a callback is set.
     */
    public boolean expanded;

    public SectionRender(Context context, String title, ContentRender r) {
        this(context, title, r, null, false, false);
    }

    public SectionRender(Context context, String title, ContentRender r, ToggleCallback callback, boolean collapsible, boolean expanded) {
        this(context, title, r, callback, collapsible, false, expanded);
    }

    /**
     * The flags are stored before initViews runs, because initViews reads collapsible,
     * showBottomCollapse, expanded and callback.
     */
    public SectionRender(Context context, String title, ContentRender r, ToggleCallback callback, boolean collapsible, boolean showBottomCollapse, boolean expanded) {
        this.context = context;
        this.title = title;
        this.callback = callback;
        this.collapsible = collapsible;
        this.showBottomCollapse = showBottomCollapse;
        this.expanded = expanded;
        addRender(r);

        initViews();
    }

    @Override
    public View createView() {
        ContentRender r = renders.get(0);
        View realView = r.createView();
        if (realView == null) {
            // Returns null instead of the section root when the child makes no view, so no section
            // is produced.
            return null;
        }
        if (contentContainer != null) {
            // Clears the frame first so a repeated createView does not stack copies of the child's
            // view.
            contentContainer.removeAllViews();
            ViewUtils.addMatchWidthWrapHeightView(contentContainer, realView);
            if (r.getCallback() != null) {
                r.getCallback().onViewCreated(realView);
            }
        }

        if (callback != null) {
            // Reapplies the state now that the frame holds real content, since the call in
            // initViews ran against an empty frame.
            setExpanded(expanded);
        }

        return rootView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        rootView.setVisibility(visibility);
    }

    public String getTitle() {
        return title;
    }

    /** Shows the bottom expand bar while the section is collapsed. */
    public void setShowBottomCollapse(boolean showBottomCollapse) {
        this.showBottomCollapse = showBottomCollapse;
        bottomCollapseView.setVisibility(collapsible && showBottomCollapse && !expanded ? View.VISIBLE : View.GONE);
    }

    public final void initViews() {
        // Inflated without a parent; ButterKnife.bind must follow before any bound field is used.
        rootView = LayoutInflater.from(context).inflate(R.layout.solution_section_view, null);
        ButterKnife.bind(this, rootView);

        if (collapsible) {
            headView.setTitleAndCustomView(title, null, true);

            ImageView collapseView = headView.getCollpaseView();
            collapseView.setOnClickListener(v -> {
                expanded = !expanded;
                setExpanded(expanded);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            headView.setOnClickListener(v -> {
                // Header taps go through the arrow's click, so both paths toggle the state once
                // per tap.
                collapseView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            headView.setTitle(title);
        }

        // The bar is visible only when collapsible is true, showBottomCollapse is true and
        // expanded is false; for example true, true, false shows it, and any other mix hides it.
        bottomCollapseView.setVisibility(collapsible && showBottomCollapse && !expanded ? View.VISIBLE : View.GONE);
        bottomCollapseView.setOnClickListener(v -> {
            // Stores true in the expanded field before applying it, so a later header tap flips
            // from the current value.
            expanded = true;
            setExpanded(expanded);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (callback != null) {
            setExpanded(expanded);
        }
    }

    /**
     * Reads only the parameter, which shadows the field, and leaves the field unchanged, so
     * callers that toggle must assign expanded first. With a null callback only the arrow icon and
     * the bottom bar change.
     */
    public final void setExpanded(boolean expanded) {
        headView.getCollpaseView().setImageResource(expanded ? R.drawable.question_section_expand : R.drawable.question_section_collapse);
        if (callback != null) {
            callback.apply(contentContainer, maskView, expanded);
        }
        bottomCollapseView.setVisibility(collapsible && showBottomCollapse && !expanded ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public String toString() {
        return "section:" + title;
    }

    // 开关
    public interface ToggleCallback {
        void apply(View contentView, View maskView, boolean expanded);
    }
    // 高度
    public static class HeightCollapse implements ToggleCallback {
        @Override
        public void apply(View contentView, View maskView, boolean expanded) {
            // The collapsed limit is 50dp in pixels. If that comes to 150px, content measured at
            // 120px stays 120px, taller content is cut to 150px, and content not yet laid out
            // (height 0) gets the full 150px.
            int maxHeight = DensityUtils.dp2px(50);
            maskView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (!expanded) {
                maskView.setVisibility(View.VISIBLE);
                lp.height = contentView.getHeight() > 0 ? Math.min(contentView.getHeight(), maxHeight) : maxHeight;
            } else {
                // Expanded content returns to its natural height, and the mask made visible above
                // is hidden again.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                maskView.setVisibility(View.GONE);
            }
        }
    }
    // 可见性
    public static class VisibilityToggle implements ToggleCallback {
        @Override
        public void apply(View contentView, View maskView, boolean expanded) {
            // Content is shown when expanded is true and hidden when false.
            contentView.setVisibility(expanded ? View.VISIBLE : View.GONE);
            maskView.setVisibility(View.GONE);
        }
    }
}
