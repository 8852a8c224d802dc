package app.qrcode;

import D0.x1_2;

import app.bonus2.BonusTransferScreenKt;

import app.gallery.GalleryKt;
import app.gallery.GalleryViewModel;

import app.product.ui.NomenclatureInfoViewModel;
import app.product.ui.NomenclatureScreenKt;

import app.ui3.EmptyDataModel;
import app.ui3.MessagePlaceholderKt;

import catalog.CatalogItemsGrid;

import ui.main.MainViewModel2;
import ui.main.RewardsScreenKt;

import java.util.List;

import m9.E_2;

import z9.a_2;
import z9.p_2;

/**
 * $id picks the composable. first and second carry its arguments and must match the casts in that
 * case.
 */
public final class ContentRenderer implements p_2 {
    // Selects which composable invoke renders.
    public final int $id;
    public final Object first;
    public final Object second;

    /**
     * The first int is ignored; i2 alone selects the case.
     */
    public ContentRenderer(Object obj, int i, int i2, Object obj2) {
        this.$id = i2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always selects case 5. str is stored in second and function0 in first, the reverse of the
     * parameter order.
     */
    public ContentRenderer(String str, a_2 function0, int i) {
        this.$id = 5;
        this.second = str;
        this.first = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = x1_2.c(1);
                QrCodeScreenKt.QrCodeDialog((a_2) this.first, (QrCodeViewModel) this.second, composer, changed2);
                return E_2.a;
            case 1:
                D0.l_2 composer2 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed4 = x1_2.c(1);
                GalleryKt.GalleryScreen((a_2) this.first, (GalleryViewModel) this.second, composer2, changed4);
                return E_2.a;
            case 2:
                D0.l_2 composer3 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed6 = x1_2.c(1);
                NomenclatureScreenKt.NomenclatureScreen((a_2) this.first, (NomenclatureInfoViewModel) this.second, composer3, changed6);
                return E_2.a;
            case 3:
                D0.l_2 composer4 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed8 = x1_2.c(1);
                RewardsScreenKt.BonusRoute((z9.l_2) this.first, (MainViewModel2) this.second, composer4, changed8);
                return E_2.a;
            case 4:
                D0.l_2 composer5 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                // This case passes 49 where the others pass 1; keep that value paired with this
                // call.
                int changed10 = x1_2.c(49);
                CatalogItemsGrid.renderItems((List) this.first, (androidx.compose.ui.e_2) this.second, composer5, changed10);
                return E_2.a;
            case 5:
                D0.l_2 composer6 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed12 = x1_2.c(1);
                // second holds the string and first the callback, matching the dedicated
                // constructor.
                BonusTransferScreenKt.UserNotFoundDialog((String) this.second, (a_2) this.first, composer6, changed12);
                return E_2.a;
            default:
                D0.l_2 composer7 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed14 = x1_2.c(1);
                MessagePlaceholderKt.EmptyListPlaceholder((EmptyDataModel) this.first, (androidx.compose.ui.e_2) this.second, composer7, changed14);
                return E_2.a;
        }
    }
}
