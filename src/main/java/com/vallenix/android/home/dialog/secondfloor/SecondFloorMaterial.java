package com.vallenix.android.home.dialog.secondfloor;

import com.vallenix.android.common.data.BaseData;

import unnamed.ColorUtils;

/**
 * Pictures, animations (SVGA urls), texts and colours of the second floor. Colours are "#RRGGBB";
 * text colours that do not parse give transparent.
 */
public class SecondFloorMaterial extends BaseData {
    public String text1;
    public String text1Color;
    public String text2;
    public String text2Color;
    public String color1;
    public String color2;
    public String staticImage1Double;
    public String staticImage2Double;
    public String androidDynamicImageGlobalAppear;
    public String androidDynamicImageGlobalCycle;
    public String androidDynamicImageLocalAppear;
    public String androidDynamicImageLocalCycle;

    public String getText1() {
        return text1;
    }

    public int getText1Color() {
        return ColorUtils.parseColorSafely(text1Color);
    }

    public String getText2() {
        return text2;
    }

    public int getText2Color() {
        return ColorUtils.parseColorSafely(text2Color);
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    public String getStaticImage1Double() {
        return staticImage1Double;
    }

    public String getStaticImage2Double() {
        return staticImage2Double;
    }

    public String getAndroidDynamicImageGlobalAppear() {
        return androidDynamicImageGlobalAppear;
    }

    public String getAndroidDynamicImageGlobalCycle() {
        return androidDynamicImageGlobalCycle;
    }

    public String getAndroidDynamicImageLocalAppear() {
        return androidDynamicImageLocalAppear;
    }

    public String getAndroidDynamicImageLocalCycle() {
        return androidDynamicImageLocalCycle;
    }
}
