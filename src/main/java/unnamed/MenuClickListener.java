/*
 * Both callbacks carry the card and the clicked view. Only onMenuClick also names the menu entry.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.menu.MenuInfo;

/** Clicks on a home card: a menu entry, or the course selector. */
public interface MenuClickListener {
    void onMenuClick(View view, MenuInfo.MenuItem menu, Card card);

    void onCourseSelect(Card card, View view);
}
