/*
 * A title and body pair, compared and hashed by value.
 */
package episode.model

class SubItemDetails(val title: kotlin.String, val body: kotlin.String) {
    public override fun toString(): kotlin.String {
        return "SubItemDetails(title=" + title + ", body=" + body + ")"
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is SubItemDetails)
            return false
        val tmpOther: episode.model.SubItemDetails = other as episode.model.SubItemDetails
        if (!(this.title == tmpOther.title))
            return false
        if (!(this.body == tmpOther.body))
            return false
        return true
    }

    /**
     * Order matters: title "x" with body "y" gives 120 * 31 + 121 = 3841, while the swapped pair
     * gives 121 * 31 + 120 = 3871.
     */
    public override fun hashCode(): kotlin.Int {
        val PRIME: kotlin.Int = 31
        var result: kotlin.Int = this.title.hashCode()
        result = result * PRIME + this.body.hashCode()
        return result
    }
}
