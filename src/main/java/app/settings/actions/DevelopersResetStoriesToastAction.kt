/*
 * Shows a short toast saying story progress was reset, built on what fragment.k() returns. If that
 * is null, no toast appears.
 */
package app.settings.actions

import android.widget.Toast
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment

class DevelopersResetStoriesToastAction(val fragment: DevelopersMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.k()?.let { context ->
            Toast.makeText(context, "Stories progress was reset", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
