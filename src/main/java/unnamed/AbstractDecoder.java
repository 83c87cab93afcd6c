package unnamed;

/**
 * Base of the decoder types (DecoderBase and its subclasses); it adds nothing itself.
 */
public abstract class AbstractDecoder {
}
