package messages

import android.content.Context
import android.widget.Toast

/** Where the player screen's texts come from, and where a message to the user shows (a toast). */
class StringProvider(@JvmField val context: Context) {
    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
