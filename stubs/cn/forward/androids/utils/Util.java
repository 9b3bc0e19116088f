// Stand-in for forward androids' Util: only the members this app calls.
package cn.forward.androids.utils;

import java.io.Closeable;
import java.io.IOException;

public class Util {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
