/*
 * Robolectric and Compose test of the spare-parts request. It signs in, registers a content
 * provider for picked documents, fills the form and chooses a supplier type. It then attaches
 * three files, one of which is refused, checks that the contact name is required, sends, and reads
 * the single request and the uploaded files the server recorded. Document picks are answered
 * through Robolectric's shadow activity, and each file's bytes are registered on the content
 * resolver just before the result is delivered.
 */
package app.contact.form

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.common.AppPreferences
import app.repository.AttachmentRepository
import app.repository.SessionRepository
import app.spares.sparesNav
import garage.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CompanyArea
import stubs.server.GarageArea
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** A company's spare-parts request, its organization found by name, with documents picked and uploaded. */
@RunWith(RobolectricTestRunner::class)
class SparesRequestTest {
    @get:Rule val standIn = StandInServer.Rule()
    @get:Rule val compose = createEmptyComposeRule()

    /** The device's documents: a name and a type for each path (their bytes are registered as they are picked). */
    class Documents : ContentProvider() {
        // Only these three names have a type; any other name gives a null type.
        private val types = mapOf("price.pdf" to "application/pdf", "list.xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "photo.png" to "image/png")
        override fun onCreate() = true
        override fun getType(uri: Uri) = types[uri.lastPathSegment]
        // Returns one row per uri: its last path segment as the display name, and its type from
        // the map.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, "mime_type")).apply { addRow(arrayOf(uri.lastPathSegment, getType(uri))) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** What App.onCreate sets up for the form, signed in as the seeded client. */
    @Before
    fun start() {
        val app = SignedInApp.start(standIn.server, "c-1001")
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
        AttachmentRepository.instance = AttachmentRepository(app)
        Robolectric.setupContentProvider(Documents::class.java, "garage.documents")
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Taps «Прикрепите файл» and answers the document picker with [name]. */
    private fun attach(activity: ComponentActivity, name: String) {
        Thread.sleep(1100) // the view model lets one step through a second
        // Scrolls the button into view before the tap, which starts the picker for a result.
        compose.onNodeWithText("Прикрепите файл").performScrollTo().performClick()
        compose.waitForIdle()
        // Takes the intent the tap launched; the assertion checks that it is the document picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val uri = Uri.parse("content://garage.documents/$name")
        // The body is the name followed by " body", so price.pdf becomes "price.pdf body", which
        // the final assertion compares with what the server stored.
        shadowOf(activity.contentResolver).registerInputStream(uri, "$name body".byteInputStream())
        // Delivers the picked uri as the picker's result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aCompanyRequestsSparePartsWithItsDocuments() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            // Starts at the spares destination; dismiss is a no-op.
            NavHost(navController, startDestination = "spares") { sparesNav(navController, dismiss = {}) }
        }
        // The first screen's button opens the form.
        compose.onNodeWithText("Отправить запрос").performClick()
        waitUntil { shown("ivan.petrov@mail.example") }
        field(0).performTextInput("Ромашка")
        waitUntil { shown("ООО «Ромашка-Авто» 7702345678") }
        compose.onNodeWithText("ООО «Ромашка» 7701234567").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { shown("ИНН 7701234567") }
        // Choosing this supplier type shows the comment field; the request later carries it as
        // type 3.
        compose.onNodeWithText("Поставщик мото запчастей").performScrollTo().performClick()
        waitUntil { shown("Напишите суть вашего предложения") }
        field(1).performTextInput("Фильтры и колодки")

        // The PNG is refused: a dialog containing не поддерживается must be dismissed with Понятно
        // before the next pick.
        attach(activity, "photo.png")
        waitUntil { shown("не поддерживается") }
        compose.onNodeWithText("Понятно").performClick()
        waitUntil { !shown("не поддерживается") }
        attach(activity, "price.pdf")
        // The PDF is accepted and shows by its name; the xlsx is then checked by its extension.
        waitUntil { shown("price") }
        attach(activity, "list.xlsx")
        waitUntil { shown("xlsx") }

        val save = compose.onNode(hasText("Сохранить") and hasClickAction())
        // Clearing field 2, the contact name here, disables Save.
        field(2).performTextReplacement("")
        save.assertIsNotEnabled() // the contact's name is required
        field(2).performTextReplacement("Иван Петров")
        save.assertIsEnabled().performClick()
        waitUntil { shown("Запрос отправлен") }

        val request = standIn.server.areas.filterIsInstance<CompanyArea>().single().requests.single()
        // The request is of kind spares and carries the chosen organization's INN.
        assertEquals("spares" to "7701234567", request.get("kind").asString to request.get("inn").asString)
        assertEquals(3, request.get("type").asInt)
        assertEquals("Фильтры и колодки", request.get("comment").asString)
        assertEquals("Иван Петров", request.getAsJsonObject("contact").get("fio").asString)
        val files = standIn.server.areas.filterIsInstance<GarageArea>().single().files
        // The last segment of each url is a key into the garage area's stored files; decoding
        // those bytes gives the bodies written in attach.
        val sent = request.getAsJsonArray("urls").map { String(files.getValue(it.asString.substringAfterLast('/'))) }
        // Only the two accepted files were uploaded, in the order they were attached; the refused
        // PNG is absent.
        assertEquals(listOf("price.pdf body", "list.xlsx body"), sent)
    }
}
