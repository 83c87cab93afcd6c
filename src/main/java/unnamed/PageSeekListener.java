/*
 * Passes the position picked in the page seek dialog, unchanged, to the holder's setCurrentIndex.
 */
package unnamed;

import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;

/**
 * Moves a solution pager to the page picked in the page seek dialog.
 */
public class PageSeekListener extends PageSeekDialogFragment.PageChangeListener {

    public final SolutionPageHolder pageHolder;

    public PageSeekListener(SolutionPageHolder pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public void onPageChanged(int pos) {
        pageHolder.setCurrentIndex(pos);
    }
}
