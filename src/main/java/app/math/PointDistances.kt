/*
 * Combines the absolute component differences of each neighbouring pair of points into one value
 * and compares that value's two components.
 */
package app.math

import B4.e_2
import V0.c_2
import v1.Point
import kotlin.math.abs

object PointDistances {

    @JvmStatic
    fun hasNearbyPoints(list: ArrayList<Point>): Boolean {
        // A single point gives zipWithNext an empty list, which reduce cannot handle.
        if (list.size < 2) return true
        val distanceOffsetsList = list.zipWithNext { point1, point2 -> c_2(e_2.h(abs(c_2.e(point1.e().a()) - c_2.e(point2.e().a())), abs(c_2.f(point1.e().a()) - c_2.f(point2.e().a())))) }
        val reducedOffset = distanceOffsetsList.reduce { accumulated, offset -> c_2(c_2.i(accumulated.a, offset.a)) }.a
        return c_2.f(reducedOffset) < c_2.e(reducedOffset)
    }
}
