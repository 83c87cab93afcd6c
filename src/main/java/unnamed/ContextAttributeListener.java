/*
 * Listener for attribute additions, removals and replacements on a servlet context, each delivered
 * as a ServletContextAttributeEvent.
 */
package unnamed;

import java.util.EventListener;

import javax.servlet.ServletContextAttributeEvent;

public interface ContextAttributeListener extends EventListener {
  void onAttributeAdded(ServletContextAttributeEvent scae);

  void onAttributeRemoved(ServletContextAttributeEvent scae);

  void onAttributeReplaced(ServletContextAttributeEvent scae);
}
