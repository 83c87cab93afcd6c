/*
 * Glide cache key for an image URL plus request headers, built from either a URL or a non-empty
 * string. The string form, taken from stringUrl or else from url, drives equals, hashCode and the
 * disk cache key bytes. The URL used for fetching is a separately percent-encoded copy. Derived
 * values are computed on first use and kept in fields: cacheKeyBytes, hashValue, safeStringUrl and
 * safeUrl.
 */
package unnamed;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class GlideUrl implements Key {
    public final Headers headers;
    @Nullable
    public final URL url;
    @Nullable
    public final String stringUrl;
    /**
     * Percent-encoded form of the URL, filled in by buildSafeStringUrl; an empty or null value
     * means it has not been built yet.
     */
    @Nullable
    public String safeStringUrl;
    @Nullable
    public URL safeUrl;
    @Nullable
    public volatile byte[] cacheKeyBytes;
    /**
     * Cached hash; zero means not yet computed, so a real hash of zero is recomputed on every
     * call.
     */
    public int hashValue;

    public GlideUrl(URL url) {
        this(url, Headers.DEFAULT);
    }

    public GlideUrl(String url) {
        this(url, Headers.DEFAULT);
    }

    public GlideUrl(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    public GlideUrl(String url, Headers headers) {
        this.url = null;
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    public URL toURL() throws MalformedURLException {
        return this.buildUrl();
    }

    @Override
    public String toString() {
        return this.getStringUrl();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(this.getCacheKeyBytes());
    }

    public String getStringUrl() {
        return this.stringUrl != null ? this.stringUrl : Preconditions.checkNotNull(this.url).toString();
    }

    public final byte[] getCacheKeyBytes() {
        if (this.cacheKeyBytes == null) {
            // The disk cache key covers the URL only; headers take part in equals and hashCode but
            // not in these bytes.
            this.cacheKeyBytes = this.getStringUrl().getBytes(Key.CHARSET);
        }

        return this.cacheKeyBytes;
    }

    public Map<String, String> getHeaders() {
        return this.headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideUrl)) {
            return false;
        } else {
            GlideUrl other = (GlideUrl) o;
            return this.getStringUrl().equals(other.getStringUrl()) && this.headers.equals(other.headers);
        }
    }

    public final String buildSafeStringUrl() {
        if (TextUtils.isEmpty(this.safeStringUrl)) {
            String untrimmedUrl = this.stringUrl;
            if (TextUtils.isEmpty(untrimmedUrl)) {
                untrimmedUrl = Preconditions.checkNotNull(this.url).toString();
            }

            // Characters listed in the second argument are kept as they are, so an existing %20
            // stays intact, while others are escaped; for example "a b.png" becomes "a%20b.png".
            this.safeStringUrl = Uri.encode(untrimmedUrl, "@#&=*+-_.,:!?()/~'%;$");
        }

        return this.safeStringUrl;
    }

    public final URL buildUrl() throws MalformedURLException {
        if (this.safeUrl == null) {
            this.safeUrl = new URL(this.buildSafeStringUrl());
        }

        return this.safeUrl;
    }

    public String getSafeStringUrl() {
        return this.buildSafeStringUrl();
    }

    @Override
    public int hashCode() {
        if (this.hashValue == 0) {
            this.hashValue = this.getStringUrl().hashCode();
            // Combines the URL and headers with the usual 31 multiplier, matching the two values
            // equals compares.
            this.hashValue = 31 * this.hashValue + this.headers.hashCode();
        }

        return this.hashValue;
    }
}
