/*
 * A footer row whose loading state is held in its progress bar's visibility. setLoading shows the
 * bar with the loading text or hides it with the load-more text, and isLoading reads that
 * visibility back. Only inflate binds the child views, so an instance built by a constructor alone
 * has null fields until bindViews runs.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

public class LoadMoreView extends FbLinearLayout {
    public ProgressBar progressBar;
    public TextView messageView;

    public LoadMoreView(Context context) {
        super(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static LoadMoreView inflate(LayoutInflater inflater) {
        // The root of view_load_more_footer must be a LoadMoreView for this cast to succeed. It is
        // inflated with no parent.
        LoadMoreView view = (LoadMoreView) inflater.inflate(R.layout.view_load_more_footer, null);
        view.bindViews();
        return view;
    }

    public final void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.loadmore_progress);
        messageView = (TextView) findViewById(R.id.loadmore_message);
    }

    /**
     * Throws if bindViews has not run, since progressBar is still null.
     */
    public boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText(R.string.loading);
        } else {
            progressBar.setVisibility(View.GONE);
            messageView.setText(R.string.load_more);
        }
    }

}
