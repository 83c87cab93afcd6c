/*
 * Glue code for answer-card screens. bindAdapter derives the column count from the laid-out width
 * and installs a grid whose header cells span a full row. newDataBuilder creates a cell builder.
 * show and dismiss toggle the card with an animated transition, and dismiss also removes the
 * hosting fragment.
 */
package unnamed;

import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out an answer card (a grid of question numbers) and slides it in and out.
 */
public class AnswerCardHelper {

    /** Width of one question cell; the column count follows the card's width. */
    public static final int CELL_WIDTH_DP = 56;

    /**
     * Must run after the recycler view is laid out: the provider gets the column count and
     * returns the adapter.
     */
    public static void bindAdapter(RecyclerView recyclerView,
                                   ClickLogFunction<Integer, ? extends RecyclerView.Adapter> provider) {
        // The width is 0 before layout, which would yield the minimum of one column; this is why
        // the method must run after layout.
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        // Integer division: a content width equal to 360dp with 56dp cells gives 6 columns, and
        // the leftover width is not redistributed here.
        int columns = Math.max(1, width / DensityUtils.dpToPx(CELL_WIDTH_DP));
        RecyclerView.Adapter adapter = provider.apply(columns);
        // A null adapter leaves the recycler view's current layout manager and adapter unchanged.
        if (adapter == null) {
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), columns);
        // Only AnswerCardAdapter cells are known to have headers; any other adapter gets a plain
        // grid of single-span cells.
        if (adapter instanceof AnswerCardAdapter) {
            AnswerCardAdapter cardAdapter = (AnswerCardAdapter) adapter;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return cardAdapter.isHeader(position) ? columns : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static AnswerCardData.Builder newDataBuilder(AnswerCardController controller, Integer columns,
                                                        boolean onlyError, AnswerCardViewModel model) {
        // A null column count becomes 1.
        return new AnswerCardData.Builder(controller, columns == null ? 1 : columns, onlyError, model);
    }

    public static void show(ViewGroup sceneRoot, View contentGroup, RecyclerView recyclerView) {
        // The transition is started before the visibility changes so that the framework animates
        // them.
        TransitionManager.beginDelayedTransition(sceneRoot);
        contentGroup.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /** Hides the card and removes its fragment. */
    public static void dismiss(Fragment fragment, ViewGroup sceneRoot, View contentGroup) {
        // The views are optional; without them only the fragment is removed.
        if (sceneRoot != null && contentGroup != null) {
            TransitionManager.beginDelayedTransition(sceneRoot);
            contentGroup.setVisibility(View.GONE);
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // Once state is saved the fragment is left in place; otherwise it is removed with
        // commitAllowingStateLoss.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
