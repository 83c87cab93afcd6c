// Stand-in for AndroidSwipeLayout 1.2 (com.daimajia.swipe:library, not served): the open mode of a
// swipe adapter (one open item at a time, or several).
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
