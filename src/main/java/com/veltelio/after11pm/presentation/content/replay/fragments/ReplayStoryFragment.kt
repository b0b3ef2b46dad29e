package com.veltelio.after11pm.presentation.content.replay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.episode.chat.ChatRoomViewModel
import app.episode.chat.EpisodeDetailsLoader
import app.di.factory.EpisodeUseCase
import app.extensions.addDisposable
import com.veltelio.after11pm.R
import databinding.FReplayStoryBinding
import image.applyImage
import app.navigation.replay.ReplayStoryFragmentArgs
import app.ui.BaseNavFragment
import app.ui.observers.NavigationObserver
import tuples.Pair2
import viewmodel.ViewModelFactory

class ReplayStoryFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseNavFragment() {

    private var _binding: FReplayStoryBinding? = null
    private val binding: FReplayStoryBinding
        get() = _binding!!
    private lateinit var viewModel: ChatRoomViewModel
    private val navArgs: ReplayStoryFragmentArgs by navArgs()

    // What the Java observer written for this screen reads: the arguments and the companion's
    // constant.
    @JvmField
    val argsLazy: Lazy<ReplayStoryFragmentArgs> = navArgs()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val currentDestinationId: Int
        get() = R.id.replayStoryFragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created once per fragment instance, not per view, so it survives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChatRoomViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        _binding = FReplayStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Back navigates directly, while close and replay go through the view model.
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.closeButton.setOnClickListener { viewModel.handleFinishClick() }
        binding.primaryButton.setOnClickListener { viewModel.handleReplayClick() }
        // The cover URL is optional. Without it the image view keeps its layout default.
        navArgs.coverUrl?.let(binding.coverImageView::applyImage)
        // A chat room event opens that room again in place of this screen (NavigationObserver, kind 1).
        viewModel.chatRoomEvents.observe(viewLifecycleOwner) { it?.let { (room, type) -> NavigationObserver(this, 1).onChanged(Pair2(room, type)) } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so later access throws instead of touching a destroyed view.
        _binding = null
    }

    /**
     * Close ends the story here: back to the feed, as the shared click listener's replay case does.
     */
    private fun ChatRoomViewModel.handleFinishClick() {
        findNavController().popBackStack(R.id.feedFragment, false)
    }

    /**
     * Replay takes back the last choice of the episode the navigator holds; once that is stored,
     * the episode is read again and the chat room the navigator waits on is opened
     * (chatRoomEvents), which closes this screen.
     */
    private fun ChatRoomViewModel.handleReplayClick() {
        val episode = storyNavigator.getEpisodeData()
        disposables.addDisposable(
            replayLastChoiceUseCase.execute(EpisodeUseCase.EpisodeParams(episode), EpisodeDetailsLoader(this, episode))
        )
    }
}
