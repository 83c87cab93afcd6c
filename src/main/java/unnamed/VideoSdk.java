/*
 * Process-wide entry point for the video module. Loading the class loads its native libraries, and
 * getInstance creates one shared instance that registers the Ticket Gson adapter. init then sets
 * up the database once.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.table.DbHelper;

public class VideoSdk {

    public static VideoSdk instance;

    static {
        // These load when the class is first initialized, before any instance exists; a missing
        // library throws UnsatisfiedLinkError.
        System.loadLibrary("c++_shared");
        System.loadLibrary("ffmpeg");
        System.loadLibrary("engine");
        System.loadLibrary("truman_engine");
    }

    public boolean initialized = false;

    public static final ExternalMarker LOG_MARKER = ExternalMarker.create("video");

    public VideoSdk() {
        GsonProvider.registerTypeAdapter(Ticket.class, new Ticket.Deserializer());
    }

    public static VideoSdk getInstance() {
        if (instance == null) {
            synchronized (VideoSdk.class) {
                if (instance == null) {
                    instance = new VideoSdk();
                }
            }
        }

        return instance;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }

        // The flag is set before the database call, so if DbHelper.init throws, later init calls
        // still return early.
        initialized = true;

        initDatabase(context);
    }

    public final void initDatabase(Context context) {
        DbHelper.init(context);
    }
}
