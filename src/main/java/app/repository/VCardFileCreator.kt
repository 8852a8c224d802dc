/*
 * Writes one contact as a vCard 3.0 text into contact.vcf in the app's files directory and returns
 * that File. Every call reuses the same path, and optional fields appear only when non-null.
 */
package app.repository

import android.util.Base64
import app.common.Contact
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Date

suspend fun EmployeeRepositoryImpl.createVCardFile(contact: Contact) = contact.run {
    var file = File(app.filesDir, "contact.vcf")

    if (!file.exists()) {
        // Reached only when the file was absent, so a false result means it could not be created.
        file = if (file.createNewFile()) file else throw IllegalStateException("Не удалось создать файл")
    }

    // FileWriter without append truncates, so earlier contacts are overwritten.
    val writer = BufferedWriter(FileWriter(file))
    val revTime = EmployeeRepositoryImpl.cacheLazy.value.format(Date())

    writer.write("BEGIN:VCARD\n")
    writer.write("VERSION:3.0\n")
    writer.write("REV:$revTime\n")
    writer.write("FN:$name\n")
    org?.let { writer.write("ORG:$it\n") }
    title?.let { writer.write("TITLE:$it\n") }
    emails?.let { writer.write("EMAIL;TYPE=INTERNET:$it\n") }
    mobile?.let { writer.write("TEL;TYPE=mobile,work,pref,voice:$it\n") }
    // Always written, with an empty value when phones is null; each comma becomes p.
    writer.write("TEL;TYPE=work,voice:${phones?.replace(",", "p") ?: ""}\n")
    urls?.let { writer.write("URL:$it\n") }
    icon?.let { icon ->
        writer.write("PHOTO;ENCODING=BASE64;TYPE=PNG:${
                Base64.encodeToString(
                        icon,
                        Base64.NO_WRAP
                )
        }\n")
    }
    writer.write("END:VCARD")

    writer.flush()
    writer.close()

    file
}
