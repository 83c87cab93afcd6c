/*
 * Lazily creates one shared holder under a class-wide lock and exposes the FileDownloader its
 * constructor builds, returning the stored instance afterwards.
 */
package unnamed;

public class AppSettingsHolder
{
	public static AppSettingsHolder instance;
	public FileDownloader settings;

	public AppSettingsHolder() {
		this.settings = new FileDownloader();
	}

	public static AppSettingsHolder getInstance() {
		synchronized (AppSettingsHolder.class) {
			if (AppSettingsHolder.instance == null) {
				AppSettingsHolder.instance = new AppSettingsHolder();
			}
			return AppSettingsHolder.instance;
		}
	}

	public FileDownloader getSettings() {
		return this.settings;
	}
}
