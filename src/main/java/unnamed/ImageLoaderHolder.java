/*
 * Holds the process-wide share set-up: init stores the application and app id, while the image
 * loader and enabled check are plugged in separately.
 */
package unnamed;

import android.app.Application;
import android.widget.ImageView;

/**
 * Share SDK set-up: its app id, how it loads images into views and whether it is enabled.
 */
public class ImageLoaderHolder {

    public static ImageLoaderHolder instance;

    public Application application;
    public String appId;
    public ImageLoader imageLoader;
    public EnabledChecker enabledChecker;

    /**
     * Created lazily; the second null check inside the class lock stops a thread that waited on
     * the lock from creating another instance.
     */
    public static ImageLoaderHolder getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderHolder.class) {
                if (instance == null) {
                    instance = new ImageLoaderHolder();
                }
            }
        }
        return instance;
    }

    public void init(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setEnabledChecker(EnabledChecker enabledChecker) {
        this.enabledChecker = enabledChecker;
    }

    /**
     * Enabled by default; only a set checker can turn it off.
     */
    public boolean isEnabled() {
        return enabledChecker == null || enabledChecker.isEnabled();
    }

    public void load(ImageView view, String url) {
        // Does nothing until a loader is set, or for a null view.
        if (imageLoader != null && view != null) {
            imageLoader.load(view, url);
        }
    }

    public interface ImageLoader {
        void load(ImageView view, String url);
    }

    public interface EnabledChecker {
        boolean isEnabled();
    }
}
