/*
 * Adds nothing to DecoderBase and only gives it another name.
 */
package unnamed;

public class FeedAdapterBase
extends DecoderBase
{
}
