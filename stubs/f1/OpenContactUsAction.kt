// Stands in for the name the sources give androidx.navigation.ActionOnlyNavDirections (an action
// that carries no arguments), with the parameter name the callers pass (resId). The library class
// is final, so this hands actionId and arguments on to one.
package f1

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OpenContactUsAction(resId: Int) : NavDirections {
    private val directions = ActionOnlyNavDirections(resId)

    override val actionId: Int
        get() = directions.actionId

    override val arguments: Bundle
        get() = directions.arguments

    override fun equals(other: Any?): Boolean =
        other is OpenContactUsAction && other.directions == directions

    override fun hashCode(): Int = directions.hashCode()

    override fun toString(): String = "OpenContactUsAction(actionId=$actionId)"
}
