// Stand-in for Cling UPnP (org.fourthline.cling, not served): a UPnP response status.
package org.fourthline.cling.model.message;

public class UpnpResponse extends UpnpOperation {
    /**
     * Only four statuses here; Cling's enum also has others, such as BAD_REQUEST.
     */
    public enum Status {
        OK(200, "OK"),
        NOT_FOUND(404, "Not Found"),
        INTERNAL_SERVER_ERROR(500, "Internal Server Error"),
        NOT_IMPLEMENTED(501, "Not Implemented");

        private final int statusCode;
        private final String statusMsg;

        Status(int statusCode, String statusMsg) {
            this.statusCode = statusCode;
            this.statusMsg = statusMsg;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusMsg() {
            return statusMsg;
        }
    }

    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(Status status) {
        this(status.getStatusCode(), status.getStatusMsg());
    }

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + statusCode + " " + statusMessage;
    }
}
