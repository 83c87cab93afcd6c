/*
 * Wraps a single SVG image reference. getSvg returns the item's URL, and when url is empty that
 * URL is built from the app's base URL and the item id.
 */
package com.vallenix.android.business.question.data.accessory;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

import unnamed.PathUtils;

public class SingleSVGAccessory extends Accessory {

    public SVGItem svg;

    /**
     * Dereferences svg directly, so the JSON must have contained an svg object.
     */
    public String getSvg() {
        return svg.getUrl();
    }

    public static class SVGItem extends BaseData {
        public String id;
        public String url;
        public int width;
        public int height;

        public String getUrl() {
            // TextUtils.isEmpty treats both null and "" as empty. In either case the returned path
            // is the base URL followed by /api/xingce/images/ and then the id.
            if (TextUtils.isEmpty(url)) {
                return String.format("%s/api/xingce/images/%s", PathUtils.getBaseUrl(), id);
            }
            return url;
        }
    }
}
