/*
 * Holds the root and four views of a profile display, and offers three ways to build them. One
 * constructor takes the views directly, one inflates three text layouts against a parent
 * ViewGroup, and one builds a bottom sheet dialog around the profile layout. Every field is typed
 * Any, so callers have to cast each field to the type the chosen constructor stored. For the
 * dialog constructor, root is the BottomSheetDialog itself and not a View.
 */
package app.analytics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.veltelio.after11pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProfileViews {
    val root: Any
    val avatarView: Any
    var userNameView: Any
    var infoTextView: Any
    var dividerView: Any

    constructor(
        root: View,
        avatarView: TextView,
        userNameView: ImageView,
        infoTextView: TextView,
        dividerView: TextView
    ) {
        this.root = root
        this.avatarView = avatarView
        this.userNameView = userNameView
        this.infoTextView = infoTextView
        this.dividerView = dividerView
    }

    constructor(root: ViewGroup) {
        this.root = root
        // Inflated with attachToRoot false, so the parent only supplies layout params and the view
        // is not added to it.
        avatarView = LayoutInflater.from(root.context)
            .inflate(R.layout.v_notes_regular, root, false) as TextView
        userNameView = LayoutInflater.from(root.context)
            .inflate(R.layout.v_notes_italic, root, false) as TextView
        infoTextView = LayoutInflater.from(root.context)
            .inflate(R.layout.v_notes_bold, root, false) as TextView
        dividerView = mutableMapOf<String, String>()
    }

    constructor(context: Context) {
        val dialog = BottomSheetDialog(context)
        root = dialog
        dialog.setContentView(R.layout.v_user_profile)
        // Looked up after setContentView has placed the profile layout inside the sheet; the !!
        // throws if no such view is found.
        val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
        // With a transparent container, only what the profile layout itself draws is shown behind
        // the sheet content.
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
        BottomSheetBehavior.from(bottomSheetInternal).A(true)
        avatarView = bottomSheetInternal.findViewById<View>(R.id.avatarView) as ImageView
        userNameView = bottomSheetInternal.findViewById<View>(R.id.userNameView) as TextView
        infoTextView = bottomSheetInternal.findViewById<View>(R.id.infoTextView) as TextView
        dividerView = bottomSheetInternal.findViewById<View>(R.id.dividerView)
    }
}
