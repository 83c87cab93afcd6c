/*
 * Holds the bracketed names of the 21 built-in faces, indexed 0 to 20.
 */
package unnamed;

/**
 * Names of the built-in faces, by face index (the same order as the default face images).
 */
public class Emoticons {
    /**
     * Index i names the face read by EmoticonManager.getDefaultEmoticon(context, i), so reordering
     * either one breaks the pairing.
     */
    public static final String[] FACE_DATA = {
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]",
            "[闭嘴]", "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]",
            "[惊讶]", "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[吐]", "[偷笑]"};
}
