package app.importing

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The player's song picker: a pick result (an Intent) goes to pickResultAction once the presenter
 * has set it; a result that comes before that waits in pendingImport.
 */
class ImportHelper(@JvmField val fragment: Fragment) {
    @JvmField var pendingImport: Intent? = null
    @JvmField var pickResultAction: ((Intent) -> Unit)? = null
    @JvmField val launcher = PickLauncher(fragment, this)
}

/** Builds the picker Intents and hands a returned result on to the presenter. */
class PickLauncher(@JvmField val fragment: Fragment, private val helper: ImportHelper) {
    @JvmField val fallback = FallbackAction(fragment)

    /** A picker for audio and video with this action, or null when no app handles it. */
    fun createPickIntent(action: String): Intent? {
        val intent = Intent(action)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/*", "video/*"))
        return if (intent.resolveActivity(fragment.requireContext().packageManager) != null) intent else null
    }

    fun process(intent: Intent) {
        val action = helper.pickResultAction
        if (action != null) action(intent) else helper.pendingImport = intent
    }
}

/** No app can pick a file: the user is told so. */
class FallbackAction(private val fragment: Fragment) {
    operator fun invoke() {
        android.widget.Toast.makeText(fragment.requireContext(), com.gardalix.talnevia.R.string.player_no_picker, android.widget.Toast.LENGTH_LONG).show()
    }
}
