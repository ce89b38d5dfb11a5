/*
 * Streams Java values as JSON through an Android JsonWriter, choosing a form for each value. Null
 * and numbers become JSON literals, byte arrays become Base64 text, other arrays and collections
 * become JSON arrays, and string-keyed maps become objects. Anything else goes to a registered
 * per-class object or scalar encoder, is written as an enum's number or name, or is passed to the
 * fallback encoder. Encoders call back into this writer through its field and scalar context
 * methods, so nested values recurse through encodeValue and share the one JsonWriter and its
 * nesting state.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import encoding.EncoderException;
import encoding.FieldEncoderContext;
import encoding.FieldInfo;
import encoding.ObjectEncoder;
import encoding.ScalarEncoder;
import encoding.ScalarEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements FieldEncoderContext, ScalarEncoderContext {
    /**
     * Called between beginObject and endObject for values that no other branch handles; the
     * constructor accepts only a MapEntryEncoder here.
     */
    public final ObjectEncoder fallbackEncoder;
    public final JsonWriter jsonWriter;
    /**
     * When true, encodeField drops a null field entirely, including its name.
     */
    public final boolean ignoreNullValues;
    public final boolean open = true;
    /**
     * Both registries are keyed by the exact runtime Class, so a lookup for a subclass instance
     * misses unless that subclass is registered itself.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;

    public JsonObjectWriter(
            Writer writer,
            HashMap objectEncoders,
            HashMap valueEncoders,
            MapEntryEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @NonNull
    public final JsonObjectWriter encodeValue( Object obj) throws IOException {
        // The checks run in a fixed order: numbers, arrays, collections and maps are handled
        // before the registries are consulted, so an encoder registered for a Number or Collection
        // class is never reached from here.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            Number number = (Number) obj;
            jsonWriter.value(number);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureOpen();
                // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; for example, bytes {1,
                // 2, 3} are written as "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Each primitive array type needs its own loop because a primitive array cannot be
            // cast to Object[]; Number[] and other object arrays recurse per element, so nulls and
            // nested values follow the same rules.
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int j : (int[]) obj) {
                    jsonWriter.value(j);
                }
            } else if (obj instanceof long[]) {
                for (long j : (long[]) obj) {
                    ensureOpen();
                    jsonWriter.value(j);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    jsonWriter.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    jsonWriter.value(z);
                }
            } else if (obj instanceof Number[]) {
                for (Number element : (Number[]) obj) {
                    encodeValue(element);
                }
            } else {
                for (Object element : (Object[]) obj) {
                    encodeValue(element);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Elements are written in iteration order; for example, a List of 1 and "a" writes
        // [1,"a"].
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            for (Object element : collection) {
                encodeValue(element);
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Each entry goes through encodeField, so ignoreNullValues also applies to map values.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // The String cast is what rejects a non-String key; the ClassCastException it
                    // throws is rewrapped as an EncoderException that names the key and its class.
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncoderException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Class<?> objectClass = obj.getClass();
        // This method opens and closes the object itself, so the ObjectEncoder only adds fields
        // through the add methods.
        ObjectEncoder objectEncoder =
                (ObjectEncoder) objectEncoders.get(objectClass);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> valueClass = obj.getClass();
        // A ScalarEncoder writes one bare value through writeString or writeBoolean, with no
        // surrounding object.
        ScalarEncoder valueEncoder =
                (ScalarEncoder) valueEncoders.get(valueClass);
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // Enums that implement IntEnum are written as their number and other enums as their
            // constant name; this branch is reached only when neither registry has an entry for
            // the enum's class.
            if (obj instanceof IntEnum) {
                int number = ((IntEnum) obj).getNumber();
                ensureOpen();
                jsonWriter.value(number);
                return this;
            }
            String name = ((Enum) obj).name();
            ensureOpen();
            jsonWriter.value(name);
            return this;
        }
        // Anything left over is written as an object by the fallback encoder; a MapEntryEncoder of
        // kind 0 throws an EncoderException here that names the type.
        jsonWriter.beginObject();
        fallbackEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    @NonNull
    public final JsonObjectWriter encodeField(
            @Nullable Object obj,  String str) throws IOException {
        // Example: encodeField(null, "title") writes nothing when ignoreNullValues is true and
        // writes "title": null when it is false; a non-null value writes the name and then
        // recurses into encodeValue.
        if (ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            ensureOpen();
            jsonWriter.name(str);
            return encodeValue(obj);
        }
        ensureOpen();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        return encodeValue(obj);
    }

    public final void ensureOpen() {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @NonNull
    @Override
    public ScalarEncoderContext writeString( String str) throws IOException {
        ensureOpen();
        jsonWriter.value(str);
        return this;
    }

    @NonNull
    @Override
    public ScalarEncoderContext writeBoolean( boolean z) throws IOException {
        ensureOpen();
        jsonWriter.value(z);
        return this;
    }

    @NonNull
    @Override
    public FieldEncoderContext add(@NonNull FieldInfo field, @Nullable Object obj) throws IOException {
        return encodeField(obj, field.name);
    }

    @NonNull
    @Override
    public FieldEncoderContext addBoolean(@NonNull FieldInfo field, boolean boolValue) throws IOException {
        String name = field.name;
        ensureOpen();
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(boolValue);
        return this;
    }

    @NonNull
    @Override
    public FieldEncoderContext addInt(@NonNull FieldInfo field, int value) throws IOException {
        String name = field.name;
        ensureOpen();
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @NonNull
    @Override
    public FieldEncoderContext addLong(@NonNull FieldInfo field, long value) throws IOException {
        String name = field.name;
        ensureOpen();
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @NonNull
    @Override
    public FieldEncoderContext addDouble(@NonNull FieldInfo field, double value) throws IOException {
        String name = field.name;
        ensureOpen();
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }
}
