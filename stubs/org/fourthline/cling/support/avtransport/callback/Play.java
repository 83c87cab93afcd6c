// Stand-in for Cling UPnP (org.fourthline.cling, not served): AVTransport Play action.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Play extends ActionCallback {
    public Play(Service service) {
        super(service, "Play");
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Speed", "1");
    }

    /**
     * Empty here; Cling's version logs the successful execution.
     */
    @Override
    public void success(ActionInvocation invocation) {
    }
}
