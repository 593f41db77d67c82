/*
 * Empty abstract type that other classes can extend as a common base.
 */
package de.mellatec.android.userdata.model;

public abstract class EntityBase {
}
