/*
 * Shows a row for a chosen group of article tags. bind writes the tag names, joined into one line,
 * into the title and wires the delete icon so it hands that same tag list back to an
 * OnRemoveListener. The fields are bound in initLayout, so titleView and deleteView can only be
 * used after that has run.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringUtils2;

public class RegionSelectedView extends FbLinearLayout {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.delete)
    public ImageView deleteView;

    public RegionSelectedView(Context context) {
        super(context);
    }

    public RegionSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the row layout into this view and then binds the annotated fields; binding has to
     * come after inflation, or the title and delete ids would not be found.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.moment_zhaokao_region_selected_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Collects each tag's name in list order and puts " ∙ " between the names, e.g. tags named "A"
     * and "B" give "A ∙ B", and a single tag gives just its name.
     */
    public final String joinTagNames(List<ArticleTag> tags) {
        List<String> names = new ArrayList<>();
        for (ArticleTag tag : tags) {
            names.add(tag.getName());
        }
        return StringUtils2.join(names, " ∙ ");
    }

    public void bind(List<ArticleTag> tags, OnRemoveListener onRemoveListener) {
        // A null or empty list returns before any view is touched, so the title text and delete
        // listener stay as they were.
        if (CollectionUtils.isEmpty(tags)) {
            return;
        }
        titleView.setText(joinTagNames(tags));
        // The click passes the exact list given to bind, so the listener knows which group to
        // remove; a null listener only skips that call, and the click is still tracked.
        deleteView.setOnClickListener(v -> {
            if (onRemoveListener != null) {
                onRemoveListener.onRemove(tags);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface OnRemoveListener {
        void onRemove(List<ArticleTag> tags);
    }
}
