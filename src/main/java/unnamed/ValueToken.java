/*
 * A SnakeYAML token that carries only its start and end marks and reports its kind as ID.Value.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class ValueToken extends Token {

    public ValueToken(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public ID getTokenId() {
        return ID.Value;
    }
}
