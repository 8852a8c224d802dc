package feedback;

import D0.x1_2;

import catalog.CatalogPriceRangeModel;
import catalog.TagRowKt;

import app.catalog.settings.ParseSliderInput;

import app.contacts.ContactsScreenKt;
import app.contacts.ContactsViewModel;

import java.util.List;

import m9.E_2;

import app.ui3.InputDialog;

/**
 * The kind picks which composable or callback runs and how action and content are cast. Any value
 * outside 0–3 shows InputDialog.
 */
public final class ComposableFactory implements z9.p_2 {
   public final int kind;
   public final Object content;
   public final Object action;

   /**
    * The int argument is ignored. This constructor always selects the InputDialog branch.
    */
   public ComposableFactory(int unused, z9.a_2 action, z9.l_2 content) {
      this.kind = 4;
      this.content = content;
      this.action = action;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            D0.l_2 composer = (D0.l_2) first;
            int changed = x1_2.c(1);
            ReportFormKt.AttachmentPickerHost((z9.a_2) this.action, (AttachmentPicker) this.content, composer, changed);
            return E_2.a;
         }
         case 1: {
            String text = (String) first;
            ((ParseSliderInput) this.action).invoke(text, (CatalogPriceRangeModel) this.content);
            return E_2.a;
         }
         case 2: {
            D0.l_2 composer = (D0.l_2) first;
            int changed = x1_2.c(49);
            TagRowKt.TagRow((List) this.action, (androidx.compose.ui.e_2) this.content, composer, changed);
            return E_2.a;
         }
         case 3: {
            D0.l_2 composer = (D0.l_2) first;
            int changed = x1_2.c(1);
            ContactsScreenKt.ContactsScreen((z9.a_2) this.action, (ContactsViewModel) this.content, composer, changed);
            return E_2.a;
         }
         default: {
            D0.l_2 composer = (D0.l_2) first;
            int changed = x1_2.c(1);
            InputDialog.Show((z9.l_2) this.content, (z9.a_2) this.action, composer, changed);
            return E_2.a;
         }
      }
   }

   public ComposableFactory(ParseSliderInput action, CatalogPriceRangeModel content) {
      this.kind = 1;
      this.action = action;
      this.content = content;
   }

   /**
    * The second int is ignored. Kind is used as given, so action and content must fit that kind's
    * casts.
    */
   public ComposableFactory(Object action, int unused, int kind, Object content) {
      this.kind = kind;
      this.action = action;
      this.content = content;
   }
}
