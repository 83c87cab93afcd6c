// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; only the members the app calls.
package com.hyphenate.helpdesk.model;

public class OrderInfo extends Content {
    @Override
    public String getParentName() {
        return "msgtype";
    }

    @Override
    public String getName() {
        return "order";
    }

    public OrderInfo title(String title) {
        put("title", title);
        return this;
    }

    public OrderInfo imageUrl(String imageUrl) {
        put("img_url", imageUrl);
        return this;
    }

    public OrderInfo itemUrl(String itemUrl) {
        put("item_url", itemUrl);
        return this;
    }

    public OrderInfo price(String price) {
        put("price", price);
        return this;
    }
}
