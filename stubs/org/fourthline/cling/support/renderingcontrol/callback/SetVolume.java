// Stand-in for Cling UPnP (org.fourthline.cling, not served): RenderingControl SetVolume action.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {
    public SetVolume(Service service, long newVolume) {
        super(service, "SetVolume");
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Channel", "Master");
        getActionInvocation().setInput("DesiredVolume", newVolume);
    }

    /**
     * Empty here; Cling's version logs the successful execution.
     */
    @Override
    public void success(ActionInvocation invocation) {
    }
}
