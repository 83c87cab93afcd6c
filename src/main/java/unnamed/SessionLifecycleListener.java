/*
 * Listener notified with an HttpSessionEvent when an HTTP session is created and when it is
 * destroyed.
 */
package unnamed;

import java.util.EventListener;

import javax.servlet.http.HttpSessionEvent;

public interface SessionLifecycleListener extends EventListener {
  void sessionCreated(HttpSessionEvent se);

  void sessionDestroyed(HttpSessionEvent se);
}
