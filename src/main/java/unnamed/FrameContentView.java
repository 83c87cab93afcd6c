/*
 * Wraps whatever view the presenter supplies in a FrameLayout that hides itself when there is
 * nothing visible to show. The constructor registers a callback that swaps the container's child.
 * createView hands back the container and schedules a presenter refresh. onItemChecked registers
 * further callbacks with the same presenter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class FrameContentView extends ViewFactory implements SelectionListener {

    public final FrameLayout container;
    public final SectionItem presenter;

    public FrameContentView(Context context, final SectionItem presenter) {
        container = new FrameLayout(context);
        this.presenter = presenter;
        // The container is emptied first, so it holds at most one child. A null or non-visible
        // view collapses the container to GONE, and onStateChanged receives the same visibility
        // the container gets.
        presenter.addCallback(view -> {
            container.removeAllViews();
            if (view != null && view.getVisibility() == View.VISIBLE) {
                ViewUtils.addMatchWidthWrapHeightView(container, view);
                onStateChanged(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            } else {
                onStateChanged(View.GONE);
                container.setVisibility(View.GONE);
            }
        }, true);
    }

    @Override
    public void onItemChecked(ViewCallback data, boolean checked) {
        presenter.addCallback(data, false);
    }

    @Override
    public View createView() {
        // The refresh is posted, so it runs on a later pass of the view's message queue, after the
        // caller has received the container.
        container.post(new Runnable() {
            @Override
            public void run() {
                presenter.refresh();
            }
        });
        return container;
    }
}
