/*
 * Declares how JSON moves between token streams and tree nodes. readTree builds a node from a
 * parser, treeAsTokens turns a node back into a parser, and writeTree emits a node to a generator.
 * Two factories create empty array and object nodes for building trees by hand. Subclasses supply
 * every method.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public abstract class TreeCodec
{
    /*
    /**********************************************************
    /* Public API for decoding
    /**********************************************************
     */

    public abstract <T extends JsonStreamState> T readTree(JsonParser p)
        throws IOException, JsonProcessingException;

    /**
     * Lets code that reads tokens walk an existing tree as if it were parsing text.
     */
    public abstract JsonParser treeAsTokens(JsonStreamState tree);
    
    /*
    /**********************************************************
    /* Public API for creating empty containers for building
    /**********************************************************
     */

    public abstract JsonStreamState createArrayNode();

    /**
     * Counterpart of createArrayNode; returns an empty object node to fill in.
     */
    public abstract JsonStreamState createObjectNode();
    
    /*
    /**********************************************************
    /* Public API for encoding
    /**********************************************************
     */

    public abstract void writeTree(JsonGenerator g, JsonStreamState node)
        throws IOException, JsonProcessingException;
}
