/*
 * Callback contract: implementations receive a SerializerContext through visit.
 */
package bean;

import databind.SerializerContext;

public interface ValueVisitor {
    void visit(SerializerContext context);
}
