/*
 * An unchecked exception for HTML parse failures, built either from a message or around a cause.
 */
package app.html;

public final class HtmlParseException extends RuntimeException
{
    public HtmlParseException(String message) {
        super(message);
    }

    public HtmlParseException(Throwable cause) {
        super(cause);
    }
}
