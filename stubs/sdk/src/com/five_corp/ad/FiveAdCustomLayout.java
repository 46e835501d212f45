// Stand-in for the Five ad layout SDK class. The ad SDK only checks that the class is present; this network
// serves no ads here.
package com.five_corp.ad;

public class FiveAdCustomLayout {
}
