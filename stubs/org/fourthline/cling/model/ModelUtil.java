// Stand-in for Cling UPnP (org.fourthline.cling, not served): model helpers.
package org.fourthline.cling.model;

public class ModelUtil {
    // Seconds as H:MM:SS, e.g. 125 -> 0:02:05.
    public static String toTimeString(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return hours + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (secs < 10 ? "0" + secs : secs);
    }

    public static long fromTimeString(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        String[] parts = time.split(":");
        long result = 0;
        for (String part : parts) {
            int dot = part.indexOf('.');
            result = result * 60 + Long.parseLong(dot >= 0 ? part.substring(0, dot) : part);
        }
        return result;
    }
}
