/*
 * Horizontal strip that mirrors an Adapter into its single child ViewGroup. setAdapter registers a
 * DataSetObserver and fills the child. Each change notification rebuilds every item view from
 * scratch, and invalidation empties the child. The layout must supply that first child as a
 * ViewGroup, since each method here casts getChildAt(0).
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public class TCHorizontalScrollView extends HorizontalScrollView {

    public Adapter adapter;
    public DataSetObserver observer;

    public void initObserver() {
        observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refresh(TCHorizontalScrollView.this);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                ViewGroup group = (ViewGroup) getChildAt(0);
                group.removeAllViews();
            }
        };
    }

    public static void refresh(TCHorizontalScrollView scrollView) {
        scrollView.populateViews();
    }

    public final void populateViews() {
        ViewGroup group = (ViewGroup) getChildAt(0);
        // Item views are requested with a null convertView and none are reused, so one change to a
        // 50-item adapter asks it for 50 new views.
        group.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            group.addView(adapter.getView(i, null, group));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(Build.VERSION.SDK_INT>=17){
            // Runs after every measure pass and gives the child 30 px of start and end padding. On
            // API 17 and above, the relative form makes start and end follow the layout direction.
            this.getChildAt(0).setPaddingRelative(30, 0, 30, 0);
        }
        else{
            this.getChildAt(0).setPadding(30, 0, 30, 0);
        }
    }

    public TCHorizontalScrollView(Context context) {
        super(context);
        initObserver();
    }

    public TCHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initObserver();
    }

    public TCHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initObserver();
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first, so its later notifications no longer rebuild this
        // view.
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(observer);
        populateViews();
    }

    public void setClicked(int position) {
        ViewGroup group = (ViewGroup) getChildAt(0);
        // Positions match adapter positions because populateViews adds one child per adapter item
        // in order. An out-of-range position returns null from getChildAt.
        View childView = group.getChildAt(position); //Returns the view at the specified position.
        childView.performClick();
    }
}
