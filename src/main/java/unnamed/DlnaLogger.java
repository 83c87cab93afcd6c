/*
 * Logs casting messages under one tag. It also builds the DIDL-Lite XML that describes a video for
 * a UPnP renderer, escaping the name, id and uri and writing the duration as hours, minutes and
 * seconds.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.vallenix.android.dlna.MediaInfo;

/**
 * Log tag for DLNA casting, and the DIDL-Lite metadata sent with SetAVTransportURI.
 */
public class DlnaLogger {
    private static final String TAG = "DLNA";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static String buildMetadata(MediaInfo mediaInfo) {
        // htmlEncode keeps characters such as & and < from breaking the XML. An empty name, or a
        // null id or uri, becomes an empty string; mediaInfo itself must be non-null.
        String title = TextUtils.isEmpty(mediaInfo.getMediaName()) ? "" : TextUtils.htmlEncode(mediaInfo.getMediaName());
        String id = mediaInfo.getMediaId() == null ? "" : TextUtils.htmlEncode(mediaInfo.getMediaId());
        String uri = mediaInfo.getUri() == null ? "" : TextUtils.htmlEncode(mediaInfo.getUri());
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"" + id + "\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + title + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\" duration=\"" + formatDuration(mediaInfo.getDuration()) + "\">"
                + uri + "</res>"
                + "</item></DIDL-Lite>";
    }

    private static String formatDuration(long seconds) {
        // Hours are neither padded nor capped: 3725 seconds gives "1:02:05", and 90000 gives
        // "25:00:00".
        return String.format("%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
