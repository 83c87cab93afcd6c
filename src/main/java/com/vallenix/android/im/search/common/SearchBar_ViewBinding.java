/*
 * Binds SearchBar's edit text and delete icon into its fields, and unbind sets them back to null
 * and releases the target.
 */
package com.vallenix.android.im.search.common;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class SearchBar_ViewBinding implements Unbinder {
    public SearchBar target;

    @UiThread
    public SearchBar_ViewBinding(SearchBar target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.search_bar_edit_text, "field 'editText'", EditText.class);
        // The delete icon is bound as a plain View, so its type is not checked.
        target.deleteIcon = Utils.findRequiredView(source, R.id.search_bar_delete_icon, "field 'deleteIcon'");
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchBar target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.deleteIcon = null;
    }
}
