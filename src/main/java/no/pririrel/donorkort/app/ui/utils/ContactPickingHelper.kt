/*
 * Opens the system picker limited to phone-number entries and reads back the chosen entry's name
 * and number. The caller starts the pick with its own request code, then passes the returned
 * Intent to handlePickContactResult, which queries that single row.
 */
package no.pririrel.donorkort.app.ui.utils

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract

class ContactPickingHelper(private val activity: Activity) {

    fun pickContact(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK)
            .setDataAndType(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            )
        activity.startActivityForResult(intent, requestCode)
    }

    fun handlePickContactResult(intent: Intent?): Contact? {
        val resolver = activity.contentResolver
        var contact: Contact? = null
        intent?.data?.let { uri ->
            resolver.query(
                uri,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null, null, null
            )
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Columns are read by position, so 0 and 1 must match the projection order
                        // above. Only the first row is used. Null comes back when the intent, its
                        // data, the query result or the cursor is empty.
                        contact = Contact(cursor.getString(0), cursor.getString(1))
                    }
                }
        }
        return contact
    }

    data class Contact(val name: String, val phone: String)
}
