/*
 * Annotation type with no elements, so only its presence carries meaning.
 */
package app.kotlin;

public @interface Marker {
}
