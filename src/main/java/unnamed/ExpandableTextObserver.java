/*
 * Applies a Boolean layout result to an ExpandableTextView and stores the subscription handle in
 * the view's layoutDisposable. True shows the expanded or collapsed form chosen at construction
 * and enables link clicks. False restores the original text with no movement method.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import android.text.method.LinkMovementMethod;

import com.vallenix.android.module.video.mark.ui.ExpandableTextView;
import io.reactivex.Observer;

public class ExpandableTextObserver implements Observer<Boolean> {
    public final ExpandableTextView textView;
    public final boolean expanded;
    public final CharSequence sequence;

    public ExpandableTextObserver(ExpandableTextView view, boolean expand, CharSequence originText) {
        this.textView = view;
        this.expanded = expand;
        this.sequence = originText;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            if(expanded){
                textView.showExpanded();
            } else {
                textView.showCollapsed();
            }
            textView.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.contentView.setText(sequence);
            textView.contentView.setMovementMethod(null);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // The handle is cleared on completion only; onError leaves layoutDisposable set.
        textView.layoutDisposable = null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        textView.layoutDisposable = d;
    }
}
