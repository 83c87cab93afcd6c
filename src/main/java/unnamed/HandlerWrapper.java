/*
 * Abstracts a message handler: callers obtain Message2 objects by what-code with optional args or
 * payload, send or post them (optionally delayed), and remove pending ones.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface HandlerWrapper {

  interface Message2 {

    void deliver();
  }

  Message2 obtainMessage(int what);

  boolean sendMessage(Message2 message);

  boolean hasMessages(int what);

  Message2 obtainMessage(int what, int arg1, int arg2, @Nullable Object obj);

  Message2 obtainMessage(int what, @Nullable Object obj);

  void removeCallbacksAndMessages(@Nullable Object token);

  Message2 obtainMessage(int what, int arg1, int arg2);

  boolean post(Runnable runnable);

  boolean sendEmptyMessage(int what);

  boolean sendEmptyMessageDelayed(int what, long delayMs);

  void removeMessages(int what);
}
