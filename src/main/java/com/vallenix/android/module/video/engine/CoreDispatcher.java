/*
 * Handed to an engine's init; runAsync forwards its argument to Callback.onRunAsync unless
 * callback is null.
 */
package com.vallenix.android.module.video.engine;

public class CoreDispatcher {
  public Callback callback;

  public CoreDispatcher(Callback callback) {
    this.callback = callback;
  }

  public void runAsync(long jniThread) {
    if (callback != null) {
      callback.onRunAsync(jniThread);
    }
  }
}
