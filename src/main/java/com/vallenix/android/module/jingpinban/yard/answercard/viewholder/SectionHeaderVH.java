/*
 * Shows a section heading. title1 gets the section label built from the section's one-based number
 * in Chinese numerals, title2 gets the section title, and the container gets the top and bottom
 * padding stored in the SectionHeader.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.word.WordPreviewActivity;
import com.vallenix.android.module.jingpinban.yard.answercard.item.SectionHeader;

import unnamed.DensityUtils;

public class SectionHeaderVH extends RecyclerView.ViewHolder {

    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;

    public SectionHeaderVH(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jpb_yard_section_header_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(SectionHeader sectionHeader) {
        // Index 0 becomes 1, is converted by WordPreviewActivity.ChineseNumerals.toChinese, and is
        // placed into the label format.
        title1.setText(String.format("第%s节", WordPreviewActivity.ChineseNumerals.toChinese(sectionHeader.index + 1)));
        title2.setText(sectionHeader.title);
        // The dp values are converted to pixels, for example 17 top and 12 bottom for the first
        // section. Left and right padding are forced to 0, replacing any padding from the layout.
        container.setPadding(0, DensityUtils.dpToPx(sectionHeader.paddingTop), 0,
                DensityUtils.dpToPx(sectionHeader.paddingBottom));
    }
}
