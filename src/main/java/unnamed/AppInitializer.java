/*
 * Runs one-time app setup through a lazily created singleton. The synchronized init sets its flag,
 * then sets up the address database on the calling thread. It then parses city data on a new
 * background thread, so the caller does not wait for that step.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.address.logic.CityListParser;

/**
 * 应用初始化Initializer，只会执行一次
 */
public class AppInitializer {

    public boolean initialized = false;

    public static AppInitializer instance = null;

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public synchronized void init(final Context context) {
        // Repeat calls return here. The flag is set before initLibrary runs, so it stays set even
        // if that call throws.
        if (initialized) {
            return;
        }
        initialized = true;
        initLibrary(context);
        // 解析城市数据（不在主线程中）
        new Thread() {
            @Override
            public void run() {
                super.run();
                new CityListParser(context).start();
            }
        }.start();
    }

    public final void initLibrary(Context context) {
        AddressDbHelper.init(context);
    }
}
