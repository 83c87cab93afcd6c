/*
 * Wires ClipAvatarActivity's views and click handling to its layout and undoes that wiring on
 * unbind. The constructor looks up the zoom image and both buttons in source, failing if any is
 * missing or of the wrong type. It sends clicks on both buttons to target.onClick through
 * debouncing listeners. The button views are kept in fields so unbind can remove their listeners.
 */
package com.vallenix.android.module.account.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.user.view.ClipZoomImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClipAvatarActivity_ViewBinding implements Unbinder {
    public ClipAvatarActivity target;

    public View cancelView;
    public View chooseView;

    @UiThread
    public ClipAvatarActivity_ViewBinding(final ClipAvatarActivity target, View source) {
        this.target = target;

        View view;
        target.zoomImageView = Utils.findRequiredViewAsType(source, R.id.zoom_image, "field 'zoomImageView'", ClipZoomImageView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = Utils.castView(view, R.id.cancel, "field 'cancelBtn'", TextView.class);
        cancelView = view;
        // Both listeners call the same onClick, which tells cancel from choose by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose, "field 'chooseBtn' and method 'onClick'");
        target.chooseBtn = Utils.castView(view, R.id.choose, "field 'chooseBtn'", TextView.class);
        chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    public void unbind() {
        ClipAvatarActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.zoomImageView = null;
        target.cancelBtn = null;
        target.chooseBtn = null;

        // Removing the listeners stops the button views from holding the anonymous classes that
        // capture the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        chooseView.setOnClickListener(null);
        chooseView = null;
    }
}
