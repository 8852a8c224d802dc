/*
 * Holds the state of one ELK screen and turns intents into navigation, analytics and reload work.
 * updateState merges partial values into the current ELKState under a mutex, so callers pass null
 * for any field they want to keep. handleIntent dispatches on the intent type. The first
 * FirstShowEvent starts loading and combines four ConfigHolder flows with an ObserveStateAction
 * built on this view model. One-shot flags limit show, error and hide analytics to one report per
 * instance, though show can repeat while loading. hasVisibleContent and containsFillContent walk
 * the widget tree recursively, fetching missing children from elkDataModels by load key and
 * checking two trackers keyed by load or toString().
 */
package app.core

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.global.analytics.models.AnalyticModels
import sid.sdk.global.models.LinkInformation
import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.ELKRootTypes
import sid.sdk.ui.screens.view.elk.fragment.NativeDialogFragment
import sid.sdk.ui.utils.extensions.hideELKError
import sid.sdk.ui.utils.extensions.parseELKClick
import sid.sdk.ui.utils.extensions.parseELKClickErrorReload
import sid.sdk.ui.utils.extensions.parseShow
import sid.sdk.ui.utils.extensions.tryGetLink

class ElkViewModel(
    val dependencies: ServiceMarker,
    val widgetStore: ElkDataController,
    val clickHandler: ServicePair,
    val analytics: DependencyPair
) : ViewModel() {
    /**
     * Set by the first FirstShowEvent and never reset, so any later FirstShowEvent does nothing.
     */
    private var hasInitialized = false
    /**
     * Set after the first DataShowEvent report; DataShowEvent still reports again while
     * state.isLoading is true.
     */
    private var hasShownContent = false
    /**
     * Set after the first ShowErrorState is handled, whatever its root type, so later
     * ShowErrorState intents are dropped.
     */
    private var hasShownMainRoot = false
    /**
     * Set only when a HideScreenState carries non-null elkData; a null one leaves the guard open.
     */
    private var hasHiddenError = false

    val placeholderState = MutableStateFlow<ELKData>(ELKData.Spacer())
    private val uiState = MutableStateFlow<ELKState>(ELKState.DEFAULT)
    /**
     * Refers to the same flow object as uiState; every read in this class goes through it.
     */
    val state = uiState

    /**
     * Serializes updateState so that two concurrent callers cannot both read the old value and
     * have one caller's merged fields lost.
     */
    private val updateMutex = Mutex()

    /**
     * Null arguments keep the current value. Example: with isError=true in the current state,
     * updateState(true, null, null, null, null) emits isLoading=true and isError=true, with the
     * other fields unchanged.
     */
    suspend fun updateState(
        isLoading: Boolean?,
        isError: Boolean?,
        isAnyChildWasLoaded: Boolean?,
        layoutMode: ElkLayoutMode?,
        elkData: ELKData?
    ) = updateMutex.withLock {
        uiState.emit(
            ELKState(
                isLoading = isLoading ?: state.value.isLoading,
                isError = isError ?: state.value.isError,
                isAnyChildWasLoaded = isAnyChildWasLoaded ?: state.value.isAnyChildWasLoaded,
                property = layoutMode ?: state.value.property,
                elkData = elkData ?: state.value.elkData
            )
        )
    }

    fun handleIntent(intent: ElkIntent) {
        when (intent) {
            is FirstShowEvent -> {
                if (!hasInitialized) {
                    hasInitialized = true

                    viewModelScope.launch {
                        loadContent(intent.elkData)
                    }

                    val config = dependencies as ConfigHolder
                    // combine emits nothing until all four flows have produced a value, then emits
                    // on each change; collection runs in viewModelScope and stops when the view
                    // model is cleared.
                    combine(
                        config.producedStates,
                        config.placeholderStates,
                        config.elkDataModels,
                        config.loadStates,
                        ObserveStateAction(viewModel = this)
                    ).launchIn(viewModelScope)
                }
            }

            is ClickIntent -> with(intent) {
                // A blank nativeUrl is treated the same as a missing one.
                val nativeUrlSafe =
                    click?.nativeUrl?.takeUnless { it.isBlank() }
                val sso = click?.sso
                // An SSO entry with a blank webLink is only tracked and reported, with isAdaptive
                // passed as null, and nothing is opened. A null webLink does not match here and
                // falls through to the SSO branch below.
                if (sso?.webLink?.isBlank() == true) {
                    (clickHandler.secondary as EventDispatcher).trackElement(
                        name = elkData.widgetName ?: elkData.type
                    )
                    clickHandler.primary.parseELKClick(
                        elkData,
                        click.tryGetLink(),
                        null
                    )
                    return
                }

                val deeplinkUrlSafe =
                    click?.deeplinkUrl?.takeUnless { it.isBlank() }
                val browserUrlSafe =
                    click?.browserUrl?.takeUnless { it.isBlank() }

                // Order of precedence: SSO, then a valid deeplink, then a valid browser URL, then
                // a native URL, then a plain tracked click.
                if (sso != null) {
                    // runCatching turns any exception from building LinkInformation into null, in
                    // which case nothing is launched or tracked.
                    runCatching {
                        // Because runCatching is inline, the return on a null webLink leaves
                        // handleIntent entirely, with no tracking.
                        LinkInformation(
                            link = sso.webLink ?: return,
                            clientId = sso.clientId,
                            partnerColor = runCatching { Color.parseColor(sso.partnerColor) }.getOrNull(),
                            openIn = sso.openIn
                        )
                    }.getOrNull()?.let {
                        SsoLinkLauncher.launchSsoLink(
                            activity = activity,
                            linkInformation = it
                        )
                        (clickHandler.secondary as EventDispatcher).trackElement(
                            name = elkData.widgetName ?: elkData.type
                        )
                        clickHandler.primary.parseELKClick(
                            elkData,
                            sso.webLink.orEmpty(),
                            click?.isAdaptive
                        )
                    }
                } else if (!deeplinkUrlSafe.isNullOrBlank() && DeeplinkValidator.isValid(
                        deeplinkUrlSafe
                    )
                ) {
                    // If no app can handle the URI, startActivity throws ActivityNotFoundException
                    // and the tracking below is skipped.
                    val deeplinkUri = Uri.parse(deeplinkUrlSafe)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, deeplinkUri))

                    (clickHandler.secondary as EventDispatcher).trackElement(
                        name = elkData.widgetName ?: elkData.type
                    )
                    clickHandler.primary.parseELKClick(
                        elkData,
                        deeplinkUrlSafe,
                        click?.isAdaptive
                    )
                } else if (!browserUrlSafe.isNullOrBlank() && browserUrlSafe.isNotBlank() && URLUtil.isValidUrl(
                        browserUrlSafe
                    ) && DeeplinkValidator.isValid(browserUrlSafe)
                ) {
                    // The browser URL must also pass URLUtil.isValidUrl and DeeplinkValidator
                    // before it is opened.
                    val deeplinkUri = Uri.parse(browserUrlSafe)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, deeplinkUri))

                    // трек эвента на клик
                    (clickHandler.secondary as EventDispatcher).trackElement(
                        name = elkData.widgetName ?: elkData.type
                    )
                    clickHandler.primary.parseELKClick(
                        elkData,
                        browserUrlSafe,
                        click?.isAdaptive
                    )
                } else {
                    if (nativeUrlSafe != null) {
                        // событие на открытие нативной ссылки
                        val supportFragmentManager = activity.supportFragmentManager
                        // Wraps the native URL as the deeplink of a NATIVE root with no widgets,
                        // which the dialog fragment receives.
                        val rootData = ELKData.Root(
                            title = null,
                            deeplink = nativeUrlSafe,
                            widgets = emptyList(),
                            rootType = ELKRootTypes.NATIVE
                        )
                        val fragment = NativeDialogFragment.newInstance(rootData)
                        fragment.subscribeOnDetach { }
                        // The tag includes the root's hashCode, so roots that differ in their data
                        // get different tags.
                        fragment.show(supportFragmentManager, "NativeDialogFragmentTAG" + rootData.hashCode())
                        (clickHandler.secondary as EventDispatcher).trackElement(
                            name = elkData.widgetName ?: elkData.type
                        )
                        clickHandler.primary.parseELKClick(
                            elkData,
                            nativeUrlSafe,
                            click?.isAdaptive
                        )
                    } else {
                        (clickHandler.secondary as EventDispatcher).trackElement(
                            name = elkData.widgetName ?: elkData.type
                        )
                        // Fallback when no usable link exists: the click is still tracked and
                        // reported with whatever tryGetLink returns.
                        clickHandler.primary.parseELKClick(
                            elkData,
                            click.tryGetLink(),
                            click?.isAdaptive
                        )
                    }
                }
            }

            is ShowErrorState -> {
                if (!hasShownMainRoot) {
                    val rootData = intent.elkData
                    analytics.viewModel.parseShow(rootData, true)
                    if (rootData.rootType == ELKRootTypes.MAIN_SCREEN) {
                        // The ErrorELK event goes only to MAIN_SCREEN roots; parseShow runs for
                        // every root type.
                        analytics.preferences.trackEvent(ELKEvents.ErrorELK)
                    }
                    hasShownMainRoot = true
                }
            }

            is ReloadIntent -> {
                // Reloads the data currently held in state, not intent.data; intent.data is used
                // only for analytics.
                widgetStore.loader.load(state.value.elkData) { }

                analytics.viewModel.parseELKClickErrorReload(intent.data)

                if (intent.data.rootType == ELKRootTypes.MAIN_SCREEN) {
                    analytics.preferences.trackEvent(ELKEvents.ReloadELK)
                }
            }

            is DataShowEvent -> {
                if (!hasShownContent || state.value.isLoading) {
                    val rootData = state.value.elkData

                    analytics.viewModel.parseShow(rootData)
                    // The type check is needed because state may hold any ELKData, while rootType
                    // exists only on Root.
                    if (rootData is ELKData.Root && rootData.rootType == ELKRootTypes.MAIN_SCREEN) {
                        analytics.preferences.trackEvent(ELKEvents.ShowELK)
                    }
                    hasShownContent = true
                }
            }

            is HideScreenState -> {
                if (!hasHiddenError) {
                    val rootData = intent.elkData
                    if (rootData != null) {
                        analytics.viewModel.hideELKError(
                            rootData,
                            state.value.isError
                        )
                        if (rootData.rootType == ELKRootTypes.MAIN_SCREEN) {
                            analytics.preferences.trackEvent(ELKEvents.HideELK)
                        }
                        hasHiddenError = true
                    }
                }
            }

            is AnalyticsShowIntent -> {
                // consumed lives on the analytics object, so any other holder of the same instance
                // also sees the Show event as already sent.
                if (!analytics.consumed) {
                    analytics.consumed = true
                    analytics.viewModel.tracker.track(
                        event = AnalyticModels.AdaptiveEvent(
                            name = "Show",
                            elkInstanceId = analytics.viewModel.settings.elkId,
                            deviceId = analytics.viewModel.clientInfo.deviceId,
                            version = AdaptiveApp.currentVersion(),
                            sdkVersion = "android_1.0.1",
                            configId = analytics.viewModel.settings.currentValue(),
                        )
                    )
                }
            }
        }
    }

    /**
     * A Root whose placeholder flag is true, or whose load is null, is not visible. A tracked
     * non-Root element is visible unless it is a fill. Anything else is visible only if every
     * child is visible, and an element with no children list and no stored model is not visible.
     */
    fun hasVisibleContent(
        elkData: ELKData,
        produceTracker: HashMap<String, Boolean>,
        producePlaceholderTracker: HashMap<String, Boolean>
    ): Boolean {
        // Делаем проверку только в кдучае если placeholder
        if (elkData is ELKData.Root && producePlaceholderTracker[
                elkData.load ?: return false
            ] == true
        ) return false

        // Уже отмеченный элемент виден, если он не является заполнителем
        if ((produceTracker[elkData.load] == true || produceTracker[elkData.toString()] == true)
            && elkData !is ELKData.Root
        ) {
            // This repeats the condition of the if above, so the result reduces to !isFill.
            return (produceTracker[elkData.load] == true || produceTracker[elkData.toString()] == true)
                    && !elkData.isFill
        }
        val elk = (elkData.widgets
            ?: (dependencies as ConfigHolder).elkDataModels.value[elkData.load]?.widgets
            ?: return false).let {
            // The counter starts at the child count and drops by one per visible child. Example:
            // three children with two visible leave 1, giving false. An empty list starts at 0 and
            // gives true.
            var size = it.size
            it.forEach { data ->
                if (hasVisibleContent(data, produceTracker, producePlaceholderTracker)) {
                    size -= 1
                }
            }
            size <= 0
        }

        return elk
    }

    /**
     * Returns true if any leaf under elkData has its placeholder explicitly removed and is either
     * produced or a fill. Because this when is an expression with no else, every ELKData subtype
     * must have a branch here.
     */
    fun containsFillContent(
        elkData: ELKData,
        produceTracker: HashMap<String, Boolean>,
        producePlaceholderTracker: HashMap<String, Boolean>
    ): Boolean {
        return when (elkData) {
            is ELKData.Root,
            is ELKData.ScrollSection,
            is ELKData.ListSection,
            is ELKData.NoScrollSection,
            is ELKData.TableSection -> {
                val widgets = elkData.widgets
                    ?: (dependencies as ConfigHolder).elkDataModels.value[elkData.load]?.widgets
                // A container whose children cannot be found, either inline or in elkDataModels,
                // counts as having no fill content.
                widgets?.forEach { child ->
                    if (containsFillContent(child, produceTracker, producePlaceholderTracker)) {
                        return true
                    }
                }
                false
            }

            is ELKData.ItemDataButtonBlock,
            is ELKData.HotKey,
            is ELKData.HotKeyPrime,
            is ELKData.InfoCard,
            is ELKData.InfoCardLong,
            is ELKData.UserInfo,
            is ELKData.UserInfoMini,
            is ELKData.PhoneBlock,
            is ELKData.Spacer -> {
                // A leaf with no load key is judged by isFill alone.
                val load = elkData.load ?: return elkData.isFill
                // Плейсхолдер для элемента снят, а сам элемент отмечен или является заполнителем
                val placeholderRemoved = producePlaceholderTracker[load] == false
                val produced = produceTracker[elkData.load] == true
                        || produceTracker[elkData.toString()] == true
                // Example: load "a" with placeholder flag false, nothing produced and isFill true
                // gives true; with no placeholder entry for "a" it gives false.
                placeholderRemoved && (produced || elkData.isFill)
            }
        }
    }
}
