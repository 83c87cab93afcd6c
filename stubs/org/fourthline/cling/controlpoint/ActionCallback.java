// Stand-in for Cling UPnP (org.fourthline.cling, not served): one action sent to a device service.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    protected ActionCallback(Service service, String actionName) {
        this(new ActionInvocation(service, actionName));
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public void run() {
        if (actionInvocation.getService() == null) {
            failure(actionInvocation, null, "Service not found");
            return;
        }
        // Every invocation that has a service fails here and success is never called; the library
        // sends the action to the device instead.
        failure(actionInvocation, new UpnpResponse(UpnpResponse.Status.NOT_IMPLEMENTED), "UPnP not available");
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
