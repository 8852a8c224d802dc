/*
 * Parses text typed into either price field and keeps four things in step: the field's text, its
 * error state, the slider's normalized position, and the price range stored in the view model's
 * FilterState. Mode 0 handles the right (upper) field and any other mode handles the left (lower)
 * field. Both strip non-digits, cap the length, and check the value against a window; only an
 * accepted value moves the slider and is stored. Empty text moves the slider to that side's end
 * and stores the range from withMaxFromBounds or withMinFromBounds. Every path ends by passing the
 * thirteen captured cells to updateResetEnabled$default.
 */
package app.catalog.settings;

import app.common.FormatUtils;
import app.common.StringUtilsKt;
import app.domain.FilterState;
import app.domain.RangeField;
import app.util2.CommonUtils;
import catalog.CatalogPriceRangeModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import parsing.InputValue;
import parsing.MutableState;
import text.IntParser;
import text.StringTrimmer;

public final class ParseSliderInput implements Function2 {
    public final CatalogSettingsViewModel state;
    public final InputValue minValueCell;
    public final InputValue maxValueCell;
    public final InputValue minLimitCell;
    public final InputValue maxLimitCell;
    public final InputValue textCell;
    public final InputValue errorCell;
    public final InputValue rangeCell;
    public final InputValue sliderCell;
    public final InputValue stepCell;
    public final InputValue unitCell;
    public final InputValue flagCell;
    public final InputValue countCell;
    public final InputValue extraCell;
    /**
     * 0 selects the right-field (upper bound) branch; any other value selects the left-field
     * (lower bound) branch.
     */
    public final int mode;

