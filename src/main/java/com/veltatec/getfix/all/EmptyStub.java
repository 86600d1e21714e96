/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.veltatec.getfix.all;

class EmptyStub {
}
