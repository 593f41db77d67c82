// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.query;

/** Keeps or drops a found entity, after the query's conditions. */
public interface QueryFilter<T> {
    boolean keep(T entity);
}
