/*
 * Abstract base that stores one text string, fixed at construction.
 */
package app.core;

public abstract class TextHolder {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
