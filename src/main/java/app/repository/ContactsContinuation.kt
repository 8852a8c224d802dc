/*
 * Returns one page of the profile's contacts. When forceRefresh is set or the cache is empty, it
 * first loads the contacts into repository.cachedItems. label tracks progress: 0 is the first run,
 * and 1 means the load suspended and this object was resumed with the loaded list. After either
 * path, the cached list is filtered by query and cut to at most 20 items, starting at limit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.domain.Contact
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "ru.zennetix.data.ProfileRepositoryImpl\$getContacts\$2", f = "ProfileRepositoryImpl.kt", l = [276], m = "invokeSuspend")
internal class ContactsContinuation(
    private val forceRefresh: Boolean,
    private val repository: ProfileRepositoryImpl,
    private val query: String?,
    private val limit: Int,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ContactsContinuation(forceRefresh, repository, query, limit, completion) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
        (create(p1, p2) as ContactsContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // When the cache is filled and no refresh is forced, nothing is loaded and the
                // cached list is used as it is.
                if (forceRefresh || repository.cachedItems.isEmpty()) {
                    label = 1
                    // If loading suspends, this continuation is resumed later with the loaded list
                    val loaded = suspend {
                        withContext(Ua.W_2.c) {
                            repository.loadAllContacts()
                        }
                    }.startCoroutineUninterceptedOrReturn(this as Continuation<List<Contact>>)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    repository.cachedItems = loaded as List<Contact>
                }
            }
            // getOrThrow rethrows a failed load to the caller and leaves the old cache in place.
            1 -> repository.cachedItems = result.getOrThrow() as List<Contact>
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val filtered = if (query == null) {
            repository.cachedItems
        } else {
            // Name matches ignore case; phone matches are plain, case-sensitive substring matches.
            repository.cachedItems.filter { item -> item.name.contains(query, ignoreCase = true) || item.phone.contains(query) }
        }
        // limit is the start offset and must not exceed the filtered size. With 45 matches, limit
        // 20 gives items 20 to 39 and limit 40 gives items 40 to 44.
        return filtered.subList(limit, minOf(limit + 20, filtered.size))
    }
}
