/*
 * Callbacks for a BigImageView load: start, progress, finish, and a progress view factory.
 */
package unnamed;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface ImageLoadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();

    View createProgressView(BigImageView parent);
}
