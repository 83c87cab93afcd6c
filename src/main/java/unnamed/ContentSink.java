package unnamed;

/**
 * 
 * This interface defines the methods needed to receive notification
 * from a parser that it has encountered some section of
 * the content it is parsing.
 */
public interface ContentSink {

	/**
	 * Callback to notify the ContentSink that a new element
	 * has just been started.
	 * 
	 * @param tag The name of the just started element.
	 * @param level The level at which the element is started.
	 * @param attributes The string that defines all the attributes
	 * that have been extracted from the opening element tag.
	 */
    void startElement(String tag,
    		int level,
    		String attributes);
    
    /**
     * Callback to notify the ContentSink that an element just closed.
     * 
     * @param tag The name of the element that was just closed.
     */
    void endElement(String tag);
    
    /**
     * Callback to notify the ContentSink that some text content
     * has just be extracted by the Parser.
     * 
     * @param content The array of character being appended
     * @param start The index in the array where to start the 
     * appending.
     * @param length The number of characters to append.
     */   
    void text(char[] content,
    		int start,
    		int length);

    /**
     * Callback to notify that the parser has just started
     * inspecting the document.
     */
    void startDocument();
    
    /**
     * Callback to notify that the parser has just finished
     * inspecting the document.
     */
    void endDocument();


}
