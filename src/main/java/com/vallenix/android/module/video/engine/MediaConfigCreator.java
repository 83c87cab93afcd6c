/*
 * Builds the fixed MediaConfig presets: a default one with three video constraints and a zixi one
 * with two.
 */
package com.vallenix.android.module.video.engine;

import com.vallenix.android.module.video.data.MediaConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: MediaConfig 的创建
 */
public class MediaConfigCreator {
    public static MediaConfig createDefaultMediaConfig() {
        // The three default constraints differ only in their first four numbers and in their sixth
        // and seventh arguments. The fifth, eighth and ninth arguments (36, 0 and 101) are the
        // same in every constraint of both factories.
        MediaConfig.VideoConstraint  videoConstraint1 = new MediaConfig.VideoConstraint(320, 240, 320, 240, 36, 10, 80000, 0, 101);
        MediaConfig.VideoConstraint videoConstraint2 = new MediaConfig.VideoConstraint(640, 480, 640, 480, 36, 10, 200000, 0, 101);
        MediaConfig.VideoConstraint videoConstraint3 = new MediaConfig.VideoConstraint(1920, 1080, 1920, 1080, 36, 5, 150000, 0, 101);
        Map<Integer, MediaConfig.VideoConstraint> mediaConfigMap = new HashMap<>();
        mediaConfigMap.put(0, videoConstraint1);
        mediaConfigMap.put(1, videoConstraint2);
        // Key -1 appears only in the default config. The zixi config fills keys 0 and 1 only.
        mediaConfigMap.put(-1, videoConstraint3);

        // Each call builds a new map and MediaConfig. Both factories pass the same leading 1 and
        // three true flags.
        return new MediaConfig(1, true,true,true,mediaConfigMap);
    }

    public static MediaConfig createZixiMediaConfig() {
        // Both zixi constraints have identical arguments, so keys 0 and 1 map to equal settings.
        MediaConfig.VideoConstraint  videoConstraint1 = new MediaConfig.VideoConstraint(320, 180, 640, 360, 36, 10, 100000, 0, 101);
        MediaConfig.VideoConstraint videoConstraint2 = new MediaConfig.VideoConstraint(320, 180, 640, 360, 36, 10, 100000, 0, 101);
        Map<Integer, MediaConfig.VideoConstraint> mediaConfigMap = new HashMap<>();
        mediaConfigMap.put(0, videoConstraint1);
        mediaConfigMap.put(1, videoConstraint2);
        return new MediaConfig(1, true,true,true,mediaConfigMap);
    }
}
