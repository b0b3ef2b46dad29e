package app.viewmodel

import androidx.lifecycle.ViewModel
import app.di.factory.UpdateUserUseCase
import app.extensions.plusAssign
import app.rx.DisposableBag

open class UpdateUserViewModel(
    private val updateUserUseCase: UpdateUserUseCase,
) : ViewModel() {

    val disposables = DisposableBag(0)

    fun updateUser() {
        // Each call adds a subscription, held until onCleared clears the bag.
        disposables += updateUserUseCase.execute()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
