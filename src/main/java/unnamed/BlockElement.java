/*
 * A UbbNode that also copies every entry into its own StyleState writer and runs appended text
 * through LatexCharUtils.decodeBrackets first.
 */
package unnamed;

public class BlockElement extends UbbNode {
    public StyleState writer = new StyleState();

    @Override
    public void putEntry(String key,String value){
        super.putEntry(key, value);
        writer.put(key, value);
    }

    @Override
    public void appendEncoded(String latex) {
        super.appendEncoded(LatexCharUtils.decodeBrackets(latex));
    }
    /**
     * Appends the decoded text directly to text and skips super.appendEncoded; a null text is
     * replaced rather than concatenated.
     */
    public void appendRaw(String latex){
        latex = LatexCharUtils.decodeBrackets(latex);
        if(text==null){
            text=latex;
        }else {
            text+=latex;
        }
    }

    public StyleState getWriter() {
        return writer;
    }

    public String getText() {
        return text;
    }

    public void setWriter(StyleState writer) {
        this.writer = writer;
    }

    @Override
    public String toString(){
        return text;
    }
}
