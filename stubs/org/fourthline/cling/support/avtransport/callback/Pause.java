// Stand-in for Cling UPnP (org.fourthline.cling, not served): AVTransport Pause action.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {
    public Pause(Service service) {
        super(service, "Pause");
        getActionInvocation().setInput("InstanceID", 0L);
    }

    /**
     * Empty here; Cling's version logs the successful execution.
     */
    @Override
    public void success(ActionInvocation invocation) {
    }
}
