/*
 * Locates the four corners of a dark region in a BitMatrix. It starts from a small square and
 * pushes each side outward while that side's edge line still contains black pixels. It then
 * searches diagonals inward from the final box's corners for the first black pixel. The
 * constructor fixes and bounds-checks the starting square, and detect does the growing and corner
 * search on local copies, leaving the fields unchanged. NotFoundException is thrown when the start
 * box falls outside the image, when growth reaches an image edge, or when a corner search finds
 * nothing.
 */
package barcode.detector;

import A9.c_2;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class RectangleDetector {
    /**
     * The four bounds are inclusive pixel coordinates of the starting square and are never changed
     * after construction.
     */
    public final int bottom;
    public final BitMatrix image;
    public final int left;
    public final int right;
    public final int top;
    public final int width;
    public final int height;

    public RectangleDetector(BitMatrix image) throws NotFoundException {
        // The default start is a 10-pixel box centred in the image; for a 100x80 image that gives
        // left 45, right 55, top 35, bottom 45.
        this(image, 10, image.width / 2, image.height / 2);
    }

    public RectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.width = image.width;
        this.height = image.height;
        // Integer division makes an odd size round down: initSize 11 gives halfsize 5, the same
        // box as initSize 10, spanning 11 pixels inclusive.
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        // bottom or right equal to height or width is rejected because the last valid index is one
        // less.
        if (this.top < 0 || this.left < 0 || this.bottom >= height || this.right >= width) {
            throw NotFoundException.INSTANCE;
        }
    }

    /**
     * Scans the inclusive range from..to along row fixed when horizontal, or along column fixed
     * otherwise, returning on the first black pixel; a range with from greater than to checks
     * nothing and returns false.
     */
    public final boolean containsBlackPoints(int from, int to, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = from; x <= to; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = from; y <= to; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        // Starts true so the outer loop makes at least one full pass.
        boolean aBlackPointFoundOnBorder = true;
        boolean atLeastOneBlackPointFoundOnBorder = false;
        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;
        // Each pass moves right, bottom, left and top in that order; passes repeat until one pass
        // moves no side because of black pixels.
        while (aBlackPointFoundOnBorder) {
            aBlackPointFoundOnBorder = false;
            boolean rightBorderNotWhite = true;
            // Before this side has met any black, it moves outward on white columns too; once a
            // black column has been seen, the flag stays set across passes, and the first white
            // column stops this side without moving it.
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                rightBorderNotWhite = containsBlackPoints(top, bottom, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnRight = true;
                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }
            // A side reaching the image edge ends all growth; the flag makes detect throw rather
            // than return corners.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }
            boolean bottomBorderNotWhite = true;
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && bottom < height) {
                // The bottom row is scanned from left to right using the right bound just widened
                // in this pass, so each side sees the other sides' latest positions.
                bottomBorderNotWhite = containsBlackPoints(left, right, bottom, true);
                if (bottomBorderNotWhite) {
                    bottom++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnBottom = true;
                } else if (!atLeastOneBlackPointFoundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }
            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = containsBlackPoints(top, bottom, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnLeft = true;
                } else if (!atLeastOneBlackPointFoundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && top >= 0) {
                topBorderNotWhite = containsBlackPoints(left, right, top, true);
                if (topBorderNotWhite) {
                    top--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnTop = true;
                } else if (!atLeastOneBlackPointFoundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
            // Remembers that some pass found black on a border; corners are only computed when
            // this was ever set and no edge was reached.
            if (aBlackPointFoundOnBorder) {
                atLeastOneBlackPointFoundOnBorder = true;
            }
        }
        if (!sizeExceeded && atLeastOneBlackPointFoundOnBorder) {
            // The box width bounds each corner search; a box with left 40 and right 60 tries cut
            // distances 1 through 19.
            int maxSize = right - left;
            ResultPoint pointA = null;
            // Bottom-left corner: each step tests the diagonal from (left, bottom-i) to (left+i,
            // bottom), moving the cut one pixel further into the box until it hits black.
            for (int i = 1; pointA == null && i < maxSize; i++) {
                pointA = getBlackPointOnSegment(left, bottom - i, left + i, bottom);
            }
            if (pointA == null) {
                throw NotFoundException.INSTANCE;
            }
            ResultPoint pointB = null;
            for (int i2 = 1; pointB == null && i2 < maxSize; i2++) {
                // Top-left corner, searched with diagonals from (left, top+i) to (left+i, top).
                pointB = getBlackPointOnSegment(left, top + i2, left + i2, top);
            }
            if (pointB == null) {
                throw NotFoundException.INSTANCE;
            }
            ResultPoint pointC = null;
            for (int i3 = 1; pointC == null && i3 < maxSize; i3++) {
                // Top-right corner, searched with diagonals from (right, top+i) to (right-i, top).
                pointC = getBlackPointOnSegment(right, top + i3, right - i3, top);
            }
            if (pointC == null) {
                throw NotFoundException.INSTANCE;
            }
            ResultPoint pointD = null;
            for (int i4 = 1; pointD == null && i4 < maxSize; i4++) {
                // Bottom-right corner, searched with diagonals from (right, bottom-i) to (right-i,
                // bottom).
                pointD = getBlackPointOnSegment(right, bottom - i4, right - i4, bottom);
            }
            if (pointD == null) {
                throw NotFoundException.INSTANCE;
            }
            float pointDX = pointD.x;
            float pointAX = pointA.x;
            float pointCX = pointC.x;
            float pointBX = pointB.x;
            float pointDY = pointD.y;
            float pointAY = pointA.y;
            float pointCY = pointC.y;
            float pointBY = pointB.y;
            // When D's x is left of the image's horizontal centre, B, A, C, D get offsets (-1,+1),
            // (+1,+1), (-1,-1), (+1,-1); otherwise (+1,+1), (+1,-1), (-1,+1), (-1,-1). The order
            // B, A, C, D is the same either way.
            return pointDX < ((float) width) / 2.0f ? new ResultPoint[]{new ResultPoint(pointBX - 1.0f, pointBY + 1.0f), new ResultPoint(pointAX + 1.0f, pointAY + 1.0f), new ResultPoint(pointCX - 1.0f, pointCY - 1.0f), new ResultPoint(pointDX + 1.0f, pointDY - 1.0f)} : new ResultPoint[]{new ResultPoint(pointBX + 1.0f, pointBY + 1.0f), new ResultPoint(pointAX + 1.0f, pointAY - 1.0f), new ResultPoint(pointCX - 1.0f, pointCY + 1.0f), new ResultPoint(pointDX - 1.0f, pointDY - 1.0f)};
        }
        throw NotFoundException.INSTANCE;
    }

    public final ResultPoint getBlackPointOnSegment(float aX, float aY, float bX, float bY) {
        // dist comes from the segment's Euclidean length passed through c_2.A; the first diagonal
        // tried for a corner is about 1.41 pixels long.
        int dist = c_2.A((float) Math.sqrt((aY - bY) * (aY - bY) + (aX - bX) * (aX - bX)));
        // Each step is one dist-th of the full offset, so the loop samples from a toward b and
        // stops one step short of b; if dist is 0 the loop never runs and null is returned.
        float xStep = (bX - aX) / dist;
        float yStep = (bY - aY) / dist;
        for (int i = 0; i < dist; i++) {
            // Sampled coordinates are also passed through c_2.A to get integer pixel indices
            // before reading the image.
            int x = c_2.A((i * xStep) + aX);
            int y = c_2.A((i * yStep) + aY);
            if (image.get(x, y)) {
                // The first black sample nearest a is returned as integer coordinates.
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
