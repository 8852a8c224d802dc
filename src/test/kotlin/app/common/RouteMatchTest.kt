package app.common

import app.profile.Profile
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The splash screen tells which screen a back-stack route belongs to with isSameClass. */
class RouteMatchTest {

    @Test
    fun aRouteMatchesItsClassWhateverItsArguments() {
        assertTrue(Profile.Companion.isSameClass("app.profile.Profile?showBack={showBack}"))
        assertTrue(Profile(true).isSameClass("app.profile.Profile"))
        assertFalse(Profile.Companion.isSameClass("app.profile.ProfileSettings"))
    }
}
