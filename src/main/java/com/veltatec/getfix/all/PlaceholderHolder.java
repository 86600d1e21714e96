/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.veltatec.getfix.all;

class PlaceholderHolder {
}
