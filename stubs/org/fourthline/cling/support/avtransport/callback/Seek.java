// Stand-in for Cling UPnP (org.fourthline.cling, not served): AVTransport Seek action.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.SeekMode;

public abstract class Seek extends ActionCallback {
    public Seek(Service service, SeekMode mode, String target) {
        super(service, "Seek");
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Unit", mode.toString());
        getActionInvocation().setInput("Target", target);
    }

    /**
     * Empty here; Cling's version logs the successful execution.
     */
    @Override
    public void success(ActionInvocation invocation) {
    }
}
