/*
 * Holds one page of question search results as returned by the search call, including the total
 * match count and the offset this page starts at.
 */
package com.vallenix.android.module.prime_manual.select.search.question;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class QuestionResponse extends BaseData {
  /**
   * Total matches for the query across all pages; the list view model publishes it so the fragment
   * can show a result count.
   */
  public int totalCount;
  public int itemSize;
  public int offset;
  public List<SearchQuestionItem> items;

  public int getItemSize() {
    return this.itemSize;
  }

  public List<SearchQuestionItem> getItems() {
    return this.items;
  }

  public int getOffset() {
    return this.offset;
  }

  public int getTotalCount() {
    return totalCount;
  }
}
