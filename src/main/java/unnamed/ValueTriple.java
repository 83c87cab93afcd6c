/*
 * Holder whose three references can't be reassigned, readable through the public final fields or
 * the matching getters; nulls are accepted as given.
 */
package unnamed;

/**
 * Holds three values; the references are stored as given.
 */
public class ValueTriple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public ValueTriple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }
}
