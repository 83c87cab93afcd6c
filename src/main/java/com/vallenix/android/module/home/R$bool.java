/*
 * Int constants for boolean resources, whose values share the upper half 0x7f05 and rise
 * alphabetically.
 */
package com.vallenix.android.module.home;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050005;
}
