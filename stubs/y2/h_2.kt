// Stands in for the minified name the sources give the user profile model (profile.ProfileModel) that analytics
// reads.
package y2

typealias h_2 = profile.ProfileModel
