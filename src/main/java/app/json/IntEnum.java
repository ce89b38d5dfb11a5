/*
 * Lets an enum supply the integer that JsonObjectWriter writes in place of its name.
 */
package app.json;

public interface IntEnum {
    int getNumber();
}
