/*
 * Runs both tag selection callbacks through a real view holder. Each tap makes a tag enabled or
 * not, binds it to a bare holder whose select listener asks the callback's canSelect, clicks the
 * item view and reports whether the tag ended up selected; an enabled tag must be selected and a
 * disabled one must not.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.ui.selectable.SelectableGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Tapping a tag in the degree group or the major search results selects it, unless the tag is disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class TagSelectionListenerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAnEnabledTagSelectsIt() {
        // One raw array of both callbacks lets a single loop check each; the raw type is what the
        // unchecked warning is about.
        for (SelectableGroup.SelectionCallback<ArticleTag> callback : new SelectableGroup.SelectionCallback[]{
                new DegreeSelectionCallback(null), new ArticleTagSelectionListener(null)}) {
            assertTrue(tap(callback, true));
            assertFalse(tap(callback, false));
        }
    }

    /**
     * A fresh tag and holder per tap, so a selection from an earlier tap cannot carry over.
     */
    private static boolean tap(SelectableGroup.SelectionCallback<ArticleTag> callback, boolean enable) {
        ArticleTag tag = new ArticleTag();
        tag.enable = enable;
        ViewHolder<ArticleTag> holder = new ViewHolder<ArticleTag>(new View(RuntimeEnvironment.getApplication())) {
            public void bindItem(@NonNull ArticleTag item) { }
        };
        // canSelect is the only hook the callback is asked, and onSelected does nothing, so the
        // tag's selected flag is whatever the holder's click handling sets.
        holder.bindSelection(tag, true, new ViewHolder.SelectListener<ArticleTag>() {
            public boolean canSelect(ArticleTag item) { return callback.canSelect(item); }
            public void onSelected(ArticleTag newSelectItem) { }
        });
        // performClick runs the click listener at once, so the tag's state is ready on the next
        // line.
        holder.itemView.performClick();
        return tag.isSelected();
    }
}
