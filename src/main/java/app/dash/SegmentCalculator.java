/*
 * Turns a segment timeline into PeriodInfo records sent to a consumer, starting from a request
 * time and optionally wrapping round to earlier segments. addSegments finds the start index, emits
 * a partial period if the request time falls before that index's start, then emits each later
 * segment through addSegment. When request.b is set, it then emits the earlier segments and
 * finally the piece up to the request time.
 */
package app.dash;

import java.util.List;

public final class SegmentCalculator {
    /**
     * Emits the period from index to index+1. Nothing is emitted when no segments are active at
     * the start or when the duration is not positive. A non-empty last index throws, since there
     * is no following time.
     */
    public static void addSegment(SegmentTimeline timeline, int index, R2.e_2<PeriodInfo> consumer) {
        long startUs = timeline.timeForIndex(index);
        List<Q2.a_2> segments = timeline.segmentsAt(startUs);
        if (segments.isEmpty()) {
            return;
        }
        if (index == timeline.segmentCount() - 1) {
            throw new IllegalStateException();
        }
        long durationUs = timeline.timeForIndex(index + 1) - timeline.timeForIndex(index);
        if (durationUs > 0) {
            consumer.accept(new PeriodInfo(segments, startUs, durationUs));
        }
    }

    public static void addSegments(SegmentTimeline timeline, F3.n_2.b_2 request, R2.e_2<PeriodInfo> consumer) {
        int seekIndex;
        int firstAfter;
        boolean hasPartialBefore = false;
        long timeUs = request.a;
        // -9223372036854775807L marks an unset start time
        if (timeUs == -9223372036854775807L) {
            seekIndex = 0;
        } else {
            seekIndex = timeline.indexForTime(timeUs);
            // -1 is treated as past the end, so seekIndex becomes segmentCount and the forward
            // loop emits nothing.
            if (seekIndex == -1) {
                seekIndex = timeline.segmentCount();
            }
            // A request exactly on the previous boundary steps back so that segment is emitted
            // whole; for example, if indexForTime(10) is 2 and timeForIndex(1) is 10, seekIndex
            // becomes 1.
            if (seekIndex > 0 && timeline.timeForIndex(seekIndex - 1) == timeUs) {
                seekIndex--;
            }
        }
        if (timeUs != -9223372036854775807L && seekIndex < timeline.segmentCount()) {
            List<Q2.a_2> segments = timeline.segmentsAt(timeUs);
            long startUs = timeline.timeForIndex(seekIndex);
            // Fills the gap from the request time to the segment start; for example, request 7 and
            // start 10 give a period at 7 lasting 3.
            if (!segments.isEmpty() && request.a < startUs) {
                consumer.accept(new PeriodInfo(segments, request.a, startUs - request.a));
                hasPartialBefore = true;
            }
        }
        for (int i = seekIndex; i < timeline.segmentCount(); i++) {
            addSegment(timeline, i, consumer);
        }
        // Optionally wrap around to the segments before the start time
        if (request.b) {
            // The decrement makes the wrap loop stop before the segment containing the request
            // time. The closing record then covers that segment from its start up to the request
            // time.
            if (hasPartialBefore) {
                seekIndex--;
            }
            for (firstAfter = 0; firstAfter < seekIndex; ++firstAfter) {
                addSegment(timeline, firstAfter, consumer);
            }
            if (hasPartialBefore) {
                consumer.accept(new PeriodInfo(timeline.segmentsAt(timeUs), timeline.timeForIndex(seekIndex), timeUs - timeline.timeForIndex(seekIndex)));
            }
        }
    }
}
