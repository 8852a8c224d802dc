package app.domain

import app.repository.SessionRepository
import app.domain.SplashRepository
import app.model.User
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * repository must hold a SessionRepository as first and a SplashRepository as second. The casts
 * below throw ClassCastException for any other pairing.
 */
class FeedbackDataLoader(
    private val repository: WindowInsetsHolder<*>
) {

    /**
     * Both fetches run concurrently. If either throws, coroutineScope cancels the other and
     * rethrows. The result is null only when clearCache yields no root category.
     */
    suspend fun getFeedbackData(): FeedbackData? = coroutineScope {
        val userDeferred = async {
            (repository.first as SessionRepository).fetchAuthToken(refresh = true)
        }

        val categoryDeferred = async {
            (repository.second as SplashRepository).clearCache()
        }

        val user: User = userDeferred.await()
        val rootCategory = categoryDeferred.await()

        val categoryData = rootCategory?.let { category ->
            val typeTitle = category.childrenType

            val (defaultSelected, populatedChildren) = when {
                // This branch is checked first, so isDeptOne users always get the whole tree with
                // nothing preselected, even with a lone "Клиент" child.
                user.isDeptOne() -> null to category
                // A lone "Клиент" category is preselected and its own children are shown directly
                category.children.size == 1 && category.children[0].value == "Клиент" -> {
                    listOf(category.children[0].value) to
                            FeedbackCategoryData(
                                category.children[0].childrenType.orEmpty(),
                                category.children[0].children,
                            )
                }

                else -> null to category
            }

            FeedbackData(
                typeTitle = typeTitle,
                defaultSelected = defaultSelected,
                children = populatedChildren
            )
        }

        categoryData
    }
}
