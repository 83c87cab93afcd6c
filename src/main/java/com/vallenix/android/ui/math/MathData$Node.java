package com.vallenix.android.ui.math;

import java.io.Serializable;

/**
 * Base node; type holds a MathData$NodeType code, which findInputNode uses to cast.
 */
public class MathData$Node implements Serializable {
    public int type;
}
