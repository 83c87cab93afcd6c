package unnamed;
import com.fasterxml.jackson.core.util.JsonParserDelegate;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Helper class that is used when condensing sequence of {@link JsonParser}
public class ParserSequence extends JsonParserDelegate
{
    public final boolean checkFirst;
    public final JsonParser[] parsers;
    public int parserIndex;
    public boolean skipFirst;

    /**
     * Builds one flat sequence: nested ParserSequence arguments are expanded into their remaining
     * parsers, so reading never walks a chain of sequences. The order is first's parsers, then second's.
     */
    public static ParserSequence createSequence(boolean cleanup, JsonParser first, JsonParser second)
    {
        // Let's construct a flat sequence, to avoid long chains
        boolean firstIsSequence = (first instanceof ParserSequence);
        if (firstIsSequence || (second instanceof ParserSequence)) {
            ArrayList<JsonParser> p = new ArrayList<JsonParser>();
            if (firstIsSequence) {
                ((ParserSequence) first).flattenInto(p);
            } else {
                p.add(first);
            }
            if (second instanceof ParserSequence) {
                ((ParserSequence) second).flattenInto(p);
            } else {
                p.add(second);
            }
            return new ParserSequence(cleanup, p.toArray(new JsonParser[p.size()]));
        }
        return new ParserSequence(cleanup, new JsonParser[] { first, second });
    }
    
    /**
     * parsers[0] becomes the current delegate, and parserIndex 1 is the next one to switch to. An
     * empty array throws here.
     */
    public ParserSequence(boolean checkFirst, JsonParser[] parsers)
    {
        super(parsers[0]);
        this.checkFirst = checkFirst;
        // When checking for an existing token, the first parser may already point at one
        skipFirst = checkFirst && delegate.hasCurrentToken();
        this.parsers = parsers;
        parserIndex = 1;
    }
    
    @Override
    public JsonToken nextToken() throws IOException
    {
        JsonParser p = delegate;
        if (p == null) {
            return null;
        }
        if (skipFirst) {
            // The current parser already has a token: return it first
            skipFirst = false;
            return p.getCurrentToken();
        }
        JsonToken t = p.nextToken();
        if (t == null) {
            t = nextSequenceToken();
        }
        return t;
    }

    @Override
    public void close() throws IOException {
        // A do-while, so the current parser is closed even when no later parser remains. Every
        // later parser is then closed in turn.
        do { delegate.close(); } while (switchToNextParser());
    }

    /**
     * Skips the children of the current structured token,
     * reading tokens through the sequence.
     */
    @Override
    public JsonParser skipChildren() throws IOException
    {
        // Only a start of object or array has children to skip. Any other token returns at once.
        if ((delegate.getCurrentToken() != JsonToken.START_OBJECT)
            && (delegate.getCurrentToken() != JsonToken.START_ARRAY)) {
            return this;
        }
        // open counts the structures not yet closed. Tokens come through X(), so skipping can
        // cross into the next parser.
        int open = 1;
        
        while (true) {
            JsonToken t = nextToken();
            if (t == null) { // not clean, sub-tree was cut
                return this;
            }
            if (t.isStructStart()) {
                ++open;
            } else if (t.isStructEnd()) {
                if (--open == 0) {
                    return this;
                }
            }
        }
    }
    
    public void flattenInto(List<JsonParser> p)
    {
        // parserIndex-1 is the current parser, so parsers already used are left out. For example,
        // with 4 parsers and parserIndex 3, this adds parsers[2] and parsers[3].
        for (int i = parserIndex-1, len = parsers.length; i < len; ++i) {
            JsonParser jp = parsers[i];
            if (jp instanceof ParserSequence) {
                ((ParserSequence) jp).flattenInto(p);
            } else {
                p.add(jp);
            }
        }
    }
    
    public JsonToken nextSequenceToken() throws IOException
    {
        JsonToken t;
        do {
            // Returns null once every parser is used; parserIndex stays at parsers.length.
            if (parserIndex >= parsers.length) {
                return null;
            }
            delegate = parsers[parserIndex++];
            if (checkFirst && delegate.hasCurrentToken()) {
                return delegate.getCurrentToken();
            }
            // A parser that yields no token is passed over, and the loop moves to the next one.
            t = delegate.nextToken();
        } while (t == null);
        return t;
    }

    public boolean switchToNextParser()
    {
        // Switches without reading a token.
        if (parserIndex < parsers.length) {
            delegate = parsers[parserIndex++];
            return true;
        }
        return false;
    }
}
