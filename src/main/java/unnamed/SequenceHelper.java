/*
 * Public subclass of a Kotlin sequence helper class, adding no members.
 */
package unnamed;

import kotlin.sequences.SequencesKt__SequencesKt;

public class SequenceHelper extends SequencesKt__SequencesKt {
}
