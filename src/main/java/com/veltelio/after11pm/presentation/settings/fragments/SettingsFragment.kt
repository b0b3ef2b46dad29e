/*
 * Shows the settings screen: it inflates the layout, checks that each required child view exists
 * and keeps those views in a SettingsBinding until the view is destroyed. Taps on the items in
 * settingsContainer come back to onClick, which opens a web page, the contact screen, the review
 * flow or the clear-cache dialog. The SettingsPresenter is created in onCreate, before
 * onViewCreated subscribes observers to its status, cache, error, review and clear states for the
 * lifetime of the view. Web pages receive their title and url as navigation arguments.
 */
package com.veltelio.after11pm.presentation.settings.fragments

import app.settings.actions.ClearCacheClickAction
import app.settings.actions.SettingsCacheObserver
import app.settings.actions.SettingsStatusObserver
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.settings.view.SettingsItemView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.ui.binding.SettingsBinding
import dialogs.ClearCacheDialog
import disposables.DisposableBag
import app.analytics2.AnalyticsEvent
import extensions.addDisposable
import factory.ViewModelFactory
import app.di.factory.SettingsFlagUseCase
import app.ui.BaseNavFragment
import app.ui.MainFlowFragment
import android.content.Context
import viewmodel.SettingsPresenter

/**
 * Its three collaborators come in through the constructor, so the host must create it through a
 * FragmentFactory that supplies them; the default factory needs a no-argument constructor.
 */
