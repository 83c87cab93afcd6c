/*
 * Shows one question in a RecyclerView row as a ViewPager2 with an optional material page before
 * the question page, and two text tabs above it. bind wires tab clicks to jump the pager and the
 * page-selected callback to restyle the tabs. The hasMaterial flag it computes is shared by all
 * these listeners and decides whether the question is page 0 or page 1.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_ti;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LeaderlessQuestionPagerAdapter;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class KaoTiQuestionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.switch_material)
    public TextView switchMaterial;
    @BindView(R.id.switch_question)
    public TextView switchQuestion;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself; the view
     * fields stay null until ButterKnife binds them.
     */
    public KaoTiQuestionViewHolder(@NonNull ViewGroup parent) {
        super(ViewUtils.inflateView(parent, R.layout.leader_less_question_view, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * The active tab gets bold text in the first color and the other tab plain text in the second;
     * setQuestionTabActive is the mirror image.
     */
    public final void setMaterialTabActive() {
        switchMaterial.setTextColor(Color.parseColor("#3C7CFC"));
        switchMaterial.setTypeface(Typeface.DEFAULT_BOLD);
        switchQuestion.setTextColor(Color.parseColor("#8A9095"));
        switchQuestion.setTypeface(Typeface.DEFAULT);
    }

    public final void setQuestionTabActive() {
        switchMaterial.setTextColor(Color.parseColor("#8A9095"));
        switchMaterial.setTypeface(Typeface.DEFAULT);
        switchQuestion.setTextColor(Color.parseColor("#3C7CFC"));
        switchQuestion.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void bind(MixQuestionWrapper.MixQuestion question, Material material) {
        LeaderlessQuestionPagerAdapter adapter = new LeaderlessQuestionPagerAdapter();
        // Material counts only when it is present and its content is non-empty; material with
        // empty content is treated as absent.
        boolean hasMaterial = material != null && !StringUtils.isEmpty(material.content);
        switchMaterial.setOnClickListener(v -> {
            viewPager.setCurrentItem(0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        switchQuestion.setOnClickListener(v -> {
            // With material the question is page 1, and without it page 0, since no material is
            // set on the adapter in that case.
            viewPager.setCurrentItem(hasMaterial ? 1 : 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter.setQuestion(question);
        if (hasMaterial) {
            switchMaterial.setVisibility(View.VISIBLE);
            adapter.setMaterial(material);
        } else {
            // 若无材料，隐藏材料tab
            switchMaterial.setVisibility(View.GONE);
            setQuestionTabActive();
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 is the material page only when material exists; every other position
                // styles the question tab.
                if (position == 0 && hasMaterial) {
                    showMaterialTab(KaoTiQuestionViewHolder.this);
                } else {
                    showQuestionTab(KaoTiQuestionViewHolder.this);
                }
            }
        });
        viewPager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the tab clicks wired above.
        viewPager.setUserInputEnabled(false);
    }

    public static void showMaterialTab(KaoTiQuestionViewHolder holder) {
        holder.setMaterialTabActive();
    }

    public static void showQuestionTab(KaoTiQuestionViewHolder holder) {
        holder.setQuestionTabActive();
    }
}