    public ParseSliderInput(CatalogSettingsViewModel state, InputValue minValueCell, InputValue maxValueCell, InputValue minLimitCell, InputValue maxLimitCell, InputValue textCell, InputValue errorCell, InputValue rangeCell, InputValue sliderCell, InputValue stepCell, InputValue unitCell, InputValue flagCell, InputValue countCell, InputValue extraCell, int mode) {
        this.mode = mode;
        this.state = state;
        this.minValueCell = minValueCell;
        this.maxValueCell = maxValueCell;
        this.minLimitCell = minLimitCell;
        this.maxLimitCell = maxLimitCell;
        this.textCell = textCell;
        this.errorCell = errorCell;
        this.rangeCell = rangeCell;
        this.sliderCell = sliderCell;
        this.stepCell = stepCell;
        this.unitCell = unitCell;
        this.flagCell = flagCell;
        this.countCell = countCell;
        this.extraCell = extraCell;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object textValue, Object model) {
        switch (this.mode) {
            case 0:
                String str2 = (String) textValue;
                CatalogPriceRangeModel catalogPriceRangeModel = (CatalogPriceRangeModel) model;
                // keep at most 9 digits of the input
                String digits = StringTrimmer.truncate(9, StringUtilsKt.digitsOnly(str2));
                // The cleaned text is written back even if it is rejected below, so the field
                // never shows non-digits. Nine digits cap the value at 999,999,999, below
                // Integer.MAX_VALUE, so it always fits an int.
                catalogPriceRangeModel.getTextModel().getRightText().setValue(digits);
                // Empty text goes to the else branch instead of being parsed as 0.
                if (digits.length() > 0) {
                    Integer parsed = IntParser.parse(digits);
                    // If the parser returns null, the value falls back to 0 and is checked like
                    // any other number.
                    int value = parsed != null ? parsed.intValue() : 0;
                    RangeField<Integer> price = this.state.settings.getPrice();
                    // Without a price setting only the text changes; the error and slider keep
                    // their previous values.
                    if (price != null) {
                        // The upper bound must lie between the current lower bound and the limit
                        // maximum. A value outside that window sets an error built from a fixed
                        // prefix and the formatted bound, and leaves the slider and settings
                        // unchanged.
                        if (value < price.getCurrent().getMin().intValue()) {
                            ((MutableState) catalogPriceRangeModel.getTextModel().getRightError()).setValue("\u043e\u0442 " + FormatUtils.formatRubles(price.getCurrent().getMin().intValue()));
                        } else if (value > price.getLimit().getMax().intValue()) {
                            ((MutableState) catalogPriceRangeModel.getTextModel().getRightError()).setValue("\u0434\u043e " + FormatUtils.formatRubles(price.getLimit().getMax().intValue()));
                        } else {
                            ((MutableState) catalogPriceRangeModel.getTextModel().getRightError()).setValue(null);
                            // The position is (value - limitMin) / (limitMax - limitMin) computed
                            // in double. For example, limits of 0 to 2,000,000 and a value of
                            // 500,000 give 0.25. Because the numerator is a double, equal limits
                            // give NaN or infinity rather than an ArithmeticException.
                            catalogPriceRangeModel.getRightPriceNormalizedValue().setNormalized((float) (((double) (value - price.getLimit().getMin().intValue())) / (price.getLimit().getMax().intValue() - price.getLimit().getMin().intValue())));
                            CatalogSettingsViewModel catalogSettingsViewModel = this.state;
                            FilterState currentSettings = catalogSettingsViewModel.settings;
                            // The price is read again from settings to build the new range, then
                            // the whole FilterState is replaced. The trailing int is the
                            // copy$default mask.
                            RangeField<Integer> price2 = catalogSettingsViewModel.settings.getPrice();
                            catalogSettingsViewModel.settings = FilterState.copy$default(currentSettings, null, null, null, null, 0, 0, 0, 0, price2 != null ? CommonUtils.withMax(price2, Integer.valueOf(value)) : null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554175);
                        }
                    }
                } else {
                    ((MutableState) catalogPriceRangeModel.getTextModel().getRightError()).setValue(null);
                    // Clearing the upper field puts the slider at its far end, 1.0, and stores the
                    // range from withMaxFromBounds.
                    catalogPriceRangeModel.getRightPriceNormalizedValue().setNormalized(1.0f);
                    CatalogSettingsViewModel catalogSettingsViewModel2 = this.state;
                    FilterState currentSettings2 = catalogSettingsViewModel2.settings;
                    RangeField<Integer> price3 = catalogSettingsViewModel2.settings.getPrice();
                    catalogSettingsViewModel2.settings = FilterState.copy$default(currentSettings2, null, null, null, null, 0, 0, 0, 0, price3 != null ? CommonUtils.withMaxFromBounds(price3) : null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554175);
                }
                // This runs for accepted, rejected and empty input alike.
                CatalogSettingsViewModel.updateResetEnabled$default(this.minValueCell, this.maxValueCell, this.minLimitCell, this.maxLimitCell, this.textCell, this.errorCell, this.rangeCell, this.sliderCell, this.stepCell, this.unitCell, this.flagCell, this.countCell, this.extraCell);
                return Unit.INSTANCE;
            default:
                String str3 = (String) textValue;
                CatalogPriceRangeModel catalogPriceRangeModel2 = (CatalogPriceRangeModel) model;
                // keep at most 9 digits of the input
                String str = StringTrimmer.truncate(9, StringUtilsKt.digitsOnly(str3));
                // The left text is written back before validation, as on the right, so rejected
                // input stays visible.
                catalogPriceRangeModel2.getTextModel().getLeftText().setValue(str);
                if (str.length() > 0) {
                    Integer parsed2 = IntParser.parse(str);
                    int value2 = parsed2 != null ? parsed2.intValue() : 0;
                    RangeField<Integer> price4 = this.state.settings.getPrice();
                    if (price4 != null) {
                        // The lower bound must lie between the limit minimum and the current upper
                        // bound, mirroring the right-field check, so neither edit stores a bound
                        // past the other.
                        if (value2 < price4.getLimit().getMin().intValue()) {
                            MutableState mutableState = (MutableState) catalogPriceRangeModel2.getTextModel().getLeftError();
                            mutableState.setValue("\u043e\u0442 " + FormatUtils.formatRubles(price4.getLimit().getMin().intValue()));
                        } else if (value2 > price4.getCurrent().getMax().intValue()) {
                            MutableState mutableState2 = (MutableState) catalogPriceRangeModel2.getTextModel().getLeftError();
                            mutableState2.setValue("\u0434\u043e " + FormatUtils.formatRubles(price4.getCurrent().getMax().intValue()));
                        } else {
                            ((MutableState) catalogPriceRangeModel2.getTextModel().getLeftError()).setValue(null);
                            CatalogSettingsViewModel catalogSettingsViewModel3 = this.state;
                            FilterState currentSettings3 = catalogSettingsViewModel3.settings;
                            RangeField<Integer> price5 = catalogSettingsViewModel3.settings.getPrice();
                            // Here the settings change before the slider moves, the reverse of the
                            // right branch. The stored range comes from withMin on the re-read
                            // price.
                            catalogSettingsViewModel3.settings = FilterState.copy$default(currentSettings3, null, null, null, null, 0, 0, 0, 0, price5 != null ? CommonUtils.withMin(price5, Integer.valueOf(value2)) : null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554175);
                            // For example, limits of 0 to 2,000,000 and a value of 300,000 give
                            // 0.15. The limits come from price4, read before validation.
                            catalogPriceRangeModel2.getLeftPriceNormalizedValue().setNormalized((float) (((double) (value2 - price4.getLimit().getMin().intValue())) / (price4.getLimit().getMax().intValue() - price4.getLimit().getMin().intValue())));
                        }
                    }
                } else {
                    MutableState mutableState3 = (MutableState) catalogPriceRangeModel2.getTextModel().getLeftError();
                    mutableState3.setValue(null);
                    // Clearing the lower field puts the slider at 0.0 and stores the range from
                    // withMinFromBounds.
                    catalogPriceRangeModel2.getLeftPriceNormalizedValue().setNormalized(0.0f);
                    CatalogSettingsViewModel catalogSettingsViewModel4 = this.state;
                    FilterState currentSettings4 = catalogSettingsViewModel4.settings;
                    RangeField<Integer> price6 = catalogSettingsViewModel4.settings.getPrice();
                    catalogSettingsViewModel4.settings = FilterState.copy$default(currentSettings4, null, null, null, null, 0, 0, 0, 0, price6 != null ? CommonUtils.withMinFromBounds(price6) : null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33554175);
                }
                // This is reached whether the left input was accepted, rejected or empty.
                CatalogSettingsViewModel.updateResetEnabled$default(this.minValueCell, this.maxValueCell, this.minLimitCell, this.maxLimitCell, this.textCell, this.errorCell, this.rangeCell, this.sliderCell, this.stepCell, this.unitCell, this.flagCell, this.countCell, this.extraCell);
                return Unit.INSTANCE;
        }
    }
}
