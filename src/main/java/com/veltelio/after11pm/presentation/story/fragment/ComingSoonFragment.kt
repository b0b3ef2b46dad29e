/*
 * Shows the coming-soon screen for one story. onCreate gets a StoryPresenter from the injected
 * factory, starts a one-shot load keyed by the navigation storyId and a resolved image scale, and
 * opens an ongoing update subscription; both go into the presenter's disposables. onDestroy later
 * removes only that update subscription through a stored lambda. onCreateView builds a
 * VideoControlsBinding by hand from the layout's required children and fails with the name of the
 * first missing id. onViewCreated then needs both the presenter and the binding, because it wires
 * LiveData observers to the view lifecycle and sets a click listener through binding!!.
 */
package com.veltelio.after11pm.presentation.story.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.BaseNavFragment
import com.veltelio.after11pm.R
import app.ui.binding.VideoControlsBinding
import app.chat.epoxy.FragmentClickListener
import rxutils.addAll
import app.story.listeners.ComingSoonFragmentArgs
import app.story.listeners.ComingSoonFragmentObserver
import app.story.listeners.ComingSoonTitleObserver
import app.story3.FailedToLoadStoryHandler
import app.story3.StoryLoadedHandler
import app.story3.StoryPresenter
import app.story3.StoryUpdatedHandler
import app.story3.SubscriptionErrorHandler
import app.di.factory.LoadStoryDetailsUseCase
import app.di.factory.LoadStoryScaleUseCase
import viewmodel.ViewModelFactory

class ComingSoonFragment(
    private val viewModelFactory: ViewModelFactory,
) : BaseNavFragment() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoryPresenter
    /**
     * Set only when onCreateView succeeds and never cleared in this class; onViewCreated
     * dereferences it with !!, so inflation must have completed first.
     */
    @JvmField
    var binding: VideoControlsBinding? = null

    /**
     * The navArgs delegate reads the fragment arguments lazily, on first access of storyId in
     * onCreate.
     */
    private val navArgs by navArgs<ComingSoonFragmentArgs>()

    override val currentDestinationId: Int = R.id.comingSoonFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as owner, ViewModelProvider returns the same StoryPresenter for as
        // long as the owner's ViewModelStore survives, so a recreated fragment can reach a
        // presenter that already holds disposables.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoryPresenter::class.java)

        val storyId = navArgs.storyId
        // The params pair storyId with the scale from imageScaleResolver. Success goes to
        // StoryLoadedHandler and failure to FailedToLoadStoryHandler, both bound to the presenter,
        // and the returned disposable joins the presenter's container rather than being tied to
        // this fragment.
        viewModel.disposables addAll viewModel.fetchStoryDetails.execute(
            LoadStoryScaleUseCase.LoadStoryScaleParams(
                storyId,
                viewModel.imageScaleResolver.resolveScale()
            ), StoryLoadedHandler(
                viewModel
            ), FailedToLoadStoryHandler(viewModel)
        )

        // Unlike the one-shot load above, this subscription keeps delivering story changes until
        // this fragment instance is destroyed.
        val storyUpdates = viewModel.subscribeStoryUpdates.subscribe(
            LoadStoryDetailsUseCase.LoadStoryDetailsParams(
                storyId
            ), StoryUpdatedHandler(
                viewModel
            ), SubscriptionErrorHandler(viewModel)
        )
        viewModel.disposables addAll storyUpdates
        // The lambda captures this exact subscription, so onDestroy can take it out of the shared
        // container without touching the one-shot load added above.
        releaseStoryUpdates = { viewModel.disposables.remove(storyUpdates) }
    }

    /**
     * Stays null until onCreate runs and is reset after use, so onDestroy does nothing on a second
     * call or before creation.
     */
    private var releaseStoryUpdates: (() -> Unit)? = null

    override fun onDestroy() {
        // Runs before super.onDestroy, so the subscription is removed while the fragment still
        // counts as alive.
        releaseStoryUpdates?.invoke()
        releaseStoryUpdates = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent false, because the fragment machinery attaches the returned
        // root itself.
        val createdView = inflater.inflate(R.layout.f_story_coming_soon, container, false)
        // Every required child is looked up in turn; the first missing one is reported by its id.
        var missingId = R.id.closeStoryView
        // The labelled do-while(false) works as a breakable block: success returns from inside,
        // and any failed lookup breaks out with missingId still naming the view that was not
        // found.
        missing@ do {
            missingId = R.id.closeStoryView
            val closeStoryView = ViewBindings.findChildViewById<ImageView>(createdView, missingId) ?: break@missing
            missingId = R.id.coming_soon_label
            val comingSoonLabel = ViewBindings.findChildViewById<LinearLayout>(createdView, missingId) ?: break@missing
            // A root of any other type fails with ClassCastException instead of the missing-view
            // message.
            val rootLayout = createdView as FrameLayout
            missingId = R.id.contentContainer
            val contentContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(createdView, missingId) ?: break@missing
            missingId = R.id.coverImageView
            val coverImageView = ViewBindings.findChildViewById<ImageView>(createdView, missingId) ?: break@missing
            missingId = R.id.descriptionView
            val descriptionView = ViewBindings.findChildViewById<TextView>(createdView, missingId) ?: break@missing
            missingId = R.id.leftGuideline
            val leftGuideline = ViewBindings.findChildViewById<Guideline>(createdView, missingId) ?: break@missing
            missingId = R.id.rightGuideline
            val rightGuideline = ViewBindings.findChildViewById<Guideline>(createdView, missingId) ?: break@missing
            missingId = R.id.titleView
            val titleView = ViewBindings.findChildViewById<TextView>(createdView, missingId) ?: break@missing
            val newBinding = VideoControlsBinding(
                rootLayout, closeStoryView, comingSoonLabel, contentContainer, coverImageView,
                descriptionView, leftGuideline, rightGuideline, titleView
            )
            binding = newBinding
            return newBinding.root
        } while (false)
        // If only descriptionView is absent, missingId is still R.id.descriptionView at the break,
        // and the exception names that resource in its package:type/name form.
        val resourceName = createdView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so these observers stop when the view is destroyed
        // and are added again on each new view; the same observer classes are reused with
        // different integer arguments.
        viewModel.subtitle.observe(viewLifecycleOwner, ComingSoonFragmentObserver(this, 0))
        viewModel.title.observe(viewLifecycleOwner, ComingSoonTitleObserver(this, 0))
        viewModel.seasonTitle.observe(viewLifecycleOwner, ComingSoonFragmentObserver(this, 1))
        viewModel.events.observe(viewLifecycleOwner, ComingSoonTitleObserver(this, 1))
        // Throws NullPointerException if onCreateView did not set the binding.
        binding!!.artworkView.setOnClickListener(FragmentClickListener(this, 17))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
