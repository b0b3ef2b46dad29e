/*
 * A navigation host that takes an injected FragmentFactory from the hosting activity's component,
 * so that destination fragments can have constructor parameters.
 */
package com.veltelio.after11pm.presentation.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.after11pm.MainActivity
import javax.inject.Inject

class DaggerNavHostFragment : NavHostFragment() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MainActivity).appComponent().inject(this)
        // Set before super.onCreate, which may create or restore child fragments through this
        // factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }
}
