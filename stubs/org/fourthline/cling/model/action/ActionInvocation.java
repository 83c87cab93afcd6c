// Stand-in for Cling UPnP (org.fourthline.cling, not served): one invocation of a service action.
package org.fourthline.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.Service;

public class ActionInvocation {
    private final Service service;
    private final String actionName;
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Map<String, Object> output = new LinkedHashMap<>();

    public ActionInvocation(Service service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public Service getService() {
        return service;
    }

    /**
     * Builds a new Action from the stored name on each call, whereas the library returns the one
     * Action the invocation holds.
     */
    public Action getAction() {
        return new Action(actionName);
    }

    public void setInput(String name, Object value) {
        input.put(name, value);
    }

    public Map<String, Object> getInput() {
        return input;
    }

    public Object getOutput(String name) {
        return output.get(name);
    }

    public void setOutput(String name, Object value) {
        output.put(name, value);
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + actionName;
    }
}
