/*
 * Declares a public subclass of AbstractDecoder with no members of its own.
 */
package unnamed;

public class DecoderBase extends AbstractDecoder {
}
