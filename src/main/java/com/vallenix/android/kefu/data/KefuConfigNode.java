/*
 * A menu item and its child nodes, which together form the tree.
 */
package com.vallenix.android.kefu.data;

import java.util.List;

/**
 * A node of the service-selection menu tree.
 */
public class KefuConfigNode {
    public KefuConfigItem value;
    public List<KefuConfigNode> children;
}
