/*
 * Stores and reads string values by a key and a type name, encrypting them with CipherUtil's
 * default key on the way in and decrypting them on the way out. The two overloads without a
 * Context work against SystemStorage, where a key holds a JSON object that maps type names to
 * ciphertext. Those two are static synchronized, so they share the class lock. The two overloads
 * with a Context go through PrefsUtil and take no lock. Every overload stops early, or returns
 * null, on a blank key or type, and swallows any Throwable.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CipherUtil;
import unnamed.PrefsUtil;
import unnamed.StorageState;
import unnamed.StringUtil;
import unnamed.SystemStorage;

public class a {
    /**
     * Puts the encrypted value into the JSON read for key, replacing any earlier entry of the same
     * type. Nothing stored, or text that does not parse, starts an empty object. The method then
     * clears the system property named key and deletes .SystemConfig/key on external storage. If
     * encryption or the put throws, the outer catch ends the call before anything is cleared.
     */
    public synchronized static void a(String key, String type, String decompressed) {
        if (StringUtil.isBlank(key)) {
            return;
        }
        if (StringUtil.isBlank(type)) {
            return;
        }
        try {
            String origStr = SystemStorage.read(key);
            JSONObject json = new JSONObject();
            if (StringUtil.isNotBlank(origStr)) {
                try {
                    json = new JSONObject(origStr);
                } catch (Exception e) {
                    json = new JSONObject();
                }
            }
            String text = CipherUtil.encrypt(CipherUtil.defaultKey(), decompressed);
            json.put(type, text);
            json.toString();

            // clear the copies kept in system properties and external storage
            try {
                System.clearProperty(key);
            } catch (Throwable throwable3) {
            }
            if (StorageState.isExternalStorageAvailable()) {
                String extFile = ".SystemConfig" + File.separator + key;
                try {
                    if (StorageState.isExternalStorageAvailable()) {
                        File file = new File(Environment.getExternalStorageDirectory(), extFile);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                } catch (Exception exception) {
                }
            }
        } catch (Throwable throwable) {
        }
    }

    public static String a(String key, String type) {
        synchronized (a.class) {
            if (StringUtil.isBlank(key)) {
                return null;
            }
            if (StringUtil.isBlank(type)) {
                return null;
            }
            String str2;
            try {
                str2 = SystemStorage.read(key);
                if (StringUtil.isBlank(str2)) {
                    return null;
                }
                // getString throws when the type is missing, which lands in the catch below and
                // yields null, as parse and decrypt failures do.
                String _sb = new JSONObject(str2).getString(type);
                if (StringUtil.isBlank(_sb)) {
                    return null;
                } else {
                    str2 = CipherUtil.decrypt(CipherUtil.defaultKey(), _sb);
                    return str2;
                }
            } catch (Throwable th) {
                str2 = null;
            }
            return str2;
        }
    }

    public static void a(Context context, String key, String type, String value) {
        if (StringUtil.isBlank(key)) {
            return;
        }
        if (StringUtil.isBlank(type)) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            String textEnc = CipherUtil.encrypt(CipherUtil.defaultKey(), value);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(type, textEnc);
            PrefsUtil.putAll(context, key, hashMap);
        } catch (Throwable e) {
        }
    }

    public static String a(Context context, String key, String type) {
        String decrypted = null;
        if (context != null) {
            if (!StringUtil.isBlank(key)) {
                if (!StringUtil.isBlank(type)) {
                    try {
                        // Because the default is empty, a missing entry goes to the blank check
                        // and returns null without reaching decrypt.
                        String content = PrefsUtil.getString(context, key, type, "");
                        if (StringUtil.isBlank(content)) {
                            return null;
                        }
                        decrypted = CipherUtil.decrypt(CipherUtil.defaultKey(), content);
                    } catch (Throwable th) {
                    }
                }
            }
        }
        return decrypted;
    }
}
