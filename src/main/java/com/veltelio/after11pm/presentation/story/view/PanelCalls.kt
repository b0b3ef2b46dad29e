package com.veltelio.after11pm.presentation.story.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics2.AnalyticsEvent
import app.image.ImageScaleResolver
import app.tracking.Analytics
import com.google.android.material.tabs.TabLayout

/*
 * Library and project members under the names the episodes panel calls them by; each hands on to the
 * member it names.
 */

/** TabLayout.addOnTabSelectedListener. */
internal fun TabLayout.a(listener: TabLayout.OnTabSelectedListener) = addOnTabSelectedListener(listener)

/** TabLayout.removeOnTabSelectedListener. */
internal fun TabLayout.k(listener: TabLayout.OnTabSelectedListener) = removeOnTabSelectedListener(listener)

/** The tab's position in its TabLayout. */
internal val TabLayout.Tab.d: Int get() = position

/** DialogFragment.show(manager, tag). */
internal fun DialogFragment.h0(manager: FragmentManager, tag: String?) = show(manager, tag)

/** The fragment's child fragment manager, which the story details screen's dialogs are shown in. */
internal fun Fragment.j(): FragmentManager = childFragmentManager

internal fun ImageScaleResolver.scale() = resolveImageScale()

internal fun Analytics.track(event: AnalyticsEvent, extra: Map<String, String>) = trackEvent(event, extra)
