/*
 * Read-only list view over an array of enum constants. Its size is the array length, and lookups
 * expect each constant to sit at the index equal to its ordinal.
 */
package app.enums;

import f8.e_2;
import f8.m_2;

import java.io.Serializable;

public final class EnumEntriesList extends e_2 implements EnumEntries, Serializable {
        public final Enum[] entries;

        public EnumEntriesList(Enum[] enumArr) {
            D7.b_2.X(enumArr, "entries");
            this.entries = enumArr;
        }

        @Override
        public final int b() {
            return this.entries.length;
        }

        @Override
        public final boolean contains(Object obj) {
            if (!(obj instanceof Enum)) {
                return false;
            }
            Enum element = (Enum) obj;
            D7.b_2.X(element, "element");
            // Compares by identity with the entry m_2.E0 gives for the element's ordinal. A
            // constant of another enum type with the same ordinal, for example ordinal 1,
            // therefore gives false.
            return ((Enum) m_2.E0(element.ordinal(), this.entries)) == element;
        }

        @Override
        public final Object get(int index) {
            Enum[] enumArr = this.entries;
            int length = enumArr.length;
            // An out-of-range index, such as 3 in a list of three entries or any negative value,
            // throws IndexOutOfBoundsException with the index and size.
            if (index < 0 || index >= length) {
                throw new IndexOutOfBoundsException(android.support.v4.media.session.a_2.i("index: ", index, ", size: ", length));
            }
            return enumArr[index];
        }

        @Override
        public final int indexOf(Object obj) {
            if (!(obj instanceof Enum)) {
                return -1;
            }
            Enum element = (Enum) obj;
            D7.b_2.X(element, "element");
            int ordinal = element.ordinal();
            // Returns the ordinal only when the entry found there is this exact constant;
            // otherwise it returns -1.
            return ((Enum) m_2.E0(ordinal, this.entries)) == element ? ordinal : -1;
        }

        @Override
        public final int lastIndexOf(Object obj) {
            if (!(obj instanceof Enum)) {
                return -1;
            }
            Enum element = (Enum) obj;
            D7.b_2.X(element, "element");
            // indexOf can return only one index per element, so the last index equals the first.
            return indexOf(element);
        }
    }
