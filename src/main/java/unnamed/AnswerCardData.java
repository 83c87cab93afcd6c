/*
 * Solution answer-card adapter whose cells come from a Builder that reads an AnswerCardController.
 * Subclasses pass the built list to the adapter constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a solution answer card, each question marked correct, wrong or unanswered.
 */
public abstract class AnswerCardData extends AnswerCardAdapter {

    public AnswerCardData(List<Item> data, OnPageClickListener listener) {
        super(data, listener);
    }

    /** Builds the cells from the controller's questions; with onlyError only the wrong ones. */
    public static class Builder {
        public final AnswerCardController controller;
        public final int columns;
        public final boolean onlyError;
        public final AnswerCardViewModel model;

        public Builder(AnswerCardController controller, int columns, boolean onlyError, AnswerCardViewModel model) {
            this.controller = controller;
            this.columns = columns;
            this.onlyError = onlyError;
            this.model = model;
        }

        public List<Item> build() {
            List<Item> items = new ArrayList<>();
            List<Long> ids = controller.getIds();
            if (ids == null) {
                return items;
            }
            // page counts only the cells that are kept, so with onlyError the pages follow the
            // filtered list. For example, ids with states [wrong, correct, wrong] give cells
            // numbered 1 and 3 with pages 0 and 1.
            int page = 0;
            for (int i = 0; i < ids.size(); i++) {
                long id = ids.get(i);
                int state = controller.getAnswerState(id);
                if (onlyError && state != AnswerCardController.STATE_WRONG) {
                    continue;
                }
                // The number keeps the position in the full id list. A null title makes this a
                // question cell.
                items.add(new Item(null, i + 1, id, page, state));
                page++;
            }
            return items;
        }
    }
}
