/*
 * Holds a transition's Int type and destination id, an enum of transition kinds, value equality on
 * both fields, and a toString that renders the type through ThrowableUtils.nameOf.
 */
package episode.model

import ai.ThrowableUtils
import types.TypeCodes

class NavigationTransitionItem(val navigationType: Int, val destinationId: kotlin.String) {

    /** The kinds of transition, in the order of the API's transition types (navigationType is the position plus one). */
    enum class Type { Unknown, Internal, Global, Success, Fail }

    public override fun toString(): kotlin.String {
        return "NavigationTransitionItem(navigationType=" + ThrowableUtils.nameOf(navigationType) + ", destinationId=" + destinationId + ")"
    }

    /**
     * Compares the raw navigationType Int, not a Type value.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is NavigationTransitionItem)
            return false
        val tmpOther: episode.model.NavigationTransitionItem = other as episode.model.NavigationTransitionItem
        if (!(this.navigationType == tmpOther.navigationType))
            return false
        if (!(this.destinationId == tmpOther.destinationId))
            return false
        return true
    }

    public override fun hashCode(): kotlin.Int {
        val PRIME: kotlin.Int = 31
        // Seeds the hash from TypeCodes.hashCodeOf(navigationType), so equal type ints must give
        // equal results there for hash and equals to agree.
        var result: kotlin.Int = TypeCodes.hashCodeOf(this.navigationType)
        result = result * PRIME + this.destinationId.hashCode()
        return result
    }
}
