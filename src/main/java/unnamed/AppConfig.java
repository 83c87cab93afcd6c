package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's SDK configuration (id, secret, channel); the same settings as AppConfig2.
 */
public class AppConfig extends AppConfig2 {

    /**
     * Drawable resources the image views may show as local images.
     */
    public final Set<Integer> drawables = new HashSet<>();

    public static AppConfig2 getInstance() {
        return AppConfig2.getInstance();
    }

    public void registerDrawable(int drawableId) {
        drawables.add(drawableId);
    }
}
