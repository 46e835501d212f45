/*
 * Shopping entry whose fields are all plain strings, including the price.
 */
package com.telredex.packet.pts;

public class ThemeShoppingItem {
    public String img;

    public String pnm;

    public String price;

    public String purl;

    public String site_name;

}
