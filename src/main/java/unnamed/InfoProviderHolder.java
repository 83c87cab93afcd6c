package unnamed;

import java.util.Collection;

public class InfoProviderHolder {

    /**
     * Static and unset until setProvider runs, so readers see null before that.
     */
    public static InfoProvider provider;

    public static void setProvider(InfoProvider provider) {
        InfoProviderHolder.provider = provider;
    }

    public interface InfoProvider {

        int getVersionCode();

        Collection<String> getWhitelist();

        Collection<String> getBlacklist();

        String getChannel();

        String getRegion();
    }
}
