/*
 * Applies menu item settings through SupportMenuItem when the item implements it, and otherwise
 * through the platform MenuItem method only on API 26 or newer. On older platforms a plain item's
 * call is skipped without any notice. setActionProvider has no platform fallback: for a plain item
 * it logs a warning and returns the item unchanged.
 */
package unnamed;

import androidx.core.view.ActionProvider;

import androidx.core.internal.view.SupportMenuItem;

import android.content.res.ColorStateList;
import android.util.Log;

public final class MenuItemCompatHelper {
    public static void setAlphabeticShortcut(android.view.MenuItem menuitem, char c, int i)
    {
        // The instanceof check comes first, so a support item uses its own implementation even on
        // API 26 and newer.
        if(menuitem instanceof SupportMenuItem)
            ((SupportMenuItem)menuitem).setAlphabeticShortcut(c, i);
        else
        if(android.os.Build.VERSION.SDK_INT >= 26)
            menuitem.setAlphabeticShortcut(c, i);
    }

    public static void setIconTintList(android.view.MenuItem menuitem, ColorStateList colorstatelist)
    {
        if(menuitem instanceof SupportMenuItem)
            ((SupportMenuItem)menuitem).setIconTintList(colorstatelist);
        else
        if(android.os.Build.VERSION.SDK_INT >= 26)
            menuitem.setIconTintList(colorstatelist);
    }

    public static void setIconTintMode(android.view.MenuItem menuitem, android.graphics.PorterDuff.Mode mode)
    {
        if(menuitem instanceof SupportMenuItem)
            ((SupportMenuItem)menuitem).setIconTintMode(mode);
        else
        if(android.os.Build.VERSION.SDK_INT >= 26)
            menuitem.setIconTintMode(mode);
    }

    /**
     * The modifier mask i is passed through unchanged to whichever branch runs.
     */
    public static void setNumericShortcut(android.view.MenuItem menuitem, char c, int i)
    {
        if(menuitem instanceof SupportMenuItem)
            ((SupportMenuItem)menuitem).setNumericShortcut(c, i);
        else
        if(android.os.Build.VERSION.SDK_INT >= 26)
            menuitem.setNumericShortcut(c, i);
    }

    public static void setContentDescription(android.view.MenuItem menuitem, CharSequence charsequence)
    {
        if(menuitem instanceof SupportMenuItem)
            ((SupportMenuItem)menuitem).setContentDescription(charsequence);
        else
        if(android.os.Build.VERSION.SDK_INT >= 26)
            menuitem.setContentDescription(charsequence);
    }

    public static void setTooltipText(android.view.MenuItem menuitem, CharSequence charsequence)
    {
        if(menuitem instanceof SupportMenuItem)
            ((SupportMenuItem)menuitem).setTooltipText(charsequence);
        else
        if(android.os.Build.VERSION.SDK_INT >= 26)
            menuitem.setTooltipText(charsequence);
    }

    public static android.view.MenuItem setActionProvider(android.view.MenuItem menuitem, ActionProvider actionprovider)
    {
        if(menuitem instanceof SupportMenuItem)
        {
            // Returns what the support item returns, so the result can be used for chaining like
            // the platform call.
            return ((SupportMenuItem)menuitem).setSupportActionProvider(actionprovider);
        } else
        {
            Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
            return menuitem;
        }
    }
}
