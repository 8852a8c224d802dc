/*
 * An IllegalArgumentException raised by Preconditions whose recorded stack trace leaves out frames
 * from Preconditions, so the trace starts at the code that failed the check.
 */
package app.precondition;

import java.util.ArrayList;

/**
 * {@link PreconditionException} is thrown by methods in {@link Preconditions}.
 */
public final class PreconditionException extends IllegalArgumentException {

    /**
     * Compared with each frame's class name, so frames from nested classes of Preconditions have
     * different names and are kept.
     */
    public static final String OWNER_CLASS_NAME = Preconditions.class.getName();

    public PreconditionException(String s) {
        super(s);
    }

    /**
     * Removes stack frames from the {@link Preconditions} class.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Captures the full trace first, so the filter below has frames to work on.
        super.fillInStackTrace();
        StackTraceElement[] stackTrace = getStackTrace();
        ArrayList arrayList = new ArrayList();
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (!stackTraceElement.getClassName().equals(OWNER_CLASS_NAME)) {
                arrayList.add(stackTraceElement);
            }
        }
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[0];
        // Passing an empty array makes toArray return a new StackTraceElement array of the right
        // size.
        setStackTrace((StackTraceElement[]) arrayList.toArray(stackTraceElementArr));
        return this;
    }
}
