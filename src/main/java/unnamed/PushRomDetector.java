package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Chooses and caches a StateListener for the device's ROM. createForDevice tests RomChecks in a
 * fixed order and returns the supplier for the first match, or null when none matches. getInstance
 * is synchronized and always works with the application context.
 */
public final class PushRomDetector {
    public static volatile StateListener instance;

    public static synchronized StateListener getInstance(Context context) {
        if (!(context instanceof Application)) context = context.getApplicationContext();
        if (instance != null) return instance;

        instance = createForDevice(context);
        // The created listener is cached even when inactive. Only this first call maps an inactive
        // one to null, and later calls return the cached object directly. A null result leaves
        // nothing cached, so the next call tries again.
        return instance != null && instance.isActive() ? instance : null;
    }

    public static StateListener createForDevice(Context context) {
        // First match wins, so reordering these checks changes which supplier a device gets.
        if (RomChecks.isRomA() || RomChecks.isRomB()) return new RomOaidSupplierG(context);
        if (RomChecks.isRomC()) return new RomOaidSupplierA(context);
        if (RomChecks.isRomD()) return new RomOaidSupplierB(context);
        if (RomChecks.isRomE() || RomChecks.isRomF() || RomChecks.isRomG()) return new OaidProvider(context);
        if (RomChecks.isRomH()) return new RomOaidSupplierC(context);
        if (RomChecks.isRomI()) return new VivoOaidSupplier(context);
        if (RomChecks.isRomJ()) return new RomOaidSupplierD(context);
        if (RomChecks.isRomK() || RomChecks.isRomL()) return new RomOaidSupplierF(context);
        if (RomChecks.isRomM() || RomChecks.isRomN()) return new RomOaidSupplierE(context);
        return null;
    }
}
