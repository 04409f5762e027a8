/*
 * Declares an empty class with no fields or methods.
 */
package com.alteto.steward.util;

public class GetAlias {
}
