/*
 * Robolectric tests that drive OtaUpdateManager with a recording callback, a local HTTP server and
 * FakePen. Every callback call is logged into calls as its method name plus arguments. The
 * assertions compare that log, the bytes written to the pen and the started service intent. The
 * first test checks the three refusal errors in order. The second follows a successful update from
 * download to the DFU start.
 */
package com.dalrilor.bpen.blemanager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalrilor.bpen.callback.OtaUpdateCallback;
import com.dalrilor.bpen.service.FakePen;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.dfu.DfuBaseService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pen firmware update: refused without storage permission, download URL or folder; otherwise the firmware is
 * downloaded, the connected pen told to restart into its bootloader (command 0x0C) and the DFU service started
 * for the bootloader's address (the pen's with the last byte plus one).
 */
@RunWith(RobolectricTestRunner.class)
public class OtaUpdateManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A CopyOnWriteArrayList lets callbacks be recorded from the download thread while the test
     * thread reads the list.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The smallest concrete DFU service subclass, so the started intent can be matched by class
     * name.
     */
    public static class PenDfuService extends DfuBaseService {
        @Override
        protected Class<? extends Activity> getNotificationTarget() {
            return Activity.class;
        }
    }

    OtaUpdateManager manager() {
        // The proxy implements every callback method and returns null. A call without arguments is
        // logged by name alone, such as "downloadSucesscallback"; otherwise the arguments are
        // appended, such as "onError[-9, 文件读写权限异常]".
        OtaUpdateCallback callback = (OtaUpdateCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OtaUpdateCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        return new OtaUpdateManager(app, PenDfuService.class, callback);
    }

    @Test
    public void refusedWithoutPermissionUrlOrFolder() {
        // Permissions are not yet granted, so this first call must fail with -9.
        manager().otaUpdate("http://localhost/fw.zip", folder.getRoot().getPath());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, an empty URL gives -7 and an empty folder gives -8. Each call uses a
        // new manager, and the log keeps the order of the calls.
        manager().otaUpdate("", folder.getRoot().getPath());
        manager().otaUpdate("http://localhost/fw.zip", "");
        assertEquals(Arrays.asList("onError[-9, 文件读写权限异常]", "onError[-7, 固件下载连接为空]", "onError[-8, 缓存目录不存在]"), calls);
    }

    @Test
    public void firmwareIsDownloadedAndThePenSentToItsBootloader() throws Exception {
        FakePen pen = new FakePen();
        byte[] firmware = "PK firmware".getBytes();
        // Port 0 lets the system choose a free port; the URL below reads the actual one back.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/fw.zip", exchange -> {
            // The declared length equals the body, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, firmware.length);
            exchange.getResponseBody().write(firmware);
            exchange.close();
        });
        server.start();
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            String dir = folder.getRoot().getPath();
            manager().otaUpdate("http://localhost:" + server.getAddress().getPort() + "/fw.zip", dir);
            // Waits until the manager reports the download as finished before the saved
            // OtaFile.zip is compared with the served bytes.
            pen.await(() -> calls.contains("downloadSucesscallback"));
            assertArrayEquals(firmware, Files.readAllBytes(new File(dir, "OtaFile.zip").toPath()));
            // Runs queued work so the bootloader command reaches the fake pen before its writes
            // are read.
            FakePen.idle();
            assertArrayEquals(FakePen.bytes(0x00, 0x0C, 0x01), pen.written());

            // Other services may have been started first, so intents are skipped until the DFU
            // service's own appears.
            Intent dfu = shadowOf(app).getNextStartedService();
            while (!PenDfuService.class.getName().equals(dfu.getComponent().getClassName())) {
                dfu = shadowOf(app).getNextStartedService();
            }
            assertEquals("C0:11:22:33:44:A0", dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
            assertEquals(dir + "/OtaFile.zip", dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
        } finally {
            // The server and the pen are shut down even when an assertion fails.
            server.stop(0);
            pen.close();
        }
    }
}
