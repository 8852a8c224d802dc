package spay.sdk.internal;

/**
 * Contract for a toggle that reports two read-only capability flags and exposes settable locked,
 * shown and checked states. It also provides a nullable cached Boolean and three no-argument
 * operations whose effects are left to implementers.
 */
public interface ToggleState
{
    boolean isSupported();
    
    boolean isReady();
    
    boolean isLocked();
    
    void setLocked(final boolean p0);
    
    boolean isShown();
    
    void setShown(final boolean p0);
    
    boolean isChecked();
    
    void setChecked(final boolean p0);
    
    /**
     * Returns a boxed Boolean, so null is a possible answer distinct from true and false.
     */
    Boolean getCached();
    
    void release();
    
    void reset();
    
    void clear();
}