class SettingsFragment(
    private val viewModelFactory: ViewModelFactory,
    @JvmField val canLeaveReviewUseCase: SettingsFlagUseCase,
    private val analytics: Analytics
): BaseNavFragment(), View.OnClickListener, MainFlowFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the fragment outlives its view while another screen sits on top of it.
     */
    @JvmField var binding: SettingsBinding? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsPresenter

    @JvmField val compositeDisposable = DisposableBag(0)

    /**
     * Compared with the nav controller's current destination in openWebPage to decide whether
     * navigation may start.
     */
    override val fragmentId: Int = R.id.settingsFragment

    override val currentDestinationId: Int get() = fragmentId

    /**
     * The fragment's context, or null while it is detached, and the context it requires, under the
     * names the settings observers and the review prompt call them by.
     */
    fun k(): Context? = context

    fun X(): Context = requireContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view: coming back from a pushed screen
        // recreates only the view, so SettingsViewed is not sent again.
        analytics.track(AnalyticsEvent.SettingsViewed)
        // Scoped to this fragment, so the same presenter and its states survive the view being
        // destroyed and recreated when the user comes back from a web page.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsPresenter::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_settings, container, false)
        // Fails on the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val aboutUsItemView = ViewBindings.findChildViewById<SettingsItemView>(view, R.id.aboutUsItemView)
            ?: missingView(R.id.aboutUsItemView)
        val appVersionView = ViewBindings.findChildViewById<TextView>(view, R.id.appVersionView)
            ?: missingView(R.id.appVersionView)
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbarLayout)
            ?: missingView(R.id.appbarLayout)
        val clearCacheItemView = ViewBindings.findChildViewById<SettingsItemView>(view, R.id.clearCacheItemView)
            ?: missingView(R.id.clearCacheItemView)
        val collapsingtoolbarlayout =
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingtoolbarlayout)
                ?: missingView(R.id.collapsingtoolbarlayout)
        ViewBindings.findChildViewById<SettingsItemView>(view, R.id.contactUsItemView)
            ?: missingView(R.id.contactUsItemView)
        ViewBindings.findChildViewById<SettingsItemView>(view, R.id.faqItemView)
            ?: missingView(R.id.faqItemView)
        val privacyItemView = ViewBindings.findChildViewById<SettingsItemView>(view, R.id.privacyItemView)
            ?: missingView(R.id.privacyItemView)
        val rateUsView = ViewBindings.findChildViewById<SettingsItemView>(view, R.id.rateUsView)
            ?: missingView(R.id.rateUsView)
        val settingsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.settingsContainer)
            ?: missingView(R.id.settingsContainer)
        val subscriptionPlanView = ViewBindings.findChildViewById<SettingsItemView>(view, R.id.subscriptionPlanView)
            ?: missingView(R.id.subscriptionPlanView)
        val subscriptionTermsItemView =
            ViewBindings.findChildViewById<SettingsItemView>(view, R.id.subscriptionTermsItemView)
                ?: missingView(R.id.subscriptionTermsItemView)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val tosItemView = ViewBindings.findChildViewById<SettingsItemView>(view, R.id.tosItemView)
            ?: missingView(R.id.tosItemView)
        // The root cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
        val binding = SettingsBinding(
            view as CoordinatorLayout,
            aboutUsItemView,
            appVersionView,
            appbarLayout,
            clearCacheItemView,
            collapsingtoolbarlayout,
            privacyItemView,
            rateUsView,
            settingsContainer,
            subscriptionPlanView,
            subscriptionTermsItemView,
            toolbar,
            tosItemView
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding was assigned in onCreateView, which runs just before this callback.
        binding!!.apply {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            // Only direct children of the container that are SettingsItemView get the listener;
            // other children and deeper views are skipped.
            settingsContainer.children.forEach {
                (it as? SettingsItemView)?.setOnClickListener(this@SettingsFragment)
            }
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed, and registering them again in the next onViewCreated does not stack
            // duplicates.
            viewModel.statusState.observe(viewLifecycleOwner, SettingsStatusObserver(this@SettingsFragment, 0))
            viewModel.cacheState.observe(viewLifecycleOwner, SettingsCacheObserver(this@SettingsFragment, 0))
            viewModel.cacheErrorState.observe(viewLifecycleOwner, SettingsStatusObserver(this@SettingsFragment, 1))
            viewModel.reviewState.observe(viewLifecycleOwner, SettingsCacheObserver(this@SettingsFragment, 1))
            viewModel.clearState.observe(viewLifecycleOwner, SettingsStatusObserver(this@SettingsFragment, 2))
        }
    }

    private fun onOpenPrivacyPolicy() {
        openWebPage(
            title = getString(R.string.settings_item_privacy_policy_title),
            url = getString(R.string.settings_url_privacy_policy)
        )
    }

    private fun onOpenSubscriptionRelatedTerms() {
        openWebPage(
            title = getString(R.string.settings_item_subscription_terms),
            url = getString(R.string.settings_url_subscription_terms)
        )
    }

    private fun onOpenTermsOfService() {
        openWebPage(
            title = getString(R.string.settings_item_tos_title),
            url = getString(R.string.settings_url_about_tos)
        )
    }

    private fun onOpenAboutUs() {
        openWebPage(
            title = getString(R.string.settings_item_about_us_title),
            url = getString(R.string.settings_url_about_us)
        )
    }

    private fun onOpenFaq() {
        openWebPage(
            title = getString(R.string.settings_item_faq),
            url = getString(R.string.settings_url_faq)
        )
    }

    fun openWebPage(title: String, url: String) {
        // Navigates only while this fragment is still the current destination: after a first tap
        // the destination becomes the web view, so a second quick tap fails this check instead of
        // calling an action the new destination does not define, which the nav controller would
        // reject with an exception.
        if (findNavController().currentDestination?.id == fragmentId) {
            val bundle = Bundle()
            // The keys match the url and title properties that WebViewFragment reads from
            // WebViewArgs.
            bundle.putString("url", url)
            bundle.putString("title", title)
            findNavController().navigate(
                R.id.action_settingsFragment_to_webViewFragment,
                bundle,
                null
            )
        }
    }

    private fun onOpenContactUs() {
        navigateByAction(ActionOnlyNavDirections(R.id.action_settingsFragment_to_contactUsFragment))
    }

    /**
     * Dispatches on the tapped view's id; an id with no branch does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.faqItemView -> onOpenFaq()
            R.id.contactUsItemView -> onOpenContactUs()
            R.id.rateUsView -> onOpenReviewScreen()
            R.id.aboutUsItemView -> onOpenAboutUs()
            R.id.privacyItemView -> onOpenPrivacyPolicy()
            R.id.subscriptionTermsItemView -> onOpenSubscriptionRelatedTerms()
            R.id.tosItemView -> onOpenTermsOfService()
            R.id.clearCacheItemView -> clearCache()
        }
    }

    private fun onOpenReviewScreen() {
        analytics.track(AnalyticsEvent.ReviewSettingsClicked)
        // The subscription goes into the presenter's disposables, not compositeDisposable, so
        // clearing compositeDisposable in onDestroyView does not dispose it.
        viewModel.disposables.addDisposable(viewModel.rateUsUseCase.execute())
        // Resets reviewState to null right after the review flow starts.
        viewModel.reviewState.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Empties the fragment's bag each time the view goes away; the bag itself lives as long as
        // the fragment.
        compositeDisposable.clear()
    }

    private fun clearCache() {
        analytics.track(AnalyticsEvent.ClearCacheButtonClicked)
        val cacheDialog = ClearCacheDialog()
        // The dialog reaches the presenter only through this action object.
        cacheDialog.clearCacheAction = ClearCacheClickAction(viewModel)
        // Shown in the child fragment manager, so the dialog belongs to this fragment, and tagged
        // with its class's simple name.
        cacheDialog.show(childFragmentManager, ClearCacheDialog::class.java.simpleName)
    }

    companion object {
        const val defaultValue = 0
    }
}

/**
 * Tracks the event with no extra parameters.
 */
private fun Analytics.track(event: AnalyticsEvent) = trackEvent(event)
