package text;

/**
 * R8's outlined string concatenation under the name the decompiled Java code imports: the three
 * parts joined in order.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
