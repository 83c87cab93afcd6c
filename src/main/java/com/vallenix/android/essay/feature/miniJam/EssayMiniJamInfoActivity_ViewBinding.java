/*
 * Butter Knife binding for EssayMiniJamInfoActivity: the constructor looks up each of the five
 * views by id in the source view and assigns it to the matching public field of the activity.
 */
package com.vallenix.android.essay.feature.miniJam;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;

import butterknife.internal.Utils;

public class EssayMiniJamInfoActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can drop it.
     */
    public EssayMiniJamInfoActivity target;

    @UiThread
    public EssayMiniJamInfoActivity_ViewBinding(EssayMiniJamInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the quoted field in that error.
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.timeTipView = Utils.findRequiredViewAsType(source, R.id.time_tip, "field 'timeTipView'", TextView.class);
        target.descTitleView = Utils.findRequiredViewAsType(source, R.id.mini_jam_desc_title_view, "field 'descTitleView'", TextView.class);
        target.descContentView = Utils.findRequiredViewAsType(source, R.id.mini_jam_desc_content_view, "field 'descContentView'", TextView.class);
    }

    /**
     * The view fields on the activity stay set; only this binding's reference to it is cleared.
     */
    @Override
    public void unbind() {
        // Releases the bound activity
        this.target = null;
    }
}
