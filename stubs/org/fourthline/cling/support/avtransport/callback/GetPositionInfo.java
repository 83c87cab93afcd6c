// Stand-in for Cling UPnP (org.fourthline.cling, not served): AVTransport GetPositionInfo action.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    public GetPositionInfo(Service service) {
        super(service, "GetPositionInfo");
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Reads only TrackDuration and RelTime (missing gives 00:00:00); Cling's PositionInfo also
        // carries track, URI and AbsTime.
        Object duration = invocation.getOutput("TrackDuration");
        Object relTime = invocation.getOutput("RelTime");
        received(invocation, new PositionInfo(
                duration == null ? "00:00:00" : duration.toString(),
                relTime == null ? "00:00:00" : relTime.toString()));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
