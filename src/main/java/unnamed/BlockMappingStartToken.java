/*
 * SnakeYAML token that marks the start of a block mapping, holding only its marks and reporting
 * the BlockMappingStart ID.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class BlockMappingStartToken extends Token {

    public BlockMappingStartToken(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }
    @Override
    public ID getTokenId() {
        return ID.BlockMappingStart;
    }
}
