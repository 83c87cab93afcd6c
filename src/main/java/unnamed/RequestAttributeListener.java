/*
 * Receives servlet request attribute events: one callback each for an attribute added, removed or
 * replaced.
 */
package unnamed;

import java.util.EventListener;

import javax.servlet.ServletRequestAttributeEvent;

public interface RequestAttributeListener extends EventListener {

    void attributeAdded(ServletRequestAttributeEvent event);

    void attributeRemoved(ServletRequestAttributeEvent event);

    void attributeReplaced(ServletRequestAttributeEvent event);
}
