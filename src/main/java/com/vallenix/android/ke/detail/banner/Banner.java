/*
 * Holds one carousel image of a product detail page, with its id, picture link and target link,
 * and makes it Parcelable so it can be stored in a Bundle or Intent and rebuilt through CREATOR.
 */
package com.vallenix.android.ke.detail.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 商品详情页轮播图。
 */
public class Banner extends BaseData implements Parcelable {
    public long id;
    public String imageUrl;
    public String url;

    public Banner() {
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
    }

    /**
     * Reads id, imageUrl and url in the order writeToParcel writes them; the two strings are told
     * apart only by their position, so reordering either side swaps them.
     */
    protected Banner(Parcel in) {
        this.id = in.readLong();
        this.imageUrl = in.readString();
        this.url = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
