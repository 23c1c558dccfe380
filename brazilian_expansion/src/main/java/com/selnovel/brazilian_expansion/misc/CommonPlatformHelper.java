/*
 * Declares an empty class with no fields or methods, so it holds no behaviour.
 */
package com.selnovel.brazilian_expansion.misc;

public class CommonPlatformHelper {

}
