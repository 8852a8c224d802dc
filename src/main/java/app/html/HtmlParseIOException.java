/*
 * Carries an IOException as an unchecked exception, so callers need not declare it.
 */
package app.html;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class HtmlParseIOException extends UncheckedIOException
{
    public HtmlParseIOException(IOException cause) {
        super(cause);
    }
}
