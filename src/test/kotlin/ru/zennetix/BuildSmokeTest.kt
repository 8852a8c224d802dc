/*
 * Checks under Robolectric that the app's resources load and that the StringPreference delegate
 * writes a string into a private preferences file and drops the key again when set to null.
 */
package ru.zennetix

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.StringPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build runs first-commit code under Robolectric with the app's resources. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    /**
     * Delegated property backed by the "smoke" preferences file under the key "token": each read
     * and write of token goes through StringPreference's getter and setter, so the assertions see
     * the stored value and not a field.
     */
    private var token: String? by StringPreference(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("smoke", Context.MODE_PRIVATE), "token")

    @Test
    fun preferenceDelegateKeepsAndRemovesAValue() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Zennetix", context.getString(R.string.app_name))
        token = "abc"
        assertEquals("abc", token)
        token = null
        // The file is read directly, not through the delegate, so this proves that null removes
        // the key instead of storing some other value.
        assertFalse(context.getSharedPreferences("smoke", Context.MODE_PRIVATE).contains("token"))
    }
}
