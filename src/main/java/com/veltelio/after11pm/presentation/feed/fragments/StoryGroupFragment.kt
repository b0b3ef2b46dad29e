/*
 * Shows one story group, named by navigation arguments, as a two-column Epoxy grid backed by a
 * StoryGroupViewModel from the injected factory. onCreateView binds the root, recycler and toolbar
 * into a ListToolbarBinding that lives until onDestroyView. onViewCreated sets up the toolbar,
 * grid, LiveData observers and controller click handlers. The group loads by args.groupId either
 * right after a restore or once the base class reports its animation finished, and each resume
 * also asks the view model to update the user.
 */
package com.veltelio.after11pm.presentation.feed.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ListToolbarBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.feed.adapter.controller.StoryGroupController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import factory.ViewModelFactory
import app.feed.navigation.StoryGroupComingSoonObserver
import app.feed.navigation.StoryGroupFragmentArgs
import app.feed.navigation.StoryGroupStoryObserver
import app.ui.observers.NavigationObserver
import app.ui.observers.ViewStateObserver
import app.ui.BaseNavFragment
import viewbinding.ViewBindings
import app.feed.viewmodel.StoryGroupViewModel

/**
 * Needs its factory and controller passed in, so it is created through a fragment factory that
 * supplies them.
 */
class StoryGroupFragment(
        private val viewModelFactory: ViewModelFactory,
        @JvmField val storyGroupController: StoryGroupController
) : BaseNavFragment() {

    override val currentDestinationId = R.id.storyGroupFragment

    /**
     * Read lazily from the fragment's arguments; groupTitle and groupId are used in onViewCreated
     * and onAnimationFinished.
     */
    private val args: StoryGroupFragmentArgs by navArgs()
    /**
     * Set only when every required view is found, and cleared in onDestroyView.
     */
    private var binding: ListToolbarBinding? = null

    lateinit var viewModel: StoryGroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(StoryGroupViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_story_group, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.appbarLayout
        // The app bar and collapsing toolbar are only checked for presence; the binding keeps
        // neither.
        if (ViewBindings.findChildViewById(view, R.id.appbarLayout) as AppBarLayout? != null) {
            missingId = R.id.collapsingtoolbarlayout
            if (ViewBindings.findChildViewById(view, R.id.collapsingtoolbarlayout) as CollapsingToolbarLayout? != null) {
                // A root that is not a CoordinatorLayout fails here with a ClassCastException
                // rather than the missing-view error.
                val coordinatorLayout = view as CoordinatorLayout
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as EpoxyRecyclerView?
                if (recyclerView != null) {
                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        binding = ListToolbarBinding(coordinatorLayout, recyclerView, toolbar)
                        return coordinatorLayout
                    }
                    missingId = R.id.toolbar
                } else {
                    missingId = R.id.recyclerView
                }
            }
        }
        // Reached only after a failed lookup, with missingId naming that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so returning from another screen
        // updates the user again.
        viewModel.updateUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            toolbar.title = args.groupTitle
            toolbar.setNavigationOnClickListener { navigateUp() }

            recyclerView.apply {
                EpoxyVisibilityTracker().attach(this)
                // Kept equal to the grid's two columns so the controller's span sizes fit it.
                storyGroupController.spanCount = 2
                layoutManager = GridLayoutManager(context, 2).also {
                    it.spanSizeLookup = storyGroupController.spanSizeLookup
                }
                adapter = storyGroupController.adapter
                setItemSpacingRes(R.dimen.spacing_sm)
            }
        }

        viewModel.apply {
            // Observers use viewLifecycleOwner, so they detach before binding is cleared; the
            // integer arguments are interpreted inside the observer classes.
            stateLiveData.observe(viewLifecycleOwner, ViewStateObserver(this@StoryGroupFragment, 1))
            selectedEvent.observe(viewLifecycleOwner, StoryGroupStoryObserver(this@StoryGroupFragment))
            openEvent.observe(viewLifecycleOwner, StoryGroupComingSoonObserver(this@StoryGroupFragment))
            refreshEvent.observe(viewLifecycleOwner, NavigationObserver(this@StoryGroupFragment, 2))
        }

        storyGroupController.apply {
            // Each handler keeps the view model and reads it on click, not when assigned.
            storyClicked = StoryGroupClickHandler(viewModel)
            comingSoonClicked = ComingSoonClickHandler(viewModel)
        }

        // After a restore the group loads here at once; otherwise loading waits for
        // onAnimationFinished.
        if (savedInstanceState != null) {
            viewModel.loadGroup(args.groupId)
        }
    }

    override fun onAnimationFinished() {
        viewModel.loadGroup(args.groupId)
    }

    companion object {
        /** Read by the story group's observers; no id is set from it. */
        const val unsetId = 0
    }
}
