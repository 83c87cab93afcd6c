/*
 * Callback contract for a Glide load of resource type R: one method reports a failure with its
 * exception, the other a ready resource with its data source.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface GlideRequestListener<R> {
	boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource);

	boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
