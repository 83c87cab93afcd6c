/*
 * A comment-styled AbstractExpandableTextView that supplies its own layout and stacks the expand
 * control vertically. It also keeps a label and an arrow in step with the state: collapsed shows
 * expandText with the expand arrow, expanded shows collectText with the collapse arrow. setupViews
 * sizes the label with the inherited textSize.
 */
package com.vallenix.android.moment.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView;

public class CommentExpandableTextView extends AbstractExpandableTextView {

    @BindView(R.id.expand_collect_view)
    public TextView expandCollectView;
    @BindView(R.id.arrow_view)
    public ImageView arrowView;

    @Override
    public int getExpandViewOrientation() {
        return LinearLayout.VERTICAL;
    }

    public CommentExpandableTextView(Context context) {
        super(context);
    }

    public CommentExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void collapse() {
        super.collapse();
        // The label names what the next tap does, so the collapsed state offers expandText.
        expandCollectView.setText(expandText);
        arrowView.setImageResource(R.drawable.moment_expand_arrow_blue);
    }

    @Override
    public void expand() {
        super.expand();
        expandCollectView.setText(collectText);
        arrowView.setImageResource(R.drawable.moment_collapse_arrow_blue);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // COMPLEX_UNIT_PX applies textSize as raw pixels with no sp scaling.
        expandCollectView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain expand_collect_view and arrow_view, or binding throws.
        return R.layout.moment_expandable_comment_text;
    }
}
