/*
 * Delegating node that keeps exactly one target delegated; I2 undelegates the current target
 * before delegating the new one.
 */
package androidx.compose.foundation;

import node.DelegatableNode;
import node.DelegatingNode;

final class s_2 extends DelegatingNode {
    private DelegatableNode J;

    public s_2(DelegatableNode target) {
        this.J = target;
        this.delegate(target);
    }

    public final void I2(DelegatableNode target) {
        this.undelegate(this.J);
        this.J = target;
        this.delegate(target);
    }
}
