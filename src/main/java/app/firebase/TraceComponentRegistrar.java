/*
 * Rebuilds the registrar's component list in its original order. Each definition whose name is
 * non-null is replaced by the result of r() on a lambda that opens a Trace section with that name
 * around the call through original.h(); definitions with a null name pass through unchanged.
 */
package app.firebase;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import yb.c_2;
import yb.i_2;

/**
 * Wraps the factory of every named component in a {@link Trace} section.
 */
public class TraceComponentRegistrar implements i_2 {
    @Override
    public List a(ComponentRegistrar registrar) {
        List componentDefinitions = new ArrayList<>();
        for (c_2 definition : (List<c_2>) registrar.getComponents()) {
            String name = definition.i();
            if (name != null) {
                // definition is reassigned below, so the lambda needs this separate, effectively
                // final reference to the unwrapped definition.
                c_2 original = definition;
                definition = definition.r(container -> {
                    try {
                        Trace.beginSection(name);
                        return original.h().a(container);
                    } finally {
                        Trace.endSection();
                    }
                });
            }
            componentDefinitions.add(definition);
        }
        return componentDefinitions;
    }
}
