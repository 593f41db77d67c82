// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.query;

/** A condition that Box.query(condition) starts a query with. */
public interface QueryCondition<T> {
}
