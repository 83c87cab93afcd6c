/*
 * SnakeYAML token that marks the start of a flow sequence, spanning the two marks given and
 * reporting FlowSequenceStart as its id.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class FlowSequenceStartToken extends Token {
    public FlowSequenceStartToken(Mark paramMark1, Mark paramMark2) {
        super(paramMark1, paramMark2);
    }

    @Override
    public Token.ID getTokenId() {
        return Token.ID.FlowSequenceStart;
    }
}
