/*
 * An IllegalArgumentException subtype with one shared NULL_CONFIG instance whose message reports a
 * null config.
 */
package spay.sdk.internal;

public final class ConfigNullException extends IllegalArgumentException
{
    public static final ConfigNullException NULL_CONFIG;
    
    static {
        NULL_CONFIG = new ConfigNullException("Config is null");
    }
    
    public ConfigNullException(final String s) {
        super(s);
    }
}
