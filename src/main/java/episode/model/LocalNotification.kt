/*
 * Holds a notification's id, title and body text, the episode and story ids it refers to, and an
 * Int order, with equality and hash computed over all six values.
 */
package episode.model

class LocalNotification (val id: kotlin.String,
                         @JvmField
                         val body: kotlin.String,
                         @JvmField
                         val title: kotlin.String,
                         @JvmField
                         val episodeId: kotlin.String,
                         @JvmField
                         val storyId: kotlin.String,
                         val order: Int)
{
    public override fun toString(): kotlin.String {
        return "LocalNotification(id=" + id + ", body=" + body + ", title=" + title + ", episodeId=" + episodeId + ", storyId=" + storyId + ", order=" + order + ")"
    }

    /**
     * Every field is checked, so two notifications sharing an id but differing in order or text
     * are unequal.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is LocalNotification)
            return false
        val tmpOther: episode.model.LocalNotification = other as episode.model.LocalNotification
        if (!(this.id == tmpOther.id))
            return false
        if (!(this.body == tmpOther.body))
            return false
        if (!(this.title == tmpOther.title))
            return false
        if (!(this.episodeId == tmpOther.episodeId))
            return false
        if (!(this.storyId == tmpOther.storyId))
            return false
        if (!(this.order == tmpOther.order))
            return false
        return true
    }

    /**
     * order.hashCode() is the Int itself, so the last step adds order unchanged.
     */
    public override fun hashCode(): kotlin.Int {
        val PRIME: kotlin.Int = 31
        var result: kotlin.Int = this.id.hashCode()
        result = result * PRIME + this.body.hashCode()
        result = result * PRIME + this.title.hashCode()
        result = result * PRIME + this.episodeId.hashCode()
        result = result * PRIME + this.storyId.hashCode()
        result = result * PRIME + this.order.hashCode()
        return result
    }

}
