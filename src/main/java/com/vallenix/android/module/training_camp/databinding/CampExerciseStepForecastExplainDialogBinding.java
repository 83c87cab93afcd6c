/*
 * Exposes the camp_exercise_step_forecast_explain_dialog layout: a ConstraintLayout root wrapping
 * a LinearLayout container and an FbWebView. The inflate overloads build the tree and pass it to
 * bind, which checks for both children by ID and throws if either is missing. contentLayout and
 * root are the same view object.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;

public final class CampExerciseStepForecastExplainDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FbWebView webView;

    @NonNull
    public final LinearLayout webViewContainer;

    public CampExerciseStepForecastExplainDialogBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull ConstraintLayout contentLayout, @NonNull FbWebView webView, @NonNull LinearLayout webViewContainer) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampExerciseStepForecastExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampExerciseStepForecastExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root, not the parent, is returned. Parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.camp_exercise_step_forecast_explain_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampExerciseStepForecastExplainDialogBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // rather than the missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // Holds the ID of the latest lookup, so the exception after the block can name whichever
        // of web_view or web_view_container was not found. web_view is checked first.
        int id;
        missingId:
        {
            id = R.id.web_view;
            FbWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_container;
            LinearLayout webViewContainer = rootView.findViewById(id);
            if (webViewContainer == null) {
                break missingId;
            }

            return new CampExerciseStepForecastExplainDialogBinding((ConstraintLayout) rootView, contentLayout,
                    webView, webViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
