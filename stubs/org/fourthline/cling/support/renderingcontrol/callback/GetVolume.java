// Stand-in for Cling UPnP (org.fourthline.cling, not served): RenderingControl GetVolume action.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {
    public GetVolume(Service service) {
        super(service, "GetVolume");
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Missing gives 0 and bad text throws here; Cling calls failure for both.
        Object volume = invocation.getOutput("CurrentVolume");
        received(invocation, volume == null ? 0 : Integer.parseInt(volume.toString()));
    }

    public abstract void received(ActionInvocation invocation, int currentVolume);
}
