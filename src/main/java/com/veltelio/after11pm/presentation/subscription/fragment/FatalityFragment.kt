/*
 * Shows a one-screen purchase offer. onCreate gets a FatalityViewModel from the injected factory.
 * onCreateView inflates f_fatality, checks each required child view and wraps them in a
 * PosterCardBinding. onViewCreated then uses that binding to start a looping pulse animation,
 * attach click listeners and observe two view-model streams, so onCreateView must have returned a
 * view before initView runs. Web pages open only through openWebView, which navigates only while
 * this fragment is the current destination; back simply navigates up.
 */
package com.veltelio.after11pm.presentation.subscription.fragment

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
import app.ui.BaseNavFragment
import androidx.fragment.app.q_2
import com.veltelio.after11pm.R
import app.ui.binding.PosterCardBinding
import factory.ViewModelFactory
import subscription.click.FatalityLinksClickListener
import subscription.click.FatalityNavClickListener
import app.ui.observers.NavigationObserver
import app.ui.observers.ViewStateObserver
import app.subscription.billing.FatalityViewModel

/**
 * Takes its ViewModelFactory through the constructor, so the fragment must be created by a
 * FragmentFactory that can supply it; the default no-argument instantiation used on recreation
 * cannot build this class.
 */
class FatalityFragment constructor(
    private val viewModelFactory: ViewModelFactory,
) : BaseNavFragment() {

    /**
     * Navigation-graph id of this screen; openWebView compares it with the controller's current
     * destination before navigating.
     */
    val fragmentId: Int = R.id.fatalityFragment

    override val currentDestinationId: Int get() = fragmentId

    /**
     * The activity this screen is attached to, as the buy click launches the billing flow from it
     * (requireActivity()).
     */
    fun W(): q_2 = q_2(requireActivity())

    lateinit var viewModel: FatalityViewModel
    @JvmField var binding: PosterCardBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider scopes the view model to this fragment, so the same instance is returned
        // across configuration changes and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[FatalityViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_fatality, container, false)
        // Resolve each required child view; the first missing one is reported by its resource name.
        var missingId = R.id.btn_anim_bg
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward just
        // before it, so at the throw it names the first view that was not found.
        val btnAnimBg = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_anim_bg)
        if (btnAnimBg != null) {
            missingId = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_close)
            if (btnClose != null) {
                missingId = R.id.btn_confirm
                val btnConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.btn_confirm)
                if (btnConfirm != null) {
                    missingId = R.id.img_header
                    // img_header, tv_note and tv_restore_purchase must exist in the layout, but
                    // they are only checked for presence and are not passed to the binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_header) != null) {
                        missingId = R.id.tv_note
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_note) != null) {
                            missingId = R.id.tv_price
                            val tvPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_price)
                            if (tvPrice != null) {
                                missingId = R.id.tv_privacy_policy
                                val tvPrivacyPolicy =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_privacy_policy)
                                if (tvPrivacyPolicy != null) {
                                    missingId = R.id.tv_regular_price
                                    val tvRegularPrice =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_regular_price)
                                    if (tvRegularPrice != null) {
                                        missingId = R.id.tv_restore_purchase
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
                                                    // The layout root must be a FrameLayout; any other
                                                    // root type fails here with a ClassCastException.
                                                    val root = view as FrameLayout
                                                    binding = PosterCardBinding(
                                                        root, btnAnimBg, btnClose, btnConfirm,
                                                        tvPrice, tvPrivacyPolicy, tvRegularPrice,
                                                        tvSubscriptionTerms, tvTermsOfUse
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
        // For example, if every lookup up to tv_price succeeded but tv_price is absent, missingId
        // is R.id.tv_price and the message reads "Missing required view with ID:
        // com.veltelio.after11pm:id/tv_price".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters only in that both steps need a binding; initView dereferences it with !!
        // and throws if onCreateView did not set it.
        initView()
        initViewModelObservers()
    }

    private fun initView() {
        binding!!.apply {
            // Each holder has a single value, so the animator runs from the view's current value
            // to that value. Starting from scale 1 and alpha 1 with the default
            // accelerate-decelerate interpolator, at 500 ms scaleX is 1.05, scaleY 1.4 and alpha
            // 0.5.
            val blinkButtonAnim = PropertyValuesHolder.ofFloat("scaleX", 1.1f).let { scaleX ->
                PropertyValuesHolder.ofFloat("scaleY", 1.8f).let { scaleY ->
                    PropertyValuesHolder.ofFloat("alpha", 0f).let { alpha ->
                        ObjectAnimator.ofPropertyValuesHolder(iconView, scaleX, scaleY, alpha)
                    }
                }
            }
            blinkButtonAnim.repeatCount = ObjectAnimator.INFINITE
            // RESTART makes each one-second cycle jump back to the start values instead of
            // reversing, and INFINITE keeps it running for as long as the view lives.
            blinkButtonAnim.repeatMode = ObjectAnimator.RESTART
            blinkButtonAnim.duration = 1000L
            blinkButtonAnim.start()
            // The same two listener classes are reused with different numeric arguments for the
            // different views; what each one does is decided by those classes.
            captionView.setOnClickListener(
                FatalityLinksClickListener(this@FatalityFragment, 0)
            )
            valueView.setOnClickListener(FatalityNavClickListener(this@FatalityFragment, 0))
            actionView.setOnClickListener(
                FatalityLinksClickListener(this@FatalityFragment, 1)
            )
            badgeView.setOnClickListener(FatalityNavClickListener(this@FatalityFragment, 1))
            titleView.setOnClickListener(
                FatalityLinksClickListener(this@FatalityFragment, 2)
            )
        }
    }

    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not pile up duplicate observers on the same LiveData.
        viewModel.lifetimePurchase.observe(
            viewLifecycleOwner,
            ViewStateObserver(this, 5)
        )
        viewModel.purchaseResult.observe(
            viewLifecycleOwner,
            NavigationObserver(this, 5)
        )
    }

    override fun onBackPressed() {
        // Back is routed to the nav controller's up action rather than to any view's click
        // handler.
        findNavController().navigateUp()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    fun openWebView(title: String, url: String) {
        val currentFragment = findNavController().currentDestination?.id
        // A null current destination or any other destination skips the navigation. Calling the
        // action from a different destination would make the Navigation library reject the action
        // id, for example after a second tap once the web view is already shown.
        if (currentFragment == fragmentId) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            findNavController().navigate(R.id.action_fatalityFragment_to_webViewFragment, bundle, null)
        }
    }
}
