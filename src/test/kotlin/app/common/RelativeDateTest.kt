package app.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The bonus history labels a transaction's day without the year when it falls in this year. */
@RunWith(RobolectricTestRunner::class)
class RelativeDateTest {

    @Test
    fun onlyOtherYearsShowTheYear() {
        val year = Calendar.getInstance()[Calendar.YEAR]
        assertFalse("15.06.$year".formatRelativeDate().contains("$year"))
        assertTrue("15.06.${year - 2}".formatRelativeDate().contains("${year - 2}"))
    }
}
