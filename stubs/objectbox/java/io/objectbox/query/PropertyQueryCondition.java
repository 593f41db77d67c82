// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox.query;

/** A condition on one property, as Property.equal(...) makes it. */
public interface PropertyQueryCondition<T> extends QueryCondition<T> {
}
