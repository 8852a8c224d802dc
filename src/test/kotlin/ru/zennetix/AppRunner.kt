package ru.zennetix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.server.StandInServer

/**
 * The start command, not a test (its name keeps it out of the default run):
 *   mvn -q test -Dtest=AppRunner [-Dapp.steps="tap:Войти;type:Телефон=9001234567;wait:2;back"]
 * Starts the manifest's launcher activity as a device would, then runs the steps. After the start and after each
 * step it prints the screen (views and Compose semantics) and writes target/app-screen-<n>.png.
 * Steps, separated by ';':  tap:<text> (tap:<text>#<n>: the n-th of equal texts)  type:<field text>=<value> (type:=<value>: the first text field)
 *   ime:<field text> (the keyboard's action key in that field; ime: the first text field)  back  wait:<seconds>
 *   allow (answers the system's last permission question «Allow»)  slide:<position> (the first slider's position)  tapAt:<x>,<y> (a finger's tap at that point, in dp: what shows no text, a photo)
 * -Dapp.minVersion=<version> and -Dapp.maintenance=true set the stand-in's minimum version and maintenance;
 * -Dapp.link=<link> starts with a push's link; -Dapp.storeVersion=<version code> is what the app store offers (installed: 257).
 * -Dapp.client=<uid> starts signed in as that seeded client; -Dapp.pin=<pin> with it, behind that PIN's lock.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    companion object {
        /** The backend stand-in (stubs/server), on loopback before the app starts; app.backend.url points at it. */
        @get:ClassRule
        @JvmStatic
        val backend = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        // The device's AndroidKeyStore (the PIN's fingerprint key), which the JVM lacks.
        app.pincode.login.FakeAndroidKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // -Dapp.link=<link>: the start opens that link, as a push's notification does (PoleMessagingService).
        System.getProperty("app.link")?.let { launch.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(it)) }
        println("== app ${context.packageName}, application ${context.javaClass.name}, launching ${launch.component}")
        // -Dapp.minVersion=<version> / -Dapp.maintenance=true: the stand-in's version check names that minimum / answers 503.
        backend.server.areas.filterIsInstance<stubs.server.AuthArea>().single().apply {
            System.getProperty("app.minVersion")?.let { setMinimumVersion(it) }
            maintenance = System.getProperty("app.maintenance") == "true"
        }
        // The device's app store (Google Play) is installed; -Dapp.storeVersion=<code>: the version it offers for the app.
        shadowOf(context.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.android.vending" })
        store.StoreUpdates.offerForTests(System.getProperty("app.storeVersion")?.toIntOrNull())
        // -Dapp.client=<uid>: the client signed in on an earlier run (the stand-in's tokens), so the start goes through the splash's checks.
        System.getProperty("app.client")?.let { stubs.server.SignedInApp.start(backend.server, it) }
        // -Dapp.pin=<pin> (with -Dapp.client): that client also set the PIN, which alone keeps the session now, so the start shows the PIN lock.
        System.getProperty("app.pin")?.let { app.domain.PinCodeSetup().createPin(it, it); app.repository.ApiRequests.setSession(null) }
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            settle(1.0)
            show(scenario, 0, "start")
            val steps = System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            steps.forEachIndexed { i, step ->
                println("== step ${i + 1}: $step")
                val arg = step.substringAfter(':', "")
                when (step.substringBefore(':')) {
                    "tap" -> tap(scenario, arg)
                    "type" -> type(scenario, arg.substringBefore('='), arg.substringAfter('='))
                    "ime" -> fields(arg).let { if (it.fetchSemanticsNodes().isNotEmpty()) it[0].performImeAction() else println("   no text field \"$arg\"") }
                    "back" -> scenario.onActivity { it.onBackPressedDispatcherOrNull() }
                    "allow" -> scenario.onActivity { allow(it) }
                    "slide" -> scenario.onActivity { a ->
                        (windows(a).firstNotNullOfOrNull { w -> findView(w) { it is SeekBar } } as? SeekBar)?.progress = arg.toInt()
                    }
                    "tapAt" -> scenario.onActivity { tapAt(it, arg) }
                    "wait" -> settle(arg.toDoubleOrNull() ?: 1.0)
                    else -> println("   unknown step")
                }
                settle(0.5)
                show(scenario, i + 1, step)
            }
        }
    }

    /** The system's back goes to the dialog shown on top (a bottom sheet, an alert), else to the activity. */
    private fun Activity.onBackPressedDispatcherOrNull() {
        val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        when {
            dialog is androidx.activity.ComponentDialog -> dialog.onBackPressedDispatcher.onBackPressed()
            dialog != null -> dialog.onBackPressed()
            this is androidx.activity.ComponentActivity -> onBackPressedDispatcher.onBackPressed()
            else -> onBackPressed()
        }
    }

    /**
     * Answers the system's permission question «Allow», as a user would: grants what the activity asked for last and hands
     * the answer back as the system's dialog does (the activity asks nothing new while a question stays open).
     */
    private fun allow(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission ?: return println("   no permission asked")
        val names = asked.requestedPermissions
        println("   allow ${names.joinToString()}")
        shadowOf(activity.application).grantPermissions(*names)
        shadowOf(activity).receiveResult(activity.packageManager.buildRequestPermissionsIntent(names), Activity.RESULT_OK,
            Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { android.content.pm.PackageManager.PERMISSION_GRANTED }))
    }

    /** A finger's tap at the point "<x>,<y>" (dp from the window's top left corner). */
    private fun tapAt(activity: Activity, arg: String) {
        val (x, y) = arg.split(',').map { it.trim().toFloat() * activity.resources.displayMetrics.density }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /** Lets the main looper and the app's background work (network, coroutines) run for a while. */
    private fun settle(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // The screens' compositions run on the compose rule's clock: their animations and delays move with it.
            runCatching { compose.mainClock.advanceTimeBy(100) }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        runCatching { compose.waitForIdle() }
    }

    private fun tap(scenario: ActivityScenario<Activity>, arg: String) {
        // "<text>#<n>": the n-th node showing the text (two equal buttons on one screen); otherwise the first.
        val index = arg.substringAfterLast('#', "").toIntOrNull()?.takeIf { it > 0 }
        val text = if (index != null) arg.substringBeforeLast('#') else arg
        val at = (index ?: 1) - 1
        // A node whose text is the argument comes first (a dialog's «Да» over a screen with longer texts), then one containing it.
        val equal = compose.onAllNodes(hasText(text) or hasContentDescription(text), useUnmergedTree = true)
        val nodes = if (runCatching { equal.fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)) equal
            else compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true), useUnmergedTree = true)
        if (runCatching { nodes.fetchSemanticsNodes().isEmpty() }.getOrDefault(false)) {
            runCatching { compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true)) }
        }
        if (runCatching { nodes.fetchSemanticsNodes().size > at }.getOrDefault(false)) {
            runCatching { nodes[at].performScrollTo() }; nodes[at].performClick(); return
        }
        var done = false
        scenario.onActivity { a ->
            // What a user can tap: a view that shows, a whole text before a part of one, the topmost window first, then the tree's order.
            val found = mutableListOf<View>()
            windows(a).asReversed().forEach { w -> findView(w) { (it is TextView && it.text.contains(text) || it.contentDescription?.contains(text) == true) && shows(it) && !found.add(it) } }
            found.sortedBy { (it as? TextView)?.text?.toString()?.trim() != text && it.contentDescription?.toString() != text }.getOrNull(at)?.let { v ->
                var c: View? = v
                while (c != null && !c.isClickable && c.parent !is AdapterView<*>) c = c.parent as? View
                // A list's row (a popup's choice) is its list's item click.
                val list = c?.parent as? AdapterView<*>
                if (list != null) list.performItemClick(c, list.getPositionForView(c), 0) else (c ?: v).performClick()
                done = true
            }
        }
        if (!done) println("   nothing shows \"$text\"")
    }

    /**
     * Whether [v] shows: shown in an attached window, and not wholly under a sibling of it or of a parent drawn after it (a
     * screen over a screen). A view scrolled out of its list counts where it would scroll in, the list's own place.
     */
    private fun shows(v: View): Boolean {
        fun rect(s: View) = IntArray(2).also { s.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + s.width, it[1] + s.height) }
        var r = rect(v)
        var c = v
        while (c.parent is ViewGroup) {
            val p = c.parent as ViewGroup
            val i = p.indexOfChild(c)
            r = android.graphics.Rect(r).takeIf { it.intersect(rect(c)) } ?: rect(c)
            if ((0 until p.childCount).map { p.getChildAt(it) to it }.any { (s, j) -> (s.z > c.z || s.z == c.z && j > i) && s.visibility == View.VISIBLE && rect(s).contains(r) }) return false
            c = p
        }
        return v.isShown
    }

    private fun type(scenario: ActivityScenario<Activity>, field: String, value: String) {
        val nodes = fields(field)
        if (runCatching { nodes.fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)) {
            nodes[0].performTextReplacement(value); return
        }
        var done = false
        scenario.onActivity { a ->
            windows(a).asReversed().firstNotNullOfOrNull { w -> findView(w) { it is EditText && (field.isEmpty() || "${it.hint} ${it.text}".contains(field)) } }
                ?.let { (it as EditText).setText(value); done = true }
        }
        if (!done) println("   no text field \"$field\"")
    }

    /** The text fields showing [field] (empty: all of them). */
    private fun fields(field: String) =
        compose.onAllNodes(if (field.isEmpty()) hasSetTextAction() else hasSetTextAction().and(hasText(field, substring = true)), useUnmergedTree = true)

    /** The activity's windows, the top one last: its own, then the dialogs and popups over it (Robolectric's window manager). */
    private fun windows(a: Activity): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views.ifEmpty { listOf(a.window.decorView) }

    private fun findView(v: View, test: (View) -> Boolean): View? {
        if (v.visibility != View.VISIBLE) return null
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun show(scenario: ActivityScenario<Activity>, n: Int, what: String) {
        scenario.onActivity { activity ->
            println("== screen $n after \"$what\": activity ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing: the app closes)" else "")
            windows(activity).forEach { dump(it, 1) }
            val root = activity.window.decorView
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Each window (the activity's, then the dialogs and sheets shown over it) at its place on the screen
                windows(activity).forEach { w ->
                    val at = IntArray(2).also { w.getLocationOnScreen(it) }
                    canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
                }
                val file = File(System.getProperty("screenshot.dir", "target"), "app-screen-$n.png")
                file.parentFile?.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== wrote ${file.path}")
            }
        }
        val roots: SemanticsNodeInteractionCollection = compose.onAllNodes(isRoot())
        val count = runCatching { roots.fetchSemanticsNodes().size }.getOrDefault(0)
        for (i in 0 until count) {
            println("== compose root $i")
            println(runCatching { roots[i].printToString(Int.MAX_VALUE) }.getOrElse { "   ($it)" })
        }
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + " [${v.width}x${v.height}]")
        if (v is ViewGroup && v !is ComposeView) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
