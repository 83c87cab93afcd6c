/*
 * Lazily created shared holder of the essay database file name, which the constructor fixes to
 * essay.db.
 */
package unnamed;

public class EssayDbHolder {

    public String databaseName;

    public static EssayDbHolder instance;

    public static EssayDbHolder getInstance() {
        if (instance == null) {
            instance = new EssayDbHolder();
        }
        return instance;
    }

    public EssayDbHolder() {
        databaseName = "essay.db";
    }

    public String getDatabaseName() {
        return databaseName;
    }
}
