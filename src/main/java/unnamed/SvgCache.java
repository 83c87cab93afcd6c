/*
 * Maps an SVG URL to a cache file and parses cached SVG files into SvgResource objects. The file
 * name is the hex MD5 of the URL's UTF-8 bytes, a 32-character name under question/svg in the
 * external cache directory.
 */
package unnamed;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.internal.Util;

import okio.ByteString;

import org.xmlpull.v1.XmlPullParser;

public class SvgCache {
    public static File cacheFileFor(String url) {
        File dir = new File(AppContext.getInstance().getExternalCacheDir(), "question/svg");
        String fileName = ByteString.encodeUtf8(url).md5().hex();
        return new File(dir, fileName);
    }

    public static SvgResource parseSvg(File file) {
        FileInputStream fin = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            fin = new FileInputStream(file);
            parser.setInput(fin, null);
            SvgDocument document = SvgDocument.parse(parser);
            SvgResource svg = new SvgResource();
            svg.setDocument(document);
            svg.setElementFactory(SvgElementFactory.createDefault());
            return svg;
        } catch (Exception e) {
            // Any failure, from a missing file to a parse error, yields null instead of an
            // exception. The finally block closes the stream either way.
            return null;
        } finally {
            Util.closeQuietly(fin);
        }
    }
}
