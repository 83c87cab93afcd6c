package unnamed;

import android.text.TextUtils;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link TextSubtitleDecoder} for WebVTT.
 */
public final class WebvttDecoder extends TextSubtitleDecoder {

  public final i3a input;
  public final VttCssParser cssParser;

  public WebvttDecoder() {
    super("WebvttDecoder");
    input = new i3a();
    cssParser = new VttCssParser();
  }

  @Override
  public SubtitleTimelineSource decodeSubtitle(
      byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
    // Initialize the reusable input.
    input.N(bytes, length);
    // Validate the first line of the header, and skip the remainder.
    try {
      VttParserUtil.validateFileHeader(input);
    } catch (ParserException e) {
      throw new SubtitleDecoderException(e);
    }
    // Skips the rest of the header up to the first blank line. TextUtils.isEmpty also treats a
    // null line at end of input as empty, so a header-only file ends the loop.
    while (!TextUtils.isEmpty(input.p())) {} // Do nothing

    List<VttCssStyle> styles = new ArrayList();

    // Parsing loop.
    ArrayList<TimedItem> subtitles = new ArrayList<>();
    // The loop is left only by the return at end of input or by an exception.
    while (true) {
      int blockType = peekBlockType(input);
      switch (blockType) {
        case 0:
          return new VttSubtitle(subtitles);
        case 1:
          // Comment block.
          skipBlock(input);
          break;
        case 2:
          // Style blocks are accepted only before the first cue.
          if (!subtitles.isEmpty()) {
            throw new SubtitleDecoderException("A style block was found after the first cue.");
          }
          // peekBlockType rewinds, so the STYLE line is still unread here.
          input.p();// Consume "STYLE".
          styles.addAll(cssParser.parseBlock(input));
          break;
        case 3:
          // A null cue is dropped without stopping the parse.
          TimedItem cue = VttCueParser.parseCue(input, styles);
          if (cue != null) {
            subtitles.add(cue);
          }
          break;
      }
    }
  }

  /**
   * Reads the next line without consuming it.
   *
   * @return {@code 2} for a style block, {@code 1} for a comment block, {@code 3} for a cue
   *     block, {@code 0} at the end of the input.
   */
  public static int peekBlockType(i3a input) {
    int blockType;
    int startPosition = input.e();
    String line = input.p();
    if (line == null) {
      blockType = 0;
    } else if ("STYLE".equals(line)) {
      blockType = 2;
    } else {
      blockType = line.startsWith("NOTE") ? 1 : 3;
    }
    // Rewinding lets each block handler read the first line itself, so skipBlock also consumes the
    // NOTE line.
    input.P(startPosition);
    return blockType;
  }

  public static void skipBlock(i3a input) {
    //noinspection StatementWithEmptyBody
    while (!TextUtils.isEmpty(input.p())) {}
  }
}
