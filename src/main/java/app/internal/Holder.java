/*
 * Package-private mutable int holder whose constructor takes a HolderOwner but keeps no reference
 * to it.
 */
package app.internal;

final class Holder {
    int value;

    Holder(HolderOwner dense) {
    }
}
