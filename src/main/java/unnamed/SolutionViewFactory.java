/*
 * Assembles one solution page view. Callers set the solution, holder adapter and optional content
 * creator, then call prepare with the activity, which returns this for chaining. create takes the
 * root view from the holder adapter and lets the content creator fill the holder's content layout.
 * holderAdapter must be set before create, and the view returned is the holder's own root view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.question.common.data.Solution;

/**
 * Builds a solution page: the holder gives the views, the content creator fills the content
 * layout when the page is created.
 */
public class SolutionViewFactory {

    public interface ContentCreator {
        void createContent(LinearLayout layout, View contentView);
    }

    public Solution solution;
    public HolderAdapter holderAdapter;
    public ContentCreator contentCreator;
    public Activity activity;

    public void setSolution(Solution solution) {
        this.solution = solution;
    }

    public void setHolderAdapter(HolderAdapter holderAdapter) {
        this.holderAdapter = holderAdapter;
    }

    public void setContentCreator(ContentCreator contentCreator) {
        this.contentCreator = contentCreator;
    }

    public SolutionViewFactory prepare(Activity activity) {
        this.activity = activity;
        return this;
    }

    public View create(Context context) {
        View rootView = holderAdapter.getRootView();
        // Without a content creator, the root comes back with its content layout untouched.
        if (contentCreator != null) {
            contentCreator.createContent(holderAdapter.getContentLayout(), rootView);
        }
        return rootView;
    }
}
