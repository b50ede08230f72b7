package responses;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store SDK's response node (the SDK can't be had here): a node keeps its fields,
 * child nodes included, in responseData under the key that getFieldKey gives.
 */
public class ResponseNode {
    public final Map<String, Object> responseData = new HashMap<>();

    public String getFieldKey(String field) {
        return field;
    }

    /** The child stored under the field. */
    @SuppressWarnings("unchecked")
    protected <T> T child(String field) {
        return (T) responseData.get(getFieldKey(field));
    }
}
