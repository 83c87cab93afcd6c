package unnamed;

/**
 * The app's SDK configuration (id, secret, channel); the same settings as AppConfig2.
 */
public class AppConfig extends AppConfig2 {

    public static AppConfig2 getInstance() {
        return AppConfig2.getInstance();
    }
}
