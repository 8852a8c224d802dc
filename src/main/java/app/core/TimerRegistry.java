/*
 * Mutable state holder with a current key that starts as an empty string, an insertion-ordered
 * LinkedHashMap of entries, and a Timer field that starts as null.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Timer;

public final class TimerRegistry implements PlaceholderContract {
   public String currentKey = "";
   public final LinkedHashMap entries = new LinkedHashMap<>();
   public Timer timer;
}
