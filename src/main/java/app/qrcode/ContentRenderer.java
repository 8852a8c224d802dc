/*
 * Turns two stored arguments into a two-argument Compose callback that renders one screen or
 * dialog when it is called with a Composer and an Integer. The constructor fixes $id, and invoke
 * switches on it to pick the composable, casting first and second to the types that composable
 * expects. If $id and the stored objects do not match, the mismatch only shows up as a
 * ClassCastException when invoke runs. Each branch only calls getClass on the Integer, which
 * throws NullPointerException if it is null, and otherwise ignores its value.
 */
package app.qrcode;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.bonus2.BonusTransferScreenKt;

import app.gallery.GalleryKt;
import app.gallery.GalleryViewModel;

import app.product.ui.NomenclatureInfoViewModel;
import app.product.ui.NomenclatureScreenKt;

import app.ui3.EmptyDataModel;
import app.ui3.MessagePlaceholderKt;

import catalog.CatalogItemsGrid;

import ui.main.HomeTabViewModel;
import ui.main.RewardsScreenKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    // Selects which composable invoke renders.
    public final int $id;
    public final Object first;
    public final Object second;

    /**
     * General constructor: obj becomes first, obj2 becomes second and i2 picks the branch; i is
     * not stored.
     */
    public ContentRenderer(Object obj, int i, int i2, Object obj2) {
        this.$id = i2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always selects case 5, which reads the message string from second and the callback from
     * first; the int argument is not stored.
     */
    public ContentRenderer(String str, Function0 function0, int i) {
        this.$id = 5;
        this.second = str;
        this.first = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                QrCodeScreenKt.QrCodeDialog((Function0) this.first, (QrCodeViewModel) this.second, composer, changed2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                GalleryKt.GalleryScreen((Function0) this.first, (GalleryViewModel) this.second, composer2, changed4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                NomenclatureScreenKt.NomenclatureScreen((Function0) this.first, (NomenclatureInfoViewModel) this.second, composer3, changed6);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(1);
                RewardsScreenKt.BonusRoute((Function1) this.first, (HomeTabViewModel) this.second, composer4, changed8);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike every other branch, this one passes 49 rather than 1 to
                // updateChangedFlags, so the grid receives a different set of changed-flag bits.
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(49);
                CatalogItemsGrid.renderItems((List) this.first, (androidx.compose.ui.e_2) this.second, composer5, changed10);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(1);
                BonusTransferScreenKt.UserNotFoundDialog((String) this.second, (Function0) this.first, composer6, changed12);
                return Unit.INSTANCE;
            // Any $id outside 0 to 5 lands here, so an unexpected id renders the empty-list
            // placeholder instead of failing.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed14 = RecomposeScopeImplKt.updateChangedFlags(1);
                MessagePlaceholderKt.EmptyListPlaceholder((EmptyDataModel) this.first, (androidx.compose.ui.e_2) this.second, composer7, changed14);
                return Unit.INSTANCE;
        }
    }
}
