// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.constant.SpinnerStyle (library not served).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
