/*
 * Base list adapter that ties item views to a SwipeItemAdapterMangerImpl so swipe state follows
 * recycled rows. getView is final: a new row comes from createItemView and is registered with the
 * helper, and a recycled row is updated for its new position. fillItemView then binds data in both
 * cases, while openItem, closeAllItems and setMode pass straight to the helper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

public abstract class SwipeAdapter extends BaseAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {
    /**
     * Built in a field initializer with this adapter, so it exists before any subclass constructor
     * body runs.
     */
    public SwipeItemAdapterMangerImpl swipeHelper = new SwipeItemAdapterMangerImpl(this);

    public void openItem(int position) {
        swipeHelper.openItem(position);
    }

    public void closeAllItems() {
        swipeHelper.closeAllItems();
    }

    public void setMode(Attributes.Mode mode) {
        swipeHelper.setMode(mode);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = createItemView(position, parent);
            // initialize needs the view just created, so it must come after createItemView.
            swipeHelper.initialize(view, position);
        } else {
            swipeHelper.updateConvertView(view, position);
        }
        // Runs for new and recycled rows alike, after the helper has seen the view.
        fillItemView(position, view);
        return view;
    }

    abstract public View createItemView(int position, ViewGroup parent);

    abstract public void fillItemView(int position, View view);
}
