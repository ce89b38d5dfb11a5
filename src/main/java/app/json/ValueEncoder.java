/*
 * Writes a single scalar through a ScalarEncoderContext, as a string or a boolean depending on
 * kind.
 */
package app.json;

import encoding.ScalarEncoder;
import encoding.ScalarEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements ScalarEncoder {
    public final int kind;

    public ValueEncoder( int i) {
        this.kind = i;
    }

    // Kind 0 writes strings; every other kind writes booleans.
    @Override
    public final void encode( Object value,  Object output) throws IOException {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if this encoder is registered for a class
                // other than String.
                String text = (String) value;
                ((ScalarEncoderContext) output).writeString(text);
                return;
            default:
                // Unboxing a null Boolean would throw, but JsonObjectWriter handles null before
                // any scalar encoder is called.
                Boolean flag = (Boolean) value;
                ((ScalarEncoderContext) output).writeBoolean(flag.booleanValue());
                return;
        }
    }
}
