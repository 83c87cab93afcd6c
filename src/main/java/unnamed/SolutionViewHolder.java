/*
 * Builds a solution page's views in code. A vertical root holds a scroll view wrapping a vertical
 * content layout, then a fixed-height submit button that starts hidden. getRootView returns the
 * root, and getContentLayout returns the layout that content goes into.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of a solution page: the content layout inside a scroll view, and a submit button below it
 * that stays hidden until a question needs an explicit submit.
 */
public class SolutionViewHolder implements UbbViewFactory.Holder {

    public final LinearLayout rootView;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final TextView submitButton;

    public SolutionViewHolder(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);

        scrollView = new ScrollView(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.addMatchWidthWrapHeightView(scrollView, contentLayout);
        // Height 0 with weight 1 gives the scroll view all the height left after the 48dp button,
        // and the full height while the button is GONE.
        rootView.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        submitButton = new TextView(context);
        submitButton.setText("提交");
        submitButton.setTextSize(16);
        submitButton.setGravity(Gravity.CENTER);
        // GONE rather than INVISIBLE, so the hidden button takes no room.
        submitButton.setVisibility(View.GONE);
        rootView.addView(submitButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(48.0F)));
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public LinearLayout getContentLayout() {
        return contentLayout;
    }
}
