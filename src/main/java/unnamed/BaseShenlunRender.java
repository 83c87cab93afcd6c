/*
 * Pager adapter for shenlun questions that only re-declares addRenders as abstract. Each subclass
 * must therefore supply the renders added under a question.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;

import java.util.List;

/**
 * A question pager whose subclasses add the renders a shenlun question shows under its content.
 */
public abstract class BaseShenlunRender extends EssayQuestionPagerAdapter {

    public BaseShenlunRender(Context context) {
        super(context);
    }

    @Override
    public abstract void addRenders(List<ContentRender> renders, ShenlunQuestion question);
}
