/*
 * Pager adapter that sends addRenders to the subclass's addReferenceItems. It also remembers, in
 * renderConfig, the container from the latest instantiateItem.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;

import java.util.List;

/**
 * A question pager whose subclasses add sections under each question; renderConfig is the pager
 * container the sections are built for.
 */
public abstract class BaseSectionAdder extends EssayQuestionPagerAdapter {
    protected ViewGroup renderConfig;

    public BaseSectionAdder(Context context) {
        super(context);
    }

    public abstract void addReferenceItems(List<ContentRender> items, ShenlunQuestion question);

    @Override
    public void addRenders(List<ContentRender> renders, ShenlunQuestion question) {
        addReferenceItems(renders, question);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Stored before super builds the page, so code run from that build already sees this
        // container. Only the latest container is kept.
        renderConfig = container;
        return super.instantiateItem(container, position);
    }
}
