// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

/** The transaction a cursor is made in; BoxStore runs write transactions one at a time. */
public class Transaction {
}
