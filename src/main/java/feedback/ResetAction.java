/*
 * Both branches set the shared state to FALSE and then call IntentUtils.openSettings with the
 * stored context, so every kind behaves the same.
 */
package feedback;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.common.IntentUtils;

import kotlin.Unit;

public final class ResetAction implements Function0 {
   public final int kind;
   public final MutableState state;
   public final Context context;

   public ResetAction(MutableState state, Context context, int kind) {
      this.kind = kind;
      this.state = state;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The flag is cleared first, so it is already false when openSettings runs.
            this.state.setValue(Boolean.FALSE);
            IntentUtils.openSettings(this.context);
            return Unit.INSTANCE;
         default:
            this.state.setValue(Boolean.FALSE);
            IntentUtils.openSettings(this.context);
            return Unit.INSTANCE;
      }
   }
}
