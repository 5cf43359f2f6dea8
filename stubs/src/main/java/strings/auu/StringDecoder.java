package strings.auu;

/**
 * Stand-in for the string decoder of the obfuscation tool that hid the SDK's strings. The hidden strings stay hidden:
 * this decodes nothing and hands back what it was given.
 */
public class StringDecoder {
    public static String decode(String encoded) {
        return encoded;
    }
}
