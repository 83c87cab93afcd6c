/*
 * Marker subtype of UbbNode that adds no fields or behaviour of its own.
 */
package unnamed;

public class AnnotationNode extends UbbNode {
}
