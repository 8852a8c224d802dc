/*
 * A chunk carrying a time in microseconds; its superclass receives 1 at construction.
 */
package app.dash;

public class DashChunk extends U2.e_2 {
    public long timeUs;

    public DashChunk() {
        super(1);
    }
}
