/*
 * One click listener serves two screens, and kind picks which. Kind 0 shows a sheet of photos. Any
 * other kind hands a parking document to a new ProlongContinuation. What first and second hold
 * depends on kind, so callers must pair each kind with the matching objects, or the casts in
 * onClick fail.
 */
package app.ui.handlers2;

import A9.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.Collection;
import java.util.List;

import app.model.ParkingDoc;
import model.Photo;

import app.parking.ParkingDocsFragment;
import app.parking.ProlongContinuation;

import app.ui.handlers.PhotoSheetDialog;

public final class ClickAction implements View.OnClickListener {
   public final Object first;
   public final Object second;
   public final int kind;

   public ClickAction(int kind, Object first, Object second) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            List list = (List)this.first;
            Intrinsics.g(list, "list");
            Bundle bundle = new Bundle();
            // The photos travel under the key "photos" as a Photo array, and an empty list gives
            // an empty array.
            bundle.putParcelableArray("photos", (Parcelable[])((Collection)list).toArray(new Photo[0]));
            PhotoSheetDialog sheet = new PhotoSheetDialog();
            sheet.setArguments(bundle);
            sheet.show(((OrderDetailFragment)this.second).getParentFragmentManager(), "Photos Shower");
            return;
         }
         default: {
            // Here first is a ParkingDocsFragment.Callback, whose this$0 is the fragment that owns
            // prolongJob, and second is the document to prolong.
            ParkingDoc parkingDoc = (ParkingDoc)this.second;
            ParkingDocsFragment pdFragment = ((ParkingDocsFragment.Callback)this.first).this$0;
            Ua.w0_2 prolongJob = pdFragment.prolongJob;
            if (prolongJob != null) {
               prolongJob.c(null);
            }

            Ua.f_2.e(B4.e_2.B(pdFragment), null, new ProlongContinuation(pdFragment, parkingDoc, null), 3);
            return;
         }
      }
   }
}
