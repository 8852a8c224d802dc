/*
 * Handler bound to the main looper. For each message it reads the mask_name string from the data
 * bundle and passes it to the SIDButton held weakly in the captured holder, if that button still
 * exists.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import sid.sdk.auth.view.SIDButton;

public final class MaskNameHandler extends Handler {
   public final Ib.f_2 $buttonHolder;

   public MaskNameHandler(Ib.f_2 buttonHolder) {
      super(Looper.getMainLooper());
      this.$buttonHolder = buttonHolder;
   }

   @Override
   public final void handleMessage(Message msg) {
      A9.o_2.g(msg, "msg");
      String maskName = msg.getData().getString("mask_name");
      Ib.f_2 holder = this.$buttonHolder;
      SIDButton button = (SIDButton) ((WeakReference) holder.a).get();
      // Once the button has been collected the message is dropped, and a missing key yields a null
      // name that is passed on as is.
      if (button != null) {
         button.initMaskNameText$SIDSDK_release(maskName);
      }

   }
}
