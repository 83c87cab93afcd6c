/*
 * Holds one ScrollView that fills the panel. Each bind clears it and adds the factory's view at
 * full width and wrap height, so content taller than the panel scrolls. setMaterial and render are
 * other names for bindMaterial.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.ubb.UbbView;

/**
 * Shows the material (passage) of a question in its own scrolling area. The content view is made
 * by the caller's factory, so each question type renders the material its own way.
 */
public class MaterialPanel extends FrameLayout {

    public interface ContentFactory {
        View create(Material material);
    }

    public final ScrollView scrollView;
    /**
     * The last bound material, returned by getMaterial. It is stored even when no view is made for
     * it.
     */
    public Material material;
    public UbbView.Delegate delegate;

    public MaterialPanel(Context context) {
        this(context, null);
    }

    public MaterialPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Replaces the shown material with the view the factory makes for it. */
    public void bindMaterial(Material material, UbbView.Delegate delegate, ContentFactory factory) {
        this.material = material;
        this.delegate = delegate;
        // Clearing first keeps the single child that a ScrollView allows; adding a second child
        // throws.
        scrollView.removeAllViews();
        // A null factory, or a factory that returns null, leaves the panel empty, while the
        // material and delegate are still stored.
        View content = factory == null ? null : factory.create(material);
        if (content != null) {
            scrollView.addView(content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setMaterial(Material material, UbbView.Delegate delegate, ContentFactory factory) {
        bindMaterial(material, delegate, factory);
    }

    public void render(Material material, UbbView.Delegate delegate, ContentFactory factory) {
        bindMaterial(material, delegate, factory);
    }

    public Material getMaterial() {
        return material;
    }
}
