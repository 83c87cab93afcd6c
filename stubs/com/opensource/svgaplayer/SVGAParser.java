// Stand-in for SVGAPlayer-Android 2.6 com.opensource.svgaplayer.SVGAParser (library not served):
// nothing can be decoded here, so every request ends in onError().
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static SVGAParser shared;

    public SVGAParser(Context context) {
    }

    /**
     * onError runs synchronously, before this call returns, whereas the library decodes on a
     * worker thread and reports back later.
     */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        if (callback != null) {
            callback.onError();
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * The Kotlin companion object as Java sees it.
     */
    public static final class Companion {
        public SVGAParser shareParser() {
            synchronized (SVGAParser.class) {
                if (shared == null) {
                    shared = new SVGAParser(null);
                }
                return shared;
            }
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }
}
