/*
 * Starts the user update use case and keeps its disposable in a CompositeDisposable, which
 * onCleared clears so the work is disposed along with the view model.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.di.factory.UpdateUserUseCase
import app.extensions.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class UpdateUserViewModel(
    private val updateUserUseCase: UpdateUserUseCase,
) : ViewModel() {

    val disposables = CompositeDisposable()

    fun updateUser() {
        disposables += updateUserUseCase.execute()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
