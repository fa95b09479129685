/*
 * An empty type with no fields or methods, held as one section of Result.
 */
package com.ixvito.fingerprintdevice.Models;

public class Banking {
}
