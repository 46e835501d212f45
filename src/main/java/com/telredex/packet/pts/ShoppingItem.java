/*
 * Serializable shopping result with title, link, image, mall name and a price kept as text.
 */
package com.telredex.packet.pts;

import java.io.Serializable;

public class ShoppingItem implements Serializable {

    public String title;
    public String link;
    public String image;
    public String lprice;
    public String mallName;
}
