/*
 * Abstract Collection tagged with MappedMarker, leaving every Collection method to subclasses.
 */
package app.kotlin;

import java.util.Collection;

import markers.MappedMarker;

public abstract class ObjectCollectionBase implements Collection, MappedMarker {
}
