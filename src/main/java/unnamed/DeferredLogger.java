/*
 * Acts as a named logger that forwards each call to a delegate supplied later through setDelegate.
 * Until then, calls go either to the no-op logger or to a lazily created QueueingLogger, which is
 * given this logger and the pendingEvents queue; discardIfUnset chooses between the two. logEvent
 * replays a recorded LogEvent directly on the delegate through a public log(LogEvent) method, if
 * it has one. That method is looked up by reflection once and cached. Equality and hashing use
 * only the name.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.helpers.NOPLogger;

public class DeferredLogger implements AppLogger {
    /**
     * When true, calls made before a delegate is set are dropped instead of queued.
     */
    public final boolean discardIfUnset;
    public QueueingLogger fallbackLogger;
    public Method logMethod;
    public Boolean delegateHasLogMethod;
    /**
     * volatile so a delegate set on one thread is seen by threads that are logging through this
     * instance.
     */
    public volatile AppLogger delegate;
    public final String name;
    /**
     * Handed to the fallback logger, which is where calls made before setDelegate are collected.
     */
    public Queue<PendingLogEvent> pendingEvents;

    public DeferredLogger(String name, Queue<PendingLogEvent> pendingEvents, boolean discardIfUnset) {
        this.name = name;
        this.pendingEvents = pendingEvents;
        this.discardIfUnset = discardIfUnset;
    }

    public AppLogger resolveLogger() {
        if (this.delegate != null) {
            return this.delegate;
        } else {
            // Example: with no delegate and discardIfUnset false, info("x") goes to the
            // QueueingLogger; once setDelegate(d) runs, the next call goes straight to d.
            return this.discardIfUnset ? NOPLogger.NOP_LOGGER : this.getFallbackLogger();
        }
    }

    public final AppLogger getFallbackLogger() {
        if (this.fallbackLogger == null) {
            // Created only on first need, so each DeferredLogger wraps the queue once and reuses
            // that wrapper.
            this.fallbackLogger = new QueueingLogger(this, this.pendingEvents);
        }

        return this.fallbackLogger;
    }

    // Looks up once, via reflection, whether the delegate exposes log(LogEvent) and caches the result.
    public boolean findLogMethod() {
        // A null Boolean means "not looked up yet"; once set, the answer is reused even if
        // setDelegate later installs a different delegate.
        if (this.delegateHasLogMethod != null) {
            return this.delegateHasLogMethod;
        } else {
            try {
                // Requires a non-null delegate. getMethod finds only public methods, inherited
                // ones included, whose parameter type is exactly LogEvent.
                this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
                this.delegateHasLogMethod = true;
            } catch (NoSuchMethodException e) {
                this.delegateHasLogMethod = false;
            }

            return this.delegateHasLogMethod;
        }
    }

    public boolean isDelegateNop() {
        return this.delegate instanceof NOPLogger;
    }

    @Override
    public void debug(String msg) {
        // Every logging and level-check method resolves its target per call, so calls made after
        // setDelegate go straight to the delegate.
        this.resolveLogger().debug(msg);
    }

    public boolean isDelegateMissing() {
        return this.delegate == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && DeferredLogger.class == o.getClass()) {
            DeferredLogger that = (DeferredLogger)o;
            // Two instances with the same name are equal regardless of delegate or queue, which
            // matches hashCode below.
            return this.name.equals(that.name);
        } else {
            return false;
        }
    }

    @Override
    public void error(String msg) {
        this.resolveLogger().error(msg);
    }

    public void logEvent(LogEvent event) {
        // If the delegate has no such method, the event is dropped; invocation failures are also
        // swallowed, so this method never throws for them.
        if (this.findLogMethod()) {
            try {
                this.logMethod.invoke(this.delegate, event);
            } catch (IllegalAccessException e) {
            } catch (IllegalArgumentException e) {
            } catch (InvocationTargetException e) {
            }
        }

    }

    public void setDelegate(AppLogger delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public void info(String msg) {
        this.resolveLogger().info(msg);
    }

    @Override
    public boolean isDebugEnabled() {
        return this.resolveLogger().isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return this.resolveLogger().isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return this.resolveLogger().isInfoEnabled();
    }

    @Override
    public boolean isTraceEnabled() {
        return this.resolveLogger().isTraceEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return this.resolveLogger().isWarnEnabled();
    }

    @Override
    public void trace(String msg) {
        this.resolveLogger().trace(msg);
    }

    @Override
    public void warn(String msg) {
        this.resolveLogger().warn(msg);
    }

    @Override
    public void debug(String format, Object arg) {
        this.resolveLogger().debug(format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        this.resolveLogger().error(format, arg1, arg2);
    }

    @Override
    public void info(String format, Object... arguments) {
        this.resolveLogger().info(format, arguments);
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return this.resolveLogger().isDebugEnabled(marker);
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return this.resolveLogger().isErrorEnabled(marker);
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return this.resolveLogger().isInfoEnabled(marker);
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return this.resolveLogger().isTraceEnabled(marker);
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return this.resolveLogger().isWarnEnabled(marker);
    }

    @Override
    public void trace(String msg, Throwable t) {
        this.resolveLogger().trace(msg, t);
    }

    @Override
    public void warn(String format, Object arg) {
        this.resolveLogger().warn(format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        this.resolveLogger().debug(format, arg1, arg2);
    }

    @Override
    public void error(String msg, Throwable t) {
        this.resolveLogger().error(msg, t);
    }

    @Override
    public void info(String msg, Throwable t) {
        this.resolveLogger().info(msg, t);
    }

    @Override
    public void warn(String format, Object... arguments) {
        this.resolveLogger().warn(format, arguments);
    }

    @Override
    public void debug(String format, Object... arguments) {
        this.resolveLogger().debug(format, arguments);
    }

    @Override
    public void error(Marker marker, String msg) {
        this.resolveLogger().error(marker, msg);
    }

    @Override
    public void warn(String msg, Throwable t) {
        this.resolveLogger().warn(msg, t);
    }

    @Override
    public void debug(String msg, Throwable t) {
        this.resolveLogger().debug(msg, t);
    }

    @Override
    public void error(Marker marker, String format, Throwable t) {
        this.resolveLogger().error(marker, format, t);
    }

    @Override
    public void warn(Marker marker, String msg) {
        this.resolveLogger().warn(marker, msg);
    }

    @Override
    public void debug(Marker marker, String msg) {
        this.resolveLogger().debug(marker, msg);
    }

    @Override
    public void warn(Marker marker, String msg, Throwable t) {
        this.resolveLogger().warn(marker, msg, t);
    }
}
