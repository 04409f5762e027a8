/*
 * Declares an empty public class with no fields or methods.
 */
package com.alteto.steward.vo;

public class Snippet {
}
