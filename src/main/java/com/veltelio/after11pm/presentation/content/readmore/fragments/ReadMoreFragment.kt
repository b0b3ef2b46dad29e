package com.veltelio.after11pm.presentation.content.readmore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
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
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            backButton.setOnClickListener { viewModel.handleBackClick() }
            closeButton.setOnClickListener { viewModel.handleFinishClick() }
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
        _binding = null
    }
}
