/*
 * Fills the four view fields of a SectionRender from its inflated layout by resource id; it runs
 * when ButterKnife.bind is called in SectionRender.initViews.
 */
package com.vallenix.android.question.common.render;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.common.SectionHeadView;

import butterknife.internal.Utils;

public class SectionRender_ViewBinding implements Unbinder {
  @UiThread
  public SectionRender_ViewBinding(SectionRender target, View source) {
    // Each lookup is required: ButterKnife throws if the id is missing from the layout or has the
    // wrong type, naming the field from the quoted text.
    target.headView = Utils.findRequiredViewAsType(source, R.id.solution_section_head, "field 'headView'", SectionHeadView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.solution_section_content, "field 'contentContainer'", FrameLayout.class);
    target.maskView = Utils.findRequiredView(source, R.id.solution_section_content_mask, "field 'maskView'");
    target.bottomCollapseView = Utils.findRequiredView(source, R.id.section_bottom_collapse, "field 'bottomCollapseView'");
  }

  @Override
  public void unbind() {

  }
}
