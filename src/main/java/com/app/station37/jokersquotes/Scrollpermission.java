/*
 * Holds one shared request-code constant for a combined permission request.
 */
package com.app.station37.jokersquotes;

public class Scrollpermission {
    public static final int MULTI_PERMISSION = 1001;
}
