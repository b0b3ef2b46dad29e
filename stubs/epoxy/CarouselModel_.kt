// Stands in for the name the sources give Epoxy's generated carousel model,
// com.airbnb.epoxy.CarouselModel_.
package epoxy

typealias CarouselModel_ = com.airbnb.epoxy.CarouselModel_
