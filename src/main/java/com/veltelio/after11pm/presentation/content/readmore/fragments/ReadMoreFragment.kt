package com.veltelio.after11pm.presentation.content.readmore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.FeedBinding
import app.ui.observers.ViewStateObserver
import com.airbnb.epoxy.b0
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.content.readmore.adapter.SimilarStoriesController
import databinding.FReadMoreBinding
import extensions.CoroutineExtensions
import app.ui.observers.ReadMoreFragmentArgs
import storydetail.ErrorPrinter
import storydetail.StoryDetailsViewModel
import storydetail.StoryLoadedHandler
import app.ui.BaseNavFragment
import app.di.factory.LoadStoryUseCase
import viewmodel.ViewModelFactory

class ReadMoreFragment(
    private val viewModelFactory: ViewModelFactory,
    private val similarStoriesController: SimilarStoriesController
) : BaseNavFragment() {

    private var _binding: FReadMoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding: FReadMoreBinding
        get() = _binding!!
    private val navArgs: ReadMoreFragmentArgs by navArgs()

    // What the Java observers and listeners written for this screen read: the similar-stories
    // controller, the arguments, the views as FeedBinding (while the view exists) and the
    // companion's constant.
    @JvmField
    val controller: SimilarStoriesController = similarStoriesController

    @JvmField
    val argsLazy: Lazy<ReadMoreFragmentArgs> = navArgs()

    @JvmField
    var feedBinding: FeedBinding? = null

    override val currentDestinationId: Int
        get() = R.id.readMoreFragment

    private lateinit var viewModel: StoryDetailsViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created in onCreate and scoped to the fragment, so it outlives view recreation while the
        // fragment is on the back stack.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoryDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        _binding = FReadMoreBinding.inflate(layoutInflater, container, false)
        feedBinding = with(binding) {
            FeedBinding(
                root, backButton, closeButton, coverImageView, endOfEpisodeView, recyclerView,
                titleView, titleViewCompleted
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            backButton.setOnClickListener { viewModel.handleBackClick() }
            closeButton.setOnClickListener { viewModel.handleFinishClick() }
        }
        // Back goes one step back; close goes back to the feed.
        viewModel.closeEvent.observe(viewLifecycleOwner) { toFeed ->
            if (toFeed == true) {
                findNavController().popBackStack(R.id.feedFragment, false)
            } else {
                navigateUp()
            }
        }
        // Loading runs on every view creation, so coming back to a recreated view starts another
        // load.
        val storyId = navArgs.storyId
        // Starts loading the story and keeps the returned handle in the view model.
        CoroutineExtensions.addTo(
            viewModel.jobs,
            viewModel.loadStoryUseCase.execute(
                LoadStoryUseCase.Params(storyId),
                StoryLoadedHandler(viewModel),
                ErrorPrinter
            )
        )
        // Observing with viewLifecycleOwner drops these observers at onDestroyView, before the
        // binding is cleared.
        viewModel.storyLiveData.observe(viewLifecycleOwner) { story ->
            binding.titleView.text = story.title
            binding.titleViewCompleted.text = story.title
        }
        // The story also sets the "end of episode" heading, which title shows (ended or not), the
        // cover, and what a similar story's tap opens (its details, or coming soon when sensitive).
        viewModel.storyLiveData.observe(viewLifecycleOwner, ViewStateObserver(this, 0))
        // Each emission hands the whole list to the controller, which rebuilds the carousel.
        viewModel.similarStoriesLiveData.observe(viewLifecycleOwner) { stories ->
            similarStoriesController.setData(stories)
        }
        binding.recyclerView.apply {
            // The injected controller outlives the view, so its adapter is attached again to each
            // new RecyclerView.
            adapter = similarStoriesController.adapter
            b0().a(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment stays alive on the back stack.
        binding.recyclerView.adapter = null
        _binding = null
        feedBinding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
