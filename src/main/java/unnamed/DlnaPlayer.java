/*
 * Drives one UPnP/DLNA media renderer through Cling. Each method looks up the device's AVTransport
 * or RenderingControl service, wraps the action in a Cling callback and hands it to the shared
 * control point, which returns before the device answers. Results come back through a
 * UpnpActionListener: onStart on success, onFailure on failure, and onSuccess carrying the parsed
 * value for the two query actions. The callbacks also keep local playback state: playing flips on
 * play, pause and seek, and baseTime is reset from position replies and seeks so elapsed time can
 * be estimated without polling. Play acts on whatever URI loadMedia last set on the renderer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.SeekMode;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

/**
 * DLNA播放器
 */
public class DlnaPlayer {

    // AvTransport Actions
    public final ServiceType avTransportType = new UDAServiceType("AVTransport");

    // RenderControl
    public final ServiceType renderingControlType = new UDAServiceType("RenderingControl");

    /**
     * Target renderer; its services are looked up again on every call rather than cached.
     */
    public final DeviceInfo deviceInfo;
    public final AndroidUpnpService upnpService;
    /**
     * Last media passed to loadMedia, recorded before the device replies, so it is set even when
     * the action fails; null until loadMedia runs.
     */
    public MediaInfo mediaInfo;
    /**
     * Wall-clock millis at which playback would have started from position zero, so now minus
     * baseTime estimates elapsed milliseconds; stays 0 until the first position reply or
     * successful seek.
     */
    public long baseTime;
    /**
     * Local view of renderer state: successful play and seek set it, successful pause and failed
     * play clear it; stop leaves it unchanged.
     */
    public boolean playing;

    public DlnaPlayer(AndroidUpnpService upnpService, DeviceInfo deviceInfo) {
        this.upnpService = upnpService;
        this.deviceInfo = deviceInfo;
    }

    public void loadMedia(MediaInfo mediaInfo, UpnpActionListener listener) {
        this.mediaInfo = mediaInfo;
        // Metadata text sent to the renderer alongside the media URI.
        String metadata = DlnaLogger.buildMetadata(mediaInfo);

        Service service = deviceInfo.getDevice().findService(avTransportType);
        // Only loadMedia checks for a missing AVTransport service; it reports failure with a null
        // invocation and a null response, so listeners must accept nulls here.
        if (service == null) {
            listener.onFailure(null, null, "Service not found");
            return;
        }

        execute(new SetAVTransportURI(service, mediaInfo.getUri(), metadata) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                listener.onStart(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                listener.onFailure(invocation, operation, defaultMsg);

            }

        });
    }

    /**
     * Every action goes through here; Cling runs the callback asynchronously, so callers get
     * results only through the listener.
     */
    public final void execute(@NonNull ActionCallback callback) {
        upnpService.getControlPoint().execute(callback);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public void getPositionInfo(@NonNull UpnpActionListener listener) {
        Service service = deviceInfo.getDevice().findService(avTransportType);
        execute(new GetPositionInfo(service) {
            @Override
            public void received(ActionInvocation actionInvocation, PositionInfo pos) {
                // Worked example: a reply with 30 s elapsed at wall time T gives baseTime = T -
                // 30000, so a later now - baseTime yields the running position in ms.
                baseTime = System.currentTimeMillis() - 1000L * pos.getTrackElapsedSeconds();
                listener.onSuccess(actionInvocation, pos);
            }

            @Override
            public void success(ActionInvocation invocation) {
                // In Cling's query callbacks super.success parses the reply and calls received, so
                // onSuccess fires before onStart; without this call the value would never reach
                // the listener.
                super.success(invocation);
                listener.onStart(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                listener.onFailure(invocation, operation, defaultMsg);
            }
        });

    }
    public void getVolume(@NonNull UpnpActionListener listener) {
        Service service = deviceInfo.getDevice().findService(renderingControlType);
        execute(new GetVolume(service) {
            @Override
            public void received(ActionInvocation actionInvocation, int i) {
                listener.onSuccess(actionInvocation, i);
            }

            @Override
            public void success(ActionInvocation invocation) {
                // As with position, super.success triggers received, delivering the volume to
                // onSuccess before onStart.
                super.success(invocation);
                listener.onStart(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                listener.onFailure(invocation, operation, defaultMsg);
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }


    public void pause(UpnpActionListener listener) {
        Service service = deviceInfo.getDevice().findService(avTransportType);
        execute(new Pause(service) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                playing = false;
                listener.onStart(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                listener.onFailure(invocation, operation, defaultMsg);
            }
        });
    }

    public void play(UpnpActionListener listener) {
        Service service = deviceInfo.getDevice().findService(avTransportType);
        execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                playing = true;
                listener.onStart(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // A failed Play clears playing even if the renderer was already playing; a failed
                // pause or seek leaves it as it was.
                playing = false;
                listener.onFailure(invocation, operation, defaultMsg);
            }
        });
    }
    public void seek(final long position, UpnpActionListener listener) {
        Service service = deviceInfo.getDevice().findService(avTransportType);
        // position is in seconds; ModelUtil turns it into the time string ABS_TIME expects, e.g.
        // 3725 is 1 hour, 2 minutes, 5 seconds.
        execute(new Seek(service, SeekMode.ABS_TIME, ModelUtil.toTimeString(position)) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                // A successful seek also counts as playing and rebases the clock: seeking to 90 s
                // at time T stores T - 90000.
                playing = true;
                baseTime = System.currentTimeMillis() - position * 1000L;
                listener.onStart(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                listener.onFailure(invocation, operation, defaultMsg);
            }
        });
    }
    public void setVolume(int volume, @NonNull UpnpActionListener listener) {
        // Negative volumes are raised to 0; values above the renderer's maximum pass through
        // unchanged and are left to the device.
        if (volume < 0) volume = 0;
        Service service = deviceInfo.getDevice().findService(renderingControlType);
        execute(new SetVolume(service, volume) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                listener.onStart(invocation);

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                listener.onFailure(invocation, operation, defaultMsg);
            }
        });
    }
    public void stop(UpnpActionListener listener) {
        Service service = deviceInfo.getDevice().findService(avTransportType);
        execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                listener.onStart(invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                listener.onFailure(invocation, operation, defaultMsg);
            }
        });
    }
}
