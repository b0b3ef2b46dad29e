/*
 * An Epoxy list for chat that can swallow all touches and reports debounced single taps through a
 * callback. It registers a ScrollInterceptor as a scroll listener only while attached.
 * dispatchTouchEvent checks interceptAll first, then onTouchEvent feeds the gesture detector
 * before the normal handling.
 */
package com.veltelio.after11pm.presentation.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import app.presentation.epoxy.ScrollInterceptor

class ChatEpoxyRecyclerView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs) {

    /**
     * Long-press is disabled so that holding a finger down still ends in onSingleTapUp.
     */
    private val gestureDetector = GestureDetector(context, TapListener()).apply{
        setIsLongpressEnabled(false)
    }
    private val interactionHelper = ScrollInterceptor(this)
    /**
     * When true, every event is reported as consumed without being delivered, so neither children
     * nor scrolling see touches.
     */
    var interceptAll = false

    var onSingleTapUp: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // h adds the interceptor on attach and e0 removes it on detach, which keeps them paired.
        h(interactionHelper)
    }

    override fun onDetachedFromWindow() {
        e0(interactionHelper)
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return interceptAll || super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return  gestureDetector.onTouchEvent(e) || super.onTouchEvent(e)
    }

    inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        private var lastTapTime = 0L
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Taps within 500 ms of the last handled one are ignored
            if(SystemClock.elapsedRealtime() - lastTapTime > 500L) {
                this@ChatEpoxyRecyclerView.onSingleTapUp?.invoke()
                // The time is read again after the callback, so the window starts when the
                // callback returns: handled at 1000 ms, ignored at 1300 ms, handled at 1600 ms.
                lastTapTime = SystemClock.elapsedRealtime()
            }
            return true
        }
    }
}

/**
 * RecyclerView's addOnScrollListener and removeOnScrollListener under their minified names.
 */
private fun RecyclerView.h(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

private fun RecyclerView.e0(listener: RecyclerView.OnScrollListener) = removeOnScrollListener(listener)
