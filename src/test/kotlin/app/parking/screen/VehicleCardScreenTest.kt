package app.parking.screen

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The vehicle card shows the vehicle and its service schedule, opens the mileage's editing, moves it to the archive (once confirmed) and back, and opens its service history; its photos open the gallery and their editor. */
@RunWith(RobolectricTestRunner::class)
class VehicleCardScreenTest {
    companion object {
        @ClassRule @JvmField
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theCardArchivesTheVehicleAndOpensItsHistory() {
        garage.signIn(standIn)
        val histories = mutableListOf<String>()
        val mileages = mutableListOf<String>()
        val viewModel = VehicleItemViewModel(SavedStateHandle(mapOf("id" to "v-101")))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            ServiceScreen({}, {}, {}, { _, _ -> }, {}, {}, { VehicleItem("v-101") }, {}, { histories += it }, { mileages += it }, viewModel)
        }
        waitForText("Kia Rio")
        compose.onNodeWithText("Интервал ТО").assertExists()
        compose.onNodeWithText("Рекомендации: Заменить щётки стеклоочистителя").assertExists()
        // The mileage opens its editing for the vehicle's VIN.
        compose.onNodeWithText("Пробег:", substring = true).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf("XWEPH81ABK0001234"), mileages)

        // Archiving asks first: «Не надо» keeps the vehicle, «Архивировать» archives it.
        compose.onNodeWithText("Перенести в архив").performScrollTo().performClick()
        waitForText("Архивировать автомобиль")
        compose.onNodeWithText("Не надо").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Архивировать автомобиль").assertDoesNotExist()
        compose.onNodeWithText("Перенести в архив").performScrollTo().performClick()
        waitForText("Архивировать")
        compose.onNodeWithText("Архивировать").performClick()
        waitForText("Вернуть из архива")
        compose.onNodeWithText("Данная техника находится в архиве").assertExists()
        compose.onNodeWithText("Вернуть из архива").performScrollTo().performClick()
        waitForText("Перенести в архив")

        // The history tap goes through the view model, which passes one event a second (BaseViewModel.throttleEvent).
        Thread.sleep(1100)
        compose.onNodeWithText("История обслуживания").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf("XWEPH81ABK0001234"), histories)
    }

    /** The photos: a tapped one opens the gallery at it, the heading's icon their editor for the vehicle. */
    @Test
    fun theCardsPhotosOpenTheGalleryAndTheirEditor() {
        garage.signIn(standIn)
        val editing = mutableListOf<String>()
        val galleries = mutableListOf<Pair<List<String>, Int>>()
        val viewModel = VehicleItemViewModel(SavedStateHandle(mapOf("id" to "v-102")))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            ServiceScreen({}, {}, { editing += it }, { images, index -> galleries += images.toList() to index }, {}, {}, { VehicleItem("v-102") }, {}, {}, {}, viewModel)
        }
        waitForText("Фотографии")
        val photos = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()))
        compose.waitUntil(60_000) { photos.fetchSemanticsNodes().size == 2 }
        // The row scrolls sideways inside the card: its photo is tapped through its click action.
        photos[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(listOf(standIn.server.url + "/images/photo-1.png", standIn.server.url + "/images/photo-2.png"), galleries.single().first)
        assertEquals(1, galleries.single().second)
        // The view model passes one event a second (BaseViewModel.throttleEvent): the icon is tapped until its event passes.
        compose.waitUntil(60_000) { compose.onNodeWithContentDescription("Добавить фото").performScrollTo().performClick(); compose.waitForIdle(); editing.isNotEmpty() }
        assertEquals(listOf("v-102"), editing)
    }

    /** The parking block (app.vehicle2.VehicleParking): the place and the paid period; its tooltip waits for the icon's tap. */
    @Test
    fun theCardShowsItsParkingPlace() {
        garage.signIn(standIn)
        val viewModel = VehicleItemViewModel(SavedStateHandle(mapOf("id" to "v-102")))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            ServiceScreen({}, {}, {}, { _, _ -> }, {}, {}, { VehicleItem("v-102") }, {}, {}, {}, viewModel)
        }
        waitForText("B-12")
        compose.onNodeWithText("до 01.09.2025").assertExists()
        compose.onNodeWithText("Оплачен полностью").assertDoesNotExist()
    }
}
