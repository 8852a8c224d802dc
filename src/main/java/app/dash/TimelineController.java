/*
 * Extends U2.d_2 with DashChunk, BaseTimeline and DashException as its type arguments, and adds
 * seeking to a time in microseconds.
 */
package app.dash;

public interface TimelineController extends U2.d_2<DashChunk, BaseTimeline, DashException> {
    void seekTo(long timeUs);
}
