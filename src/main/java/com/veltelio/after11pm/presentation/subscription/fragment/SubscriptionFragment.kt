/*
 * Shows the subscription plans screen. onCreate gets a SubscriptionViewModel from the injected
 * factory. onCreateView inflates f_subscription, checks each required child view and wraps them in
 * a PlayerScreenBinding, which onDestroyView clears again. onViewCreated fills the carousel pager,
 * links it to the tab indicator, starts observing three view-model streams and sets up the pulse
 * animation and click listeners. Selecting any plan enables the confirm slot. Back behaves as a
 * tap on rightImage, and web pages open only through openWebView while this fragment is the
 * current destination.
 */
package com.veltelio.after11pm.presentation.subscription.fragment

import adapter.CarouselAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseNavFragment
import androidx.fragment.app.q_2
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.PlayerScreenBinding
import factory.ViewModelFactory
import subscription.click.SubscriptionObserver
import subscription.click.SubscriptionPlansClickListener
import subscription.click.SubscriptionTermsClickListener
import model.CarouselItem
import app.ui.observers.ViewStateObserver
import app.subscription.billing.SubscriptionViewModel

/**
 * The ViewModelFactory comes through the constructor, so a FragmentFactory that supplies it must
 * create this fragment; no-argument instantiation on recreation cannot. The boolean passed to
 * BaseNavFragment is interpreted by that base class.
 */
