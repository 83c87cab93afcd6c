/*
 * Creates WebRTC EGL wrappers. The EGL 1.0 or EGL 1.4 implementation is chosen from the type of
 * the shared context, or from device support when there is none. getEglVersion reads a version
 * number out of a config attribute array.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.EglBase;
import org.webrtc.EglBase10;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14;
import org.webrtc.EglBase14Impl;

public final class EglBaseFactory {
    public static EglBase.ConfigBuilder createConfigBuilder() {
        return new EglBase.ConfigBuilder();
    }

    public static EglBase createEglBase(EglBase.Context sharedContext)  {
        return createEglBaseFromContext(sharedContext, EglBase.CONFIG_PLAIN);
    }

    /**
     * With no shared context, EGL 1.4 is used when supported, otherwise EGL 1.0. The EglBase14
     * check comes first. A context of neither kind raises IllegalArgumentException.
     */
    public static EglBase createEglBaseFromContext(@Nullable EglBase.Context sharedContext, int[] configAttributes) {
        if (sharedContext == null)
        {
            return EglBase14Impl.isEGL14Supported() ?
                    createEglBase14WithoutContext(configAttributes) :
                    createEglBase10WithoutContext(configAttributes);
        }

        if ((sharedContext instanceof EglBase14.Context))
            return createEglBase14((EglBase14.Context)sharedContext, configAttributes);

        if (!(sharedContext instanceof EglBase10.Context))
            throw new IllegalArgumentException("Unrecognized Context");

        return createEglBase10((EglBase10.Context)sharedContext, configAttributes);
    }

    public static EglBase10 createEglBase10(EglBase10.Context sharedContext, int[] configAttributes) {
        // A null context becomes a null raw context, so this also builds an unshared instance.
        return new EglBase10Impl((sharedContext == null) ? null : sharedContext.getRawContext(), configAttributes);
    }

    public static EglBase10 createEglBase10WithoutContext(int[] configAttributes) {
        return new EglBase10Impl(null, configAttributes);
    }

    public static EglBase14 createEglBase14(EglBase14.Context sharedContext, int[] configAttributes) {
        return new EglBase14Impl((sharedContext == null) ? null : sharedContext.getRawContext(), configAttributes);
    }

    public static EglBase14 createEglBase14WithoutContext(int[] configAttributes) {
        return new EglBase14Impl(null, configAttributes);
    }

    public static int getEglVersion(int[] configAttributes) {
        // Scans key/value pairs, stopping one short of the end so i + 1 stays in range. At key
        // 12352 the next value maps 4 to 2, 64 to 3 and anything else to 1. Example: {12352, 64}
        // gives 3.
        for (int i = 0; i < configAttributes.length - 1; ++i) {
            if (configAttributes[i] == 12352) {
                switch (configAttributes[i + 1]) {
                    case 1:
                    default:
                        return 1;
                    case 4:
                        return 2;
                    case 64:
                        return 3;
                }
            }
        }
        // Reached when the key is absent, the array is empty, or the key sits only in the last
        // slot.
        return 1;
    }
}
