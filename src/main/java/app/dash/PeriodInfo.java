/*
 * Immutable period record holding its segment list plus start, duration and derived end time, all
 * in microseconds.
 */
package app.dash;

import java.util.List;

import n6.w_2;

public final class PeriodInfo {
    public final w_2<Q2.a_2> segments;
    public final long startUs;
    public final long durationUs;
    public final long endUs;

    public PeriodInfo(List<Q2.a_2> segments, long startUs, long durationUs) {
        this.segments = w_2.r(segments);
        this.startUs = startUs;
        this.durationUs = durationUs;
        // -9223372036854775807L marks an unset time
        this.endUs = (startUs == -9223372036854775807L || durationUs == -9223372036854775807L) ? -9223372036854775807L : startUs + durationUs;
    }
}
