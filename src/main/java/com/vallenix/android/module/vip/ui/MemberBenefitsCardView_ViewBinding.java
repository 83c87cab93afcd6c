/*
 * Connects a MemberBenefitsCardView to the views of its inflated layout and undoes that link. The
 * constructor fills the card's four view fields from the source view, failing if any id is absent
 * or of the wrong type. It also routes clicks on the toggle container to the card's toggle method
 * through a debouncing click listener. unbind nulls those fields, detaches the click listener and
 * drops the card, so a second call throws.
 */
package com.vallenix.android.module.vip.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberBenefitsCardView_ViewBinding implements Unbinder {

    @UiThread
    public MemberBenefitsCardView_ViewBinding(final MemberBenefitsCardView target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.toggle_container, "field 'toggleContainer' and method 'toggle'");
        target.toggleContainer = Utils.castView(view, R.id.toggle_container, "field 'toggleContainer'", ViewGroup.class);
        // Kept here so unbind can still remove the click listener after the card's own field is
        // nulled.
        toggleContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggle();
            }
        });

        target.toggleTextView = Utils.findRequiredViewAsType(source, R.id.toggle_text_view, "field 'toggleTextView'", TextView.class);
        target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle_view, "field 'triangleView'", ImageView.class);

    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target.recyclerView = null;
        this.target.toggleContainer = null;
        this.target.toggleTextView = null;
        this.target.triangleView = null;

        this.toggleContainerView.setOnClickListener(null);
        this.toggleContainerView = null;
        this.target = null;
    }

    public MemberBenefitsCardView target;
    public View toggleContainerView;
}
