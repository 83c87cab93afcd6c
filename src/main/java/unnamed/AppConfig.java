/*
 * Adds a set of drawable resource ids to the SDK configuration.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's SDK configuration (id, secret, channel); the same settings as SdkAppConfig.
 */
public class AppConfig extends SdkAppConfig {

    /**
     * Drawable resources the image views may show as local images.
     */
    public final Set<Integer> drawables = new HashSet<>();

    /**
     * The instance comes from SdkAppConfig and is typed as SdkAppConfig, so callers must not
     * assume an AppConfig.
     */
    public static SdkAppConfig getInstance() {
        return SdkAppConfig.getInstance();
    }

    public void registerDrawable(int drawableId) {
        // Being a set, it ignores an id that is registered twice.
        drawables.add(drawableId);
    }
}
