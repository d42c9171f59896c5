package app.ui.compose2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Role 5 of SemanticsLambda type 0 is Role.Image; Role's setter has a mangled JVM name. */
object SemanticsRoles {
    @JvmStatic
    fun setImageRole(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Image
    }
}
