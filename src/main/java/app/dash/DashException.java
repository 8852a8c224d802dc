/*
 * Error type for the timeline classes, built from a message with or without a cause and passed to
 * superclass a_2.
 */
package app.dash;

import I9.a_2;

public final class DashException extends a_2 {
    public DashException(String message) {
        super(message);
    }

    public DashException(String message, Throwable cause) {
        super(message, cause);
    }
}
