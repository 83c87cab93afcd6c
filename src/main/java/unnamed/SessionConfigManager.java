/*
 * Holds one shared mode from 0 to 3. The mode is read from the config's first int when the
 * instance is created and is later changed through onConfigUpdated or setMode. applySessionPolicy
 * strips keys from a session JSON according to the mode, and getSessionDurationMs and isEnabled
 * report values derived from it. Mode 0 changes nothing.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 根据不同模式下会话，处理不同的数据
 */
public class SessionConfigManager implements ConfigListener {

    /**
     * 模式，取值 0~3，0 表示未启用
     */
    public int mode = 0;

    /** 单例 */
    public static SessionConfigManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance. The context is used
     * only on that first call.
     */
    public static synchronized SessionConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionConfigManager();
            // 初始化时立即读一次当前配置
            int cur = UmidHelper.getInstance(context).getConfig().getInt(0);
            instance.setMode(cur);
        }
        return instance;
    }

    @Override
    public void onConfigUpdated(UmidHelper.Config cfg) {
        int newMode = cfg.getInt(0);
        setMode(newMode);
    }

    /**
     * Builds a session with an id and a 60000 ms window starting now. A failing put is swallowed,
     * so the object may come back partly filled.
     */
    public JSONObject buildSessionJson() {
        JSONObject session = new JSONObject();
        try {
            long now = System.currentTimeMillis();
            session.put("id", SessionIdGenerator.generate());
            session.put("start_time", now);
            session.put("end_time", now + 60000L);
            session.put("duration", 60000L);
        } catch (Throwable ignored) {}
        return session;
    }


    /**
     * 外部可调用此方法动态切换配置
     */
    public void setMode(int mode) {
        // Out-of-range values leave the mode unchanged. For example, setMode(5) after mode 2 keeps
        // mode 2.
        if (mode >= 0 && mode <= 3) {
            this.mode = mode;
        }
    }

    /**
     * 根据模式对会话 JSON 应用采集策略
     */
    public void applySessionPolicy(JSONObject session, Context context) {
        // Modes 1 to 3 all drop the error, ekv, gkv and cc keys and post a new SessionTask. They
        // differ only in sessions: mode 1 keeps it, mode 2 replaces it with buildSessionJson, and
        // mode 3 removes it. Any other mode leaves the JSON as it is.
        switch (mode) {
            case 1: {
                session.remove("error");
                session.remove("ekv");
                session.remove("gkv");
                session.remove("cc");
                u.aly.w.c(context)
                        .g(false, true);
                SessionTaskQueue.getInstance(context).post(new SessionTask());
                break;
            }
            case 2: {
                session.remove("sessions");
                try {
                    session.put("sessions", buildSessionJson());
                } catch (Exception ignored) {}
                session.remove("error");
                session.remove("ekv");
                session.remove("gkv");
                session.remove("cc");
                u.aly.w.c(context)
                        .g(false, true);
                SessionTaskQueue.getInstance(context).post(new SessionTask());
                break;
            }
            case 3: {
                session.remove("sessions");
                session.remove("error");
                session.remove("ekv");
                session.remove("gkv");
                session.remove("cc");
                u.aly.w.c(context)
                        .g(false, true);
                SessionTaskQueue.getInstance(context).post(new SessionTask());
                break;
            }
        }
    }
    /**
     * 取当前会话时长（毫秒）
     */
    public long getSessionDurationMs() {
        switch (mode) {
            // 4 hours is 14,400,000 ms, 8 hours is 28,800,000 ms and 24 hours is 86,400,000 ms.
            case 1: return 4L * 60 * 60 * 1000;    // 4 小时
            case 2: return 8L * 60 * 60 * 1000;    // 8 小时
            case 3: return 24L * 60 * 60 * 1000;   // 24 小时
            case 0:
            default: return 0L;
        }
    }

    /**
     * 是否已启用（模式非 0）
     */
    public boolean isEnabled() {
        return mode != 0;
    }
}
