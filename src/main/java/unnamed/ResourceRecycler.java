/*
 * Recycles Glide resources directly when possible, and posts them to a main-thread handler when a
 * recycle is already under way or the resource came from an alternate cache key.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Internal class for recycling resources. */
public class ResourceRecycler {
  public boolean isRecycling;
  public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

  public ResourceRecycler() {}

  public synchronized void recycle(Resource<?> resource, boolean isLoadedFromAlternateCacheKey) {
    // Because synchronized is reentrant, a resource.recycle() that calls back into this method on
    // the same thread finds the flag set. That nested resource is posted for later instead of
    // being recycled inside the first one.
    if (isRecycling || isLoadedFromAlternateCacheKey) {
      handler.obtainMessage(MSG_COMPLETE, resource).sendToTarget();
    } else {
      isRecycling = true;
      resource.recycle();
      isRecycling = false;
    }
  }

  private static final int MSG_COMPLETE = 1;

  public static final class RecycleCallback implements Handler.Callback {

    public RecycleCallback() {}

    @Override
    public boolean handleMessage(Message message) {
      // Only MSG_COMPLETE is handled; returning false leaves any other message to the Handler.
      if (message.what == MSG_COMPLETE) {
        Resource<?> resource = (Resource<?>) message.obj;
        resource.recycle();
        return true;
      }
      return false;
    }
  }
}
