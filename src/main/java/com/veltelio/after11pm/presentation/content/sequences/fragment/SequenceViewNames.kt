package com.veltelio.after11pm.presentation.content.sequences.fragment

import com.veltelio.after11pm.presentation.common.view.BubbleErrorView

/**
 * The name the sequence screen sets the error bubble's text by (BubbleErrorView.errorText).
 */
internal fun BubbleErrorView.setErrorText(text: String) {
    errorText = text
}
