/*
 * Backs the catalog filter sheet: it takes each filter the repository emits, keeps an editable
 * copy in settings, and turns that filter into a list of UI items (brand checkboxes, range text
 * fields, a price slider, dropdowns, a colour palette). The callbacks of those items write every
 * change back into settings. Nothing reaches the repository until onApplyClick or onClearClick
 * hands it a filter. A new emission rebuilds the whole list and overwrites settings, so edits not
 * yet applied are lost. The companion helpers clean and parse range input, put "от"/"до" errors on
 * the text-field models, and recompute one shared Compose state that enables the apply button only
 * while no range field reports an error.
 */
package app.catalog.settings

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.viewModelScope
import app.catalog.settings.CatalogSettingsUiState.UiItem
import app.navhost.AuthViewModel
import colorpicker.ColorsModel
import catalog.CatalogPriceRangeModel
import catalog.CatalogFilterModel as CheckboxItem
import catalog.DropDown as DropDownModel
import catalog.FilterRowModel
import catalog.TwoTextFieldModel
import app.model.TitleValue
import app.domain.CatalogFilter
import app.domain.FilterValue
import app.domain.CatalogRepository
import formatting.formatNumber
import formatting.hexToColor
import formatting.pluralEnding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Extends AuthViewModel, whose refresh hook it overrides. The screen observes only uiState. All
 * edits live in settings and in the Compose states that createState creates for each build.
 */
