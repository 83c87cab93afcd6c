/*
 * Builds a BoundedCache of the given size with a CacheEvictionPolicy of 10, plus a single-thread
 * executor and an ImmediateExecutor. It hands out the cache and the ImmediateExecutor through
 * ExecutorProvider.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SpeechRecognizerHub implements ExecutorProvider {

	public final BoundedCache cache;
	public final Executor singleThreadExecutor;
	public final Executor taskExecutor;

	public SpeechRecognizerHub(int cacheSize) {
		this.cache = new BoundedCache(cacheSize, new CacheEvictionPolicy(10));
		this.singleThreadExecutor = Executors.newSingleThreadExecutor();
		this.taskExecutor = new ImmediateExecutor();
	}

	@Override
	public BoundedCache getCache() {
		return this.cache;
	}

	@Override
	public Executor getTaskExecutor() {
		return this.taskExecutor;
	}
}
