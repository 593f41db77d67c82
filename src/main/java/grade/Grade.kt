/*
 * Holds a grade name with the upper and lower score bounds of its band.
 */
package grade

data class Grade(val upperBound: Int, val lowerBound: Int, val name: String)
