package com.veltelio.after11pm.presentation.content.notes.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.SettingsBinding

// The f_notes views under the names the notes fragment reads them by. SettingsBinding's first
// constructor, which the fragment calls as FNotesBinding, keeps them in these fields.

/** The close button (SettingsBinding.pageView). */
internal val SettingsBinding.closeButton: ImageView
    get() = pageView as ImageView

/** The touch zone at the bottom of the page (SettingsBinding.dividerView). */
internal val SettingsBinding.bottomTouchZone: View
    get() = dividerView

/** The touch zone at the top of the page (SettingsBinding.collapsingToolbar). */
internal val SettingsBinding.topTouchZone: View
    get() = collapsingToolbar

/** The "tap to continue" hint (SettingsBinding.summaryView). */
internal val SettingsBinding.continueHintButton: TextView
    get() = summaryView as TextView

/** The download-state button (SettingsBinding.titleView). */
internal val SettingsBinding.buttonView: TextView
    get() = titleView