class CatalogSettingsViewModel(
    private val source: CatalogRepository
) : AuthViewModel() {

    /**
     * Only the apply-button flag is set here, and it is false until the first filter is collected.
     * The state built by createState then replaces this one with a flag that starts true.
     */
    private val _state = MutableStateFlow(
        CatalogSettingsUiState(
            isApplyButtonEnabled = mutableStateOf(false)
        )
    )
    /**
     * Read-only view of _state for the screen; only this class updates it.
     */
    val uiState: StateFlow<CatalogSettingsUiState> = _state.asStateFlow()

    /**
     * Working copy of the filter that every item callback reads and replaces through copy(...). It
     * is overwritten on each repository emission and handed over only by onApplyClick or
     * onClearClick. It holds CatalogFilter.EMPTY until the first emission arrives.
     */
    var settings: CatalogFilter = CatalogFilter.EMPTY

    /**
     * Clears the one-shot event once it has been handled, so the next collector of uiState does
     * not see the same NavigateBack again.
     */
    override fun refresh() {
        // Only the event changes; the items and their Compose states stay as they are.
        _state.update { it.copy(event = null) }
    }

    init {
        // Collecting in viewModelScope keeps this running until the ViewModel is cleared, so each
        // filter the repository emits rebuilds the sheet, not just the first one.
        viewModelScope.launch {
            // settings is reset to the emitted filter before the items are built. Any unapplied
            // edit made on the previous build is therefore discarded.
            source.state.collect { filter: CatalogFilter ->
                settings = filter.copy()
                // createState reads filter for its initial texts, checks and selections, while its
                // callbacks read and write settings. The two start equal because of the assignment
                // just above.
                val newState = createState(filter)
                // Replaces the whole state, so any pending event and the previous items, together
                // with their Compose states, are dropped in favour of the new build.
                _state.update { newState }
            }
        }
    }

    /** Hands the edited filter to the catalog, which reloads its list, and closes the sheet. */
    fun onApplyClick() {
        // settings already carries each accepted edit. The range helpers never write an
        // out-of-range entry into it, so a rejected value is not what gets sent.
        source.setFilter(settings)
        // The event stays in the state until refresh clears it.
        _state.update { it.copy(event = throttleEvent(CatalogSettingsUiState.UiEvent.NavigateBack)) }
    }

    /**
     * Clears every filter of this screen (ranges back to their full bounds, no item picked) and
     * hands that to the catalog at once; brands, models, stock type and sort stay.
     */
    fun onClearClick() {
        // Builds the cleared filter from the current settings, not from the repository's last
        // value, so fields this method does not touch keep any unapplied edits. Unlike
        // onApplyClick, it sets no event, so no navigation is requested.
        source.setFilter(
            settings.copy(
                price = settings.price?.let { FilterValue(it.limit, it.limit) },
                power = settings.power?.let { FilterValue(it.limit, it.limit) },
                volume = settings.volume?.let { FilterValue(it.limit, it.limit) },
                battery = settings.battery?.let { FilterValue(it.limit, it.limit) },
                electricRange = settings.electricRange?.let { FilterValue(it.limit, it.limit) },
                mileage = settings.mileage?.let { FilterValue(it.limit, it.limit) },
                colors = emptySet(),
                status = emptySet(),
            ).copy(
                engineIndex = -1, driveIndex = -1, gearboxIndex = -1, bodyIndex = -1, motoTypeIndex = -1, yearIndex = -1,
                conditionIndex = -1, seatsIndex = -1, ownersIndex = -1, ptsIndex = -1, vatIndex = -1,
            )
        )
    }

    /**
     * Private companion. Its CatalogSettingsViewModel extensions can be called only inside this
     * class, where the companion is an implicit receiver. None of these helpers reads view-model
     * members; they work only on their arguments.
     */
    private companion object {
        /**
         * Scale of engine-volume values, which the filter holds in thousandths. formatThousands,
         * parseThousands and the volume section all depend on this factor.
         */
        const val THOUSAND = 1000

        // Formats a value given in thousandths as "whole,fraction" without trailing zeros.
        fun formatThousands(value: Int): String =
            "${value / THOUSAND}," +
                "${(value % THOUSAND).let { if (it == 0) "0" else "$it".padStart(3, '0').trimEnd('0') }}"

        // Parses "whole,fraction" back into thousandths.
        fun CatalogSettingsViewModel.parseThousands(input: String): Int {
            // Only the first two pieces are read, so "1,5,7" parses as 1500. Input without a comma
            // gives just the whole part: "2" → 2000.
            val parts = input.split(",")
            // A missing or non-numeric whole part counts as 0, so ",5" → 0 + 500 = 500.
            val thousand = (parts.getOrNull(0)?.toIntOrNull() ?: 0) * THOUSAND
            // A missing fraction counts as 0.
            val remainder = parts.getOrNull(1)?.let {
                // The fraction is padded on the right so it is read as thousandths: "6" → "600"
                // and "05" → "050" → 50. An empty fraction from "1," becomes "000" → 0.
                var fraction = it
                while (fraction.length < 3) fraction += "0"
                // Nothing here shortens a longer fraction. On the volume path, sanitizeNumber has
                // already cut each part to three characters before this parser runs.
                fraction.toIntOrNull()
            } ?: 0
            // Example: "1,6" → 1000 + 600 = 1600, which formatThousands turns back into "1,6".
            return thousand + remainder
        }

        /**
         * Cleans typed volume text. Dots become commas, anything but digits and commas is dropped,
         * only the first two comma parts are kept, and each part is cut to three characters. So
         * the whole part is limited too. Example: "12345.678x9" → "12345,6789" → "123,678".
         */
        fun CatalogSettingsViewModel.sanitizeNumber(value: String): String =
            value.replace(".", ",")
                .filter { it.isDigit() || it == ',' }
                .split(",")
                .take(2)
                .joinToString(",") { it.take(3) }

        /**
         * Builds a dropdown whose selection lives in two new Compose states. The pick and clear
         * callbacks update those states first and then report the index to onSelect, with -1
         * meaning nothing is picked.
         */
        fun createDropDown(
            items: List<TitleValue>,
            index: Int,
            label: String,
            onSelect: (Int) -> Unit,
        ): DropDownModel {
            // An index of -1, or one outside the list, yields no title, so the field starts empty
            // instead of failing.
            val selectedText = mutableStateOf(items.getOrNull(index)?.title ?: "")
            val selectedIndex = mutableIntStateOf(index)
            return DropDownModel(
                label, selectedText, selectedIndex, items.map { it.title },
                { position, title ->
                    selectedIndex.intValue = position
                    // The title shown is the one the dropdown passes to the callback, not one
                    // looked up again in items.
                    selectedText.value = title
                    // onSelect runs after both states change, so settings receives the same index
                    // the dropdown now shows.
                    onSelect(position)
                },
                {
                    // -1 is the same "nothing selected" index that onClearClick writes for every
                    // dropdown field.
                    selectedIndex.intValue = -1
                    selectedText.value = ""
                    // The caller's onSelect receives -1 as well, so settings drops the choice
                    // together with the UI.
                    onSelect(-1)
                },
                null,
            )
        }

        // Enabled only while none of the range fields shows an error.
        fun updateResetEnabled(
            resetEnabled: MutableState<Boolean>,
            mileageFromError: MutableState<String?>,
            mileageToError: MutableState<String?>,
            priceFromError: MutableState<String?>,
            priceToError: MutableState<String?>,
            powerFromError: MutableState<String?>,
            powerToError: MutableState<String?>,
            volumeFromError: MutableState<String?>,
            volumeToError: MutableState<String?>,
            capacityFromError: MutableState<String?>,
            capacityToError: MutableState<String?>,
            reserveFromError: MutableState<String?>,
            reserveToError: MutableState<String?>,
        ) {
            // All twelve error states must be null. A single error in any range field keeps the
            // flag false, and so keeps the apply button off, even while the user is editing a
            // different field. The flag is the resetEnabled state that createState returns as
            // isApplyButtonEnabled.
            resetEnabled.value = setOf(
                mileageFromError, mileageToError, priceFromError, priceToError,
                powerFromError, powerToError, volumeFromError, volumeToError,
                capacityFromError, capacityToError, reserveFromError, reserveToError
            ).all { it.value == null }
        }

        /**
         * Handles the upper ("to") text field of a range. The cleaned text is always written to
         * rightText. Blank input calls onNull. A value inside localMin..localMax goes to
         * onDiscrete. Anything else only sets rightError. Note the order localMin, localMax, the
         * reverse of applyRangeFilter; callers pass range.total.min first here.
         */
        fun CatalogSettingsViewModel.applyRangeFilterWithLabels(
            input: String,
            model: TwoTextFieldModel,
            localMin: Int,
            localMax: Int,
            onDiscrete: (Int) -> Unit,
            onNull: () -> Unit,
            transform: (String) -> String = { it.filter { c -> c.isDigit() } },
            parser: (String) -> Int = { it.toIntOrNull() ?: 0 },
            label: (Int) -> String = { it.toString() },
        ) {
            // The default transform keeps digits only, so "1 200 км" becomes "1200". The volume
            // fields pass sanitizeNumber instead.
            val value = transform(input)
            // The cleaned text is written before validation, so dropped characters never stay
            // visible, even when the value is then rejected.
            model.rightText.value = value

            // Blank input counts as no bound rather than as an error. Callers' onNull put the
            // selected maximum back to the total maximum.
            if (value.isBlank()) {
                model.rightError.value = null
                onNull()
            } else {
                // The default parser turns unparsable text into 0. After the digit filter, that
                // mainly happens when the number is too long for an Int.
                val int = parser(value)
                // Both ends are inclusive, so typing exactly the total maximum is accepted and
                // clears any earlier error.
                if (int in localMin..localMax) {
                    model.rightError.value = null
                    onDiscrete(int)
                } else if (int in localMax..Int.MAX_VALUE) {
                    model.rightError.value = "до ${label(localMax)}"
                } else {
                    // Left for values below localMin. Example: with total 100..500, typing "50" →
                    // "от 100".
                    model.rightError.value = "от ${label(localMin)}"
                }
            }
        }

        /**
         * Handles the lower ("from") field the same way but writes leftText and leftError.
         * Parameters come as localMax then localMin, which each caller follows by passing
         * range.total.max before range.total.min. label is optional here; when it is null, the
         * bound is printed as a plain integer.
         */
        fun CatalogSettingsViewModel.applyRangeFilter(
            input: String,
            model: TwoTextFieldModel,
            localMax: Int,
            localMin: Int,
            onDiscrete: (Int) -> Unit,
            onNull: () -> Unit,
            transform: (String) -> String = { input.filter { c -> c.isDigit() } },
            parser: (String) -> Int = { it.toIntOrNull() ?: 0 },
            label: ((Int) -> String)? = null,
        ) {
            // With the volume transform, typing "1.6" shows "1,6" in the field and parses to 1600.
            val value = transform(input)
            // Written before validation, for the same reason as rightText in the "to" helper.
            model.leftText.value = value

            // Blank input calls onNull; callers use it to reset the selected minimum to the total
            // minimum.
            if (value.isBlank()) {
                model.leftError.value = null
                onNull()
            } else {
                val int = parser(value)
                // Inclusive range, so entering exactly the total minimum is valid.
                if (int in localMin..localMax) {
                    model.leftError.value = null
                    onDiscrete(int)
                } else if (int in 0..localMin) {
                    // The label formats the bound in the field's own notation; without a label,
                    // the raw integer is interpolated.
                    val bound = label?.invoke(localMin) ?: localMin
                    model.leftError.value = "от $bound"
                } else {
                    // Values above localMax end here. Volume example: "7" → 7000 → "до 6,0", since
                    // formatThousands(6000) is "6,0".
                    val bound = label?.invoke(localMax) ?: localMax
                    model.leftError.value = "до $bound"
                }
            }
        }

    }

    /**
     * Rebuilds every item and every Compose state from filter. The callbacks close over these
     * locals and over the settings property, so they belong to this build and are discarded when
     * the next emission replaces the state.
     */
    private fun createState(filter: CatalogFilter): CatalogSettingsUiState {
        // Starts true because a freshly built sheet has no field errors. It is returned as
        // isApplyButtonEnabled and recomputed by updateResetEnabled after each range edit.
        val resetEnabled = mutableStateOf(true)
        // One error state per side of the six range sections. They are all created up front, even
        // for sections that end up absent, because every range callback passes all twelve to
        // updateResetEnabled.
        val mileageFromError = mutableStateOf<String?>(null)
        val mileageToError = mutableStateOf<String?>(null)
        val priceFromError = mutableStateOf<String?>(null)
        val priceToError = mutableStateOf<String?>(null)
        val powerFromError = mutableStateOf<String?>(null)
        val powerToError = mutableStateOf<String?>(null)
        val volumeFromError = mutableStateOf<String?>(null)
        val volumeToError = mutableStateOf<String?>(null)
        val capacityFromError = mutableStateOf<String?>(null)
        val capacityToError = mutableStateOf<String?>(null)
        val reserveFromError = mutableStateOf<String?>(null)
        val reserveToError = mutableStateOf<String?>(null)

        // Collects every item of the sheet in display order, not only price items.
        val prices = arrayListOf<UiItem>()
        // params may be null. Each parameter list below then falls back to empty or null and its
        // section is skipped, except the main header and its two rows, which are always added.
        val params = filter.params

        // Brand checkboxes appear only when the filter lists available brands.
        val carBrands = params?.availability ?: listOf()
        if (carBrands.isNotEmpty()) {
            // One checkbox state per brand, true where that brand's index is in
            // filter.selectedBrands. Indices in selectedBrands that lie beyond the list have no
            // checkbox.
            val checked = buildList(carBrands.size) {
                for (index in carBrands.indices) {
                    add(mutableStateOf(filter.selectedBrands.contains(index)))
                }
            }
            // Titles, colours and checked states share the same index, which is what the toggle
            // callback receives.
            val brandItems = carBrands.mapIndexed { index, brand ->
                CheckboxItem(brand.title, hexToColor(brand.color), checked[index])
            }
            // The brand block is added first, so it heads the sheet.
            prices.add(
                UiItem.Brands(brandItems) { index ->
                    checked[index].value = !checked[index].value
                    // The toggled state has already been flipped above. selectedBrands is then
                    // rebuilt from all states in index order, e.g. checks [true, false, true] →
                    // [0, 2].
                    settings = settings.copy(selectedBrands = checked.indices.filter { checked[it].value })
                }
            )
        }

        // The mileage section exists only when the filter carries a mileage range.
        val mileage = filter.mileage
        if (mileage != null) {
            val total = mileage.total
            val selected = mileage.selected
            // A side shows text only when its selected bound differs from the total bound, so an
            // untouched range shows empty fields, with the total bounds passed alongside. Example:
            // total 0..500000, selected 0..200000 → left "" and right "200000".
            val model = TwoTextFieldModel(
                "пробег",
                mutableStateOf(if (total.min != selected.min) selected.min.toString() else ""),
                mileageFromError,
                total.min.toString(),
                "км",
                mutableStateOf(if (total.max != selected.max) selected.max.toString() else ""),
                mileageToError,
                total.max.toString(),
                "км",
            )
            // The four callbacks are, in order: left text changed, left cleared, right text
            // changed, right cleared. Each one ends by recomputing the apply-button state.
            prices.add(
                UiItem.FilterItem(
                    model,
                    { field, text ->
                        settings.mileage?.let { range ->
                            applyRangeFilter(
                                text, field, range.total.max, range.total.min,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        mileage = range.copy(selected = range.selected.copy(min = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        mileage = range.copy(selected = range.selected.copy(min = range.total.min))
                                    )
                                },
                            )
                        }
                        // Runs after applyRangeFilter has set or cleared leftError, so the apply
                        // button reflects this keystroke.
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.leftText.value = ""
                        // Clearing also drops an error, so emptying a field after an out-of-range
                        // entry can turn the apply button back on.
                        field.leftError.value = null
                        // The lower bound goes back to the total minimum, the value the model
                        // shows as an empty field when the sheet is rebuilt.
                        settings.mileage?.let { range ->
                            settings = settings.copy(
                                mileage = range.copy(selected = range.selected.copy(min = range.total.min))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field, text ->
                        settings.mileage?.let { range ->
                            applyRangeFilterWithLabels(
                                text, field, range.total.min, range.total.max,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        mileage = range.copy(selected = range.selected.copy(max = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        mileage = range.copy(selected = range.selected.copy(max = range.total.max))
                                    )
                                },
                            )
                        }
                        // Runs after applyRangeFilterWithLabels has set or cleared rightError for
                        // this entry.
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.rightText.value = ""
                        // Same as the left side: clearing removes the error together with the
                        // text.
                        field.rightError.value = null
                        // The upper bound returns to the total maximum, which matches the empty
                        // "to" field.
                        settings.mileage?.let { range ->
                            settings = settings.copy(
                                mileage = range.copy(selected = range.selected.copy(max = range.total.max))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                )
            )
        }

        // Year and condition share one row.
        val years = params?.years ?: listOf()
        val conditions = params?.conditions ?: listOf()
        // The row is added if either list has entries; the empty side gets a null slot.
        if (years.isNotEmpty() || conditions.isNotEmpty()) {
            // Built inline rather than with createDropDown, because year entries are shown through
            // toString instead of a title.
            val yearDropDown = if (years.isNotEmpty()) {
                val index = filter.yearIndex
                // An index of -1, or one past the end, leaves the text empty.
                val selectedText = mutableStateOf(years.getOrNull(index)?.toString() ?: "")
                val selectedIndex = mutableIntStateOf(index)
                DropDownModel(
                    "Год выпуска", selectedText, selectedIndex, years.map { it.toString() },
                    { position, title ->
                        selectedIndex.intValue = position
                        selectedText.value = title
                        // The filter stores the position in years, not the year itself, so the
                        // index only means something against this same list.
                        settings = settings.copy(yearIndex = position)
                    },
                    {
                        selectedIndex.intValue = -1
                        selectedText.value = ""
                        // -1 is the "nothing picked" value, the same one onClearClick writes.
                        settings = settings.copy(yearIndex = -1)
                    },
                )
            } else {
                null
            }
            // Same pattern for conditions, shown by title.
            val conditionDropDown = if (conditions.isNotEmpty()) {
                val index = filter.conditionIndex
                val selectedText = mutableStateOf(conditions.getOrNull(index)?.title ?: "")
                val selectedIndex = mutableIntStateOf(index)
                DropDownModel(
                    "Состояние", selectedText, selectedIndex, conditions.map { it.title },
                    { position, title ->
                        selectedIndex.intValue = position
                        selectedText.value = title
                        // As with years, only the position in conditions is stored.
                        settings = settings.copy(conditionIndex = position)
                    },
                    {
                        selectedIndex.intValue = -1
                        selectedText.value = ""
                        settings = settings.copy(conditionIndex = -1)
                    },
                )
            } else {
                null
            }
            // The row holds the year dropdown on the first side and the condition dropdown on the
            // second; either can be null.
            prices.add(UiItem.DropDownItem(FilterRowModel(yearDropDown, conditionDropDown)))
        }

        // The price section combines a slider with two text fields, and exists only when the
        // filter has a price range.
        val price = filter.price
        if (price != null) {
            val total = price.total
            val selected = price.selected
            // Price fields pass null where the other ranges pass their total bounds as strings;
            // the labels next to the slider show the bounds instead.
            val model = TwoTextFieldModel(
                "цена",
                mutableStateOf(if (total.min != selected.min) selected.min.toString() else ""),
                priceFromError,
                null,
                "₽",
                mutableStateOf(if (total.max != selected.max) selected.max.toString() else ""),
                priceToError,
                null,
                "₽",
            )
            // The slider position is the selected bound's share of the total span, computed in
            // Double so the fraction is kept. Example: total 100000..2100000, selected min 600000
            // → 500000 / 2000000 = 0.25.
            val fromPosition = mutableFloatStateOf(
                ((selected.min - total.min).toDouble() / (total.max - total.min)).toFloat()
            )
            // Same for the upper bound; an unfiltered range gives positions 0 and 1.
            val toPosition = mutableFloatStateOf(
                ((selected.max - total.min).toDouble() / (total.max - total.min)).toFloat()
            )
            // formatNumber renders the total bounds for the "от"/"до" labels around the slider.
            val rangeModel = CatalogPriceRangeModel(
                model,
                fromPosition,
                toPosition,
                "от " + formatNumber(total.min),
                "до " + formatNumber(total.max),
            )
            // Six callbacks, in order: lower thumb moved, lower thumb committed, upper thumb
            // moved, upper thumb committed, lower text changed, upper text changed. The price text
            // fields get no separate clear callbacks.
            prices.add(
                UiItem.PriceItem(
                    rangeModel,
                    { priceModel, position ->
                        priceModel.fromPosition.floatValue = position
                        // Moving a thumb only mirrors the value into the left text and clears its
                        // error. settings changes in the one-argument callback that follows.
                        settings.price?.let { range ->
                            val value = range.total.min + ((range.total.max - range.total.min) * position).toInt()
                            // value = min + span × position, truncated. With 100000..2100000 and
                            // 0.25 → 100000 + 500000 = 600000.
                            priceModel.fields.leftText.value = value.toString()
                            // Any error from an earlier typed price is removed, since a slider
                            // value always lies inside the total range.
                            priceModel.fields.leftError.value = null
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { priceModel ->
                        settings.price?.let { range ->
                            val value = range.total.min +
                                ((range.total.max - range.total.min) * priceModel.fromPosition.floatValue).toInt()
                            // Recomputed from the stored fromPosition with the same formula as the
                            // text, so settings gets the number the field showed.
                            settings = settings.copy(price = range.copy(selected = range.selected.copy(min = value)))
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { priceModel, position ->
                        priceModel.toPosition.floatValue = position
                        // Upper thumb: same mirroring into the right text as the lower thumb.
                        settings.price?.let { range ->
                            val value = range.total.min + ((range.total.max - range.total.min) * position).toInt()
                            // Example: position 1.0 gives exactly the total maximum, here 2100000.
                            priceModel.fields.rightText.value = value.toString()
                            priceModel.fields.rightError.value = null
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { priceModel ->
                        settings.price?.let { range ->
                            val value = range.total.min +
                                ((range.total.max - range.total.min) * priceModel.toPosition.floatValue).toInt()
                            // Writes the upper bound from toPosition, again matching the text
                            // shown during the drag.
                            settings = settings.copy(price = range.copy(selected = range.selected.copy(max = value)))
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field, text ->
                        settings.price?.let { range ->
                            applyRangeFilter(
                                text, field, range.total.max, range.total.min,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        price = range.copy(selected = range.selected.copy(min = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        price = range.copy(selected = range.selected.copy(min = range.total.min))
                                    )
                                },
                            )
                        }
                        // Typed prices update settings and the error only; fromPosition and
                        // toPosition stay where they were.
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field, text ->
                        settings.price?.let { range ->
                            applyRangeFilterWithLabels(
                                text, field, range.total.min, range.total.max,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        price = range.copy(selected = range.selected.copy(max = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        price = range.copy(selected = range.selected.copy(max = range.total.max))
                                    )
                                },
                            )
                        }
                        // Same recomputation after a typed upper price.
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                )
            )
        }

        // The main header and both main rows are added whatever params holds. A missing list gives
        // a null slot, so both slots of a row can be null.
        val header = UiItem.Header("Основные")
        // filter.engineIndex selects the initial entry; -1 shows nothing.
        val engine = params?.engines?.let {
            createDropDown(it, filter.engineIndex, "Двигатель") { index ->
                settings = settings.copy(engineIndex = index)
            }
        }
        // Drive shares the first row with engine.
        val drive = params?.drives?.let {
            createDropDown(it, filter.driveIndex, "Привод") { index ->
                settings = settings.copy(driveIndex = index)
            }
        }
        // First main row: engine and drive.
        val engineRow = UiItem.DropDownItem(FilterRowModel(engine, drive))
        // Gearbox opens the second row.
        val gearbox = params?.gearboxes?.let {
            createDropDown(it, filter.gearboxIndex, "Коробка") { index ->
                settings = settings.copy(gearboxIndex = index)
            }
        }
        // motoTypes wins whenever params has that list, even an empty one. bodies is used only
        // when motoTypes is null, and each writes a different index field.
        val typeOrBody = params?.motoTypes?.let {
            createDropDown(it, filter.motoTypeIndex, "Тип мототехники") { index ->
                settings = settings.copy(motoTypeIndex = index)
            }
        } ?: params?.bodies?.let {
            createDropDown(it, filter.bodyIndex, "Кузов") { index ->
                settings = settings.copy(bodyIndex = index)
            }
        }
        // Header and both rows are appended together, so they stay in this order.
        prices.addAll(listOf(header, engineRow, UiItem.DropDownItem(FilterRowModel(gearbox, typeOrBody))))

        // Power is a plain integer range, handled like mileage.
        val power = filter.power
        if (power != null) {
            val total = power.total
            val selected = power.selected
            // Text appears only for bounds that differ from the total ones, as in the mileage
            // section.
            val model = TwoTextFieldModel(
                "мощность",
                mutableStateOf(if (total.min != selected.min) selected.min.toString() else ""),
                powerFromError,
                total.min.toString(),
                "л.с.",
                mutableStateOf(if (total.max != selected.max) selected.max.toString() else ""),
                powerToError,
                total.max.toString(),
                "л.с.",
            )
            // Same four callbacks as mileage: left change, left clear, right change, right clear.
            prices.add(
                UiItem.FilterItem(
                    model,
                    { field, text ->
                        settings.power?.let { range ->
                            applyRangeFilter(
                                text, field, range.total.max, range.total.min,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        power = range.copy(selected = range.selected.copy(min = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        power = range.copy(selected = range.selected.copy(min = range.total.min))
                                    )
                                },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.leftText.value = ""
                        field.leftError.value = null
                        // The lower power bound returns to the total minimum.
                        settings.power?.let { range ->
                            settings = settings.copy(
                                power = range.copy(selected = range.selected.copy(min = range.total.min))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field, text ->
                        settings.power?.let { range ->
                            applyRangeFilterWithLabels(
                                text, field, range.total.min, range.total.max,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        power = range.copy(selected = range.selected.copy(max = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        power = range.copy(selected = range.selected.copy(max = range.total.max))
                                    )
                                },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.rightText.value = ""
                        field.rightError.value = null
                        // The upper power bound returns to the total maximum.
                        settings.power?.let { range ->
                            settings = settings.copy(
                                power = range.copy(selected = range.selected.copy(max = range.total.max))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                )
            )
        }

        // Engine volume is held in thousandths, and every displayed value goes through
        // formatThousands. Example: selected min 1600 → "1,6".
        val volume = filter.engineVolume
        if (volume != null) {
            // Bounds and hints use the comma form, e.g. total 1000..6000 → "1,0" and "6,0".
            val model = TwoTextFieldModel(
                "объём двигателя",
                mutableStateOf(
                    if (volume.total.min != volume.selected.min) formatThousands(volume.selected.min) else ""
                ),
                volumeFromError,
                formatThousands(volume.total.min),
                "л",
                mutableStateOf(
                    if (volume.total.max != volume.selected.max) formatThousands(volume.selected.max) else ""
                ),
                volumeToError,
                formatThousands(volume.total.max),
                "л",
                false,
            )
            // Both text callbacks swap in sanitizeNumber, parseThousands and formatThousands, so
            // comma entries are accepted and errors show bounds in the same comma form.
            prices.add(
                UiItem.FilterItem(
                    model,
                    { field, text ->
                        settings.engineVolume?.let { range ->
                            applyRangeFilter(
                                text, field, range.total.max, range.total.min,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        engineVolume = range.copy(selected = range.selected.copy(min = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        engineVolume = range.copy(selected = range.selected.copy(min = range.total.min))
                                    )
                                },
                                transform = { sanitizeNumber(it) },
                                parser = { parseThousands(it) },
                                label = { formatThousands(it) },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.leftText.value = ""
                        field.leftError.value = null
                        // Clearing restores the total minimum in thousandths, without going
                        // through the parser.
                        settings.engineVolume?.let { range ->
                            settings = settings.copy(
                                engineVolume = range.copy(selected = range.selected.copy(min = range.total.min))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field, text ->
                        settings.engineVolume?.let { range ->
                            applyRangeFilterWithLabels(
                                text, field, range.total.min, range.total.max,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        engineVolume = range.copy(selected = range.selected.copy(max = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        engineVolume = range.copy(selected = range.selected.copy(max = range.total.max))
                                    )
                                },
                                transform = { sanitizeNumber(it) },
                                parser = { parseThousands(it) },
                                label = { formatThousands(it) },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.rightText.value = ""
                        field.rightError.value = null
                        // Clearing restores the total maximum in thousandths.
                        settings.engineVolume?.let { range ->
                            settings = settings.copy(
                                engineVolume = range.copy(selected = range.selected.copy(max = range.total.max))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                )
            )
        }

        // Battery capacity is a plain integer range with the default digit-only parsing.
        val capacity = filter.batteryCapacity
        if (capacity != null) {
            // Same display rule: a side shows text only when its selected bound differs from the
            // total bound.
            val model = TwoTextFieldModel(
                "ёмкость батареи",
                mutableStateOf(
                    if (capacity.total.min != capacity.selected.min) capacity.selected.min.toString() else ""
                ),
                capacityFromError,
                capacity.total.min.toString(),
                "кВт/ч",
                mutableStateOf(
                    if (capacity.total.max != capacity.selected.max) capacity.selected.max.toString() else ""
                ),
                capacityToError,
                capacity.total.max.toString(),
                "кВт/ч",
            )
            // Same four callbacks as the other integer ranges, writing batteryCapacity.
            prices.add(
                UiItem.FilterItem(
                    model,
                    { field, text ->
                        settings.batteryCapacity?.let { range ->
                            applyRangeFilter(
                                text, field, range.total.max, range.total.min,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        batteryCapacity = range.copy(selected = range.selected.copy(min = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        batteryCapacity = range.copy(selected = range.selected.copy(min = range.total.min))
                                    )
                                },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.leftText.value = ""
                        field.leftError.value = null
                        settings.batteryCapacity?.let { range ->
                            settings = settings.copy(
                                batteryCapacity = range.copy(selected = range.selected.copy(min = range.total.min))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field, text ->
                        settings.batteryCapacity?.let { range ->
                            applyRangeFilterWithLabels(
                                text, field, range.total.min, range.total.max,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        batteryCapacity = range.copy(selected = range.selected.copy(max = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        batteryCapacity = range.copy(selected = range.selected.copy(max = range.total.max))
                                    )
                                },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.rightText.value = ""
                        field.rightError.value = null
                        settings.batteryCapacity?.let { range ->
                            settings = settings.copy(
                                batteryCapacity = range.copy(selected = range.selected.copy(max = range.total.max))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                )
            )
        }

        // Power reserve is a plain integer range with the default digit-only parsing.
        val reserve = filter.powerReserve
        if (reserve != null) {
            // Same display rule as the other ranges, in kilometres as the suffix shows.
            val model = TwoTextFieldModel(
                "запас хода",
                mutableStateOf(
                    if (reserve.total.min != reserve.selected.min) reserve.selected.min.toString() else ""
                ),
                reserveFromError,
                reserve.total.min.toString(),
                "км",
                mutableStateOf(
                    if (reserve.total.max != reserve.selected.max) reserve.selected.max.toString() else ""
                ),
                reserveToError,
                reserve.total.max.toString(),
                "км",
            )
            // Same four callbacks, writing powerReserve.
            prices.add(
                UiItem.FilterItem(
                    model,
                    { field, text ->
                        settings.powerReserve?.let { range ->
                            applyRangeFilter(
                                text, field, range.total.max, range.total.min,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        powerReserve = range.copy(selected = range.selected.copy(min = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        powerReserve = range.copy(selected = range.selected.copy(min = range.total.min))
                                    )
                                },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.leftText.value = ""
                        field.leftError.value = null
                        settings.powerReserve?.let { range ->
                            settings = settings.copy(
                                powerReserve = range.copy(selected = range.selected.copy(min = range.total.min))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field, text ->
                        settings.powerReserve?.let { range ->
                            applyRangeFilterWithLabels(
                                text, field, range.total.min, range.total.max,
                                onDiscrete = { value ->
                                    settings = settings.copy(
                                        powerReserve = range.copy(selected = range.selected.copy(max = value))
                                    )
                                },
                                onNull = {
                                    settings = settings.copy(
                                        powerReserve = range.copy(selected = range.selected.copy(max = range.total.max))
                                    )
                                },
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                    { field ->
                        field.rightText.value = ""
                        field.rightError.value = null
                        settings.powerReserve?.let { range ->
                            settings = settings.copy(
                                powerReserve = range.copy(selected = range.selected.copy(max = range.total.max))
                            )
                        }
                        updateResetEnabled(
                            resetEnabled, mileageFromError, mileageToError, priceFromError, priceToError,
                            powerFromError, powerToError, volumeFromError, volumeToError,
                            capacityFromError, capacityToError, reserveFromError, reserveToError,
                        )
                    },
                )
            )
        }

        // The colour palette appears only when params lists colours.
        val colors = params?.colors ?: listOf()
        if (colors.isNotEmpty()) {
            // Keeps only indices that exist in the palette, in index order. Example:
            // selectedColors [5, 1] with four colours → {1}.
            val selectedColors = mutableStateOf(
                colors.indices.mapNotNull { index ->
                    if (filter.selectedColors.contains(index)) index else null
                }.toSet()
            )
            // One Compose colour per entry, so palette positions match indices in params.colors.
            val palette = colors.map { item ->
                val colorInt = try {
                    // parseColor throws on text it cannot read, and that is caught below.
                    Color.parseColor(item.hex)
                } catch (e: Exception) {
                    // 0 as an ARGB int is fully transparent, so an unreadable colour still takes
                    // its slot and the indices stay aligned.
                    0
                }
                ComposeColor(colorInt)
            }
            // The toggle callback receives a palette index.
            prices.add(
                UiItem.Colors(ColorsModel(selectedColors, palette)) { index ->
                    selectedColors.value = if (index in selectedColors.value) {
                        selectedColors.value - index
                    } else {
                        selectedColors.value + index
                    }
                    // The list follows the set's iteration order: it starts in index order, and a
                    // colour added later goes to the end. Example: {1}, then toggle 0 → [1, 0].
                    settings = settings.copy(selectedColors = selectedColors.value.toList())
                }
            )
        }

        // The interior header and seats row appear only when seats has entries.
        val seats = params?.seats ?: listOf()
        if (seats.isNotEmpty()) {
            prices.add(UiItem.Header("Интерьер"))
            val index = filter.seatsIndex
            // The selected text is built with the same expression as the list entries, so it
            // matches the entry picked at that index.
            val selectedText = mutableStateOf(
                seats.getOrNull(index)?.let { "$it мест" + pluralEnding("о", it, "а", "") } ?: ""
            )
            val selectedIndex = mutableIntStateOf(index)
            val seatsDropDown = DropDownModel(
                "Количество мест", selectedText, selectedIndex,
                seats.map { "$it мест" + pluralEnding("о", it, "а", "") },
                { position, title ->
                    selectedIndex.intValue = position
                    selectedText.value = title
                    // Only the position in seats is stored.
                    settings = settings.copy(seatsIndex = position)
                },
                {
                    selectedIndex.intValue = -1
                    selectedText.value = ""
                    settings = settings.copy(seatsIndex = -1)
                },
            )
            // Seats sit alone in their row; the second slot is null.
            prices.add(UiItem.DropDownItem(FilterRowModel(seatsDropDown, null)))
        }

        // Owners, PTS and VAT share the "Дополнительно" header.
        val owners = params?.owners ?: listOf()
        val pts = params?.pts ?: listOf()
        val vat = params?.vat ?: listOf()
        // The header is added once if any of the three lists has entries.
        if (owners.isNotEmpty() || pts.isNotEmpty() || vat.isNotEmpty()) {
            prices.add(UiItem.Header("Дополнительно"))
        }
        // Owners and PTS share a row, added when either one has entries.
        if (owners.isNotEmpty() || pts.isNotEmpty()) {
            val ownersDropDown = if (owners.isNotEmpty()) {
                val index = filter.ownersIndex
                val selectedText = mutableStateOf(owners.getOrNull(index)?.toString() ?: "")
                val selectedIndex = mutableIntStateOf(index)
                // Unlike the other dropdowns, this one passes "от " as the last constructor
                // argument, where createDropDown passes null.
                DropDownModel(
                    "Владельцев", selectedText, selectedIndex, owners.map { it.toString() },
                    { position, title ->
                        selectedIndex.intValue = position
                        selectedText.value = title
                        // Stores the position in owners, not the count.
                        settings = settings.copy(ownersIndex = position)
                    },
                    {
                        selectedIndex.intValue = -1
                        selectedText.value = ""
                        settings = settings.copy(ownersIndex = -1)
                    },
                    "от ",
                )
            } else {
                null
            }
            // PTS is shown by title and, like owners, gets a null slot when its list is empty.
            val ptsDropDown = if (pts.isNotEmpty()) {
                val index = filter.ptsIndex
                val selectedText = mutableStateOf(pts.getOrNull(index)?.title ?: "")
                val selectedIndex = mutableIntStateOf(index)
                DropDownModel(
                    "Птс", selectedText, selectedIndex, pts.map { it.title },
                    { position, title ->
                        selectedIndex.intValue = position
                        selectedText.value = title
                        settings = settings.copy(ptsIndex = position)
                    },
                    {
                        selectedIndex.intValue = -1
                        selectedText.value = ""
                        settings = settings.copy(ptsIndex = -1)
                    },
                )
            } else {
                null
            }
            // The row holds owners on the first side and PTS on the second; either can be null.
            prices.add(UiItem.DropDownItem(FilterRowModel(ownersDropDown, ptsDropDown)))
        }
        // VAT gets its own row, independent of the owners/PTS row.
        if (vat.isNotEmpty()) {
            val index = filter.vatIndex
            val selectedText = mutableStateOf(vat.getOrNull(index)?.title ?: "")
            val selectedIndex = mutableIntStateOf(index)
            val vatDropDown = DropDownModel(
                "Продажа с НДС", selectedText, selectedIndex, vat.map { it.title },
                { position, title ->
                    selectedIndex.intValue = position
                    selectedText.value = title
                    settings = settings.copy(vatIndex = position)
                },
                {
                    selectedIndex.intValue = -1
                    selectedText.value = ""
                    settings = settings.copy(vatIndex = -1)
                },
            )
            // VAT sits alone in its row; the second slot is null.
            prices.add(UiItem.DropDownItem(FilterRowModel(vatDropDown, null)))
        }

        // resetEnabled is returned as isApplyButtonEnabled, the same state that updateResetEnabled
        // writes, so the apply button follows field errors without rebuilding the UI state.
        return CatalogSettingsUiState(
            isApplyButtonEnabled = resetEnabled,
            items = prices
        )
    }
}
