/*
 * Holds one Aztec detection in final fields: the sampled bit matrix, the corner points array as
 * passed in, whether the symbol is compact, and its data-block and layer counts.
 */
package aztec.detector;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * Encapsulates the result of detecting a barcode in an image.
 */
public final class DetectorResult {

  public final BitMatrix bitMatrix;
  public final ResultPoint[] points;
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public DetectorResult(BitMatrix bitMatrix, ResultPoint[] points, boolean compact, int nbDatablocks, int nbLayers) {
    this.bitMatrix = bitMatrix;
    this.points = points;
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }
}
