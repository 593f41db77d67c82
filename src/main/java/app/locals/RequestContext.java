/*
 * Contract offering createResponse and measureSize for a p_2 value, plus getSettings.
 */
package app.locals;

import t2.p_2;

public interface RequestContext {
    c2.h_2 createResponse(p_2 p1);

    long measureSize(p_2 p1);

    n0.c_2 getSettings();
}
