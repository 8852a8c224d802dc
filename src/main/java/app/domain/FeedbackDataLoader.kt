/*
 * Fetches the session user and the feedback category tree at the same time, then builds
 * FeedbackData, or returns null when no root category arrives. Users with isDeptOne always get the
 * full tree; otherwise a sole "Клиент" child is preselected and its children are offered instead.
 */
package app.domain

import app.repository.FeedbackRepositoryImpl
import app.repository.SessionRepository
import app.domain.SplashRepository
import app.model.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads what the feedback screen needs: the client (from the session) and the category tree.
 */
class FeedbackDataLoader {
    /**
     * As a getter, it reads the shared instance on every access and throws if it is unset at that
     * moment.
     */
    private val sessionRepository: SessionRepository get() = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check SessionRepository init method calls before using it")
    private val splashRepository: SplashRepository = FeedbackRepositoryImpl.getInstance()


    /**
     * Both async calls are children of coroutineScope, so a failure in either cancels the other
     * and is thrown from load.
     */
    suspend fun load(): FeedbackData? = coroutineScope {
        val userDeferred = async {
            sessionRepository.fetchAuthToken(true)
        }

        val categoryDeferred = async {
            splashRepository.clearCache()
        }

        val user: User = userDeferred.await()
        val rootCategory = categoryDeferred.await()

        val categoryData = rootCategory?.let { category ->
            val typeTitle = category.childrenType

            val (defaultSelected, populatedChildren) = when {
                user.isDeptOne -> null to category
                // A lone "Клиент" category is preselected and its own children are shown directly
                category.children.size == 1 && category.children[0].value == "Клиент" -> {
                    // Example: a root whose only child is "Клиент" with children A and B gives
                    // selections ["Клиент"] and options A and B. The subtype label is that child's
                    // childrenType, or "" if it is null, while the title stays the root's
                    // childrenType.
                    listOf(category.children[0].value) to
                            FeedbackCategoryData(
                                category.children[0].childrenType.orEmpty(),
                                category.children[0].children,
                            )
                }

                else -> null to category
            }

            FeedbackData(
                title = typeTitle,
                selections = defaultSelected,
                feedbackCategoryData = populatedChildren
            )
        }

        categoryData
    }
}
