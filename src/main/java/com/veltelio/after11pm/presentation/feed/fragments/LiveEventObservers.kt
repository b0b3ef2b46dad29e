package com.veltelio.after11pm.presentation.feed.fragments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.SingleLiveEvent

/**
 * The feed screens' observers of one-shot events take the event's value as never null (a story id);
 * a single live event hands its observers a nullable value, so they are registered for it here.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> SingleLiveEvent<T>.observe(owner: LifecycleOwner, observer: Observer<T>) =
    observe(owner, observer as Observer<in T?>)
