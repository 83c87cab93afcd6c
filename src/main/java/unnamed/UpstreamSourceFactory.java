/*
 * Source factory whose shorter constructors fill in mode 1 and the default platform instance. The
 * full constructor's body is empty.
 */
package unnamed;

public final class UpstreamSourceFactory implements SourceFactory {
    public UpstreamSourceFactory(DataSource2.Factory upstreamFactory) {
        this(upstreamFactory, 1);
    }

    public UpstreamSourceFactory(
            DataSource2.Factory upstreamFactory, int mode) {
        this(PlatformHolder.DEFAULT_INSTANCE, upstreamFactory, mode);
    }

    public UpstreamSourceFactory(ProviderType providerType, DataSource2.Factory upstreamFactory, int mode) {
    }
}
