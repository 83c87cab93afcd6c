/*
 * Int IDs for boolean resources, resolved with Resources.getBoolean so that the value can differ
 * by device configuration.
 */
package com.vallenix.android.business.pay;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int mtrl_btn_textappearance_all_caps = 2131034117;
}
