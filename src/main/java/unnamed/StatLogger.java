/*
 * Sends tagged debug lines to the cloud logger through one lazily created shared instance. The
 * flag starts false, so log drops every message until setEnabled(true) is called.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class StatLogger {
    public static StatLogger instance;
    public boolean enabled;

    public static StatLogger getInstance(){
        if(instance == null){
            synchronized (StatLogger.class){
                if(instance == null){
                    instance = new StatLogger();
                }
            }
        }
        return instance;
    }

    public static void logPageCreate(String tag, Class clazz) {
        StatLogger.getInstance().log(tag,null,String.format("Page %s create",clazz.getName()));
    }

    public static void logPageResume(String tag, Class clazz){
        // The hash code is that of the Class object, so it is the same for every instance of the
        // page class.
        StatLogger.getInstance().log(tag,null,String.format("Page %s %s resume",clazz.getName(),clazz.hashCode()));
    }

    public static void logPagePause(String tag, Class clazz){
        StatLogger.getInstance().log(tag,null,String.format("Page %s %s pause",clazz.getName(),clazz.hashCode()));
    }

    public static void logStatistics(String statisticsKey){
        //使用默认tag
        Map<String,String> extra = new HashMap<>();
        extra.put("key",statisticsKey);
        // Statistics go under the fixed tag "statistics", with the key in the extras map and empty
        // content.
        StatLogger.getInstance().log("statistics",extra,"");
    }

    public void log(String tag, Map<String,String> extras,String content){
        if(!enabled){
            return;
        }
        LogInitializer.cloudLogger.debug(ExternalMarker.create(tag,extras), content);
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
