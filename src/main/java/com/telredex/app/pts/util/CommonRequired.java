package com.telredex.app.pts.util;

import java.util.HashMap;
import java.util.Map;

/** Apps a kind of content needs installed before it can be applied. */
public class CommonRequired {
    /**
     * Keyed by content kind, mapping to the packages it needs. Kinds not in the map need none.
     */
    public static final Map<String, String[]> requiredPkgMap = new HashMap<>();

    static {
        // covering wallpapers run in the covering app (VipHelper.isAppCoveringExist)
        requiredPkgMap.put("covering_pack", new String[]{"com.telredex.app.chargelock"});
    }
}
