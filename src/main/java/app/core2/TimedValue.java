/*
 * Pairs a serializable value with a millisecond timestamp, taken from the wall clock when none is
 * given.
 */
package app.core2;

import java.io.Serializable;

public final class TimedValue<T extends Serializable> {

    public final T value;
    public final long timestamp;

    public TimedValue(final T value) {
        this.value = value;
        this.timestamp = System.currentTimeMillis();
    }

    public TimedValue(final T value, final long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    /**
     * Equality and hashCode use only value, so two readings of the same value at different times
     * compare equal. A null value makes both methods throw NullPointerException.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if ((o == null) || (TimedValue.class != o.getClass())) {
            return false;
        } else {
            final TimedValue that = (TimedValue) o;
            return this.value.equals(that.value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
