/*
 * Builds a two-argument callback that, depending on kind, renders one of four composables or
 * parses slider text, with action and content as the call's arguments. For the composable kinds
 * the first argument is the Composer and the second is ignored; each passes updateChangedFlags of
 * a fixed constant as the changed mask. Kinds 0 to 3 have dedicated branches and every other kind
 * shows InputDialog.
 */
package feedback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import catalog.CatalogPriceRangeModel;
import catalog.TagRowKt;

import app.catalog.settings.ParseSliderInput;

import app.contacts.ContactsScreenKt;
import app.contacts.ContactsViewModel;

import java.util.List;

import kotlin.Unit;

import app.ui3.InputDialog;

public final class ComposableFactory implements Function2 {
   public final int kind;
   public final Object content;
   public final Object action;

   /**
    * Fixes kind 4, which falls to the default branch; the int argument is ignored.
    */
   public ComposableFactory(int unused, Function0 action, Function1 content) {
      this.kind = 4;
      this.content = content;
      this.action = action;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) first;
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ReportFormKt.AttachmentPickerHost((Function0) this.action, (AttachmentPicker) this.content, composer, changed);
            return Unit.INSTANCE;
         }
         // Not a composable: the first argument is the entered text, the model goes along
         // unchanged and the second argument is unused.
         case 1: {
            String text = (String) first;
            ((ParseSliderInput) this.action).invoke(text, (CatalogPriceRangeModel) this.content);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) first;
            int changed = RecomposeScopeImplKt.updateChangedFlags(49);
            TagRowKt.TagRow((List) this.action, (androidx.compose.ui.e_2) this.content, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) first;
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ContactsScreenKt.ContactsScreen((Function0) this.action, (ContactsViewModel) this.content, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) first;
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            // Content is the first argument here, the reverse of the other branches.
            InputDialog.Show((Function1) this.content, (Function0) this.action, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }

   public ComposableFactory(ParseSliderInput action, CatalogPriceRangeModel content) {
      this.kind = 1;
      this.action = action;
      this.content = content;
   }

   /**
    * General form; the second argument is ignored and kind must match the types of action and
    * content that its branch casts to.
    */
   public ComposableFactory(Object action, int unused, int kind, Object content) {
      this.kind = kind;
      this.action = action;
      this.content = content;
   }
}
