/*
 * Stand-in for com.segment.jsonrpc (not published on Maven Central), written from its callers:
 * marks a MobileApi method as the JSON-RPC 2.0 method named by value.
 */
package com.segment.jsonrpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsonRPC2 {
    String value();
}
