package unnamed;

import android.content.Context;

import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;

import java.util.List;

/**
 * Adds the renders a shenlun question shows under its stem.
 */
public abstract class BaseShenlunRender {
    public final Context context;

    public BaseShenlunRender(Context context) {
        this.context = context;
    }

    public abstract void addRenders(List<ContentRender> renders, ShenlunQuestion question);
}
