/*
 * Queries the place table through an ORMLite DAO from AddressDbHelper. Children are found by type
 * plus an id range, using the nested id scheme. A single lazy instance serves all callers, and
 * each query gets its DAO anew through dao(). SQL errors never escape: a list query gives an empty
 * list, and a lookup gives null.
 */
package unnamed;

import com.vallenix.android.module.address.table.Place;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the place table that CityListParser fills. Ids nest: a province is a multiple of 10000,
 * its cities step by 100 above it and a city's areas step by 1 above the city.
 */
public class CityDataManager {
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_COUNTY = 3;
    public static CityDataManager instance;

    /**
     * Double-checked creation: the class lock is taken only while instance is still null.
     */
    public static CityDataManager getInstance() {
        if (instance == null) {
            synchronized (CityDataManager.class) {
                if (instance == null) {
                    instance = new CityDataManager();
                }
            }
        }
        return instance;
    }

    public final RuntimeExceptionDao<Place, Integer> dao() {
        return AddressDbHelper.getInstance().createDao(Place.class);
    }

    public List<Place> getProvinces() {
        // Both bounds are excluded, and the range 0 to Integer.MAX_VALUE leaves type alone to
        // choose the rows.
        return query(TYPE_PROVINCE, 0, Integer.MAX_VALUE);
    }

    public List<Place> getCitiesOf(int provinceId) {
        // For province 110000, this takes city rows with ids 110001 to 119999, such as 110100 and
        // 110200.
        return query(TYPE_CITY, provinceId, provinceId + 10000);
    }

    public List<Place> getCountiesOf(int cityId) {
        // For city 110100, this takes county rows with ids 110101 to 110199.
        return query(TYPE_COUNTY, cityId, cityId + 100);
    }

    public Place findProvince(String name) {
        return find(TYPE_PROVINCE, name);
    }

    public Place findCity(String name) {
        return find(TYPE_CITY, name);
    }

    // Places of one type with from < id < to, in id order.
    public final List<Place> query(int type, int from, int to) {
        // Both bounds are strict, so the parent's own id is never returned.
        try {
            return dao().queryBuilder().orderBy("id", true)
                    .where().eq("type", type).and().gt("id", from).and().lt("id", to)
                    .query();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

    public final Place find(int type, String name) {
        // An empty name returns null without touching the database.
        if (StringUtils2.isEmpty(name)) {
            return null;
        }
        try {
            // The name goes in as a SelectArg bound parameter, so quotes in it cannot break the
            // SQL. When several rows match, queryForFirst returns only the first one.
            return dao().queryBuilder().where().eq("type", type).and().eq("name", new SelectArg(name)).queryForFirst();
        } catch (SQLException e) {
            return null;
        }
    }
}
