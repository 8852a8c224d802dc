/*
 * INSTANCE holds a shared EmptyValue, a stateless implementation of this interface itself.
 */
package declarations;

public interface EmptyHolder {
    EmptyHolder.EmptyValue INSTANCE = new EmptyHolder.EmptyValue();

    public final class EmptyValue implements EmptyHolder {

    }
}
