/*
 * Shows an authentication URL in a Compose web view screen and reports each stage of that screen
 * to the SDK's analytics tracker. Callers build the launching Intent with newInstance, which
 * stores the URI as a string extra; onCreate reads it back into url and closes at once if it is
 * missing. The analytics service and the RAM storage are pulled lazily from the SDK's dependency
 * root scope, so they resolve only when the content first composes or a callback fires. Web view
 * callbacks pick the outcome: hand off to a custom tab, emit a rejection event, or log a deep-link
 * success or failure, and four of the six callbacks then finish the activity.
 */
package sid.sdk.ui.screens.view.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.core.Marker2
import core.RamStorageImpl
import app.core.ServiceAggregate
import core.currentTimestamp
import core.getSdkDiApplication
import core.isSdkNotInitialized
import core.showPdfWebView
import kotlinx.coroutines.launch
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.global.analytics.models.AnalyticModels
import sid.sdk.init.SID

/**
 * The base type must be a lifecycle, ViewModel store and saved-state registry owner, because
 * onCreate passes this to the view tree owner setters.
 */
class SIDWebAuthActivity : j.c_2() {

    // Resolved from the SDK's dependency container on first access.
    private val authAnalytic: ServiceAggregate by lazy<ServiceAggregate>(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The initialization check runs before any container lookup, so a call made before SDK
        // setup fails with the initializer hint, not a lookup error.
        if (isSdkNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
            )
        }
        // The DI application can still be null after the check passes; that case throws with the
        // class name in the message.
        val diApplication = getSdkDiApplication()
            ?: throw IllegalStateException("Класс ${ServiceAggregate::class.java} не инициализирован.}")
        // Lookup is by type in the root scope; if any step throws, lazy keeps no value and retries
        // on the next access.
        diApplication.container.rootScope.get(null, ServiceAggregate::class, null)
    }

    /**
     * Same resolution as authAnalytic; only onDidReject uses it, after casting it to
     * RamStorageImpl.
     */
    private val authRamStorage: Marker2 by lazy<Marker2>(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (isSdkNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
            )
        }
        val diApplication = getSdkDiApplication()
            ?: throw IllegalStateException("Класс ${Marker2::class.java} не инициализирован.}")
        diApplication.container.rootScope.get(null, Marker2::class, null)
    }

    /**
     * Stays empty until onCreate copies the intent extra; the composable reads it when it runs,
     * not when the lambda is built.
     */
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra key is SID_WEB_TAG, the same constant newInstance writes under, so only
        // Intents built there are accepted.
        val intentUri = intent.getStringExtra(SID_WEB_TAG)
        // Without a URL no content is ever set; the return keeps the rest of onCreate from
        // running.
        if (intentUri == null) {
            finish()
            Log.e(SID_WEB_TAG, SID_WEB_ERROR)
            return
        }

        url = intentUri

        // The "Show" tracking call sits directly in the composable body, so it fires each time
        // this scope composes, not just once per activity.
        val content: @Composable () -> Unit = {
            authAnalytic.tracker.track(
                AnalyticModels.NativeWebViewForAuth(
                    clientId = authAnalytic.config.clientId,
                    timestamp = currentTimestamp(),
                    sdkVersion = "android_1.0.1",
                    sessionId = authAnalytic.config.sessionId(),
                    eventLabel = "nativeScreen",
                    eventAction = "Show"
                )
            )

            showPdfWebView(
                url = url,
                modifier = Modifier.fillMaxSize(),
                onDidShow = {
                    authAnalytic.tracker.track(
                        AnalyticModels.NativeWebViewForAuth(
                            clientId = authAnalytic.config.clientId,
                            timestamp = currentTimestamp(),
                            sdkVersion = "android_1.0.1",
                            sessionId = authAnalytic.config.sessionId(),
                            eventLabel = "webViewNotAllow",
                            eventAction = "Show"
                        )
                    )

                    SID.Login.loginWithIDToCustomTab(this@SIDWebAuthActivity, Uri.parse(url))
                    finish()
                },
                onDidReject = {
                    val ramStorage = authRamStorage as RamStorageImpl
                    val event = AuthEvents.WebViewReject
                    ramStorage.scopeProvider.scope().launch {
                        // Emitted in a coroutine from the storage's own scope, so finish() below
                        // runs without waiting for listeners to receive WebViewReject.
                        ramStorage.events.emit(event)
                    }
                    authAnalytic.tracker.track(
                        AnalyticModels.NativeWebViewForAuth(
                            clientId = authAnalytic.config.clientId,
                            timestamp = currentTimestamp(),
                            sdkVersion = "android_1.0.1",
                            sessionId = authAnalytic.config.sessionId(),
                            errorCode = "reject",
                            eventAction = "Show"
                        )
                    )
                    finish()
                },
                onDeepLinkDetected = { deeplinkUri ->
                    if (SID.Login.isSuccessResultWebView(deeplinkUri)) {
                        // SID.Login.isSuccessResultWebView decides the branch; a success is logged
                        // with errorCode "success" and action "Close".
                        authAnalytic.tracker.track(
                            AnalyticModels.NativeWebViewForAuth(
                                clientId = authAnalytic.config.clientId,
                                timestamp = currentTimestamp(),
                                sdkVersion = "android_1.0.1",
                                sessionId = authAnalytic.config.sessionId(),
                                errorCode = "success",
                                eventAction = "Close"
                            )
                        )
                    } else {
                        // Any other deep link is logged as "fail" and carries the nativeScreen
                        // label; both branches end in finish().
                        authAnalytic.tracker.track(
                            AnalyticModels.NativeWebViewForAuth(
                                clientId = authAnalytic.config.clientId,
                                timestamp = currentTimestamp(),
                                sdkVersion = "android_1.0.1",
                                sessionId = authAnalytic.config.sessionId(),
                                eventLabel = "nativeScreen",
                                errorCode = "fail",
                                eventAction = "Close"
                            )
                        )
                    }
                    finish()
                },
                onDidFailWithError = {
                    authAnalytic.tracker.track(
                        AnalyticModels.NativeWebViewErrorForAuth(
                            clientId = authAnalytic.config.clientId,
                            timestamp = currentTimestamp(),
                            sdkVersion = "android_1.0.1",
                            sessionId = authAnalytic.config.sessionId(),
                            eventAction = "Show"
                        )
                    )
                },
                onDidFinishLoading = {
                    authAnalytic.tracker.track(
                        AnalyticModels.NativeWebViewErrorForAuth(
                            clientId = authAnalytic.config.clientId,
                            timestamp = currentTimestamp(),
                            sdkVersion = "android_1.0.1",
                            sessionId = authAnalytic.config.sessionId(),
                            eventAction = "Click"
                        )
                    )
                },
                onBack = {
                    finish()
                },
            )
        }

        // Looks at the first child of the content frame so a ComposeView the activity already
        // holds is reused rather than stacked.
        val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val firstChild = contentView.getChildAt(0)
        if (firstChild is ComposeView) {
            firstChild.apply {
                // Clears any explicit parent, so the composition takes its context from the window
                // the view is attached to.
                setParentCompositionContext(null)
                setContent(content)
            }
        } else {
            val composeView = ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent(content)
            }
            // Compose needs the view tree owners on the decor view before the view is attached.
            val decorView = window.decorView
            // Each owner is set only when none is found, so owners already installed on the decor
            // view are kept.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(
                composeView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    companion object {

        /**
         * Logged when the activity starts without the URL extra.
         */
        private const val SID_WEB_ERROR =
            "Используйте SIDWebAuthActivity.newInstance() для открытия Activity."

        /**
         * Serves both as the log tag and as the Intent extra key.
         */
        private const val SID_WEB_TAG = "SIDWebAuthActivity"

        /**
         * The URI travels as a string; onCreate hands it to the web view as is and parses it again
         * only for the custom tab fallback.
         */
        fun newInstance(activityContext: Context, uri: Uri): Intent {
            return Intent(activityContext, SIDWebAuthActivity::class.java).apply {
                putExtra(SID_WEB_TAG, uri.toString())
            }
        }
    }
}
