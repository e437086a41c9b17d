/*
 * Reply payload with a typed value and a boxed duration that can be null.
 */
package tortenia.com.viidure.network;

/**
 * A reply info holding one plain value ({"value":1}) or a record duration ({"duration":12}).
 */
public class ResponseBasicTypeModel<T> {
    public T value;
    public Integer duration;
}
