package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Load callbacks for an image request; each returns a boolean to the caller.
 */
public interface GlideRequestListener<R> {
	boolean onLoadFailed(@Nullable GlideException e, Object model, Target2<R> target, boolean isFirstResource);

	boolean onResourceReady(R resource, Object model, Target2<R> target, DataSource dataSource, boolean isFirstResource);
}
