/*
 * Builds a developer settings screen as a vertical list of rows from a fixed list of items.
 * onCreate turns repository reads, billing calls and the reset use case into ActionItem,
 * SwitchItem and SubtitleItem values. onCreateView inflates the layout and stores the binding, and
 * onViewCreated inflates one row per item into the container and wires its click, long-press or
 * switch callback. The item list and the subscription container last as long as the fragment,
 * while the binding lasts only from onCreateView to onDestroyView, so the rows are rebuilt from
 * the same items each time the view is recreated.
 */
package com.veltelio.after11pm.presentation.settings.fragments

import extensions.addTo
import app.di.factory.StoryCountUseCase
import app.settings.actions.DeveloperItemLongClickListener
import app.settings.actions.DevelopersResetStoriesToastAction
import app.ui.BaseNavFragment
import databinding.FDevelopersMenuBinding
import billing.BillingFlow
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment.DeveloperItem.ActionItem
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment.DeveloperItem.SubtitleItem
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment.DeveloperItem.SwitchItem
import com.veltelio.after11pm.presentation.settings.view.DeveloperItemView
import reactive.CompositeDisposable
import settings.SettingsRepository
import viewbinding.ViewBindings
import ui.copyToClipboard
import usecase.execute
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SwitchCompat
import android.content.Context

