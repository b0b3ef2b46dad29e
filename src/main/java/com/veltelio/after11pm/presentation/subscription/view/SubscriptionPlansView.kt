/*
 * Lays plan cards out in one horizontal row and tracks the selected plan. setItems inflates a card
 * per plan, keeps its binding in planViews at the same index as the plan in plans, and links each
 * card into a packed ConstraintLayout chain with a fixed-width spacer between neighbours.
 * setSelectedPlan uses that shared index to toggle the cards' selected state.
 */
package com.veltelio.after11pm.presentation.subscription.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.viewbinding.ViewBindings
import app.ui.binding.EmptyStateBinding
import com.veltelio.after11pm.R
import handlers.PlanClickListener
import app.subscription.plan.PlanItem

class SubscriptionPlansView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Kept in step with planViews: the binding at index i shows plans[i], which setSelectedPlan
     * relies on.
     */
    private val plans = arrayListOf<PlanItem>()
    private val planViews = arrayListOf<EmptyStateBinding>()
    /**
     * Set only by setSelectedPlan, and only for a plan found in plans.
     */
    private var selectedPlan: PlanItem? = null
    internal var onItemClickListener: ((PlanItem) -> Unit)? = null

    /**
     * Both lists are cleared before they are refilled, so their indices match again, and the cards
     * are added to this layout in list order.
     */
    fun setItems(items: List<PlanItem>) {
        planViews.clear()
        plans.clear()
        plans.addAll(items)
        for (index in plans.indices) {
            val planItem = plans[index]

            // The inflated card is not attached here; addView below attaches it once it has an id.
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.v_subscription_item,
                this,
                false
            )
            // All three text views are required, and a missing one throws with its resource name
            // in the message.
            val tvPrice = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_price)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_price))
                )
            val tvPricingName = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_pricing_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_pricing_name))
                )
            val tvSubscriptionLabel = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_subscription_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.tv_subscription_label))
                )
            val binding = EmptyStateBinding(
                itemView as ConstraintLayout,
                tvPrice,
                tvPricingName,
                tvSubscriptionLabel
            )
            planViews.add(binding)

            // Each item view gets a generated id, so no item shares the parent id. The constraint
            // calls below address items through that id.
            binding.mainLayout.id = View.generateViewId()
            addView(binding.mainLayout)
            // Cloning picks up the constraints of every view added so far, so each pass adds to
            // the earlier links, and applyTo writes them back at the end of the pass.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // The first card starts the chain at the parent start, and the packed style keeps the
            // cards and spacers together as one group.
            if (index == 0) {
                constraintSet.connect(binding.mainLayout.id, START, id, START)
                constraintSet.setHorizontalChainStyle(binding.mainLayout.id, ConstraintSet.CHAIN_PACKED)
                if (index == plans.lastIndex) {
                    constraintSet.connect(binding.mainLayout.id, END, id, END)
                }
            } else {
                val viewId: Int
                val nextId: Int
                when {
                    // The last item ties its end to the parent end, closing the chain (a lone item
                    // does so above). Middle items leave their end to the next iteration.
                    index == plans.lastIndex -> {
                        // With plans A, B and C, the pass for B links A, a spacer and B, and the
                        // pass for C links B, a spacer and C and ends C at the parent, giving
                        // parent, A, S, B, S, C, parent.
                        viewId = planViews[index - 1].mainLayout.id
                        nextId = binding.mainLayout.id
                        // Spacer view placed between the previous and the current plan
                        val barrier = View(context)
                        barrier.id = View.generateViewId()
                        addView(barrier)
                        // The spacer is spacing_sm wide, and its height of 0 with top and bottom
                        // tied to the parent makes it as tall as the parent.
                        constraintSet.constrainWidth(barrier.id, resources.getDimension(R.dimen.spacing_sm).toInt())
                        constraintSet.constrainHeight(barrier.id, 0)
                        constraintSet.connect(barrier.id, TOP, id, TOP)
                        constraintSet.connect(barrier.id, BOTTOM, id, BOTTOM)
                        // These links run both ways between the previous card, the spacer and this
                        // card, and ConstraintLayout treats mutual links like these as a chain.
                        constraintSet.connect(viewId, END, barrier.id, START)
                        constraintSet.connect(barrier.id, START, viewId, END)
                        constraintSet.connect(nextId, START, barrier.id, END)
                        constraintSet.connect(barrier.id, END, nextId, START)
                        constraintSet.connect(nextId, END, id, END)
                    }
                    else -> {
                        // Middle cards make the same links except the one to the parent end, which
                        // the next card's pass closes.
                        viewId = planViews[index - 1].mainLayout.id
                        nextId = binding.mainLayout.id
                        // Spacer view placed between the previous and the current plan
                        val barrier = View(context)
                        barrier.id = View.generateViewId()
                        addView(barrier)
                        constraintSet.constrainWidth(barrier.id, resources.getDimension(R.dimen.spacing_sm).toInt())
                        constraintSet.constrainHeight(barrier.id, 0)
                        constraintSet.connect(barrier.id, TOP, id, TOP)
                        constraintSet.connect(barrier.id, BOTTOM, id, BOTTOM)
                        constraintSet.connect(viewId, END, barrier.id, START)
                        constraintSet.connect(barrier.id, START, viewId, END)
                        constraintSet.connect(nextId, START, barrier.id, END)
                        constraintSet.connect(barrier.id, END, nextId, START)
                    }
                }
            }

            // Every card is tied to the parent top and bottom, so it is centred vertically.
            constraintSet.connect(binding.mainLayout.id, TOP, id, TOP)
            constraintSet.connect(binding.mainLayout.id, BOTTOM, id, BOTTOM)
            constraintSet.applyTo(this)

            binding.mainLayout.setOnClickListener(PlanClickListener(this, planItem))
            binding.tvSubscriptionLabel.text = planItem.label
            binding.tvPricingName.text = planItem.pricingName
            binding.tvPrice.text = planItem.pricing.price
        }
    }

    /**
     * Every card is unselected first, then the card at the plan's index in plans is selected, with
     * the plan found by equals.
     */
    fun setSelectedPlan(plan: PlanItem) {
        planViews.forEach {
            it.mainLayout.isSelected = false
        }
        val index = plans.indexOf(plan)
        // A plan not in plans leaves all cards unselected and selectedPlan unchanged.
        if (index > -1) {
            selectedPlan = plan
            val binding = planViews[index]
            binding.mainLayout.isSelected = true
        }
    }

    fun setOnItemClickListener(listener: (PlanItem) -> Unit) {
        onItemClickListener = listener
    }

    fun getSelectedPlan(): PlanItem? = selectedPlan

    companion object {
        private val INITIAL_INDEX = 0
    }
}

/**
 * The name SubscriptionPlansView reads a plan's purchase item by.
 */
private val PlanItem.pricing get() = purchaseItem
