/*
 * Empty static handlers for the WebRTC observer's connection-state and track callbacks, marked as
 * called from native code under Observer; both ignore their arguments.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

public final class PeerConnectionObserverDefaults {
    @CalledByNative("Observer")
    public static void onConnectionChange(PeerConnection.Observer observer, PeerConnection.PeerConnectionState state) {
    }

    @CalledByNative("Observer")
    public static void onTrack(PeerConnection.Observer observer, RtpTransceiver transceiver) {
    }
}
