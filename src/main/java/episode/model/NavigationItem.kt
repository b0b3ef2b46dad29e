/*
 * Pairs an id with an ordered list of transitions and compares both by value.
 */
package episode.model

/**
 * A navigation item containing its transition options.
 * */
class NavigationItem(val id: kotlin.String,
                     val transitions : List<NavigationTransitionItem>) {
    public override fun toString(): kotlin.String {
        return "NavigationItem(id=" + id + ", transitions=" + transitions + ")"
    }

    /**
     * Lists compare element by element through NavigationTransitionItem.equals, so the same
     * transitions in another order make two items unequal.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is NavigationItem)
            return false
        val tmpOther: episode.model.NavigationItem = other as episode.model.NavigationItem
        if (!(this.id == tmpOther.id))
            return false
        if (!(this.transitions == tmpOther.transitions))
            return false
        return true
    }

    /**
     * List.hashCode is order-sensitive as well, which keeps the hash consistent with this
     * equality.
     */
    public override fun hashCode(): kotlin.Int {
        val PRIME: kotlin.Int = 31
        var result: kotlin.Int = this.id.hashCode()
        result = result * PRIME + this.transitions.hashCode()
        return result
    }
}
