/*
 * Renders one question search result as a material snippet, a question snippet and a source line,
 * and hides each part that is empty. Each snippet is UBB markup: bind puts an inline drawable icon
 * at the start of the snippet's first paragraph and hands the result to a UbbView. When emphasized
 * is set, highlight tags are given an orange color. Clicks on either snippet view go to the
 * optional item listener.
 */
package com.vallenix.android.module.prime_manual.select.search.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils2;
import unnamed.StringUtils;
import unnamed.FormulaImageLoader;

public class SearchQuestionViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.material_title_view)
  public UbbView materialTitleView;

  @BindView(R.id.question_title_view)
  public UbbView questionTitleView;

  @BindView(R.id.source_view)
  public TextView sourceView;

  public OnItemClickListener listener;
  /**
   * Set only through the three-argument constructor; when false, highlighted terms keep the
   * UbbView's default em style.
   */
  public boolean emphasized;

  public interface OnItemClickListener {
    void onItemClick(Context context, SearchQuestionItem item);
  }

  public SearchQuestionViewHolder(View itemView, OnItemClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;
  }

  public SearchQuestionViewHolder(View itemView, OnItemClickListener listener, boolean emphasized) {
    this(itemView, listener);
    this.emphasized = emphasized;
  }

  public void bind(final SearchQuestionItem item) {
    if (StringUtils.isEmpty(item.getMaterialSnippet())) {
      materialTitleView.setVisibility(View.GONE);
    } else {
      materialTitleView.setVisibility(View.VISIBLE);
      materialTitleView.setImageProcessor(new FormulaImageLoader("shenlun"));
      materialTitleView.setTextSize(DensityUtils2.sp2px(16f));
      // Inline drawable icon in UBB markup
      String materialIcon = String.format("[%s]%s%s[/%s]", "imgspan_",
          "drawable:", R.drawable.shenlun_search_material_icon, "imgspan_");
      String ubb;
      // A snippet that already opens with [p] has those three characters dropped so the icon lands
      // inside its first paragraph: "[p]abc[/p]" becomes "[p]<icon> abc[/p]". Any other snippet is
      // wrapped in a new paragraph.
      if (item.getMaterialSnippet().startsWith("[p]")) {
        ubb = "[p]" + materialIcon + " " + item.getMaterialSnippet().substring(3,
            item.getMaterialSnippet().length());
      } else {
        ubb = "[p]" + materialIcon + " " + item.getMaterialSnippet() + "[/p]";
      }
      if (emphasized) {
        ubb = emphasize(ubb);
      }
      materialTitleView.setUbb(ubb);
    }

    if (StringUtils.isEmpty(item.getQuestionSnippet())) {
      questionTitleView.setVisibility(View.GONE);
    } else {
      questionTitleView.setVisibility(View.VISIBLE);
      questionTitleView.setImageProcessor(new FormulaImageLoader("shenlun"));
      questionTitleView.setTextSize(DensityUtils2.sp2px(16f));
      String questionIcon = String.format("[%s]%s%s[/%s]", "imgspan_",
          "drawable:", R.drawable.shenlun_search_question_icon, "imgspan_");
      String videoIcon = String.format("[%s]%s%s[/%s]", "imgspan_",
          "drawable:", R.drawable.vip_video_icon, "imgspan_");
      // With a video, the question line shows the question icon followed by the video icon.
      if (item.hasVideo()) {
        questionIcon += " " + videoIcon;
      }
      String ubb;
      if (item.getQuestionSnippet().startsWith("[p]")) {
        ubb = "[p]" + questionIcon + " " + item.getQuestionSnippet().substring(3,
            item.getQuestionSnippet().length());
      } else {
        ubb = "[p]" + questionIcon + " " + item.getQuestionSnippet() + "[/p]";
      }
      if (emphasized) {
        ubb = emphasize(ubb);
      }
      questionTitleView.setUbb(ubb);
    }

    if (StringUtils.isEmpty(item.getSource())) {
      sourceView.setVisibility(View.GONE);
    } else {
      sourceView.setVisibility(View.VISIBLE);
      sourceView.setText(item.getSource());
    }

    // The listener is read when the view is clicked, not when bind runs, and a null listener still
    // lets the click be tracked.
    View.OnClickListener onClickListener = v -> {
      if (listener != null) {
        listener.onItemClick(v.getContext(), item);
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };
    // Only the two snippet views respond to clicks; the source line does not.
    materialTitleView.setOnClickListener(onClickListener);
    questionTitleView.setOnClickListener(onClickListener);
  }

  /**
   * Gives every [em] opening tag an orange color, so "[em]x[/em]" becomes
   * "[em=color:#FF8700]x[/em]"; closing tags are unchanged, and null or empty input is returned as
   * is.
   */
  public String emphasize(String ubb) {
    if (!TextUtils.isEmpty(ubb)) {
      ubb = ubb.replace("[em]", "[em=color:#FF8700]");
    }
    return ubb;
  }
}