class DevelopersMenuFragment(
    private val settingsRepository: SettingsRepository,
    private val billingManager: BillingFlow,
    private val resetAllStoriesProgressUseCase: StoryCountUseCase
) : BaseNavFragment() {

    override val currentDestinationId = R.id.developersMenuFragment

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!,
     * so it relies on onCreateView having set it just before.
     */
    private var binding: FDevelopersMenuBinding? = null

    /**
     * Holds the disposables of reset runs; it is created in onCreate and cleared in onDestroy, so
     * it spans every view the fragment creates.
     */
    private lateinit var subscriptions: CompositeDisposable

    /**
     * Built once in onCreate and reused on each view creation; SwitchItem.checked is the only part
     * that changes afterwards.
     */
    private lateinit var developerItems: List<DeveloperItem>

    /**
     * The fragment's context, or null while it is detached, under the name the reset toast reads it by.
     */
    fun k(): Context? = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptions = CompositeDisposable()
        // Checked states and subtitles are read here, only once, in onCreate. A toggle updates its
        // item's checked value, so views rebuilt later from the back stack show it.
        developerItems = listOf(
            ActionItem(getString(R.string.settings_dev_menu_reset_progress)) {
                // Each tap starts a new execution and adds its disposable to subscriptions, so
                // onDestroy's clear reaches every run; the fragment itself is handed to the toast
                // action.
                addTo(subscriptions, resetAllStoriesProgressUseCase.execute(DevelopersResetStoriesToastAction(this)))
            },
            ActionItem(getString(R.string.settings_dev_menu_reset_lifetime)) {
                billingManager.reset()
                // The toast appears only while the fragment has a context; the reset runs either
                // way.
                context?.let { Toast.makeText(it, "Lifetime Purchase reset", Toast.LENGTH_SHORT).show() }
            },
            SwitchItem(
                getString(R.string.settings_dev_menu_enable_analytics),
                checked = settingsRepository.isAnalyticsEnabled(),
                listener = settingsRepository::setAnalyticsEnabled
            ),
            SwitchItem(
                getString(R.string.settings_dev_menu_enable_sensitive),
                checked = settingsRepository.isSensitiveContentUnlocked(),
                listener = settingsRepository::setSensitiveContentUnlocked
            ),
            SwitchItem(
                getString(R.string.settings_dev_menu_enable_draft),
                checked = settingsRepository.isDraftContentIncluded(),
                listener = settingsRepository::setIncludeDraftContent
            ),
            SwitchItem(
                getString(R.string.settings_dev_menu_enable_inactive),
                checked = settingsRepository.isInactiveContentIncluded(),
                listener = settingsRepository::setIncludeInactiveContent
            ),
            SwitchItem(
                getString(R.string.settings_dev_menu_enable_ads),
                checked = settingsRepository.isAdsEnabled(),
                listener = settingsRepository::setAdsEnabled
            ),
            SubtitleItem(
                getString(R.string.settings_dev_menu_idfa),
                subtitle = settingsRepository.getIdfa()
            ) {
                // When this runs it reads the ad id again instead of using the subtitle captured
                // in onCreate, so the copied text can differ from the row's text if the value
                // changed in the meantime.
                context?.copyToClipboard(settingsRepository.getIdfa())
            },
            SubtitleItem(
                getString(R.string.settings_dev_menu_user_id),
                subtitle = settingsRepository.getUserId()
            ) {
                // The same fresh read applies to the user id and, below, to the push token.
                context?.copyToClipboard(settingsRepository.getUserId())
            },
            SubtitleItem(getString(R.string.settings_dev_menu_push_token),
                subtitle = settingsRepository.getPushToken()
            ) {
                context?.copyToClipboard(settingsRepository.getPushToken())
            }
        )
    }

    /**
     * The view is inflated without attaching it to container, and the root is cast to
     * LinearLayout, so the layout's root must be a LinearLayout or the cast throws
     * ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_developers_menu, container, false)
        val rootLayout = view as LinearLayout
        // A missing toolbar fails at once with an exception that names the resource, so the
        // binding is never built with a null toolbar.
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        // The root layout also serves as the menu item container
        return FDevelopersMenuBinding(rootLayout, rootLayout, toolbar, 0)
            .also {
                // Kept for onViewCreated and cleared in onDestroyView; only the root is returned
                // to the framework.
                this.binding = it
            }
            .root
    }

    override fun onDestroy() {
        // Cleared here rather than in onDestroyView, so a reset started before a view rebuild
        // keeps its subscription until the fragment itself is destroyed.
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the old view tree so it is not held while the fragment has no
        // view, for example while it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        // Runs on every view creation, but the container comes fresh from inflate, so rows are not
        // added twice; the when covers all three sealed subclasses.
        developerItems.forEach { item ->
            when (item) {
                is SubtitleItem -> {
                    // Inflated with attachToRoot false so the row gets layout params from the
                    // container, then added explicitly.
                    val itemView = LayoutInflater.from(binding.developerMenuContainer.context)
                        .inflate(R.layout.v_developers_menu_item, binding.developerMenuContainer, false) as DeveloperItemView
                    itemView.title = item.title
                    itemView.subtitle = item.subtitle
                    binding.developerMenuContainer.addView(itemView)
                    // Only subtitle rows get a long-press listener, and it receives the whole
                    // item, including its copy action.
                    itemView.setOnLongClickListener(DeveloperItemLongClickListener(item))
                }
                is ActionItem -> {
                    val itemView = LayoutInflater.from(binding.developerMenuContainer.context)
                        .inflate(R.layout.v_developers_menu_item, binding.developerMenuContainer, false) as DeveloperItemView
                    itemView.title = item.title
                    // The action runs on every click, with no guard against repeated taps.
                    itemView.setOnClickListener { item.action() }
                    binding.developerMenuContainer.addView(itemView)
                }
                is SwitchItem -> {
                    val itemView = LayoutInflater.from(binding.developerMenuContainer.context)
                        .inflate(R.layout.v_developers_menu_item, binding.developerMenuContainer, false) as DeveloperItemView
                    itemView.title = item.title
                    // The stored value is applied before switcherListener is assigned below, so
                    // that listener is not yet in place when this value is set.
                    itemView.switcherChecked = item.checked
                    // Each toggle is written straight to the repository and kept in item.checked,
                    // so a rebuilt view shows the stored value. Every row's switch has the same id,
                    // so no row restores a saved switch state over it.
                    itemView.switcherListener = { item.checked = it; item.listener(it) }
                    itemView.isSaveFromParentEnabled = false
                    binding.developerMenuContainer.addView(itemView)
                }
            }
        }
    }

    /**
     * Being sealed lets the when in onViewCreated cover every subclass; title is the row text all
     * three share.
     */
    sealed class DeveloperItem(val title: String) {
        class ActionItem(title: String, val action: () -> Unit) : DeveloperItem(title)
        class SubtitleItem(title: String, val subtitle: String, val action: () -> Unit) : DeveloperItem(title)
        /**
         * checked is a var because the switch listener writes each toggle back into it.
         */
        class SwitchItem(title: String, var checked: Boolean, val listener: (Boolean) -> kotlin.Unit) :
            DeveloperItem(title)
    }

    companion object {

        const val DEFAULT_VALUE = 0

        const val defaultValue = 0
    }
}

/**
 * The repository's flags under the names the developers menu reads and writes them by.
 */
private fun SettingsRepository.isDraftContentIncluded() = isIncludeDraftContent()
private fun SettingsRepository.isInactiveContentIncluded() = isIncludeInactiveContent()
private fun SettingsRepository.isAdsEnabled() = isDevModeAdsEnabled()
private fun SettingsRepository.setAdsEnabled(enabled: Boolean) = setDevModeAdsEnabled(enabled)
/**
 * The IDFA row's subtitle and its clipboard copy both read the value through this alias.
 */
private fun SettingsRepository.getIdfa() = getAdId()

/**
 * The row's switch state: set through setSwitcherChecked, read from the switch.
 */
private var DeveloperItemView.switcherChecked: Boolean
    get() = findViewById<SwitchCompat>(R.id.switcherView).isChecked
    set(value) = setSwitcherChecked(value)
