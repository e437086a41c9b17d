/*
 * Generic reply wrapper; T is the type that info is parsed into.
 */
package tortenia.com.viidure.network;

/**
 * Envelope of every camera HTTP reply: {"result":0,"info":...}; result 0 means success.
 */
public class L9BaseResponse<T> {
    public int result;
    public T info;
}
