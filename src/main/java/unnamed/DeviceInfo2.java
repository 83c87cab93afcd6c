/*
 * Lazily created singleton that gathers device facts: stored identifiers, display metrics, a local
 * IP address, network state, SDK level and a data directory. Identifiers are read from the app's
 * preferences store. When blank, they are generated from a random UUID and saved, so later calls
 * return the same value. Window lookups prefer the top activity and fall back to the application's
 * window service.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.common.FbAppConfig;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceInfo2 {

  public static DeviceInfo2 appInstance;
  public File cacheDir;

  /**
   * Checks once without the lock and again inside it, so only the first callers pay for
   * synchronization.
   */
  public static DeviceInfo2 getInstance() {
    if (null == appInstance) {
      synchronized (DeviceInfo2.class) {
        if (null == appInstance) {
          appInstance = new DeviceInfo2();
        }
      }
    }
    return appInstance;
  }

  public String getDeviceId() {
    String androidId = getDeviceStore().getAndroidId();
    if(StringUtils2.isNotBlank(androidId)){
      return androidId;
    }

    // A blank stored id is replaced by a random UUID, so the value stays stable only while the
    // store keeps it.
    String uuid = UUID.randomUUID().toString();
    getDeviceStore().setAndroidId(uuid);
    return uuid;
  }

  public final Application getApplication() {
    return AppContextHolder.getInstance().getApplication();
  }

  public String getHashedDeviceId() {
    String cached = getDeviceStore().getDeviceId();
    if(StringUtils2.isNotBlank(cached)){
      return cached;
    }

    // The stored value is the MD5 hex of a fresh random UUID, not of the android id.
    String code = EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString().getBytes());
    getDeviceStore().setDeviceId(code);
    return code;
  }

  public DisplayMetrics getDisplayMetrics() {
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    return dm;
  }

  public String getIpAddress() {
    try {
      Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
      while (nis.hasMoreElements()) {
        NetworkInterface ni = nis.nextElement();
        for (Enumeration<InetAddress> inetAddresses = ni.getInetAddresses(); inetAddresses.hasMoreElements(); ) {
          InetAddress ip = inetAddresses.nextElement();
          // Returns the first non-loopback address in enumeration order, which may be IPv4 or
          // IPv6. A SocketException or no match yields an empty string.
          if (!ip.isLoopbackAddress()) {
            return ip.getHostAddress().toString();
          }
        }
      }
    } catch (SocketException e) {
    }
    return "";
  }

  public String getNetworkType() {
    // Any state other than Wi-Fi, including no connection at all, reports mobile.
    if (NetworkUtils.isWifiConnected()) {
      return "wifi";
    } else {
      return "mobile";
    }
  }

  public int getSdkInt() {
    return android.os.Build.VERSION.SDK_INT;
  }

  public String getSdkName() {
    return android.os.Build.VERSION.SDK;
  }

  public final AppPreferences getDeviceStore() {
    return AppServiceLocator.getInstance().getCache();
  }

  public File getDataDir() {
    if (isExternalStorageMounted()) {
      // The external path is built once and cached in cacheDir. The directory itself is not
      // created here.
      if (cacheDir == null) {
        String appCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + FbAppConfig.getInstance().getPackageName();
        cacheDir = new File(appCacheDir);
      }
      return cacheDir;
    } else {
      return getApplication().getApplicationContext().getFilesDir();
    }
  }

  public WindowManager getWindowManager() {
    try {
      return AppContextHolder.getInstance().getTopActivity().getWindowManager();
    } catch (Throwable e) {
      return (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
    }
  }

  public boolean isExternalStorageMounted() {
    return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
  }

  public boolean isNetworkConnected() {
    return NetworkUtils.isConnected();
  }

  public boolean isWifiConnected() {
    return NetworkUtils.isWifiConnected();
  }

}
