/*
 * Key-value store over a DAO built by DaoFactory for a bean class: strings are stored as they are,
 * longs as decimal text, and objects as Gson JSON. Reads return the default when the key is
 * missing or the DAO throws, and writes return false on a DAO failure.
 */
package unnamed;

import com.vallenix.android.module.shenlun.storage.db.table.KvDbBean;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.storage.kvdb.KvBean;
import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class KvStore {

    public RuntimeExceptionDao dao;

    public <Bean extends KvBean> KvStore(Class<Bean> clazz) {
        dao = DaoFactory.createDao(clazz);
    }

    public static KvStore create() {
        return new KvStore(KvDbBean.class);
    }

    public String getString(String key, String defaultValue) {
        try {
            // The key is the DAO's id, so lookup is one query by primary key.
            KvBean kvBean = (KvBean) dao.queryForId(key);
            if (kvBean == null) {
                return defaultValue;
            } else {
                return kvBean.getValue();
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Each JSON array element is turned back into text and decoded to elementClass; a missing key
     * gives an empty list, and a parse error returns the elements decoded before it.
     */
    public <T> List<T> getList(String key, Class<T> elementClass) {
        String str = getString(key, null);
        if (str == null) {
            return new ArrayList<T>();
        }

        Gson gson = GsonProvider.getGson();
        List<T> elements = new ArrayList<T>();
        try {
            JSONArray array = JsonUtils.parseJsonArray(str);
            for (int i = 0; i < array.length(); i++) {
                elements.add(gson.fromJson(array.get(i).toString(), elementClass));
            }
        } catch (DecodeResponseException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return elements;
    }

    public long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        if (value == null) {
            return defaultValue;
        }

        try {
            // Parsing through Double also accepts decimal and exponent forms: "12.9" gives 12 and
            // "1.5E3" gives 1500.
            return Double.valueOf(value).longValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public boolean putLong(String key, long value) {
        return putString(key, "" + value);
    }

    public boolean putObject(String key, Object value) {
        return putString(key, GsonProvider.getGson().toJson(value));
    }

    public boolean putString(String key, String value) {
        try {
            // createOrUpdate inserts a new key or overwrites an existing one.
            dao.createOrUpdate(new KvDbBean(key, value));
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
