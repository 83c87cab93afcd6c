/*
 * Detects the device ROM by calling each platform's isSupported in a fixed order and returns the
 * first platform that matches, falling back to DefaultPlatform. When several checks could match,
 * the order decides which one wins. As a side effect, the static platform field records the chosen
 * constant, so it only holds a meaningful value after createPlatform has run.
 */
package unnamed;

import android.content.Context;

public class RomPlatformFactory {
    public static final int OTHER = 0;
    public static final int MIUI = 1;
    public static final int EMUI = 2;
    public static final int FUNTOUCH = 3;
    public static  final int ColorOS = 4;
    public static  final int Flyme = 5;

    public static int platform;
    public static RomPlatform createPlatform(Context context){
        if(MiuiPlatform.isSupported(context)){
            platform=MIUI;
            return new MiuiPlatform(context);
        }else if(EmuiPlatform.isSupported(context)){
            platform=EMUI;
            return new EmuiPlatform(context);
        }else if(ColorOsPlatform.isSupported(context)){
            platform=ColorOS;
            return new ColorOsPlatform(context);
        }else if(FlymePlatform.isSupported(context)){
            platform=Flyme;
            return new FlymePlatform(context);
        }else if(FuntouchRom.isSupported(context)){
            platform=FUNTOUCH;
            return new FuntouchPlatform(context);
        }else {
            platform=OTHER;
            return new DefaultPlatform();
        }

    }

}
