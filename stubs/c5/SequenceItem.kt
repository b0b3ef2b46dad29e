// Stands in for the package name the sources give the sequence item model (sequence.SequenceItem) when they import it.
package c5

typealias SequenceItem = sequence.SequenceItem
