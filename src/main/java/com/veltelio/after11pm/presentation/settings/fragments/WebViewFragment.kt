/*
 * Shows one web page under a toolbar: the settings screen navigates here with a title and a url,
 * which arrive through navArgs and go to the toolbar title and the WebView. The views are looked
 * up and bound in onCreateView, configured and loaded in onViewCreated, and released in
 * onDestroyView; the toolbar's navigation button pops this destination off the back stack.
 */
package com.veltelio.after11pm.presentation.settings.fragments

import app.settings.actions.WebViewArgs
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.veltelio.after11pm.R
import app.ui.binding.ImageTransformBinding
import app.ui.BaseNavFragment

class WebViewFragment: BaseNavFragment() {

    private var binding: ImageTransformBinding? = null

    /**
     * Also serves as currentDestinationId, so it must match this fragment's id in the navigation
     * graph.
     */
    val fragmentId: Int = R.id.webViewFragment

    override val currentDestinationId: Int get() = fragmentId

    /**
     * Read lazily from the fragment's arguments; navArgs throws IllegalStateException if the
     * fragment was started without arguments.
     */
    private val navArgs by navArgs<WebViewArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_webview, container, false)
        // Fails on the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: missingView(R.id.webView)
        // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
        val binding = ImageTransformBinding(view as LinearLayout, toolbar, webView)
        this.binding = binding
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            toolbar.title = navArgs.title
            // File access is switched off before JavaScript is switched on and the page is loaded,
            // so the settings are already in place for the first load.
            webView.settings.allowFileAccess = false
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(navArgs.url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}

/**
 * The web view layout's views in the binding's slots: the root layout first, the web view second,
 * the toolbar third.
 */
private val ImageTransformBinding.root: LinearLayout get() = rootLayout
private val ImageTransformBinding.webView: WebView get() = second as WebView
private val ImageTransformBinding.toolbar: Toolbar get() = third as Toolbar
