/*
 * Process-wide store for strings in the private "sso_oaid_save.txt" SharedPreferences file. init
 * must run before getInstance, which otherwise throws a RuntimeException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class OaidPreferences {
    public static OaidPreferences instance;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public OaidPreferences(Context context) {
        // prefs and editor are static, so the instance that init builds sets them for every
        // caller.
        prefs = context.getSharedPreferences("sso_oaid_save.txt", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public synchronized static OaidPreferences getInstance(){
        if (instance==null){
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    public synchronized static void init(Context context){
        if (instance==null){
            // Only the first init builds the store; contexts passed to later calls are ignored.
            instance = new OaidPreferences(context);
        }
    }

    public final synchronized String getString(String key,String defValue){
        return prefs.getString(key,defValue);
    }

    public final synchronized void putString(String key,String value){
        // commit writes synchronously on the calling thread and reuses the one shared editor.
        editor.putString(key,value).commit();
    }

}
