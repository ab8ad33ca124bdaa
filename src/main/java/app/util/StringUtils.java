/*
 * A substring helper that tolerates null and short strings.
 */
package app.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    //截取[start, end)，超出长度时截到末尾；为null或不够start长时返回def
    public static String substringOrDefault(String s, int start, int end, String def) {
        if (s == null || s.length() <= start) {
            return def;
        }
        // For example, ("abcdef", 2, 10, d) gives "cdef", while ("ab", 2, 4, d) gives d.
        return s.substring(start, Math.min(end, s.length()));
    }
}
