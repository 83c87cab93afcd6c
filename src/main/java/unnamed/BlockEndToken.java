/*
 * SnakeYAML token that marks the end of a block collection, spanning the given start and end
 * marks.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class BlockEndToken extends Token {

	public BlockEndToken(Mark startMark, Mark endMark) {
		super(startMark, endMark);
	}

	@Override
	public ID getTokenId() {
		return ID.BlockEnd;
	}
}
