/*
 * Passes selections from a SelectableGroup to a MajorContent, casting the chosen item to
 * ArticleTag. canSelect answers from the item's enabled flag alone.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.major.MajorContent;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

public final class ArticleTagSelectionListener implements SelectableGroup.SelectionCallback {

  public final MajorContent content;

  public ArticleTagSelectionListener(MajorContent content) {
    this.content = content;
  }

  /**
   * Disabled tags cannot be chosen.
   */
  @Override
  public final boolean canSelect(SelectableItem item) {
    return !item.isEnable();
  }

  @Override
  public final void onSelected(SelectableItem item, List selectedItems) {
    // The item is cast to ArticleTag, so a group holding any other item type throws
    // ClassCastException here. The raw selectedItems list goes to onMajorSelected as received.
    this.content.onMajorSelected((ArticleTag) item, selectedItems);
  }
}
