package migrations

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Migration of data from an older version, run in the activity's scope. Its dialog state holds
 * the dialog to show while a migration asks the user something: none is known in this version,
 * so it stays null.
 */
class MigrationController(private val activity: Activity, private val scope: CoroutineScope) {
    private val dialog = MutableStateFlow<Any?>(null)
    val dialogState: StateFlow<Any?> = dialog
}
