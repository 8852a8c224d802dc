/*
 * Checks how execute maps the outcome of a block. A DisplayedException gives an error carrying its
 * text, and an UnauthorizedException gives an unauthorized error with the default text. A
 * CancellationException gives an empty result, and a returned value gives a success carrying it.
 */
package app.common

import api.response.UnauthorizedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** execute turns what a request ends with into the result every screen branches on. */
@RunWith(RobolectricTestRunner::class)
class RequestResultTest {

    @Test
    fun errorsCarryTheServerTextOrAGeneralOne() = runBlocking {
        val server = execute<Unit> { throw DisplayedException("Не найден шлагбаум") } as RequestResult.ErrorResult
        assertEquals("Не найден шлагбаум", server.text)
        assertFalse(server.unauthorized)

        // An expired session is flagged as unauthorized and carries DEFAULT_ERROR_TEXT.
        val expired = execute<Unit> { throw UnauthorizedException() } as RequestResult.ErrorResult
        assertTrue(expired.unauthorized)
        assertEquals(DEFAULT_ERROR_TEXT, expired.text)
    }

    @Test
    fun cancellationIsEmptyAndAValueIsSuccess() = runBlocking {
        assertTrue(execute<Unit> { throw CancellationException("left the screen") } is RequestResult.EmptyResult)
        assertEquals(listOf(1, 2), (execute { listOf(1, 2) } as RequestResult.SuccessResult).data)
    }
}
