/*
 * Reads an Aztec barcode from a BinaryBitmap. It detects the symbol in the black matrix and
 * decodes it, and if that yields no result it detects again with the mirror flag set and decodes
 * that. The corner points of the successful attempt go to any result-point callback in the hints,
 * and the text, raw bytes and points become an AZTEC Result with the current time.
 */
package aztec.detector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.common.DecoderResult;

import java.util.ArrayList;
import java.util.EnumMap;

public final class AztecReader implements Reader {
  /**
   * No state is kept between calls, so reset does nothing.
   */
  @Override
  public final void reset() {
  }

  @Override
  public final Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, FormatException {
    // getBlackMatrix throws NotFoundException if the image cannot be binarized, before either
    // detection attempt.
    Detector detector = new Detector(image.getBlackMatrix());
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    NotFoundException notFoundException;
    FormatException formatException;
    try {
      DetectorResult detectorResult = detector.detect(false);
      points = detectorResult.points;
      decoderResult = new Decoder().decode(detectorResult);
      formatException = null;
      notFoundException = null;
    } catch (NotFoundException e) {
      notFoundException = e;
      formatException = null;
    } catch (FormatException e) {
      formatException = e;
      notFoundException = null;
    }

    // Retry with the mirrored image when the first attempt failed
    if (decoderResult == null) {
      try {
        DetectorResult detectorResult = detector.detect(true);
        points = detectorResult.points;
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // When the mirrored attempt also fails, the exception from the first attempt is rethrown
        // in preference to the second one.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (callback != null) {
        // points is non-null here because it is set in the same try block that produced
        // decoderResult.
        int length = points.length;
        for (int i = 0; i < length; i++) {
          callback.foundPossibleResultPoint(points[i]);
        }
      }
    }

    BarcodeFormat format = BarcodeFormat.AZTEC;
    long timestamp = System.currentTimeMillis();
    byte[] rawBytes = decoderResult.rawBytes;
    String text = decoderResult.text;
    Result result = new Result(text, rawBytes, points, format, timestamp);
    ArrayList byteSegments = decoderResult.byteSegments;
    // Byte segments and error-correction level are added as metadata only when the decoder
    // supplied them.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }

    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }
}
