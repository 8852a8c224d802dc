/*
 * Compose restart lambdas. Each invoke receives the Composer and a changed-flags int, then calls
 * one of four composables again with the two stored arguments, chosen by kind. The incoming int is
 * only unboxed; the flags handed down are built from a constant in each branch through
 * updateChangedFlags. first and second must hold the types the chosen branch casts to.
 */
package app.camera;

import androidx.camera.view.PreviewView;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.article.ArticleOfferScreenKt;
import app.article.ArticleOfferViewModel;
import app.inventory3.NomenclatureModel;
import app.inventory3.NomenclatureViewsKt;
import app.ui.registration.ConfirmDialogKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContent implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Builds the nomenclature variant: kind is fixed at 2, the model goes to second and the
     * modifier to first, which is the order branch 2 reads.
     */
    public ComposableContent(NomenclatureModel nomenclatureModel, Modifier modifier, int i2) {
        this.kind = 2;
        this.second = nomenclatureModel;
        this.first = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Object obj3 = this.second;
        Object obj4 = this.first;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i2) {
            case 0:
                // The modifier comes from first and the preview view from second.
                ImagePickerKt.CameraPreview((Modifier) obj4, (PreviewView) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                ArticleOfferScreenKt.ArticleOfferScreen((Function0) obj4, (ArticleOfferViewModel) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 2:
                NomenclatureViewsKt.NomenclatureContent((NomenclatureModel) obj3, (Modifier) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                // The two Function0 callbacks are passed in first-then-second order.
                ConfirmDialogKt.confirmDialog((Function0) obj4, (Function0) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. kind comes from i3, and i2 is not stored.
     */
    public ComposableContent(Object obj, int i2, int i3, Object obj2) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
    }
}
