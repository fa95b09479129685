/*
 * Lists the face operations; only Authenticate exists.
 */
package com.zaldedor.plugin.selphi;

public enum SelphiFaceOperationEnum {
    Authenticate
}
