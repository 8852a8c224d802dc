package spay.sdk.internal

import spay.sdk.RedirectActivity

/**
 * Authorizers that cannot handle the activity are never called, and each one tried is asked for
 * full-emission authorization.
 */
class AuthChain {

    /**
     * Asks every authorizer that can handle [activity] in turn and returns the first
     * authorized result; when none succeeds, the last tried result is not returned.
     */
    suspend fun authorize(chain: List<Authorizer>, activity: RedirectActivity): AuthResult {
        chain.forEach { authorizer ->
            if (authorizer.canHandle(activity)) {
                val result = authorizer.authorize(activity, Authorizer.AuthType.AUTH_FOR_FULL_EMISSION)
                if (result.isAuthorized) {
                    return result
                }
            }
        }

        // Also reached for an empty chain or when no authorizer can handle the activity.
        return NotAuthorized()
    }
}
