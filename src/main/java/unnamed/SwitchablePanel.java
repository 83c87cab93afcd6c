package unnamed;

import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SwitchablePanel extends BasePanel {

    public SwitchablePanel(Context context, PanelContext panelContext, MenuItem2 item) {
        super(context, panelContext, item);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The expanded state is mirrored into the menu item data so it survives rebinding.
        super.setExpanded(expanded);
        ((MenuItemData) getMenuItemData()).setExpanded(expanded);
    }
}
