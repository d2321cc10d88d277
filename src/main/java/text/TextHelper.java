/*
 * Joins two strings; a null argument becomes the text "null".
 */
package text;

public final class TextHelper {

    private TextHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
