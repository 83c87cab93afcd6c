/*
 * Contract for turning a metadata input buffer into Metadata, or null when nothing is produced.
 */
package unnamed;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataDecoder {

  @Nullable
  Metadata decode(MetadataInputBuffer inputBuffer);

}
