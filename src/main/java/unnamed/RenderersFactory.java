package unnamed;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import android.os.Handler;

/**
 * Supplies the renderer set for playback, one array per call.
 */
public interface RenderersFactory {

    /**
     * Creates the renderers, which report their events on the given handler to the given listeners.
     */
     MediaRenderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
                                                  AudioRendererEventListener audioRendererEventListener,
                                                  ItemsListener textRendererOutput,
                                                  MetadataOutput metadataRendererOutput
    );

}
