package unnamed;

import java.util.List;

public final class yw9 extends jw9 {

  public final zw9 n;

  /**
   * Only the first init entry is read; its first two values give the bitmap width then height.
   */
  public yw9(List<byte[]> initializationData) {
    super("DvbDecoder");
    i3a data = new i3a(initializationData.get(0));
    int bitmapWidth = data.J();
    int bitmapHeight = data.J();
    n = new zw9(bitmapWidth, bitmapHeight);
  }

  @Override
  public lw9 y( byte[] data, int size,
      boolean reset) {
    // Reset clears the decoder state before decoding this sample.
    if (reset) {
      n.r();
    }
    return new ax9(n.b(data, size));
  }

}
