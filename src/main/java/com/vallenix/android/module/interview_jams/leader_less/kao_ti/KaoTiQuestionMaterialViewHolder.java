/*
 * Holds one inflated question-material row and shows text in its UbbView, reapplying a fixed
 * color, 16 sp text size and 6 dp line spacing on every bind so reused holders look the same.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_ti;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.DensityUtils;
import unnamed.ViewUtils;

public class KaoTiQuestionMaterialViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ubb_view)
    public UbbView ubbView;

    public KaoTiQuestionMaterialViewHolder(@NonNull ViewGroup parent) {
        // The row is inflated against the parent for layout params but not attached to it, which
        // RecyclerView requires.
        super(ViewUtils.inflateView(parent, R.layout.leader_less_question_material_view,false));
        ButterKnife.bind(this, itemView);
    }

    public void bindMaterial(String material) {
        // set ubb
        ubbView.setUbb(material);
        ubbView.setTextColor(Color.parseColor("#3C464F"));
        ubbView.setTextSize(DensityUtils.spToPx(16));
        ubbView.setLineSpacing(DensityUtils.dpToPx(6));
    }
}
