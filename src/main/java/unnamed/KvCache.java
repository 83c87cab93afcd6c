/*
 * Wraps an ORMLite DAO for a KvBean subclass as a string store and layers number, JSON object and
 * list accessors on top of getString and putString. Rows are found by the bean's genUniqKey for
 * the key, so the same key under another bean class maps to another row. Read and write failures
 * are printed and turned into null, false or the given default rather than thrown.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.vallenix.android.storage.kvdb.KvBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Key/value storage on a "kvdb" table of an ORMLite database; objects are stored as JSON.
 */
public class KvCache {

    public final OrmLiteSqliteOpenHelper helper;
    public final Class<? extends KvBean> kvClass;

    public KvCache(OrmLiteSqliteOpenHelper helper, Class<? extends KvBean> kvClass) {
        this.helper = helper;
        this.kvClass = kvClass;
    }

    @SuppressWarnings("unchecked")
    private RuntimeExceptionDao<KvBean, String> dao() {
        // Cast through a wildcard type because the helper returns a DAO typed to the subclass,
        // while the methods here work with the common KvBean type.
        return (RuntimeExceptionDao<KvBean, String>) (RuntimeExceptionDao<?, ?>) helper.getRuntimeExceptionDao(kvClass);
    }

    private KvBean newBean(String key, String value) {
        try {
            // Prefers a (key, value) constructor; the fallback stamps the unique key and the
            // current time itself.
            return kvClass.getConstructor(String.class, String.class).newInstance(key, value);
        } catch (NoSuchMethodException e) {
            // Beans with only the no-argument constructor get their fields set here.
            try {
                KvBean bean = kvClass.newInstance();
                bean.key = key;
                bean.value = value;
                bean.uniqKey = bean.genUniqKey();
                bean.updateTime = System.currentTimeMillis();
                return bean;
            } catch (Exception e2) {
                throw new IllegalStateException("cannot create " + kvClass.getName(), e2);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + kvClass.getName(), e);
        }
    }

    private String uniqKey(String key) {
        // Builds a throwaway bean only to derive the row id that the bean class gives this key.
        return newBean(key, null).genUniqKey();
    }

    public String getString(String key) {
        try {
            // newBean's IllegalStateException is a RuntimeException too, so a bean class that
            // cannot be created also reads as null.
            KvBean bean = dao().queryForId(uniqKey(key));
            return bean == null ? null : bean.value;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean putString(String key, String value) {
        try {
            // Create-or-update on the derived id replaces any earlier value stored for the key.
            dao().createOrUpdate(newBean(key, value));
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean remove(String key) {
        try {
            // True only when a row was actually deleted; a missing key gives false.
            return dao().deleteById(uniqKey(key)) > 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public long getLong(String key, long defaultValue) {
        String value = getString(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            // A value that is stored but is not a number, such as "12a", also gives the default.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean putLong(String key, long value) {
        return putString(key, String.valueOf(value));
    }

    public float getFloat(String key, float defaultValue) {
        String value = getString(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean putFloat(String key, float value) {
        return putString(key, String.valueOf(value));
    }

    public boolean putObject(String key, Object value) {
        // A null object is stored as a null value, which later reads back as missing.
        return putString(key, value == null ? null : JsonMapper.getGson().toJson(value));
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        try {
            return JsonMapper.getGson().fromJson(value, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> T getObject(String key, java.lang.reflect.Type type) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        try {
            return JsonMapper.getGson().fromJson(value, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        String value = getString(key);
        if (value == null) {
            // A missing key or bad JSON gives a new empty list instead of null.
            return new ArrayList<>();
        }
        try {
            return JsonMapper.getGson().fromJson(value, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Every stored object whose key starts with the prefix, in table order.
     */
    public <T> List<T> getObjectsByPrefix(String prefix, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        try {
            // LIKE also takes '_' and '%' in the prefix as wildcards, so each key is checked again.
            List<KvBean> beans = dao().queryBuilder().where().like("key", prefix + "%").query();
            for (KvBean bean : beans) {
                // Rows with no value, or whose stored id differs from the one this bean class
                // derives for the key, are left out; a row that fails to parse is skipped on its
                // own.
                if (bean.value == null || !bean.key.startsWith(prefix) || !uniqKey(bean.key).equals(bean.uniqKey)) {
                    continue;
                }
                try {
                    result.add(JsonMapper.getGson().fromJson(bean.value, clazz));
                } catch (RuntimeException ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
