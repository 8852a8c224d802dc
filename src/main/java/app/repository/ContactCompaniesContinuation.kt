/*
 * Reads company names from the device's contacts through the app held by SessionRepository. It
 * queries the ContactsContract data rows of the organization type and maps each raw contact id to
 * its data1 value, which is the company field. invoke builds a fresh instance holding the
 * CoroutineScope and runs invokeSuspend at once. invokeSuspend never suspends and returns the
 * finished map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import android.provider.ContactsContract

@DebugMetadata(c = "ru.zennetix.data.ProfileRepositoryImpl\$getContactCompanies\$2", f = "ProfileRepositoryImpl.kt", l = [], m = "invokeSuspend")
internal class ContactCompaniesContinuation(
    private val repository: SessionRepository,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    private var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = ContactCompaniesContinuation(repository, completion)
        continuation.value = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
        (create(p1, p2) as ContactCompaniesContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope = this.value as CoroutineScope
        // Only raw_contact_id and data1 are requested. A null cursor gives an empty map.
        val contactsCursor = repository.app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, arrayOf("raw_contact_id", "data1"), "mimetype = ?", arrayOf("vnd.android.cursor.item/organization"), null)
        return if (contactsCursor == null) {
            emptyMap<Long, String>()
        } else {
            contactsCursor.use { cursor -> 
                val map = LinkedHashMap<Long, String>()
                // Stops early when the scope is no longer active and returns what has been
                // collected so far; use closes the cursor in either case.
                while (cursor.moveToNext() && coroutineScope.isActive) {
                    val getColumnIndexOrThrow = contactsCursor.getColumnIndexOrThrow("data1")
                    val key = if (cursor.isNull(getColumnIndexOrThrow)) null else cursor.getString(getColumnIndexOrThrow)
                    // Rows with a null company are skipped. A later row with the same raw contact
                    // id replaces the earlier name in the map.
                    if (key != null) {
                        map.put(cursor.getLong(cursor.getColumnIndexOrThrow("raw_contact_id")), key)
                    }
                }
                map
            }
        }
    }
}
