/*
 * Holds no members, and its private constructor stops anyone from creating an instance.
 */
package app.adjust;

public final class UtilityHolder {

    private UtilityHolder() {
        // no-op
    }
}
