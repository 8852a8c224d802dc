/*
 * Holds one private accept flag that outside code cannot read directly.
 */
package app.model

data class SaveFirebaseTokenResponse(
    private val accept: Boolean
)
