/*
 * Bundles five unrelated two-argument callbacks selected by caseId, with target cast differently
 * per case. Two cases re-run a composable (an error dialog, a phone consent) with a Composer. One
 * updates a credit screen with a chosen type and plate, and one navigates to an employee parking
 * period. The drag case adds each delta to the state's accumulated offset and finds the grid item
 * under a probe point derived from the dragged item's bounds. It then either reports a move
 * through onMove or sends an amount to dragEvents.
 */
package feedback;
import kotlin.Lazy;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import D0.j1_2;
import D0.y1_2;
import V0.Offset;
import V0.Size;
import app.common.GridDragDropState;
import app.common.PhoneNumberConsentKt;
import app.credit2.CreditFragment;
import i1.PointerInputChange;
import java.util.Iterator;
import kotlin.Unit;
import n0.C_2;
import n0.M_2;
import n0.Q_2;
import app.vehicle3.EmployeeParkingPeriod;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
   public final Object target;
   public final int caseId;

   public DispatchFunction2(Object target, int caseId) {
      super();
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.caseId) {
         case 0: {
            final Composer $composer = (Composer)p1;
            ((Number)p2).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ReportFormKt.ErrorDialog((Function0)this.target, $composer, $changed);
            return Unit.INSTANCE;
         }
         case 1: {
            // Type 2 shows the comment label and input, and any other type hides both and drops
            // the stored comment, so switching from 2 to 1 clears a comment typed earlier.
            // updateButtonState runs last so it sees the new plate, type and comment.
            int type = ((Number)p1).intValue();
            String plateNumber = (String)p2;
            Intrinsics.checkNotNullParameter(plateNumber, "value");
            CreditFragment fragment = (CreditFragment)this.target;
            fragment.getBinding().plateNumberText.setText((CharSequence)plateNumber);
            fragment.plateNumber = plateNumber;
            fragment.selectedType = type;
            if (type == 2) {
               fragment.getBinding().commentLabel.setVisibility(0);
               fragment.getBinding().commentInput.setVisibility(0);
            } else {
               fragment.getBinding().commentLabel.setVisibility(8);
               fragment.getBinding().commentInput.setVisibility(8);
               fragment.comment = null;
            }

            fragment.updateButtonState();
            return Unit.INSTANCE;
         }
         case 2: {
            PointerInputChange change = (PointerInputChange)p1;
            Offset offset = (Offset)p2;
            change.a();
            long dragAmount = offset.a;
            GridDragDropState state = (GridDragDropState)this.target;
            j1_2 draggingItemOffset = state.draggingItemOffset;
            // Each event's delta is added to the running offset before any hit test, so the offset
            // grows over the whole drag.
            long newOffset = Offset.i(((Offset)draggingItemOffset.getValue()).a, dragAmount);
            draggingItemOffset.setValue(new Offset(newOffset));
            M_2 gridState = state.gridState;
            int contentOffset = gridState.i().d();
            Function1 draggingItem = state.getDraggingItem();
            // With no dragged item, the call only updates the running offset.
            if (draggingItem != null) {
               long itemOffset = draggingItem.l();
               // keeps x, moves y by the content offset
               long shiftedOffset = J1.h_2.a(0, (int)(draggingItem.l() & 4294967295L) + contentOffset, 1, itemOffset);
               // Item positions pack one coordinate in the high 32 bits and one in the low 32
               // bits. The mask 4294967295L keeps the low half, and contentOffset is added to it
               // before the current item offset is applied.
               long startOffset = Offset.i(B4.e_2.h((int)(shiftedOffset >> 32), (int)(shiftedOffset & 4294967295L)), state.getCurrentItemOffset());
               long itemSize = y1_2.M(draggingItem.a());
               float startX = Offset.e(startOffset);
               float endX = Size.d(itemSize) + startX;
               float startY = Offset.f(startOffset);
               long endOffset = B4.e_2.h(endX, Size.b(itemSize) + startY);
               long probeOffset = Offset.i(startOffset, Offset.b(2.0F, Offset.h(endOffset, startOffset)));
               Iterator iterator = ((Iterable)gridState.i().i()).iterator();

               // first visible item, other than the dragged one, that contains the probe point
               Object found;
               while(true) {
                  if (iterator.hasNext()) {
                     found = iterator.next();
                     Function1 item = (Function1)found;
                     long itemStart = item.l();
                     int itemEndX = (int)(GridDragDropState.offsetEnd(item) >> 32);
                     int probeX = (int)Offset.e(probeOffset);
                     // An item is skipped when the probe's high-half value lies outside the item's
                     // range from l() to offsetEnd. The low-half test below adds contentOffset to
                     // both edges, as was done for the dragged item.
                     if ((int)(itemStart >> 32) > probeX || probeX > itemEndX) {
                        continue;
                     }

                     int itemTop = (int)(item.l() & 4294967295L) + contentOffset;
                     int itemBottom = (int)(GridDragDropState.offsetEnd(item) & 4294967295L) + contentOffset;
                     int probeY = (int)Offset.f(probeOffset);
                     // The index check keeps the dragged item from matching itself.
                     if (itemTop <= probeY && probeY <= itemBottom && draggingItem.getIndex() != item.getIndex()) {
                        break;
                     }
                  } else {
                     found = null;
                     break;
                  }
               }

               Function1 targetItem = (Function1)found;
               float scroll;
               if (targetItem != null) {
                  // When either item is at gridState.g(), that index and gridState.h() are
                  // captured and given back to gridState.j before onMove, so the move is reported
                  // only after that call.
                  if (draggingItem.getIndex() == gridState.g() || targetItem.getIndex() == gridState.g()) {
                     int firstIndex = gridState.g();
                     int firstOffset = gridState.h();
                     if (gridState.f.a()) {
                        Ua.f_2.e(((C_2)gridState.c.getValue()).f, null, new Q_2(gridState, null), 3);
                     }

                     gridState.j(firstIndex, false, firstOffset);
                  }

                  Integer fromIndex = draggingItem.getIndex();
                  Integer toIndex = targetItem.getIndex();
                  // draggedItemIndex follows the target's index, so the next event treats the item
                  // as already moved.
                  state.onMove.invoke(fromIndex, toIndex);
                  Integer newIndex = targetItem.getIndex();
                  state.draggedItemIndex.setValue(newIndex);
               } else {
                  // With no item under the probe, the sign of the accumulated offset's f component
                  // picks the edge tested. Positive uses the end edge against i().e(), negative
                  // uses the start edge against i().h(), and zero gives an amount of 0.
                  if (Offset.f(((Offset)draggingItemOffset.getValue()).a) > 0.0F) {
                     scroll = G9.h_2.j0(Offset.f(endOffset) - contentOffset - gridState.i().e(), 0.0F);
                  } else if (Offset.f(((Offset)draggingItemOffset.getValue()).a) < 0.0F) {
                     scroll = G9.h_2.l0(Offset.f(startOffset) - contentOffset - gridState.i().h(), 0.0F);
                  } else {
                     scroll = 0.0F;
                  }

                  // Only a nonzero amount is sent to dragEvents.
                  if (scroll != 0.0F) {
                     Float amount = scroll;
                     state.dragEvents.k(amount);
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer $composer = (Composer)p1;
            ((Number)p2).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            PhoneNumberConsentKt.PhoneNumberConsent((Function1)this.target, $composer, $changed);
            return Unit.INSTANCE;
         }
         default: {
            // Both ids must be non-null, and they become an EmployeeParkingPeriod destination
            // passed to the target NavController.
            String clientId = (String)p1;
            String vehicleId = (String)p2;
            Intrinsics.checkNotNullParameter(clientId, "clientId");
            Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
            EmployeeParkingPeriod parkingPeriod = new EmployeeParkingPeriod(clientId, vehicleId);
            NavController.s((NavController)this.target, parkingPeriod, null, 6);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Stores the Lazy itself, not its value, as target.
    */
   public DispatchFunction2(Lazy function, int flags, int caseId) {
      this.caseId = caseId;
      this.target = function;
   }
}
