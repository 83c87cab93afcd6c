/*
 * Draws one titled, single-column list of region tags to pick from. initLayout inflates the label
 * and the SelectableGroup into this view. bindGroup configures the group and gives it a
 * RegionItemFactory carrying the same tag list, so each RegionItemViewHolder can look at its
 * neighbour to decide whether to print a letter header. The listener must be stored with
 * setSelectListener before bindGroup, because setup receives it there.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

import unnamed.DensityUtils2;
import unnamed.PinyinUtils;
import unnamed.StringUtils;
import unnamed.ViewHolder;
import unnamed.ViewHolderFactory;

public class RegionSelectableGroup extends FbLinearLayout {
    @BindView(R.id.label)
    public TextView labelView;
    @BindView(R.id.selectable_group)
    public SelectableGroup<ArticleTag> selectableGroup;
    public SelectableGroup.SelectionCallback<ArticleTag> selectListener;

    public RegionSelectableGroup(Context context) {
        super(context);
    }

    public RegionSelectableGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RegionSelectableGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initLayout(context, layoutInflater, attributeSet);
        layoutInflater.inflate(R.layout.moment_zhaokao_region_group, this);
        ButterKnife.bind(this);
    }

    /**
     * Called again on every refresh with the current list. Each call builds a fresh config and
     * factory and re-runs setup and setData, so flags already set on the tags appear on redraw. An
     * empty title hides the label.
     */
    public void bindGroup(String title, @NonNull List<ArticleTag> list, boolean multiple) {
        if (StringUtils.isEmpty(title)) {
            this.labelView.setVisibility(View.GONE);
        } else {
            this.labelView.setVisibility(View.VISIBLE);
            this.labelView.setText(title);
        }
        SelectableGroup.LayoutConfig.LayoutConfigBuilder layoutConfigBuilder = new SelectableGroup.LayoutConfig.LayoutConfigBuilder();
        layoutConfigBuilder.setSpanCount(1);
        // 25 dp between rows, converted to pixels for the screen density.
        layoutConfigBuilder.setVerticalSpacing(DensityUtils2.dpToPx(25.0f));
        layoutConfigBuilder.setMultiple(multiple);
        layoutConfigBuilder.setCancelable(true);
        RegionItemFactory regionItemFactory = new RegionItemFactory(R.layout.moment_zhaokao_region_item);
        // The factory needs the same list that setData receives, since holders find their position
        // in it by indexOf.
        regionItemFactory.items = list;
        this.selectableGroup.setup(regionItemFactory, this.selectListener, layoutConfigBuilder.build());
        this.selectableGroup.setData(list);
    }

    public void setSelectListener(SelectableGroup.SelectionCallback<ArticleTag> selectionCallback) {
        this.selectListener = selectionCallback;
    }

    /**
     * The factory shares its items reference with every holder it creates; assigning items after a
     * holder exists does not reach that holder.
     */
    public static class RegionItemFactory implements ViewHolderFactory<ArticleTag> {
        public int layoutId;
        public List<ArticleTag> items;

        public RegionItemFactory(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override // unnamed.ViewHolderFactory
        public ViewHolder<ArticleTag> createViewHolder(@NonNull ViewGroup viewGroup) {
            RegionItemViewHolder holder = new RegionItemViewHolder(viewGroup, this.layoutId);
            holder.items = this.items;
            return holder;
        }
    }

    public static class RegionItemViewHolder extends ViewHolder<ArticleTag> {
        // Initial letter of the previous item in the list; the letter is shown only where it changes
        public static String lastLetter = "";
        public List<ArticleTag> items;

        public RegionItemViewHolder(@NonNull ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void bindItem(@NonNull ArticleTag articleTag) {
            // The item view mirrors the tag's selected and enabled flags, and the check icon shows
            // only for selected tags.
            this.itemView.setSelected(articleTag.isSelected());
            this.itemView.setEnabled(articleTag.isEnable());
            TextView titleView = (TextView) this.itemView.findViewById(R.id.title);
            titleView.setText(articleTag.getName());
            ((ImageView) this.itemView.findViewById(R.id.selected_icon)).setVisibility(articleTag.isSelected() ? View.VISIBLE : View.GONE);
            TextView letterView = (TextView) this.itemView.findViewById(R.id.letter);
            String initial = PinyinUtils.getInitial(articleTag.getName());
            // The initial is printed only when it differs from the previous item's initial. Index
            // 0, or a tag not found by indexOf, compares against an empty string. Example: with
            // initials A, B, B at indices 0 to 2, index 1 shows B and index 2 shows nothing.
            int index = this.items == null ? -1 : this.items.indexOf(articleTag);
            lastLetter = index > 0 ? PinyinUtils.getInitial(this.items.get(index - 1).getName()) : "";
            letterView.setText(initial.equals(lastLetter) ? "" : initial);
        }
    }
}
