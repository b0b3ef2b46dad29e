package factory

/** The screens that import the view-model factory from this package get the one factory. */
typealias ViewModelFactory = app.viewmodel.ViewModelFactory
