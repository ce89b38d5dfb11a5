/*
 * Holds one of two shapes of immutable descriptor record, told apart by variant. The first
 * constructor stores String tags, names and values with a y_2 payload and sets variant 0. The
 * second stores String arrays with a byte array payload and sets variant 1. Because the shared
 * fields are typed Object or Serializable, readers must check variant before casting them.
 */
package app.data;

import d9.g_2;

import java.io.Serializable;

import q5.y_2;

public final class Descriptor {
    /**
     * 0 for the String-based constructor and 1 for the array-based one; toString() switches on it.
     */
    public final int variant;

    public final String title;
    public final String label;
    public final Object kind;
    public final Object version;
    public final Object payload;
    public final Serializable tags;
    public final Serializable names;
    public final Serializable values;
    public final int code;

    /**
     * Argument order differs from the other constructor: here label comes before title.
     */
    public Descriptor(String label, String title, String kind, String version, y_2 payload, String tags, String names, String values, int code) {
        this.variant = 0;
        this.title = title;
        this.label = label;
        this.kind = kind;
        this.version = version;
        this.payload = payload;
        this.tags = tags;
        this.names = names;
        this.values = values;
        this.code = code;
    }

    public Descriptor(Y8.a_2 kind, g_2 version, String[] tags, String[] names, String[] values, String label, int code, String title, byte[] payload) {
        this.variant = 1;

        D7.b_2.X(kind, "kind");
        this.kind = kind;
        this.version = version;
        this.tags = tags;
        this.names = names;
        this.values = values;
        this.label = label;
        this.code = code;
        this.title = title;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Only variant 1 has its own text, built as kind, then " version=", then version; variant
        // 0 uses Object's default text.
        switch (variant) {
            case 1:
                return ((Y8.a_2) kind) + " version=" + ((g_2) version);
            default:
                return super.toString();
        }
    }
}
