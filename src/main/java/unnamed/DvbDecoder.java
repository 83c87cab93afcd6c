/*
 * Turns sample bytes into results through one zw9 parser built from the width and height in the
 * first initialization entry. y hands every sample and its size to that same parser, calling r
 * first when reset is set, and wraps what b returns in ax9.
 */
package unnamed;

import java.util.List;

public final class DvbDecoder extends jw9 {

  public final zw9 parser;

  /**
   * Only the first init entry is read; its first two values give the bitmap width then height.
   */
  public DvbDecoder(List<byte[]> initializationData) {
    super("DvbDecoder");
    i3a data = new i3a(initializationData.get(0));
    int bitmapWidth = data.J();
    int bitmapHeight = data.J();
    parser = new zw9(bitmapWidth, bitmapHeight);
  }

  @Override
  public lw9 y( byte[] data, int size,
      boolean reset) {
    // Reset clears the decoder state before decoding this sample.
    if (reset) {
      parser.r();
    }
    return new ax9(parser.b(data, size));
  }

}
