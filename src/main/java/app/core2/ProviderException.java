/*
 * Base exception for providers, carrying fallback string and integer values alongside its message.
 * getValueFor picks the fallback that matches a FieldKey's value class. A caller can then put a
 * value of the right type in place of a field that failed.
 */
package app.core2;

import fields.FieldKey;
import fields.UnsupportedValueException;
import app.notification.ComposableErrors;
import values.Dictionary;
import values.Sequence;

import java.io.Serializable;

public abstract class ProviderException extends Exception {

    public final String stringValue;
    public final int intValue;

    public ProviderException(final String message, final String stringValue, final int intValue) {
        super(message);
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    /**
     * Wrapping another exception gives an empty string and -1 as the fallbacks.
     */
    public ProviderException(final String message, final Exception cause) {
        super(message, cause);
        this.stringValue = "";
        this.intValue = -1;
    }

    public final Serializable getValueFor(final FieldKey key) {
        final Class<?> valueClass = key.valueClass;
        // Classes are compared by identity, so only these five exact classes match, and any other
        // class, subclasses included, throws UnsupportedValueException. Booleans fall back to
        // false, while Dictionary and Sequence fall back to a new empty instance on each call.
        if (valueClass == String.class) {
            return this.stringValue;
        } else if (valueClass == Integer.class) {
            return this.intValue;
        } else if (valueClass == Boolean.class) {
            return Boolean.FALSE;
        } else if (valueClass == Dictionary.class) {
            return new Dictionary();
        } else if (valueClass == Sequence.class) {
            return new Sequence();
        } else {
            throw new UnsupportedValueException(ComposableErrors.describe(valueClass, new StringBuilder("Unsupported valueClass: ")));
        }
    }
}
