/*
 * Loads every phone row from the device's contacts provider, ordered case-insensitively by display
 * name, and turns each into a Contact with a digits-only phone, a company and a photo URI.
 * Companies are fetched first, keyed by raw contact id, and looked up for each row. The scan stops
 * early if the scope is cancelled. The result is deduplicated by normalized phone.
 */
package app.repository

import android.provider.ContactsContract
import app.common.LazyDependencies
import app.common.digitsOnly
import app.domain.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class LoadAllContactsContinuation(
    private val repository: ProfileRepositoryImpl
) :
    suspend CoroutineScope.() -> List<Contact> {

    /**
     * These raw column names serve both as the projection and for index lookups, so they must
     * match the provider's columns or getColumnIndexOrThrow throws.
     */
    val idColumnName = "_id"
    val phoneNumberColumnName = "data1"
    val contactId = "raw_contact_id"
    val displayName = "display_name"
    val photoUri = "photo_uri"

    override suspend operator fun invoke(scope: CoroutineScope): List<Contact> {
        val projections: Array<String> =
            arrayOf(idColumnName, phoneNumberColumnName, contactId, displayName, photoUri)
        val contacts = mutableListOf<Contact>()

        //company by raw contact id
        val companies = coroutineScope(LoadContactCompaniesLambda(repository, null))

        //contact phone number, id
        val cr = repository.app.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projections,
            null, null, "lower($displayName) ASC"
        ) ?: return contacts

        // use closes the cursor even when a column lookup throws or the loop exits early.
        cr.use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow(idColumnName)
            val nameIndex = cursor.getColumnIndexOrThrow(displayName)
            val contactIdIndex = cursor.getColumnIndexOrThrow(contactId)
            // Phone.NUMBER names the same "data1" column already requested through
            // phoneNumberColumnName.
            val numberIndex =
                cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val photoIndex = cursor.getColumnIndexOrThrow(
                photoUri
            )
            // Cancellation only ends the scan; contacts gathered so far are still deduplicated and
            // returned.
            while (cursor.moveToNext() && scope.isActive) {
                val phoneNumberNormalized = cursor.getString(numberIndex).digitsOnly()
                val contactIdLong = cursor.getLong(contactIdIndex)
                // only numbers that pass the shared check are kept
                if (LazyDependencies.fourthDependency.value
                        .c(phoneNumberNormalized)
                ) {
                    // The company is keyed by raw_contact_id, not by the _id of the phone row.
                    contacts.add(
                        Contact(
                            id = cursor.getLong(idIndex),
                            name = cursor.getString(nameIndex),
                            phone = phoneNumberNormalized,
                            company = companies[contactIdLong],
                            photoUri = cursor.getString(photoIndex)
                        )
                    )
                }
            }
        }
        // distinctBy keeps the first occurrence, so if two rows normalize to the same phone, only
        // the earlier one in name order remains.
        return contacts.distinctBy { it.phone }
    }
}
