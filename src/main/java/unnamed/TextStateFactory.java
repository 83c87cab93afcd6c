package unnamed;

import android.content.Context;

public class TextStateFactory {

    /**
     * Builds a new ServiceImpl on every call; nothing is cached.
     */
    public static WeiboApi create(Context context) {
        return new ServiceImpl(context);
    }

}
