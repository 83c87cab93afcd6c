/*
 * Describes one question in a search result, with its highlighted stem and material snippets in
 * UBB markup, its source label and a video flag that decides whether the view holder adds a video
 * icon.
 */
package com.vallenix.android.module.prime_manual.select.search.question;

import com.vallenix.android.common.data.BaseData;

public class SearchQuestionItem extends BaseData {
  public int questionId;
  public int courseId;
  public int videoStatus;
  public String source;
  public String stemSnippet;
  public String materialSnippet;

  public int getCourseId() {
    return this.courseId;
  }

  public String getMaterialSnippet() {
    return this.materialSnippet;
  }

  public int getQuestionId() {
    return this.questionId;
  }

  public String getQuestionSnippet() {
    return this.stemSnippet;
  }

  public String getSource() {
    return this.source;
  }

  /**
   * Any nonzero status counts as having a video, so 1 and 2 both return true.
   */
  public boolean hasVideo() {
    return videoStatus != 0;
  }
}
