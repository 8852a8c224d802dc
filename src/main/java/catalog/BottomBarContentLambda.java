/*
 * Forwards eight stored values to PriceRangeContent.renderPriceRange in constructor order, then
 * appends the Composer and a changed value. The Integer argument is unboxed but never used. The
 * changed value always comes from the same constant passed to updateChangedFlags, so every
 * invocation passes identical flags.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.catalog.settings.ClearSliderAction;
import app.catalog.settings.ParseSliderInput;
import app.catalog.settings.RangeValueHandler;
import app.catalog.settings.ResetErrorAction;
import app.catalog.settings.SliderValueHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The captured model, handlers and modifier are final fields, so each invocation replays exactly
 * the values given at construction.
 */
public final class BottomBarContentLambda implements Function2 {
    public final CatalogPriceRangeModel viewState2;
    public final SliderValueHandler viewState;
    public final ParseSliderInput trailing;
    public final SliderValueHandler leadingIcon;
    public final ClearSliderAction trailing2;
    public final ResetErrorAction subtitle;
    public final RangeValueHandler rangeHandler;
    public final Modifier modifier;

    public BottomBarContentLambda(CatalogPriceRangeModel viewState2, SliderValueHandler viewState, ParseSliderInput trailing, SliderValueHandler leadingIcon, ClearSliderAction trailing2, ResetErrorAction subtitle, RangeValueHandler rangeHandler, Modifier modifier, int flags) {
        this.viewState2 = viewState2;
        this.viewState = viewState;
        this.trailing = trailing;
        this.leadingIcon = leadingIcon;
        this.trailing2 = trailing2;
        this.subtitle = subtitle;
        this.rangeHandler = rangeHandler;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // This is built from a fixed constant rather than the incoming Integer, so callers cannot
        // vary the flags sent to renderPriceRange.
        int changed = RecomposeScopeImplKt.updateChangedFlags(12582913);
        ResetErrorAction subtitle = this.subtitle;
        Modifier modifier = this.modifier;
        PriceRangeContent.renderPriceRange(this.viewState2, this.viewState, this.trailing, this.leadingIcon, this.trailing2, subtitle, this.rangeHandler, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
