/*
 * A splash screen that starts user registration once its view exists and then reacts to what the
 * view model reports. onCreate obtains a StartupViewModel from the injected factory, and
 * onCreateView inflates and binds the layout. onViewCreated records a start time, schedules a
 * timeout, runs the registration use case with success and failure actions that both receive that
 * start time, and observes isReady and startEvent. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.veltelio.after11pm.presentation.splash.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.factory.RegisterUserUseCase
import app.ui.BaseNavFragment
import app.ui.binding.ImageTransformBinding
import app.ui.observers.NavigationObserver
import app.ui.observers.ViewStateObserver
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.after11pm.R
import extensions.CoroutineExtensions
import startup.InitFailureAction
import startup.InitSuccessAction
import startup.StartupViewModel
import views.ChildViewFinder

class SplashFragment(private val viewModelFactory: ViewModelProvider.Factory) : BaseNavFragment() {

    /**
     * Non-null only while the view exists; onDestroyView clears it.
     */
    @JvmField var binding: ImageTransformBinding? = null
    private lateinit var viewModel: StartupViewModel

    override val currentDestinationId: Int = R.id.splashFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same StartupViewModel instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StartupViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.f_splash, container, false)
        // Binds the child views, failing on the first one that is missing
        var missingId = R.id.loadingAnimationView
        val loadingAnimationView = ChildViewFinder.findChildView(view, R.id.loadingAnimationView) as LottieAnimationView?
        if (loadingAnimationView != null) {
            missingId = R.id.splashLegalTextView
            val splashLegalTextView = ChildViewFinder.findChildView(view, R.id.splashLegalTextView) as TextView?
            if (splashLegalTextView != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                val root = view as FrameLayout
                binding = ImageTransformBinding(root, loadingAnimationView, splashLegalTextView, 2)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured before registration starts and passed to both result actions.
        val startTime = System.currentTimeMillis()
        // After TIMEOUT_MS, isReady becomes true through the view model's handler, whatever the
        // registration outcome.
        viewModel.handler.postDelayed({ viewModel.isReady.value = true }, StartupViewModel.TIMEOUT_MS)
        // The subscription is added to the view model's disposables, so the view model owns it
        // rather than this view.
        CoroutineExtensions.addDisposable(
            viewModel.disposables,
            viewModel.registerUserUseCase.execute(
                RegisterUserUseCase.RegisterUserParams(viewModel.registrationData),
                InitSuccessAction(viewModel, startTime),
                InitFailureAction(viewModel, startTime)
            )
        )
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed and are registered again for the next view.
        viewModel.isReady.observe(viewLifecycleOwner, ViewStateObserver(this, 3))
        viewModel.startEvent.observe(viewLifecycleOwner, NavigationObserver(this, 4))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
