/*
 * Holds the DOM Node and Document class objects in static fields that are set once during class
 * initialization. It also offers a helper that loads a class by name and builds an instance
 * through FactoryProducer, returning null when either step fails with an exception or a linkage
 * error.
 */
package app.dom.support;

import app.reflect.FactoryProducer;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class DomClassHolder implements Serializable {

    public static final Class<?> nodeClass;

    public static final Class<?> documentClass;

    static {
        Class<Node> n = null;
        Class<Document> d = null;
        try {
            n = Node.class;
            d = Document.class;
        } catch (Throwable t) {
            Logger.getLogger(DomClassHolder.class.getName()).log(Level.INFO,
                    "Could not load DOM `Node` and/or `Document` classes: "
                            + "no DOM support");
        }
        // These are assigned after the try so each final field is set exactly once, and they stay
        // null if the lookups above threw.
        nodeClass = n;
        documentClass = d;
        // Reading the field makes sure that class is initialized
        try {
            int ignored = OptionalSupportInit.value;
        } catch (Throwable e) {
        }

    }

    public DomClassHolder() { }

    /**
     * Other Errors that are not LinkageErrors still propagate out of this method.
     */
    public static Object loadClassOrNull(String className) {
        try {
            Class<?> cls = Class.forName(className);
            return FactoryProducer.create(cls, false);
        } catch(LinkageError | Exception e) {}
        return null;
    }

    public final static DomClassHolder instance = new DomClassHolder();
}
