package ui.main

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.domain.InitPaymentUseCase
import app.domain.PaymentRequest
import app.repository.BroadcastRegistry
import app.repository.PaymentCardRepositoryImpl
import content.ContentTest
import content.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import ru.zennetix.ui.main.AppActivity
import stubs.server.Area
import java.util.concurrent.CopyOnWriteArrayList
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A payment's status is confirmed on return: AppActivity's checkPaymentStatus reaches its view model (MainViewModel). */
class PaymentStatusTest : ContentTest() {
    private val asked = CopyOnWriteArrayList<String>()

    /** The shared registry may still hold other tests' view models, never cleared, which the check counts as handlers. */
    @Before
    fun freshRegistry() { BroadcastRegistry.instance = null }

    private fun newOrder(): String {
        (standIn.server.areas as MutableList<Area>).add(0, Area { call -> call.path.takeIf { it.endsWith("/status") }?.let(asked::add); false })
        val card = runBlocking { (PaymentCardRepositoryImpl.instance ?: PaymentCardRepositoryImpl()).getPaymentMethods() }.first()
        val request = runBlocking { InitPaymentUseCase().initPayment(card, 500 * 100, "Пополнение бонусов") }
        return (request as PaymentRequest.WebPaymentRequest).orderNumber
    }

    /** Lets the main looper's clock pass the poll's delays (about 3 s) while answers come back. */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun onReturnTheActivityAsksTheOrdersStatusOnce() {
        val order = newOrder()
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            scenario.onActivity { ViewModelProvider(it)[MainViewModel::class.java]; it.checkPaymentStatus(order) }
            waitUntil { asked.isNotEmpty() }
            settle()
            // The stand-in answers unpaid: any answer ends the poll.
            assertEquals(1, asked.count { it.endsWith("/$order/status") })
        }
    }

    @Test
    fun aPaymentScreenThatHandlesTheCheckItselfKeepsTheActivityOut() {
        val order = newOrder()
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            scenario.onActivity {
                ViewModelProvider(it)[MainViewModel::class.java]
                // A second handler of the broadcast, as a payment screen's view model registers.
                val other = MainViewModel()
                it.checkPaymentStatus(order)
                settle()
                other.paymentChecker.unregisterAll(other)
            }
            assertEquals(emptyList<String>(), asked.toList())
        }
    }
}
