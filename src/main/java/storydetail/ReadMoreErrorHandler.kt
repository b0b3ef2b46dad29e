/*
 * Error callback passing the throwable and a handleReadMore message to fl.a_2.a.d.
 */
package storydetail


object ReadMoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fl.a_2.a.d(e, "handleReadMore: story error = ${e.message}")
    }
}
