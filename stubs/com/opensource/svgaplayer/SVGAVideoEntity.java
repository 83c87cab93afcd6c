// Stand-in for SVGAPlayer-Android 2.6 com.opensource.svgaplayer.SVGAVideoEntity (library not served).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public int frames;
    public int FPS;
}
