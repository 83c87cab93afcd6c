package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * Provides the {@link Scheduler} for the {@link Looper#getMainLooper() main thread}.
 */
public final class MainThreadScheduler {

	/**
	 * The hook receives a Callable, so MainHolder, and with it the Handler, is only initialized
	 * when that Callable is called.
	 */
	public static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
		@Override
        public Scheduler call() throws Exception {
			return MainThreadScheduler.MainHolder.scheduler;
		}
	});

	/**
	 * The hook is applied on every call, so its result is never cached here.
	 */
	public static Scheduler getScheduler() {
		return RxAndroidPlugins.onMainThreadScheduler(scheduler);
	}

	// Holder class: the handler scheduler is only created when first requested.
	public static final class MainHolder {
		public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
	}
}
