package unnamed;

import android.os.Handler;

/**
 * Supplies the renderer set for playback, one array per call.
 */
public interface RenderersFactory {

    /**
     * Creates the renderers, which report their events on the given handler to the given listeners.
     */
     MediaRenderer[] createRenderers(Handler eventHandler, t4a videoRendererEventListener,
                                                  AudioRendererEventListener audioRendererEventListener,
                                                  ItemsListener textRendererOutput,
                                                  MetadataOutput metadataRendererOutput
    );

}
