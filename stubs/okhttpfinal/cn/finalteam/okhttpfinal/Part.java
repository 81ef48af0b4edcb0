/*
 * Replacement for the okhttpfinal library (no registry serves it), written from this app's callers:
 * a common form parameter, a key and its value.
 */
package cn.finalteam.okhttpfinal;

public class Part {
    private final String key;
    private final String value;

    public Part(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
