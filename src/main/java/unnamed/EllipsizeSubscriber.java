/*
 * Handles the single "needs ellipsis" result of a text measurement for an ExpandableTextView. It
 * hands its subscription to the view, then either switches the view to its expanded or collapsed
 * form or shows the whole text with no line limit.
 */
package unnamed;

import com.vallenix.android.module.video.mark.ui.ExpandableTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives whether the text fits in the collapsed lines: text that does not fit is shown collapsed
 * or expanded as asked, text that fits is shown whole without a toggle icon.
 */
public class EllipsizeSubscriber implements Observer<Boolean> {
    private final ExpandableTextView view;
    private final boolean expand;
    private final CharSequence text;

    public EllipsizeSubscriber(ExpandableTextView view, boolean expand, CharSequence text) {
        this.view = view;
        this.expand = expand;
        this.text = text;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the view so the view can dispose the measurement, for example when new text
        // replaces it.
        view.layoutDisposable = d;
    }

    @Override
    public void onNext(Boolean needsEllipsis) {
        // A null value counts as "fits" and takes the full-text branch.
        if (needsEllipsis != null && needsEllipsis) {
            if (expand) {
                view.showExpanded();
            } else {
                view.showCollapsed();
            }
        } else {
            // The line limit is lifted before the text is set, so text that fits is never cut off
            // by an earlier collapsed limit.
            view.contentView.setMaxLines(Integer.MAX_VALUE);
            view.contentView.setText(text);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
