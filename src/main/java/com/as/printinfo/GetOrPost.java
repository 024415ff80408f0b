/*
 * Declares one private static helper, getJson, returning a fixed constant string.
 */
package com.as.printinfo;

public class GetOrPost {
    private static String getJson() {
        return "";
    }
}
