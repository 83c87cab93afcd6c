/*
 * Loads a district tree from a local API server into CityDataManager and checks the ids given to
 * its places. It also fills AddressEditActivity and saves it. The server resolves the district
 * pull-url back to itself, serves DISTRICTS, and answers address adds depending on the submitted
 * name. syncDistricts() must run before each page is opened so the province, city and county
 * pickers have data. Saving is then checked both for a result handed back to the caller and for a
 * message-only answer that keeps the page open.
 */
package com.vallenix.android.module.address.activity;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.logic.CityListParser;
import com.vallenix.android.module.address.table.Place;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AddressApi;
import unnamed.CityDataManager;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding an address: the district list is stored as numbered places (province, city, county),
 * the form is checked field by field, and a valid form is saved as form fields and handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressEditActivityTest {
    private static LocalApiServer server;
    /**
     * Holds the body of the last add request. The server thread writes it.
     */
    private static final AtomicReference<String> savedForm = new AtomicReference<>();
    /**
     * Two provinces: the first has one city with two counties, and the second has two cities, of
     * which only the second has a county.
     */
    private static final String DISTRICTS = "{\"code\":1,\"data\":["
            + "{\"value\":{\"name\":\"北京\"},\"children\":[{\"value\":{\"name\":\"北京市\"},\"children\":["
            + "{\"value\":{\"name\":\"东城区\"}},{\"value\":{\"name\":\"西城区\"}}]}]},"
            + "{\"value\":{\"name\":\"河北\"},\"children\":[{\"value\":{\"name\":\"石家庄\"}},{\"value\":{\"name\":\"保定\"},"
            + "\"children\":[{\"value\":{\"name\":\"竞秀区\"}}]}]}]}";

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/district/pullurl")) {
                // The pull-url answer points back to this server's districts path, so the list
                // arrives through a second local request.
                return "{\"code\":1,\"data\":\"" + server.base() + "/districts/v1\"}";
            } else if (path.endsWith("/districts/v1")) {
                return DISTRICTS;
            } else if (path.endsWith("/my/addresses/add")) {
                savedForm.set(body);
                // A form carrying the name used in the third test gets code 1 with a message but
                // no data. Any other form gets an address with id 5.
                return body.contains("name=李四") ? "{\"code\":1,\"msg\":\"地址已满\"}"
                        : "{\"code\":1,\"data\":{\"id\":5,\"name\":\"张三\"}}";
            }
            return null;
        });
        // the district service is made with the server of its first use
        AddressApi.instance = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Loads the districts through CityListParser after the privacy setup and waits up to 200
     * rounds of 25 ms for its callback. The reported value must be TRUE, so a load that reports
     * false, or never reports, fails here.
     */
    private static void syncDistricts() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        new CityListParser(RuntimeEnvironment.getApplication()).load(loaded::set);
        for (int i = 0; i < 200 && loaded.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(Boolean.TRUE, loaded.get());
    }

    @Test
    public void districtsAreStoredAsNumberedPlaces() throws Exception {
        syncDistricts();
        CityDataManager places = CityDataManager.getInstance();
        List<Place> provinces = places.getProvinces();
        // Ids follow position, counting from 1: province n gets (10+n)·10000, city m adds m·100,
        // and county k adds k. So the second province is 120000, its second city 120200, and that
        // city's first county 120201.
        assertEquals(2, provinces.size());
        assertEquals(110000, provinces.get(0).getId());
        assertEquals(120000, provinces.get(1).getId());
        List<Place> hebei = places.getCitiesOf(120000);
        assertEquals("石家庄", hebei.get(0).getName());
        assertEquals(120100, hebei.get(0).getId());
        assertEquals(120200, hebei.get(1).getId());
        assertEquals(120201, places.getCountiesOf(120200).get(0).getId());
        // A city with no children has no counties.
        assertTrue(places.getCountiesOf(120100).isEmpty());
        assertEquals(110102, places.getCountiesOf(110100).get(1).getId());
    }

    @Test
    public void aValidFormIsSavedAndHandedBack() throws Exception {
        syncDistricts();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/user/address/edit").build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        AddressEditActivity page = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();

        // Checks run in the order name, phone, street. Each failure moves focus to the field at
        // fault, so the focused field shows which check stopped the form.
        assertFalse(page.validateAndFillAddress());
        assertTrue(page.nameView.hasFocus());
        page.nameView.setText(" 张三 ");
        // Ten digits starting with 2 is refused as a phone number.
        page.phoneView.setText("2380000000");
        assertFalse(page.validateAndFillAddress());
        assertTrue(page.phoneView.hasFocus());
        page.phoneView.setText("13800000000");
        assertFalse(page.validateAndFillAddress());
        assertTrue(page.streetView.hasFocus());
        page.streetView.setText("长安街1号");

        // a city without counties stands in for its county, which then is no county
        page.provinceSelectView.setSelection(1);
        // Idling lets the city and county pickers follow the province change before the form is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(page.validateAndFillAddress());
        assertEquals("河北", page.address.getProvince());
        assertEquals("石家庄", page.address.getCity());
        assertEquals(null, page.address.getCounty());
        // The name is kept trimmed.
        assertEquals("张三", page.address.getName());

        page.saveBtn.performClick();
        // Polls until the page closes after the add request.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        String form = savedForm.get();
        assertNotNull(form);
        // The body is sent as form fields and is read raw on the server side.
        assertTrue(form, form.contains("name=张三") && form.contains("phone=13800000000") && form.contains("province=河北"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result intent carries the saved address under the key address, with the id the
        // server gave.
        Address saved = shadowOf(page).getResultIntent().getParcelableExtra("address");
        assertEquals(5, saved.getId());
    }

    @Test
    public void anAddAnsweredWithoutAnAddressLeavesTheFormUsable() throws Exception {
        syncDistricts();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/user/address/edit").build()));
        AddressEditActivity page = Robolectric.buildActivity(AddressEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page.nameView.setText("李四");
        page.phoneView.setText("13800000000");
        page.streetView.setText("长安街1号");

        page.saveBtn.performClick();
        // Polls until the server's message is toasted, then idles once more so work queued after
        // the toast runs.
        for (int i = 0; i < 200 && !"地址已满".equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("地址已满", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The save dialog, looked up with its class name as tag, must be gone so the form can be
        // used again.
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag(AddressEditActivity.SaveDialog.class.getName()));
    }
}
