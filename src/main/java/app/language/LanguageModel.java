/*
 * Holds one language row: a display name, a language code and a mutable active flag, with value
 * equality over all three.
 */
package app.language;

import hashing.HashCodes;

import runtime.Checks;

public final class LanguageModel {
    public final String code;
    public final String name;
    /**
     * Starts false; the adapter reads it to find and draw the selection.
     */
    public boolean active;

    public LanguageModel( String name,  String code) {
        this.name = name;
        this.code = code;
        this.active = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel other = (LanguageModel) obj;
        if (!Checks.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Checks.areEqual(this.code, other.code)) {
            return false;
        }
        return this.active == other.active;
    }

    @Override
    public final int hashCode() {
        // Built from the code, the name and active so that it agrees with equals; because active
        // can change, a model whose flag changes while it is in a hash set or used as a map key
        // can no longer be found.
        return Boolean.hashCode(this.active) + HashCodes.combine(this.code, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String code = this.code;
        boolean active = this.active;
        StringBuilder sb = new StringBuilder();
        sb.append("LanguageModel(name=");
        sb.append(name);
        sb.append(", code=");
        sb.append(code);
        sb.append(", active=");
        sb.append(active);
        sb.append(")");
        return sb.toString();
    }
}
