/*
 * Works out where a subclass's named file lives: either directly under the device data directory
 * or inside a per-user subdirectory of it, as isSecondaryEnabled chooses. Construction passes the
 * root directory, the user directory and the chosen file path to FileUtils2.ensureDirectory.
 */
package unnamed;

import java.io.File;

public abstract class AbstractStorageDirs {
    /**
     * This runs from the base constructor, so subclass overrides of getFileName and
     * isSecondaryEnabled execute before the subclass's own field initializers have run.
     */
    public AbstractStorageDirs() {
        FileUtils2.ensureDirectory(getRootDir());
        FileUtils2.ensureDirectory(getUserDir());
        if (isSecondaryEnabled()) {
            FileUtils2.ensureDirectory(getSecondaryFile());
        } else {
            FileUtils2.ensureDirectory(getPrimaryFile());
        }
    }

    public File getRootDir() {
        return DeviceInfo2.getInstance().getDataDir();
    }

    public abstract String getFileName();

    public abstract boolean isSecondaryEnabled();

    public File getUserDir() {
        String userDirName = AppContextHolder.getInstance().getUserDirName();
        return new File(getRootDir(), userDirName);
    }

    public final File getPrimaryFile() {
        return new File(getRootDir(), getFileName());
    }

    public final File getSecondaryFile() {
        return new File(getUserDir(), getFileName());
    }

    public File getDefaultFile() {
        return isSecondaryEnabled() ? getSecondaryFile() : getPrimaryFile();
    }
}
