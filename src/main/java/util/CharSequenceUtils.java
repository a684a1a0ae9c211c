/*
 * Provides character sequence helpers that accept null: an emptiness test, whether any single
 * character of one sequence occurs in another, counting non-overlapping occurrences, and equality
 * against an array of candidates. contains turns the search sequence into a char array and defers
 * to containsAny. countMatches repeatedly calls a String-based indexOf, moving past each match.
 */
package util;

public final class CharSequenceUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    private static boolean isEmptyChars(char[] charsToFind) {
        return charsToFind == null || charsToFind.length == 0;
    }

    public static boolean contains(CharSequence cs, CharSequence searchCharSequence) {
        if (searchCharSequence == null) {
            return false;
        }
        // Matches any one character of the search sequence, not the sequence as a whole: "hello"
        // with "xo" is true.
        return containsAny(cs, toCharArray(searchCharSequence));
    }

    public static boolean containsAny(CharSequence cs, char[] searchChars) {
        // A null or empty sequence or search array returns false before any scanning.
        if (isEmpty(cs) || isEmptyChars(searchChars)) {
            return false;
        }
        int csLength = cs.length();
        int searchLength = searchChars.length;
        int csLast = csLength - 1;
        int searchLast = searchLength - 1;
        int i = 0;
        // Each character of cs is compared against every search character in turn; the first match
        // returns at once.
        while (i < csLength) {
            char ch = cs.charAt(i);
            int j = 0;
            while (j < searchLength) {
                if (searchChars[j] != ch) {
                    j++;
                } else if (Character.isHighSurrogate(ch)) {
                    // a high surrogate only counts together with its following low surrogate
                    if (j == searchLast) {
                        return true;
                    }
                    // Otherwise both the next char of cs and the next search char must exist and
                    // be equal. If they differ, the scan moves on to later search chars.
                    if (i < csLast && searchChars[j + 1] == cs.charAt(i + 1)) {
                        return true;
                    }
                    j++;
                } else {
                    return true;
                }
            }
            i++;
        }
        return false;
    }

    public static int countMatches(CharSequence str, CharSequence sub) {
        int count = 0;
        int idx = 0;
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        while (true) {
            int found = indexOf(str, sub, idx);
            if (found == -1) {
                return count;
            }
            count++;
            // The search resumes after the whole match, so matches don't overlap: "aaaa" with "aa"
            // finds index 0, then index 2, then none, giving 2.
            idx = found + sub.length();
        }
    }

    public static boolean equalsAny(CharSequence string, CharSequence[] searchStrings) {
        boolean result = false;
        // With a null array, the result is true only if the string is also null.
        boolean result2 = string == null && searchStrings == null;
        if (searchStrings != null) {
            for (CharSequence candidate : searchStrings) {
                // Uses each candidate's own equals, so String candidates match only a String with
                // the same content. The loop runs to the end even after a match.
                result = result || candidate.equals(string);
            }
            return result;
        }
        return result2;
    }

    private static int indexOf(CharSequence cs, CharSequence searchChar, int start) {
        // Both sequences are copied to Strings so the search can use String.indexOf from the start
        // offset.
        return cs.toString().indexOf(searchChar.toString(), start);
    }

    private static char[] toCharArray(CharSequence cs) {
        // Strings take the direct conversion; other sequences are copied char by char.
        if (cs instanceof String) {
            return ((String) cs).toCharArray();
        }
        int sz = cs.length();
        char[] array = new char[sz];
        for (int i = 0; i < sz; i++) {
            array[i] = cs.charAt(i);
        }
        return array;
    }
}
