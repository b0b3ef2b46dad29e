/*
 * Shows one image full screen, loading the URL from the navigation arguments into the image view
 * with loadImage. The screen closes by popping the back stack, either from the close button or
 * from a fling on the root view. The root's touch listener passes the events it receives to a
 * GestureDetector, whose GestureListener claims each down event and reacts only to flings.
 */
package com.veltelio.after11pm.presentation.content.chat.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.chat.directions.ImageViewerArgs
import app.ui.BaseNavFragment
import com.veltelio.after11pm.R
import com.veltelio.after11pm.databinding.FImageViewerBinding
import images.loadImage

class ImageViewerFragment : BaseNavFragment() {

    companion object {
        @JvmField
        val DEFAULT_ARGUMENT = 0
    }

    /**
     * The arguments are parsed on the first read of value, in onViewCreated, and that read throws
     * IllegalStateException if the fragment has no arguments bundle.
     */
    private val argsLazy: NavArgsLazy<ImageViewerArgs> = NavArgsLazy(ImageViewerArgs::class, {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    })

    // Created before the fragment is attached, so the context may still be null here
    @JvmField val gestureDetector = GestureDetector(context, GestureListener()).apply {
        setIsLongpressEnabled(false)
    }

    private var binding: FImageViewerBinding? = null
    private val fragmentId = R.id.imageViewerFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FImageViewerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener returns the detector's result. Because onDown returns true, the down event
        // is consumed and the root keeps receiving the move and up events the detector needs to
        // recognize a fling.
        view.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        binding!!.imageView.loadImage(argsLazy.value.imageUrl)

        binding!!.closeButtonView.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws until onCreateView inflates a new binding.
        binding = null
    }

    override val currentDestinationId: Int get() = fragmentId

    override fun onResume() {
        super.onResume()
        postponeEnterTransition()
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // A fling in any direction closes the viewer
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            this@ImageViewerFragment.findNavController().popBackStack()
            return true
        }
    }
}
