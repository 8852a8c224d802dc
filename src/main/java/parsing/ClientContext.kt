/*
 * Defines an abstract client contract of five operations, plus a companion of static helpers that
 * need no instance: string and UUID utilities, factory registration, a flow-to-state bridge, and
 * Compose building blocks for SDK screens. The shimmer pieces nest: skeletonContent lays out a
 * header and three divider rows, each drawn with shimmerEffect. sheetContainer places sheetHandle
 * over its content, and documentViewer reuses iconButton as its back control. The four public
 * colour resolvers each pass one SIDPreferences field into resolveColor, which picks a variant by
 * theme. Because of @JvmStatic, Java callers can reach every helper as a static method on
 * ClientContext.
 */
package parsing

import android.graphics.Typeface
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.n_2
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import components.CustomModule
import app.core.Dimens
import components.NavigationIdle
import components.NavigationState
import components.SdkState
import components.SsoLoadingState
import components.defaultLoader
import components.defaultPrimary
import components.defaultSecondary
import components.defaultTheme
import components.defaultWidgetBackground
import components.dividerLine
import components.elkGraph
import components.loadingIndicator
import components.loadingOverlay
import components.sdkKoinApplication
import components.separatorLine
import definition.Definition
import factory.InstanceFactory
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import registry.Registry
import request.Transaction
import response.Response
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDPreferences
import sid.sdk.ui.utils.extensions.shimmerEffect
import sid.sdk.ui.utils.isDarkTheme
import java.util.UUID

/**
 * Subclasses supply the five abstract operations, while the companion helpers below run without
 * any ClientContext instance.
 */
abstract class ClientContext {
    abstract fun canHandle(driver: String): Boolean
    abstract fun executeRequest(transaction: Transaction): Response
    abstract fun lookup(key: String): Any?
    abstract fun onStatusChanged(src: Int)
    abstract fun applyTypeface(tv: Typeface, loading: Boolean)

