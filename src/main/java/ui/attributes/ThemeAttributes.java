/*
 * Holds one public static table of four attribute resource identifiers.
 */
package ui.attributes;

public final class ThemeAttributes {

    public static final int[] attributeIds = {2130969500, 2130969514, 2130969600, 2130970030};

}
