package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuPanelView {
    void onMenuChanged(MenuItemData modelChanged);

    public interface MenuItemHolder {
        /**
         * menuType tells the holder which menu variant the item is shown in.
         */
        void setItem(MenuItem2 itemData, int menuType);

        boolean isItemVisible();

        MenuItem2 getItemData();
    }
}
