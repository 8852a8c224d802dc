/*
 * Helpers that turn ShareContent into display strings. ofResource wraps a string resource id with
 * no arguments. resolve returns raw text as is and formats pattern text through Android string
 * resources, first resolving any argument that is itself ShareContent.
 */
package spay.sdk.internal;

import android.content.Context;

import app.collections.EmptyList;
import app.kotlin.NoWhenBranchException;
import app.notification.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class TextResolverKt {
  public static final ShareContent.PatternText ofResource(int resId) {
    return new ShareContent.PatternText(resId, EmptyList.INSTANCE);
  }

  public static final String resolve(ShareContent text, Context context) {
    String resolved;
    Intrinsics.checkNotNullParameter(text, "<this>");
    Intrinsics.checkNotNullParameter(context, "context");
    if (text instanceof ShareContent.RawText) {
      resolved = ((ShareContent.RawText)text).text.toString();
    } else {
      if (!(text instanceof ShareContent.PatternText)) {
        // Only RawText and PatternText are handled, and any other ShareContent subtype throws.
        throw new NoWhenBranchException();
      }

      ShareContent.PatternText patternText = (ShareContent.PatternText)text;
      List<Object> args = patternText.args;
      if (args.isEmpty()) {
        // With no arguments the resource string is read unformatted, so format specifiers in it
        // stay as literal text.
        resolved = context.getString(patternText.resId);
      } else {
        int size = args.size();
        Object[] formatArgs = new Object[size];
        for (int i = 0; i < size; i++) {
          Object arg = args.get(i);
          // nested texts are resolved before formatting
          if (arg instanceof ShareContent) {
            arg = resolve((ShareContent) arg, context);
          }
          formatArgs[i] = arg;
        }
        // For example, args [RawText("5"), 3] are formatted as "5" and 3, because each nested
        // ShareContent becomes a String before the call.
        resolved = context.getString(patternText.resId, Arrays.copyOf(formatArgs, size));
      }

      Intrinsics.checkNotNullExpressionValue(
              resolved,
              "{\n        if (args.isEmp\u2026d, *args)\n        }\n    }"
      );
    }

    return resolved;
  }
}
