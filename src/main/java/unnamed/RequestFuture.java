/*
 * A Future and Glide target that blocks a caller until an image load ends. Glide gets the fixed
 * width and height from getSize and stores its request through setRequest. It reports the outcome
 * through the listener callbacks onResourceReady and onLoadFailed, each of which records state and
 * wakes waiters. get calls waitForResult, which waits on this object's monitor through the Waiter
 * until a result, a failure, cancellation or timeout. The flags are guarded by this object's lock,
 * the same monitor the Waiter waits and notifies on.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFuture<R> implements FutureTarget<R>, GlideRequestListener<R> {
   /**
    * Uses plain Object wait and notifyAll; another Waiter can be passed to the four-argument
    * constructor.
    */
   public static final Waiter DEFAULT_WAITER = new Waiter();
   /**
    * When true, waiting on an unfinished future asserts that the caller is on a background thread.
    */
   public final boolean checkOnMainThread;
   @GuardedBy("this")
   public boolean cancelled;
   @GuardedBy("this")
   @Nullable
   public GlideException exception;
   public final int height;
   @GuardedBy("this")
   public boolean loadFailed;
   @GuardedBy("this")
   @Nullable
   public R resource;
   @GuardedBy("this")
   public boolean resourceReady;
   @GuardedBy("this")
   @Nullable
   public Request request;
   public final Waiter waiter;
   public final int width;

   public RequestFuture(int width, int height) {
      this(width, height, true, DEFAULT_WAITER);
   }

   public RequestFuture(int width, int height, boolean checkOnMainThread, Waiter waiter) {
      this.width = width;
      this.height = height;
      this.checkOnMainThread = checkOnMainThread;
      this.waiter = waiter;
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      Request requestToClear;
      synchronized (this) {
         // A future already loaded, failed or cancelled cannot be cancelled again.
         if (this.isDone()) {
            return false;
         }

         this.cancelled = true;
         this.waiter.notifyWaiters(this);
         requestToClear = null;
         // The request is detached only when interruption is allowed, and it is cleared after the
         // lock is released, so Glide's clear does not run inside this monitor.
         if (mayInterruptIfRunning) {
            requestToClear = this.request;
            this.request = null;
         }
      }

      if (requestToClear != null) {
         requestToClear.clear();
      }

      return true;
   }

   @Override
   public synchronized boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<R> target, boolean isFirstResource) {
      this.loadFailed = true;
      this.exception = exception;
      this.waiter.notifyWaiters(this);
      // Returning false lets Glide go on with its normal failure handling for the target.
      return false;
   }

   @Override
   public R get() throws InterruptedException, ExecutionException {
      try {
         return this.waitForResult((Long)null);
      } catch (TimeoutException e) {
         // get() has no timeout of its own, so a TimeoutException from waitForResult is rethrown
         // as an AssertionError.
         throw new AssertionError(e);
      }
   }

   @Override
   public R get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      // For example get(2, SECONDS) waits up to 2000 ms.
      return this.waitForResult(unit.toMillis(timeout));
   }

   @Override
   @Nullable
   public synchronized Request getRequest() {
      return this.request;
   }

   @Override
   public void getSize(@NonNull SizeReadyCallback cb) {
      // Reports the fixed size at once, so Glide loads at width by height without measuring a
      // view.
      cb.onSizeReady(this.width, this.height);
   }

   @Override
   public synchronized boolean isCancelled() {
      return this.cancelled;
   }

   @Override
   public synchronized boolean isDone() {
      boolean done;
      // Done means cancelled, loaded or failed; each of these flags is only ever set from false to
      // true.
      if (!this.cancelled && !this.resourceReady && !this.loadFailed) {
         done = false;
      } else {
         done = true;
      }

      return done;
   }

   @Override
   public synchronized void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition) {
   }

   @Override
   public synchronized void setRequest(@Nullable Request request) {
      this.request = request;
   }

   @Override
   public synchronized void onLoadCleared(@Nullable Drawable placeholder) {
   }

   @Override
   public synchronized boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
      // Stores the resource and wakes any thread blocked in waitForResult; returning false lets
      // Glide still deliver it to the target.
      this.resourceReady = true;
      this.resource = resource;
      this.waiter.notifyWaiters(this);
      return false;
   }

   // A null timeout waits without limit.
   public final synchronized R waitForResult(Long timeoutMillis) throws ExecutionException, InterruptedException, TimeoutException {
      // The thread check is skipped once the future is done, since no wait will follow.
      if (this.checkOnMainThread && !this.isDone()) {
         Util.assertBackgroundThread();
      }
      // Finished states are checked before any wait, so a completed future returns or throws
      // without blocking.
      if (this.cancelled) {
         throw new CancellationException();
      }
      if (this.loadFailed) {
         throw new ExecutionException(this.exception);
      }
      if (this.resourceReady) {
         return this.resource;
      }
      if (timeoutMillis == null) {
         // wait(0) blocks until notified with no time limit, and only one wait is made.
         this.waiter.awaitWaiter(this, 0L);
      } else if (timeoutMillis > 0L) {
         long now = System.currentTimeMillis();
         long deadline = timeoutMillis + now;
         // Loops so an early wakeup waits again for the remaining time; for example a 500 ms
         // timeout at now 1000 gives deadline 1500, and a wake at 1200 waits another 300.
         for (; !this.isDone() && now < deadline; now = System.currentTimeMillis()) {
            this.waiter.awaitWaiter(this, deadline - now);
         }
      }
      // Thread.interrupted also clears the thread's interrupt flag.
      if (Thread.interrupted()) {
         throw new InterruptedException();
      }
      // A failure wins over a cancellation when both were recorded.
      if (this.loadFailed) {
         throw new ExecutionException(this.exception);
      }
      if (this.cancelled) {
         throw new CancellationException();
      }
      // Still not ready after waiting means the time ran out.
      if (!this.resourceReady) {
         throw new TimeoutException();
      }
      return this.resource;
   }

   @Override
   public void removeCallback(@NonNull SizeReadyCallback cb) {
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void onLoadStarted(@Nullable Drawable placeholder) {
   }

   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
   }

   @Override
   public void onStart() {
   }

   @VisibleForTesting
   public static class Waiter {
      public void notifyWaiters(Object requestLock) {
         // The caller must hold requestLock's monitor; every call here comes from synchronized
         // code on this future.
         requestLock.notifyAll();
      }

      public void awaitWaiter(Object requestLock, long timeoutMillis) throws InterruptedException {
         requestLock.wait(timeoutMillis);
      }
   }
}