    companion object {
        // @JvmField exposes this as a plain public static field with no accessor methods, and it
        // starts as null.
        @JvmField
        var lastValue: String? = null

        @JvmStatic
        fun capitalize(s: String): String {
            // Returning early keeps s[0] from throwing on an empty string.
            if (s.isEmpty()) return ""
            val first = s[0]
            // A string that already starts uppercase is returned as is; otherwise only the first
            // char changes, so "abc" gives "Abc". "1a" comes back unchanged, because '1' is not
            // uppercase and uppercasing it yields '1'.
            return if (first.isUpperCase()) s
            else s.replaceFirstChar { it.uppercaseChar() }
        }

        @JvmStatic
        fun generateUuid(): String {
            // The 36-character UUID text loses its four hyphens, leaving 32 hex characters.
            return UUID.randomUUID().toString().replace("-", "")
        }

        @JvmStatic
        fun <T> createFactory(definition: Definition, registry: Registry): InstanceFactory<T> {
            // The factory is registered before it is returned, so the caller always holds the same
            // instance the registry knows about.
            val instanceFactory = InstanceFactory<T>(definition)
            registry.register(instanceFactory)
            return instanceFactory
        }

        /** Mirrors the flow into a state that is recreated whenever [key] changes. */
        @Composable
        @JvmStatic
        fun <T> StateFlow<T>.collectAsMutableState(key: String = ""): MutableState<T> {
            // A new key drops the old state and seeds a fresh one with the flow's current value.
            // With the default empty key, one state lasts for the whole time this call stays in
            // composition.
            val state = remember(key) { mutableStateOf(value) }
            // Keyed on the state object, the collector restarts whenever a new state is made and
            // is cancelled when this leaves composition.
            LaunchedEffect(state) {
                // collect never returns while the flow is active, so each emission overwrites
                // state.value. A value the caller writes into the returned state lasts only until
                // the next emission.
                collect { state.value = it }
            }
            return state
        }

        @Composable
        @JvmStatic
        fun textButton(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            color: Color,
        ) {
            // The composable shows a Close icon tinted with color rather than text, and its
            // minimum size comes from Dimens. The container grey is chosen from isDarkTheme on
            // each composition.
            Button(
                onClick = onClick,
                modifier = modifier
                    .widthIn(min = Dimens.buttonMinWidth)
                    .heightIn(min = Dimens.buttonMinHeight),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(if (isDarkTheme()) 0xFF5B5C65 else 0xFFF0F0F0),
                ),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = color)
            }
        }

        /** Round button showing the drawable [iconRes] turned by [rotation] degrees. */
        @Composable
        @JvmStatic
        fun iconButton(modifier: Modifier, rotation: Float, iconRes: Int, onClick: () -> Unit) {
            // The outer Box also calls onClick, without a ripple, so taps in the padding ring
            // around the floating button still count. composed lets the remembered interaction
            // source live per call site.
            Box(
                modifier = modifier.composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick,
                    )
                },
                contentAlignment = Alignment.Center,
            ) {
                FloatingActionButton(
                    onClick = onClick,
                    modifier = Modifier.padding(Dimens.contentPadding).size(Dimens.iconButtonSize),
                    shape = RoundedCornerShape(Dimens.iconButtonCornerRadius),
                    containerColor = Color(0xFFEAEAEA),
                    elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
                ) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.rotate(rotation),
                    )
                }
            }
        }

        /** Bottom sheet surface with rounded top corners and an optional drag handle. */
        @Composable
        @JvmStatic
        fun sheetContainer(
            modifier: Modifier = Modifier,
            backgroundColor: Color = Color.White,
            cornerRadius: Dp = Dimens.sheetCornerRadius,
            showHandle: Boolean = false,
            handleColor: Color = Color(0x29000000),
            content: @Composable ColumnScope.() -> Unit,
        ) {
            // The clip sits on the outer Box, so the rounded top corners cut both the content
            // background and the handle. The caller's modifier goes to the inner Column instead.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                    .fillMaxWidth(),
            ) {
                Column(modifier = modifier.background(backgroundColor)) {
                    content()
                }
                // The handle is emitted after the Column inside the Box, so it draws on top of the
                // content at the top centre.
                if (showHandle) {
                    sheetHandle(
                        Modifier.align(Alignment.TopCenter).padding(top = Dimens.contentPadding),
                        handleColor,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun sheetHandle(modifier: Modifier, color: Color) {
            // A rounded bar in the given color; the caller's modifier is applied before the fixed
            // size.
            Spacer(
                modifier
                    .width(Dimens.handleWidth)
                    .height(Dimens.handleHeight)
                    .clip(RoundedCornerShape(Dimens.sheetCornerRadius))
                    .background(color),
            )
        }

        @Composable
        @JvmStatic
        fun shimmerBar(modifier: Modifier = Modifier) {
            // A fixed-size rounded square that shimmers, used as a placeholder.
            Spacer(
                modifier
                    .size(Dimens.shimmerBarSize)
                    .clip(RoundedCornerShape(Dimens.shimmerBarCornerRadius))
                    .shimmerEffect(),
            )
        }

        @Composable
        @JvmStatic
        fun shimmerCard(modifier: Modifier = Modifier) {
            // Two shimmering bars of different sizes, stacked and centred with a gap between them,
            // stand in for a title and a subtitle.
            Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(
                    Modifier
                        .width(Dimens.cardTitleWidth)
                        .height(Dimens.cardTitleHeight)
                        .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                        .shimmerEffect(),
                )
                Spacer(Modifier.height(Dimens.cardSpacing))
                Spacer(
                    Modifier
                        .width(Dimens.cardSubtitleWidth)
                        .height(Dimens.cardSubtitleHeight)
                        .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                        .shimmerEffect(),
                )
            }
        }

        /** Placeholder list row: a shimmering line followed by a separator. */
        @Composable
        @JvmStatic
        fun divider(modifier: Modifier = Modifier) {
            Column(modifier = modifier) {
                Spacer(Modifier.height(Dimens.listItemSpacing))
                // Because padding comes before clip and shimmer, the end padding shortens the
                // visible line rather than its container.
                Spacer(
                    Modifier
                        .height(Dimens.shimmerLineHeight)
                        .fillMaxWidth()
                        .padding(end = Dimens.shimmerLineEndPadding)
                        .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                        .shimmerEffect(),
                )
                Spacer(Modifier.height(Dimens.listItemSpacing))
                // Unlike the shimmer line, the separator is inset at both ends with its own
                // paddings.
                separatorLine(Modifier.padding(start = Dimens.dividerStartPadding, end = Dimens.edgePadding))
            }
        }

        @Composable
        @JvmStatic
        fun orDivider(modifier: Modifier = Modifier) {
            // After the 8dp gap, the two weights of 0.5 give each line half of the remaining
            // width.
            Row(modifier = modifier) {
                dividerLine(Modifier.weight(0.5f))
                Spacer(Modifier.width(8.dp))
                dividerLine(Modifier.weight(0.5f))
            }
        }

        /** Loading skeleton: a header row followed by three placeholder rows. */
        @Composable
        @JvmStatic
        fun skeletonContent(modifier: Modifier) {
            Column(modifier = modifier) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // The end padding is applied inside headerTitleWidth, so the shimmer bar is
                    // narrower than that width.
                    Spacer(
                        Modifier
                            .height(Dimens.headerTitleHeight)
                            .width(Dimens.headerTitleWidth)
                            .padding(end = Dimens.contentPadding)
                            .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                            .shimmerEffect(),
                    )
                    Spacer(
                        Modifier
                            .height(Dimens.headerActionHeight)
                            .width(Dimens.headerActionWidth)
                            .clip(RoundedCornerShape(Dimens.shimmerCornerRadius))
                            .shimmerEffect(),
                    )
                }
                Spacer(Modifier.height(Dimens.contentPadding))
                // Three identical placeholder rows follow the header.
                Column {
                    divider()
                    divider()
                    divider()
                }
            }
        }

        @Composable
        @JvmStatic
        fun rootNavigation(host: n_2) {
            val modifier = Modifier
            // The nav controller is remembered across recompositions, and routing starts at
            // "elk_root" inside the graph that elkGraph adds.
            val navController = rememberNavController()
            val navigationState = remember { mutableStateOf<NavigationState>(NavigationIdle) }
            val isIdle = navigationState.value is NavigationIdle
            NavHost(navController = navController, startDestination = "elk_root", modifier = modifier) {
                elkGraph(host)
            }
        }

        /** Starts the SDK's own Koin application once and marks the SDK as initialized. */
        @Composable
        @JvmStatic
        fun initDependencies(customModule: CustomModule = CustomModule.Default) {
            val context = LocalContext.current
            // A Koin application is built only while sdkKoinApplication is null, so later calls
            // keep the first one along with the context and module it captured.
            if (sdkKoinApplication?.koin == null) {
                if (sdkKoinApplication == null) {
                    sdkKoinApplication = koinApplication {
                        androidContext(context)
                        modules(customModule.module)
                    }
                }
            }
            // The flag is set on every composition, whether or not this call created the
            // application.
            SdkState.initialized = true
        }

        /** Shows the document at [url] through the Google Docs viewer with a back button on top. */
        @Composable
        @JvmStatic
        fun documentViewer(
            url: String,
            modifier: Modifier,
            onWebViewUnavailable: () -> Unit,
            onBack: () -> Unit,
            onLoaded: () -> Unit,
            onError: (String) -> Unit,
            onProgress: (String) -> Unit,
        ) {
            // Both the page-finished and error callbacks clear this, so the overlay hides in
            // either case.
            val isLoading = remember { mutableStateOf(true) }
            // A new client object is built on each composition, but only the one captured when the
            // AndroidView factory runs is installed on the view.
            val client = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    isLoading.value = false
                    onLoaded()
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    isLoading.value = false
                    onError(description.orEmpty())
                }
            }
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            val context = LocalContext.current
            // derivedStateOf reads no state here, so the WebView is built once and kept. If the
            // constructor throws, the value is null.
            val webView = remember { derivedStateOf { runCatching { WebView(context) }.getOrNull() } }
            // This runs as an effect, so onWebViewUnavailable fires once while the view is null,
            // and the view is destroyed when this leaves composition.
            DisposableEffect(webView.value) {
                val created = webView.value
                // A null view calls onWebViewUnavailable once per effect run, and the Box below
                // then shows no web content.
                if (created == null) {
                    onWebViewUnavailable()
                }
                onDispose { created?.destroy() }
            }
            val documentUrl = remember { mutableStateOf(url) }
            val viewerUrl = "https://docs.google.com/gview?embedded=true&url=" + documentUrl.value
            Box(modifier = modifier.fillMaxWidth()) {
                webView.value?.let { view ->
                    AndroidView(
                        factory = {
                            view.apply {
                                // The factory hands back the already built view rather than making
                                // a new one, attaching full-size layout params and the client.
                                layoutParams = params
                                webViewClient = client
                            }
                        },
                        update = { it.loadUrl(viewerUrl) },
                    )
                    // The let block returns Unit, so the call site ignores its result.
                    Unit
                }
                BackHandler {
                    val view = webView.value
                    // Back goes through the WebView's own history first and calls onBack only when
                    // there is no earlier page.
                    if (view != null && view.canGoBack()) view.goBack() else onBack()
                }
                // Drawn after the web view in the same Box, the overlay covers it until isLoading
                // turns false.
                loadingOverlay(isLoading.value)
                // 2131231093 is a drawable resource id
                iconButton(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = Dimens.contentPadding, top = Dimens.edgePadding),
                    180.0f,
                    2131231093,
                    onBack,
                )
            }
        }

        /** Centred loader tinted with the SSO state's colour, or the default loader colour. */
        @Composable
        @JvmStatic
        fun rememberSsoState(loadingSsoState: MutableState<SsoLoadingState>) {
            // remember keeps the MutableState passed on first composition, and reading its value
            // below subscribes this composable to later changes.
            val state = remember { loadingSsoState }
            // loaderColor is an ARGB Int, so the default Color is converted with toArgb to match
            // before Color(Int) rebuilds it.
            val loaderColor = state.value.loaderColor ?: Color.defaultLoader().toArgb()
            Box(modifier = Modifier.fillMaxSize()) {
                loadingIndicator(modifier = Modifier.align(Alignment.Center), color = Color(loaderColor))
            }
        }

        @Composable
        @JvmStatic
        fun resolvePrimaryColor(preferences: SIDPreferences?): Color =
            resolveColor(preferences?.primaryColor) { Color.defaultPrimary() }

        @Composable
        @JvmStatic
        fun resolveSecondaryColor(preferences: SIDPreferences?): Color =
            resolveColor(preferences?.secondaryColor) { Color.defaultSecondary() }

        @Composable
        @JvmStatic
        fun resolveThemeColor(preferences: SIDPreferences?): Color =
            resolveColor(preferences?.themeColor) { Color.defaultTheme() }

        @Composable
        @JvmStatic
        fun resolveWidgetBackgroundColor(preferences: SIDPreferences?): Color =
            resolveColor(preferences?.widgetBackgroundColor) { Color.defaultWidgetBackground() }

        /** Picks the dark or light variant for the current theme; falls back when that variant is missing. */
        @Composable
        private fun resolveColor(color: SIDColor?, fallback: @Composable () -> Color): Color {
            // Each variant present is converted with toInt and read as an ARGB Color.
            val light = color?.light?.let { Color(it.toInt()) }
            val dark = color?.dark?.let { Color(it.toInt()) }
            return (if (isDarkTheme()) dark else light) ?: fallback()
        }
    }
}
