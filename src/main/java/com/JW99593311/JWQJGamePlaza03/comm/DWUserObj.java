/*
 * Holds a per-object user id and one user name shared across the process.
 */
package com.JW99593311.JWQJGamePlaza03.comm;

public class DWUserObj {
    public static String s_curUserName = "";
    public String user_id = "";
}
