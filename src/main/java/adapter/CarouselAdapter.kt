/*
 * Binds a fixed list of carousel items to pages by position, so there are exactly as many pages as
 * items. Each bind loads the item's animation, sets it to repeat without end, starts it, and fills
 * the two text views.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.veltelio.after11pm.R
import model.CarouselItem

/**
 * Pages of the subscription carousel (ViewPager2): each shows its looping animation, title and
 * description.
 */
class CarouselAdapter(private val items: List<CarouselItem>) : RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val animationView: LottieAnimationView = view.findViewById(R.id.animationView)
        val titleView: TextView = view.findViewById(R.id.titleView)
        val descriptionView: TextView = view.findViewById(R.id.descriptionView)
    }

    /**
     * With attachToRoot false, the RecyclerView adds the inflated view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.v_subscription_carousel_item, parent, false))

    /**
     * This runs again whenever a recycled page is given a new position. setAnimation then replaces
     * the previous item's animation before playAnimation restarts it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.animationView.setAnimation(item.rawRes)
        holder.animationView.repeatCount = LottieDrawable.INFINITE
        holder.animationView.playAnimation()
        holder.titleView.text = item.title
        holder.descriptionView.text = item.description
    }

    override fun getItemCount(): Int = items.size
}
