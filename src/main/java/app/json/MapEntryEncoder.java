/*
 * Acts as an object encoder whose behaviour depends on kind: one kind writes a Map.Entry as two
 * fields, and the others reject the value with an EncoderException.
 */
package app.json;

import encoding.EncoderException;
import encoding.FieldEncoderContext;
import encoding.ObjectEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import proto.ProtoWriter;

public final class MapEntryEncoder implements ObjectEncoder {
    /**
     * Fixed at construction; encode switches on it on every call.
     */
    public final int kind;

    public MapEntryEncoder( int i) {
        this.kind = i;
    }

    // Kind 1 writes a map entry as a key field and a value field; every other kind has no encoder.
    @Override
    public final void encode( Object value,  Object output) throws IOException {
        switch (kind) {
            case 0:
                FieldEncoderContext context = (FieldEncoderContext) output;
                // Kind 0 fails the same way as an unknown kind; for example, a plain Object is
                // reported as type java.lang.Object.
                throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                FieldEncoderContext entryContext = (FieldEncoderContext) output;
                Charset charset = ProtoWriter.CHARSET;
                Object key = entry.getKey();
                // Both fields go through add, so with JsonObjectWriter the key and the value are
                // encoded by encodeField and follow its null rules.
                entryContext.add(ProtoWriter.MAP_KEY, key);
                entryContext.add(ProtoWriter.MAP_VALUE, entry.getValue());
                return;
            default:
                break;
        }
        FieldEncoderContext context2 = (FieldEncoderContext) output;
        throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
