/*
 * Static helpers for integer arithmetic and string building, most of them appending to a caller's
 * StringBuilder.
 */
package I;

import com.google.crypto.tink.shaded.protobuf.l_2;

public final class k_2 {

    /**
     * Multiplies before dividing, with int truncation: a(7, 3, 2, 1) gives 21 / 2 = 10, plus 1 =
     * 11; a zero divisor throws ArithmeticException and a large product wraps.
     */
    public static int a(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier / divisor) + offset;
    }

    public static String b(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /** Appends float then char. */
    public static String c(StringBuilder sb, float value, char ch) {
        // Returns everything in the builder so far, not just the appended part, and the builder
        // stays changed.
        sb.append(value).append(ch);
        return sb.toString();
    }

    /** Appends string then char. */
    public static String d(StringBuilder sb, String value, char ch) {
        sb.append(value).append(ch);
        return sb.toString();
    }

    /** Appends two strings. */
    public static String e(StringBuilder sb, String a, String b) {
        sb.append(a).append(b);
        return sb.toString();
    }

    /** Appends int and three strings. */
    public static void f(StringBuilder sb, int v, String a, String b, String c) {
        sb.append(v).append(a).append(b).append(c);
    }

    public static int g(int a, int offset1, int offset2, int extra) {
        return l_2.w(a) + offset1 + offset2 + extra;
    }
}
