package app.settings.actions

import android.widget.Toast
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment

/**
 * The confirmation toast appears only when the fragment has a context; otherwise nothing happens.
 */
class DevelopersResetStoriesToastAction(val fragment: DevelopersMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { context ->
            Toast.makeText(context, "Stories progress was reset", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
