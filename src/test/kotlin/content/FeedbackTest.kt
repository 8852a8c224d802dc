package content

import app.domain.FeedbackDataLoader
import app.repository.FeedbackRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Q2: the feedback screen's categories, and a report sent with the chosen path; an empty one is refused. */
class FeedbackTest : ContentTest() {
    @Test
    fun aReportGoesWithItsCategoryAndAnEmptyOneIsRefused() = runBlocking {
        val data = FeedbackDataLoader().load()!!
        assertEquals("Тема обращения", data.title)
        assertEquals(listOf("Приложение", "Сервис", "Продажи"), data.feedbackCategoryData!!.children.map { it.value })

        val repository = FeedbackRepositoryImpl.getInstance()
        repository.saveSettings("Тема обращения -> Сервис", "Долго ждал выдачи автомобиля", emptyList())
        val sent = content.notes.single()
        assertEquals("Тема обращения -> Сервис", sent.get("theme").asString)

        val refused = runCatching { repository.saveSettings(null, " ", emptyList()) }.exceptionOrNull()
        assertEquals("Опишите проблему", refused?.message)
    }
}