class SubscriptionFragment constructor(
    private val viewModelFactory: ViewModelFactory,
) : BaseNavFragment(true) {
    lateinit var viewModel: SubscriptionViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; every !! access below relies on being
     * inside that window.
     */
    @JvmField var binding: PlayerScreenBinding? = null

    /**
     * Navigation-graph id of this screen; openWebView checks the controller is still here before
     * using this screen's action.
     */
    val fragmentId: Int = R.id.subscriptionFragment

    override val currentDestinationId: Int get() = fragmentId

    /**
     * The activity this screen is attached to, as the plans' buy click launches the billing flow from
     * it (requireActivity()).
     */
    fun W(): q_2 = q_2(requireActivity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[SubscriptionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_subscription, container, false)
        // Resolve each required child view; the first missing one is reported by its resource name.
        var missingId = R.id.btn_anim_bg
        // Each lookup runs only if the previous one succeeded, and missingId moves forward just
        // before it, so the throw below names the first view that was not found.
        val btnAnimBg = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_anim_bg)
        if (btnAnimBg != null) {
            missingId = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_close)
            if (btnClose != null) {
                missingId = R.id.btn_confirm
                val btnConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.btn_confirm)
                if (btnConfirm != null) {
                    missingId = R.id.pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                    if (pager != null) {
                        missingId = R.id.subscription_plans
                        val subscriptionPlans =
                            ViewBindings.findChildViewById<SubscriptionPlansView>(view, R.id.subscription_plans)
                        if (subscriptionPlans != null) {
                            missingId = R.id.tab_layout
                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
                            if (tabLayout != null) {
                                missingId = R.id.tv_note
                                val tvNote = ViewBindings.findChildViewById<TextView>(view, R.id.tv_note)
                                if (tvNote != null) {
                                    missingId = R.id.tv_privacy_policy
                                    val tvPrivacyPolicy =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_privacy_policy)
                                    if (tvPrivacyPolicy != null) {
                                        missingId = R.id.tv_restore_purchase
                                        // tv_restore_purchase must be present, but it is only
                                        // checked and is not passed into the binding.
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_restore_purchase)
                                            != null
                                        ) {
                                            missingId = R.id.tv_subscription_terms
                                            val tvSubscriptionTerms =
                                                ViewBindings.findChildViewById<TextView>(
                                                    view,
                                                    R.id.tv_subscription_terms
                                                )
                                            if (tvSubscriptionTerms != null) {
                                                missingId = R.id.tv_terms_of_use
                                                val tvTermsOfUse =
                                                    ViewBindings.findChildViewById<TextView>(
                                                        view,
                                                        R.id.tv_terms_of_use
                                                    )
                                                if (tvTermsOfUse != null) {
                                                    // The root must be a FrameLayout; any other root
                                                    // type fails with a ClassCastException.
                                                    val root = view as FrameLayout
                                                    binding = PlayerScreenBinding(
                                                        root, btnAnimBg, btnClose, btnConfirm,
                                                        pager, subscriptionPlans, tabLayout, tvNote,
                                                        tvPrivacyPolicy, tvSubscriptionTerms, tvTermsOfUse
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view found except tab_layout, missingId is R.id.tab_layout and
        // the message ends with "com.veltelio.after11pm:id/tab_layout".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // stays on the back stack; any later binding!! use before the next onCreateView throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three carousel pages, each pairing a raw animation resource with a title and description
        // string; getString needs the fragment to be attached, which holds in onViewCreated.
        val carouselItems = listOf(
            CarouselItem(
                R.raw.lottie_subscription_carousel_1,
                getString(R.string.subscription_unlimited_access_title),
                getString(R.string.subscription_unlimited_access_description)
            ),
            CarouselItem(
                R.raw.lottie_subscription_carousel_3,
                getString(R.string.subscription_exclusive_features_title),
                getString(R.string.subscription_exclusive_features_description)
            ),
            CarouselItem(
                R.raw.lottie_subscription_carousel_4,
                getString(R.string.subscription_new_stories_title),
                getString(R.string.subscription_new_stories_description)
            )
        )
        binding!!.apply {
            // This layout's pager and tab views in the binding's slots.
            val pagerContainer = this.pagerContainer as ViewPager2
            // Both casts throw ClassCastException if the binding's slots do not hold these widget
            // types.
            val tabLayout = this.tabLayout as TabLayout
            pagerContainer.adapter = CarouselAdapter(carouselItems)
            // The adapter must be set first, because attaching a TabLayoutMediator to a ViewPager2
            // with no adapter fails. With the empty configuration callback, the three items yield
            // three tabs that carry no text or icon.
            val tabMediator = TabLayoutMediator(tabLayout, pagerContainer) { _, _ -> }
            tabMediator.attach()
        }
        // The observers are registered against viewLifecycleOwner, so they detach when this view
        // is destroyed and a recreated view does not receive duplicate callbacks.
        initViewModelObservers()
        initView()

    }

    private fun initView() {
        binding!!.apply {
            // Each holder has one target value, so the view animates from its current state. From
            // scale 1 and alpha 1 with the default interpolator, the view reaches scaleX 1.05,
            // scaleY 1.4 and alpha 0.5 at 500 ms, then jumps back and repeats every second.
            val blinkButtonAnim = PropertyValuesHolder.ofFloat("scaleX", 1.1f).let { scaleX ->
                PropertyValuesHolder.ofFloat("scaleY", 1.8f).let { scaleY ->
                    PropertyValuesHolder.ofFloat("alpha", 0f).let { alpha ->
                        ObjectAnimator.ofPropertyValuesHolder(leftImage, scaleX, scaleY, alpha)
                    }
                }
            }
            blinkButtonAnim.repeatCount = ObjectAnimator.INFINITE
            blinkButtonAnim.repeatMode = ObjectAnimator.RESTART
            blinkButtonAnim.duration = 1000L
            blinkButtonAnim.start()
            // The two listener classes are each reused with arguments 0, 1 and 2 for different
            // views; their behaviour for each argument is defined in those classes.
            secondaryText.setOnClickListener(
                SubscriptionPlansClickListener(this@SubscriptionFragment, 0)
            )
            footerView.setOnClickListener(
                SubscriptionTermsClickListener(this@SubscriptionFragment, 0)
            )
            playerView.setOnClickListener(
                SubscriptionPlansClickListener(this@SubscriptionFragment, 1)
            )
            rightImage.setOnClickListener(
                SubscriptionTermsClickListener(this@SubscriptionFragment, 1)
            )
            headerText.setOnClickListener(
                SubscriptionPlansClickListener(this@SubscriptionFragment, 2)
            )
            // This layout's plan list in the binding's slot.
            val plansView = this.plansView as SubscriptionPlansView
            plansView.setOnItemClickListener {
                // Reads the binding field at click time rather than the apply receiver. The enable
                // is one-way: nothing in this class disables headerText again.
                binding!!.headerText.isEnabled = true
            }
        }
    }

    override fun onBackPressed() {
        // Back reuses whatever the rightImage listener (SubscriptionTermsClickListener with
        // argument 1) does, and like every binding!! access it throws if the view has already been
        // destroyed.
        binding!!.rightImage.performClick()
    }

    private fun initViewModelObservers() {
        // purchaseItems and lifetimePurchaseEvent share SubscriptionObserver, told apart by the
        // second argument; purchaseEvent goes to ViewStateObserver with 6.
        viewModel.purchaseItems.observe(
            viewLifecycleOwner,
            SubscriptionObserver(this, 0)
        )
        viewModel.purchaseEvent.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 6)
        )
        viewModel.lifetimePurchaseEvent.observe(
            viewLifecycleOwner,
            SubscriptionObserver(this, 1)
        )

    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    fun openWebView(title: String, url: String) {
        val currentFragment = findNavController().currentDestination?.id

        // A null or different current destination skips navigation; the action id belongs to this
        // destination, and the Navigation library rejects it from anywhere else, for example on a
        // repeated tap after the web view has opened.
        if (currentFragment == fragmentId) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            findNavController().navigate(R.id.action_subscriptionFragment_to_webViewFragment, bundle, null)
        }
    }
}
