/*
 * Shows the reading list as a two-column Epoxy grid backed by a ReadingListViewModel from the
 * injected factory. onCreateView binds the required child views into a ReadingListBinding that
 * lives until onDestroyView. onViewCreated wires the grid and click handlers to the controller and
 * observes the view model's LiveData against the view lifecycle. Stories load right after a
 * restore or once the base class reports its animation finished, and back in the Success state
 * refreshes instead of leaving.
 */
package com.veltelio.after11pm.presentation.feed.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ReadingListBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.feed.adapter.controller.ReadingListController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import factory.ViewModelFactory
import app.feed.navigation.ReadingListEventObserver
import app.feed.navigation.ReadingListStateObserver
import app.feed.navigation.ReadingListStoryObserver
import app.feed.state.ReadingListState
import app.ui.BaseNavFragment
import viewbinding.ViewBindings
import app.feed.viewmodel.ReadingListViewModel
import androidx.fragment.app.FragmentManager

/**
 * Takes its factory and controller through the constructor, so it must be created by a fragment
 * factory that supplies them.
 */
class ReadingListFragment(
    private val viewModelFactory: ViewModelFactory,
    @JvmField val readingListController: ReadingListController
) : BaseNavFragment(true) {

    override val currentDestinationId = R.id.readingListFragment

    /**
     * Non-null only between a successful onCreateView and onDestroyView; onViewCreated
     * dereferences it with !!.
     */
    @JvmField var binding: ReadingListBinding? = null

    lateinit var viewModel: ReadingListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the instance survives view recreation and configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ReadingListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_reading_list, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.appbarLayout
        val appbarLayout = ViewBindings.findChildViewById(view, R.id.appbarLayout) as AppBarLayout?
        if (appbarLayout != null) {
            // Each failed lookup leaves missingId naming that view, set either just before the
            // lookup or in its else branch; e.g. a layout lacking recyclerView ends with
            // R.id.recyclerView.
            missingId = R.id.collapsingToolbarLayout
            val collapsingToolbarLayout =
                ViewBindings.findChildViewById(view, R.id.collapsingToolbarLayout) as CollapsingToolbarLayout?
            if (collapsingToolbarLayout != null) {
                // A root that is not a CoordinatorLayout fails this cast with a ClassCastException
                // instead of the missing-view error.
                val coordinatorLayout = view as CoordinatorLayout
                val editActionButton = ViewBindings.findChildViewById(view, R.id.editActionButton) as ImageView?
                if (editActionButton != null) {
                    val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as EpoxyRecyclerView?
                    if (recyclerView != null) {
                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                        if (toolbar != null) {
                            // The coordinator layout fills two slots: the binding's root and a
                            // named child.
                            binding = ReadingListBinding(
                                coordinatorLayout,
                                appbarLayout,
                                collapsingToolbarLayout,
                                coordinatorLayout,
                                editActionButton,
                                recyclerView,
                                toolbar
                            )
                            return coordinatorLayout
                        }
                        missingId = R.id.toolbar
                    } else {
                        missingId = R.id.recyclerView
                    }
                } else {
                    missingId = R.id.editActionButton
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            recyclerView.apply {
                EpoxyVisibilityTracker().attach(this)
                // Kept equal to the grid's two columns so the span sizes from the controller's
                // lookup fit that grid.
                readingListController.spanCount = 2
                layoutManager = GridLayoutManager(context, 2).also {
                    it.spanSizeLookup = readingListController.spanSizeLookup
                }
                adapter = readingListController.adapter
                setItemSpacingRes(R.dimen.spacing_sm)
            }
        }

        readingListController.apply {
            // Both handlers read the view model's state at click time, so a click's effect follows
            // the current state.
            readingListStoryClicked = ReadingListStoryClickHandler(viewModel)
            infoClicked = ReadingListInfoClickHandler(viewModel)
        }

        viewModel.apply {
            // Observers use viewLifecycleOwner, so they detach before binding is cleared; the
            // integer arguments are interpreted inside the observer classes.
            stateLiveData.observe(viewLifecycleOwner, ReadingListStateObserver(this@ReadingListFragment, 0))
            resultEvent.observe(viewLifecycleOwner, ReadingListStoryObserver(this@ReadingListFragment))
            dismissEvent.observe(viewLifecycleOwner, ReadingListEventObserver(this@ReadingListFragment, 0))
            emptyEvent.observe(viewLifecycleOwner, ReadingListStateObserver(this@ReadingListFragment, 1))
            chatRoomEvent.observe(viewLifecycleOwner, ReadingListEventObserver(this@ReadingListFragment, 1))
            seriesChatEvent.observe(viewLifecycleOwner, ReadingListStateObserver(this@ReadingListFragment, 2))
            openEvent.observe(viewLifecycleOwner, ReadingListEventObserver(this@ReadingListFragment, 2))
        }

        // After a restore the list loads here at once; otherwise loading waits for
        // onAnimationFinished.
        if (savedInstanceState != null) {
            viewModel.loadStories()
        }
    }

    override fun onAnimationFinished() {
        viewModel.loadStories()
    }

    override fun onBackPressed() {
        // Success makes back refresh the stories and stay here; any other state, null included,
        // falls through to the base behaviour.
        when (viewModel.stateLiveData.value) {
            is ReadingListState.Success -> viewModel.refreshStories()
            else -> super.onBackPressed()
        }
    }

    /** getString under the names the reading list's observers call it by. */
    fun t(resId: Int): String = getString(resId)

    /**
     * Formatted variant of t for the same observers, passing formatArgs straight to getString.
     */
    fun u(resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)

    /** The parent fragment manager under the name the delete button's listener reads it by. */
    fun j(): FragmentManager = parentFragmentManager

    companion object {
        /** Read by the reading list's observers and listeners; no id is set from it. */
        const val unsetId = 0
    }
}
