/*
 * Reads a two-valued image along lines and quadrilaterals. countTransitions walks a straight line
 * between two points and counts how often the boolean from image.c flips, returning a
 * TransitionResult. TransitionCountComparator orders those results by that count, and
 * incrementCount keeps a per-key tally in a HashMap. sampleGridQuad resamples a four-corner region
 * into a grid of given size. The image is set at construction and only read afterwards.
 */
package barcode;

import A9.c_2;

import E7.i_2;
import E7.o_2;

import L7.b_2;
import L7.e_2;
import L7.g_2;

import M7.a_2;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

public final class MatrixCodeDetector {
    public final b_2 image;
    public final a_2 detector;

    public MatrixCodeDetector(b_2 image) throws i_2 {
        this.image = image;
        this.detector = new a_2(image);
    }

    /**
     * Sorts ascending by transitions. Plain subtraction cannot overflow here because
     * countTransitions only produces counts of zero or more.
     */
    public static final class TransitionCountComparator implements Serializable, Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            TransitionResult p1 = (TransitionResult)o1;
            TransitionResult p2 = (TransitionResult)o2;

            return p1.transitions - p2.transitions;
        }
    }

    public static final class TransitionResult {
        public final o_2 from;
        public final o_2 to;
        public final int transitions;

        public TransitionResult(o_2 from, o_2 to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        @Override
        public final String toString() {
            return this.from + "/" + this.to + "/" + this.transitions;
        }
    }

    public static int compareDistance(o_2 p1, o_2 p2) {
        return c_2.A(o_2.a(p1, p2));
    }

    public final boolean isInside(o_2 p) {
        return p.a >= 0 && p.a < this.image.a && p.b > 0 && p.b < this.image.b;
    }

    /**
     * A key not yet in the table starts at 1, and a present one goes up by one, e.g. 3 becomes 4.
     */
    public static void incrementCount(HashMap table, o_2 key) {
        Integer value = (Integer) table.get(key);
        table.put(key, value == null ? 1 : (value + 1));
    }

    /**
     * Pairs the target grid's corner cell centres with the four given points, in order top left,
     * top right, bottom right, bottom left. For dimensionX 10 and dimensionY 8 the target corners
     * are (0.5,0.5), (9.5,0.5), (9.5,7.5) and (0.5,7.5).
     */
    public static b_2 sampleGridQuad(b_2 img, o_2 topleft, o_2 topright, o_2 bottomright, o_2 bottomleft, int dimensionX, int dimensionY) throws i_2 {
        float f = (float) dimensionX - 0.5f;
        float f2 = (float) dimensionY - 0.5f;

        return e_2.a(
                img,
                dimensionX,
                dimensionY,
                g_2.a(
                        0.5f, 0.5f,
                        f, 0.5f,
                        f, f2,
                        0.5f, f2,
                        topleft.a, topleft.b,
                        topright.a, topright.b,
                        bottomright.a, bottomright.b,
                        bottomleft.a, bottomleft.b
                )
        );
    }

    /**
     * Coordinates are truncated to int first. The start point is sampled but the end point is not:
     * from (0,0) to (3,1) the loop reads (0,0), (1,0) and (2,1).
     */
    public final TransitionResult countTransitions(o_2 from, o_2 to) {
        int fromX = (int)from.a;
        int fromY = (int)from.b;
        int toX = (int)to.a;
        int toY = (int)to.b;
        // Steep lines swap axes so the loop always steps along the longer axis, giving one sample
        // per unit of that axis.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int tempX;
        if (steep) {
            tempX = fromX;
            fromX = fromY;
            fromY = tempX;
            tempX = toX;
            toX = toY;
            toY = tempX;
        }

        int dX = Math.abs(toX - fromX);
        int dY = Math.abs(toY - fromY);
        // Error starts at minus half of dX so the y step falls near mid-run, keeping each sample
        // on the pixel nearest the ideal line.
        int error = -dX / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean state = this.image.c(steep ? fromY : fromX, steep ? fromX : fromY);

        // Walks the line between the two points (Bresenham) and counts the color changes.
        for (; fromX != toX; fromX += xstep) {
            int realX = steep ? fromY : fromX;
            int realY = steep ? fromX : fromY;
            if (this.image.c(realX, realY) != state) {
                ++transitions;
                state = !state;
            }

            error += dY;
            if (error > 0) {
                // Stops early once y already sits at its target but the error calls for another
                // step.
                if (fromY == toY) {
                    break;
                }

                fromY += ystep;
                error -= dX;
            }
        }

        return new TransitionResult(from, to, transitions);
    }

}
