/*
 * Lazily created singleton that reads and writes the last push report's token, switch state and
 * time in the preference_push store. The defaults are an empty token, -1 and 0.
 */
package unnamed;

public class ReportPreferences {
    public static ReportPreferences instance = null;

    /**
     * The field is checked again inside the lock so that two threads racing on the first call do
     * not both create an instance.
     */
    public static ReportPreferences getInstance() {
        if (instance == null) {
            synchronized (ReportPreferences.class) {
                if (instance == null) {
                    instance = new ReportPreferences();
                }
            }
        }
        return instance;
    }

    /**
     * Writes reset values to all three keys, but stores the token as null rather than the empty
     * default.
     */
    public void resetPushReport() {
        setLastReportPlatToken(null);
        setLastReportTime(0);
        setLastReportPushSwitch(-1);
    }

    public String getLastReportPlatToken() {
        return SharedPrefs.getString("preference_push", "push_last_report_plat_token", "");
    }

    public int getLastReportPushSwitch() {
        return SharedPrefs.getInt("preference_push", "push_last_report_push_switch", -1);
    }

    public long getLastReportTime() {
        return SharedPrefs.getLong("preference_push", "push_last_report_time", 0L);
    }

    public void setLastReportPlatToken(String platToken) {
        SharedPrefs.putString("preference_push", "push_last_report_plat_token", platToken);
    }

    public void setLastReportPushSwitch(int switchState) {
        SharedPrefs.putInt("preference_push", "push_last_report_push_switch", switchState);
    }

    public void setLastReportTime(long reportTime) {
        SharedPrefs.putLong("preference_push", "push_last_report_time", reportTime);
    }
}
