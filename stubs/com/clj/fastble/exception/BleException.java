// Stand-in for the FastBle library com.clj.fastble (not served): called members only, own code.
package com.clj.fastble.exception;

/**
 * Concrete here, while FastBle's BleException is abstract and is used through its subclasses.
 */
public class BleException {

    /** The device did not answer or is not connected. */
    public static final int ERROR_CODE_GATT = 101;
    /** The device has no such service or characteristic. */
    public static final int ERROR_CODE_OTHER = 102;

    private final int mCode;
    private final String mDescription;

    public BleException(int code, String description) {
        mCode = code;
        mDescription = description;
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return "BleException{code=" + mCode + ", description='" + mDescription + "'}";
    }
}
