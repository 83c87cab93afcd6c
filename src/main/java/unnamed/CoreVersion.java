/*
 * Exposes a jackson-core Version parsed once from a literal version string, group id and artifact
 * id.
 */
package unnamed;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class CoreVersion {
    public final static Version VERSION = VersionUtil.parseVersion("2.9.10", "com.fasterxml.jackson.core", "jackson-core");

}
