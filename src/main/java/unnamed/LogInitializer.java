/*
 * Sets up logback from an asset XML chosen by the debug flag, then publishes three named loggers
 * through static fields. Those fields start as no-op loggers, so logging before init, or after a
 * failed setup, is silently dropped. After that, LogMdc is initialised and its static field "a" is
 * replaced by reflection with a GlobalMdcAdapter. The MDC step runs even when the logging
 * configuration failed.
 */
package unnamed;

import android.content.Context;

import ch.qos.logback.classic.LoggerContext;

import com.vallenix.android.log.logback.AndroidContext;
import com.vallenix.android.log.logback.CustomJordanConfigurator;
import com.vallenix.android.log.logback.GlobalMdcAdapter;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.NOPLogger;

public class LogInitializer {

    public static Logger logger = NOPLogger.NOP_LOGGER;
    public static Logger cloudLogger = NOPLogger.NOP_LOGGER;
    public static Logger fileLogger = NOPLogger.NOP_LOGGER;

    public static void init(Context context, boolean isDebug) {
        try {
            AndroidContext.getInstance().setApplicationContext(context);
            final CustomJordanConfigurator configurator = new CustomJordanConfigurator();
            final LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
            configurator.setContext(loggerContext);
            // Reset clears the appenders and loggers already on the context, so the asset
            // configuration starts from empty instead of being layered on top.
            loggerContext.reset();
            configurator.doConfigure(context.getAssets().open(isDebug ? "logback_debug.xml" : "logback_release.xml"));
            logger = LoggerFactory.getLogger("logcat");
            cloudLogger = LoggerFactory.getLogger("cloud");
            fileLogger = LoggerFactory.getLogger("file");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure puts all three loggers back to no-op, so callers never get a mix of
            // configured and half-configured loggers.
            logger = fileLogger = cloudLogger = NOPLogger.NOP_LOGGER;
        }
        try {
            LogMdc.init();
            // Swap in the global MDC adapter via reflection
            GlobalMdcAdapter globalMdcAdapter = new GlobalMdcAdapter();
            Field field = LogMdc.class.getDeclaredField("a");
            boolean isAccessible = field.isAccessible();
            field.setAccessible(true);
            field.set(null, globalMdcAdapter);
            // Restores the field's previous accessibility flag once the adapter has been written.
            field.setAccessible(isAccessible);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
