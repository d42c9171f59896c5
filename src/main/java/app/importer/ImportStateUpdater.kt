/*
 * Publishes a non-null imported file into Compose state and sets loading, or lowers loading after
 * a delay.
 */
package app.importer

import app.info.AdjustInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ImportStateUpdater(
    private val file: AdjustInfo?,
    private val loading: MutableState<Boolean>,
    private val importedFile: MutableState<AdjustInfo>
) {

    suspend fun update() {
        if (file != null) {
            importedFile.value = file
            loading.value = true
        } else {
            // The loading flag is cleared only after this one-second wait.
            delay(1000)
            loading.value = false
        }
    }
}
