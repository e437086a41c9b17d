/*
 * Immutable holder of one error text; toString puts a fixed label in front of it so logged errors
 * can be recognised.
 */
package cn.com.syretix.gotrack.features.common;

/** An engine error with a text description. */
public class BWError {
    private final String mDescription;

    public BWError(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return "BWError: " + mDescription;
    }
}
