/*
 * Binds the download-material-list screen: a root LinearLayout with a divider, tab container,
 * TitleBar and ViewPager. inflate creates the view tree and always finishes through bind. bind
 * checks each child in a fixed order and either returns a fully populated instance or throws
 * naming the first missing id. The root appears twice in the result, once as rootView and once as
 * rootContainer.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityDownloadMaterialListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * rootView and rootContainer receive the same object from bind. Code that treats them as
     * separate views would act on one view twice.
     */
    public ActivityDownloadMaterialListBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull LinearLayout rootContainer, @NonNull LinearLayout tabContainer, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.rootContainer = rootContainer;
        this.tabContainer = tabContainer;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDownloadMaterialListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDownloadMaterialListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater does not add the view itself. The explicit
        // addView below then attaches it only on request, and that call requires viewGroup to be
        // non-null.
        View root = layoutInflater.inflate(R.layout.activity_download_material_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadMaterialListBinding bind(@NonNull View view) {
        // The divider is checked before the root is cast, so a missing divider throws the
        // NullPointerException even when the root is not a LinearLayout.
        int i = R.id.divider;
        View dividerView = view.findViewById(i);
        if (dividerView != null) {
            // The cast is reached only after the divider is found, and throws ClassCastException
            // if the root is not a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.tab_container;
            LinearLayout tabContainer = (LinearLayout) view.findViewById(i);
            if (tabContainer != null) {
                i = R.id.title_bar;
                TitleBar titleBar = (TitleBar) view.findViewById(i);
                if (titleBar != null) {
                    i = R.id.view_pager;
                    ViewPager viewPager = (ViewPager) view.findViewById(i);
                    if (viewPager != null) {
                        return new ActivityDownloadMaterialListBinding(linearLayout, dividerView, linearLayout, tabContainer, titleBar, viewPager);
                    }
                }
            }
        }
        // i names the lookup that failed. With divider and tab_container present but view_pager
        // absent, the message names view_pager's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
