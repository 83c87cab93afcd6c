/*
 * Keeps a local "place" table of provinces, cities and areas in step with the server, using a
 * version string stored in SharedPrefs. fetchVersion asks the server for the current version. An
 * empty version clears the stored one, and a version equal to the stored one skips the download.
 * Otherwise requestDistricts downloads the tree, empties the table and writes it back with nested
 * numeric ids in batches of 1000, then stores the new version. Each failure clears the stored
 * version. The callback gets true only after a fresh list is written.
 */
package com.vallenix.android.module.address.logic;

import android.content.Context;

import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.table.Place;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.AddressApi;
import unnamed.AddressDbHelper;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.SharedPrefs;
import unnamed.StringUtils2;

public class CityListParser extends Thread {
    private List<District> districts;
    private String version;

    public CityListParser(Context context) {
        super();
    }

    private void deleteAllPlaces() {
        RuntimeExceptionDao<Place, Integer> placeDao = AddressDbHelper.getInstance().createDao(Place.class);
        // Raw SQL empties the whole place table before a new list is written.
        placeDao.executeRawNoArgs(String.format("delete from %s", "place"));
    }

    /**
     * Flushes the buffer to the database each time it reaches 1000 entries; savePlaces writes any
     * remainder at the end.
     */
    private void addPlace(int value, String name, int level, ArrayList<Place> places) {
        places.add(new Place(value, name, level));
        if (places.size() == 1000) {
            insertPlaces(places);
            places.clear();
        }
    }

    /**
     * Null or empty input is a no-op; createOrUpdate inside callBatchTasks overwrites rows whose
     * id already exists.
     */
    public static void insertPlaces(final ArrayList<Place> places) {
        if (places == null || places.size() == 0) {
            return;
        }
        final RuntimeExceptionDao<Place, Integer> placeDao = AddressDbHelper.getInstance().createDao(Place.class);
        placeDao.callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                for (Place place : places) {
                    placeDao.createOrUpdate(place);
                }
                return null;
            }
        });
    }

    /**
     * Returns an empty string when no version has been saved.
     */
    public static String loadVersion() {
        return SharedPrefs.getString("module.address",  "district.list.version2", "");
    }

    public static void saveVersion(String version) {
        SharedPrefs.putString("module.address",  "district.list.version2", version);
    }

    public interface OnReadLocalCityDataListener {
        void onRead(boolean success);
    }

    /**
     * Non-empty once a district list has been stored in the place table.
     */
    public static String readCityData() {
        return loadVersion();
    }

    /**
     * Syncs the district list like checkVersion, then reports whether a list is stored.
     */
    public void load(OnReadLocalCityDataListener listener) {
        // The callback's flag is ignored; the result depends only on the stored version, so it is
        // true even when the server version matched and nothing was downloaded.
        checkVersion(updated -> {
            if (listener != null) {
                listener.onRead(!StringUtils2.isEmpty(readCityData()));
            }
        });
    }

    /**
     * The callback receives true only when a new list was downloaded and stored, and false for
     * errors, empty data or an unchanged version.
     */
    public void checkVersion(Consumer<Boolean> callback) {
        fetchVersion(callback);
    }

    private void requestDistricts(String version, Consumer<Boolean> callback) {
        AddressApi.getInstance().listDistricts(version).subscribe(new ApiObserverNew<BaseRsp<List<District>>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                saveVersion(null);
                if (callback != null) {
                    callback.accept(false);
                }
            }

            @Override
            public void onData(BaseRsp<List<District>> rsp) {
                // An empty list is treated like a failure: the stored version is cleared and the
                // old table is left as is.
                if (CollectionUtils.isEmpty(rsp.getData())) {
                    saveVersion(null);
                    if (callback != null) {
                        callback.accept(false);
                    }
                    return;
                }
                // The version is saved only after the places are written, so on this path a stored
                // version follows a completed write.
                deleteAllPlaces();
                districts = rsp.getData();
                savePlaces();
                saveVersion(version);
                if (callback != null) {
                    callback.accept(true);
                }
            }
        });
    }

    private void fetchVersion(Consumer<Boolean> callback) {
        AddressApi.getInstance().getDistrictVersion().subscribe(new ApiObserverNew<BaseRsp<String>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                saveVersion(null);
                if (callback != null) {
                    callback.accept(false);
                }
            }

            @Override
            public void onData(BaseRsp<String> rsp) {
                // Kept in the field and also passed to requestDistricts as the version to download
                // and then store.
                version = rsp.getData();
                // An empty server version clears the stored one and reports false to the
                // callback.
                if (StringUtils2.isEmpty(version)) {
                    saveVersion(null);
                    if (callback != null) {
                        callback.accept(false);
                    }
                    return;
                }
                String oldVersion = loadVersion();
                // A non-empty stored version equal to the server's means the table is current, so
                // no download is made.
                if (!StringUtils2.isEmpty(oldVersion) && oldVersion.equals(version)) {
                    if (callback != null) {
                        callback.accept(false);
                    }
                    return;
                }
                requestDistricts(version, callback);
            }
        });
    }

    private void savePlaces() {
        // Province ids step by 10000, city ids by 100, area ids by 1.
        int value = 100000;
        ArrayList<Place> places = new ArrayList<>();
        for (District province : districts) {
            // Rounds up to the next multiple of 10000, e.g. 100000 becomes 110000; a first city
            // then gets 110100, its areas 110101 and 110102, and the next city 110102 - 2 + 100 =
            // 110200. The ids stay nested only while each city has fewer than 100 areas and each
            // province fewer than 100 cities.
            value = (value / 10000 + 1) * 10000;
            addPlace(value, province.getValue().getName(), 1, places);
            for (District city : province.getChildren()) {
                value = (value - value % 100 + 100);
                addPlace(value, city.getValue().getName(), 2, places);
                for (District area : city.getChildren()) {
                    value++;
                    addPlace(value, area.getValue().getName(), 3, places);
                }
            }
        }
        insertPlaces(places);
    }

    @Override
    public void run() {
        super.run();
        // The thread only starts the asynchronous version check and reports to no one.
        checkVersion(null);
    }
}
