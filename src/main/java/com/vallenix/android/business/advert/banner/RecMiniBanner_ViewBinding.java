package com.vallenix.android.business.advert.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.advert.R;

import unnamed.ViewFinder;

/**
 * Fills the banner's view fields from the inflated layout; each lookup fails if its id is missing
 * or has a different view type.
 */
public class RecMiniBanner_ViewBinding implements Unbinder {
    public RecMiniBanner target;

    @UiThread
    public RecMiniBanner_ViewBinding(RecMiniBanner target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view cannot be found
        // or cast.
        target.rootContainer = ViewFinder.findViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.titleView = ViewFinder.findViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.descView = ViewFinder.findViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
        target.cornerView = ViewFinder.findViewAsType(source, R.id.corner_view, "field 'cornerView'", TextView.class);
        target.imageView = ViewFinder.findViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }
}
