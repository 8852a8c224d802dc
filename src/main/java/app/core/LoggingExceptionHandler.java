/*
 * Coroutine exception handler, registered under the given context key, that logs the throwable's
 * localized message and prints its stack trace.
 */
package app.core;

import app.concurrency.ExceptionHandler;
import app.context.CoroutineContext;
import app.context.CoroutineContextElement;
import parsing.ErrorParser;

public final class LoggingExceptionHandler extends CoroutineContextElement implements ExceptionHandler {
    public LoggingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(Throwable throwable) {
        // A null localized message shows up as the text null after the newline.
        ErrorParser.log("", "Caused an exception - \n" + throwable.getLocalizedMessage(), null);
        throwable.printStackTrace();
    }
}
