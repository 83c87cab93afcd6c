/*
 * Looks up the title bar in the activity's root view and assigns it to the activity. It keeps the
 * activity as the target until unbind is called. unbind only drops that reference and throws if it
 * has already been called; the title bar field itself is left as it is.
 */
package com.vallenix.android.ke.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import butterknife.internal.Utils;

public class LectureSetListActivity_ViewBinding implements Unbinder {

    public LectureSetListActivity target;

    @UiThread
    public LectureSetListActivity_ViewBinding(LectureSetListActivity source, View root) {
        this.target = source;
        source.titleBar = Utils.findRequiredViewAsType(root, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        LectureSetListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
