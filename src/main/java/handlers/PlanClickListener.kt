package handlers

import android.view.View
import app.subscription.plan.PlanItem
import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView

/**
 * A tap on a plan selects it and tells the view's item listener.
 */
class PlanClickListener(private val view: SubscriptionPlansView, private val plan: PlanItem) : View.OnClickListener {
    override fun onClick(v: View) {
        view.setSelectedPlan(plan)
        view.onItemClickListener?.invoke(plan)
    }
}
