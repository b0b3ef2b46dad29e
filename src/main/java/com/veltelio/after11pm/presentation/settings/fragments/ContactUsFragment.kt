/*
 * A contact form screen. It binds the layout's views by hand, then feeds the latest e-mail and
 * comment text into the view model as either one changes. It reacts to the view model's LiveData:
 * the send button is enabled or disabled, the label under the e-mail field is updated, the screen
 * navigates once the message is sent, and send errors are shown. Focusing or tapping either field
 * collapses the app bar. The binding exists only between onCreateView and onDestroyView, and the
 * text subscriptions are cleared with the view.
 */
package com.veltelio.after11pm.presentation.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.BaseNavFragment
import app.settings.actions.ContactUsInvalidEmailAction
import app.settings.actions.ContactUsOptionalLabelAction
import app.ui.observers.NavigationObserver
import app.ui.observers.ViewStateObserver
import android.content.res.Resources
import com.veltelio.after11pm.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import contactus.ContactUsViewModel
import app.ui.binding.SearchToolbarBinding
import di.ViewModelFactory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * The constructor takes a parameter, so the default no-argument fragment instantiation cannot
 * build this fragment; a FragmentFactory that supplies the ViewModelFactory is required.
 */
class ContactUsFragment @Inject constructor(
    private val viewModelFactory: ViewModelFactory
) : BaseNavFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView. The !! uses below rely on
     * being called inside that window.
     */
    internal var binding: SearchToolbarBinding? = null
    private lateinit var viewModel: ContactUsViewModel
    /**
     * Emptied with clear rather than dispose in onDestroyView, so the same container keeps
     * accepting subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()
    override val currentDestinationId = R.id.contactUsFragment

    /**
     * The fragment's resources, under the name the e-mail label actions call them by.
     */
    fun r(): Resources = resources

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, not to its view, so the same view model and its state survive
        // view recreation. It is fetched here so that it exists before onViewCreated subscribes to
        // it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ContactUsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_contact_us, container, false)
        // Binds the layout's views, failing on the first one that is missing
        var id = R.id.appbarLayout
        // id always holds the view currently being looked up. If, say, the toolbar is missing, the
        // chain falls through with id = R.id.toolbar and the exception names that resource.
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbarLayout)
        if (appbarLayout != null) {
            id = R.id.collapsingtoolbarlayout
            // The collapsing toolbar and the comment input layout are only required to exist;
            // neither is kept in the binding.
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingtoolbarlayout) != null) {
                id = R.id.commentInputBottomLine
                val commentInputBottomLine = ViewBindings.findChildViewById<View>(view, R.id.commentInputBottomLine)
                if (commentInputBottomLine != null) {
                    id = R.id.commentInputLayout
                    if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.commentInputLayout) != null) {
                        id = R.id.commentInputView
                        val commentInputView =
                            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.commentInputView)
                        if (commentInputView != null) {
                            id = R.id.emailInputBottomLine
                            val emailInputBottomLine =
                                ViewBindings.findChildViewById<View>(view, R.id.emailInputBottomLine)
                            if (emailInputBottomLine != null) {
                                id = R.id.emailInputView
                                val emailInputView = ViewBindings.findChildViewById<EditText>(view, R.id.emailInputView)
                                if (emailInputView != null) {
                                    id = R.id.optionalLabelView
                                    val optionalLabelView =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.optionalLabelView)
                                    if (optionalLabelView != null) {
                                        id = R.id.sendButton
                                        val sendButton = ViewBindings.findChildViewById<TextView>(view, R.id.sendButton)
                                        if (sendButton != null) {
                                            id = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                            if (toolbar != null) {
                                                // Assumes the inflated root is a ConstraintLayout;
                                                // any other root type throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = SearchToolbarBinding(
                                                    root, appbarLayout, commentInputBottomLine, commentInputView,
                                                    emailInputBottomLine, emailInputView, optionalLabelView,
                                                    sendButton, toolbar
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here. The observers use
        // binding?., so a late emission does nothing.
        binding = null
        // Ends the text-change subscription, which holds references to the destroyed input views.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding!!.emailInputView.setOnClickListener { collapseAppBar() }
        // Both the click and the focus gain collapse the bar. A tap on a field that already has
        // focus raises no focus change, and only the click listener catches it.
        binding!!.emailInputView.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) collapseAppBar() }
        binding!!.commentInputView.setOnClickListener { collapseAppBar() }
        binding!!.commentInputView.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) collapseAppBar() }
        binding!!.sendButton.setOnClickListener { viewModel.onSendClicked() }
        // combineLatest emits only once both sources have emitted. textChanges gives the current
        // text on subscribe, so onChanged runs at once with both initial texts and again on every
        // edit. For example, typing "a" into an empty e-mail field with an empty comment calls
        // onChanged("a", "").
        disposables += Observable.combineLatest(
            binding!!.emailInputView.textChanges(),
            binding!!.commentInputView.textChanges(),
            BiFunction<CharSequence, CharSequence, Unit> { email, comment -> viewModel.onChanged(email, comment) }
        ).subscribe()
        // Tied to viewLifecycleOwner, so this observer and the ones below are removed when the
        // view is destroyed and re-added for a new view.
        viewModel.sendEnabled.observe(viewLifecycleOwner) { enabled ->
            binding?.sendButton?.isEnabled = enabled
        }
        viewModel.messageSent.observe(viewLifecycleOwner) {
            // A new NavigationObserver is built for each sent-message emission and passed that
            // value.
            NavigationObserver(this, 3).onChanged(it)
        }
        // The label under the e-mail field says it is optional, or, for an address that is not
        // valid, says so in the error colour; a failed send shows a toast.
        viewModel.emailValid.observe(viewLifecycleOwner) { valid ->
            if (valid) ContactUsOptionalLabelAction(this).invoke() else ContactUsInvalidEmailAction(this).invoke()
        }
        viewModel.sendError.observe(viewLifecycleOwner, ViewStateObserver(this, 2))
    }

    fun collapseAppBar() {
        // Collapses with animation (the second argument).
        binding!!.appbarLayout.setExpanded(false, true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/**
 * The contact-us layout's views in the binding's fields: the app bar, the e-mail field (editor), the
 * comment field (searchInput) and the send button (subtitleView).
 */
private val SearchToolbarBinding.appbarLayout: AppBarLayout get() = appBar
private val SearchToolbarBinding.emailInputView: EditText get() = editor
private val SearchToolbarBinding.commentInputView: TextInputEditText get() = searchInput
private val SearchToolbarBinding.sendButton: TextView get() = subtitleView
