/*
 * Binds the four views that OperateFileActivity marks with BindView to their layout ids and clears
 * them again on unbind. The constructor looks up each id in the given source view and fails if the
 * view is missing or has the wrong type. Unbind works only once: a second call finds target null
 * and throws.
 */
package com.vallenix.android.im.group.file.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class OperateFileActivity_ViewBinding implements Unbinder {
    public OperateFileActivity target;

    @UiThread
    public OperateFileActivity_ViewBinding(OperateFileActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.fileIconView = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIconView'", ImageView.class);
        target.fileNameView = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameView'", TextView.class);
        target.operateFileView = Utils.findRequiredViewAsType(source, R.id.operate_file, "field 'operateFileView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OperateFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of running again.
        this.target = null;

        target.titleBar = null;
        target.fileIconView = null;
        target.fileNameView = null;
        target.operateFileView = null;
    }
}
