/*
 * Wraps one AlgorithmHolder and takes its equality and hash code from it, so two holders with
 * equal values are equal.
 */
package unnamed;

public final class ValueHolder2 {
    public AlgorithmHolder value;

    @Override
    public final boolean equals(Object givenObject) {
        // The same instance is equal at once, without calling value.equals.
        if (givenObject == this) {
            return true;
        } else if (!(givenObject instanceof ValueHolder2)) {
            return false;
        } else {
            ValueHolder2 other = (ValueHolder2)givenObject;
            return this.value.equals(other.value);
        }
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
