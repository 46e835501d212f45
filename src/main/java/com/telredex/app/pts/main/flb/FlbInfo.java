/*
 * Public value fields that `FlbManager.load` fills from the ini file. The `LV` and `EVOLUTION`
 * ints hold -1 when their key is missing or empty. The strings come from `getTitle`: null when
 * missing, empty when blank.
 */
package com.telredex.app.pts.main.flb;

public class FlbInfo {


    /**
     * Every field keeps Java's default, 0 or null, until a successful `FlbManager.loadIni`.
     */
    public int LV1;
    public int LV2;
    public int LV3;
    public int LV4;
    public int LV5;
    public int LV6;
    public int LV7;
    public int LV8;
    public int LV9;
    public int LV10;
    public int LV11;
    public int LV12;
    public int LV13;
    public int LV14;
    public int LV15;
    public int LV16;
    public int LV17;
    public int LV18;
    public int LV19;
    public int LV20;

    public int EVOLUTION_1;
    public int EVOLUTION_2;
    public int EVOLUTION_3;
    public int EVOLUTION_4;

    /**
     * Three question groups (`EAT`, `CUTE`, `EXE`), each with three numbered sets of three
     * strings, all read the same way.
     */
    public String EAT_QA1;
    public String EAT_AN1;
    public String EAT_AY1;

    public String EAT_QA2;
    public String EAT_AN2;
    public String EAT_AY2;

    public String EAT_QA3;
    public String EAT_AN3;
    public String EAT_AY3;

    public String CUTE_QA1;
    public String CUTE_AN1;
    public String CUTE_AY1;

    public String CUTE_QA2;
    public String CUTE_AN2;
    public String CUTE_AY2;

    public String CUTE_QA3;
    public String CUTE_AN3;
    public String CUTE_AY3;

    public String EXE_QA1;
    public String EXE_AN1;
    public String EXE_AY1;

    public String EXE_QA2;
    public String EXE_AN2;
    public String EXE_AY2;

    public String EXE_QA3;
    public String EXE_AN3;
    public String EXE_AY3;

    public String TALK;
}
