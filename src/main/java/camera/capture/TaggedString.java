/*
 * Pairs a string with an integer kind that only affects toString. Kind 1 renders the text in angle
 * brackets, so "abc" becomes <abc>, and any other kind uses the default Object form.
 */
package camera.capture;

import parsing.MetricFormatter;

public final class TaggedString {
    public final int kind;
    public final String text;

    public TaggedString(String text, int n) {
        this.kind = n;
        this.text = text;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: {
                return MetricFormatter.appendWithSuffix(new StringBuilder("<"), this.text, '>');
            }
        }
    }
}
