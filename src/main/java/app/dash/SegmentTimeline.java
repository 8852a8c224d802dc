/*
 * Maps between times and segment indices and lists the segments active at a time, with all times
 * in microseconds.
 */
package app.dash;

import java.util.List;

public interface SegmentTimeline {
    int indexForTime(long timeUs);

    long timeForIndex(int index);

    List<Q2.a_2> segmentsAt(long timeUs);

    int segmentCount();
}
