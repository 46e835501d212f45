/*
 * Reads and edits values in a directory laid out like Android app sources: attributes of the
 * manifest root, named <string> and <color> entries under res/values, and <item> colors in
 * selector files under res/color. Every public accessor builds a file path from the caller's root
 * directory and a fixed relative path, parses the file into a DOM, and then either returns text or
 * changes matching nodes in memory. Setters then overwrite the same file through saveXml. Getters
 * return null and setters return false when the file is absent or any step throws. No state is
 * kept between calls, so each call re-reads the file from disk, and a get after a successful set
 * sees the saved value.
 */
package com.telredex.app.pts.customtheme;

import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class KakaoParser {
    /**
     * Each relative path is appended directly to the caller's root string, so a root of /data/t
     * gives /data/t/AndroidManifest.xml.
     */
    public final static String PATH_MANIFEST       = "/AndroidManifest.xml";
    /**
     * Holds the <color name=...> entries read by getColorCode and written by setColorCode.
     */
    public final static String PATH_COLORS         = "/res/values/colors.xml";
    /**
     * Holds the <string> entries looked up by name, such as app_name and theme_title.
     */
    public final static String PATH_STRINGS        = "/res/values/strings.xml";


    /**
     * Returns the package attribute of the first <manifest> element, or null when the file is
     * absent, the attribute is missing or parsing fails.
     */
    public static String getPackageName(String path) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_MANIFEST);;

        File sourceFile = new File(strBuf.toString());
        if(!sourceFile.exists())
            return null;

        try {
            FileInputStream inputStream     = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder         = factory.newDocumentBuilder();
            Document document               = builder.parse(inputStream);
            // With no <manifest> element, item(0) is null and the NullPointerException is
            // swallowed below, giving null. The attribute is found by its literal name, since the
            // default factory is not namespace-aware.
            Node node = document.getElementsByTagName("manifest").item(0).getAttributes().getNamedItem("package");
            if(node != null) {
                return node.getTextContent();
            }
        } catch(Exception e) {
        }
        return null;
    }

    /**
     * Returns false when the manifest file is absent or when parsing, the lookup or the save
     * threw. When the attribute does not
     * exist, nothing is added, but the file is still rewritten.
     */
    public static boolean setPackageName(String path, String content) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_MANIFEST);;

        File sourceFile = new File(strBuf.toString());
        if(!sourceFile.exists())
            return false;

        try {
            FileInputStream inputStream     = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder         = factory.newDocumentBuilder();
            Document document               = builder.parse(inputStream);
            NamedNodeMap nodeMap = document.getElementsByTagName("manifest").item(0).getAttributes();
            Node node = nodeMap.getNamedItem("package");
            // The namespace declaration is looked up by its literal qualified name and only
            // rewritten with its own current value, so its value stays the same in the saved file.
            Node nodeXmlnsAndroid = nodeMap.getNamedItem("xmlns:android");
            if(nodeXmlnsAndroid != null)
                nodeXmlnsAndroid.setTextContent(nodeXmlnsAndroid.getTextContent());
            if(node != null)
                node.setTextContent(content);

            // A failed save reaches this catch as the RuntimeException thrown by saveXml, so it
            // becomes false.
            saveXml(sourceFile, document);
        } catch(Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Same lookup as getPackageName, for android:versionName; the raw attribute text is returned
     * with no check of its form.
     */
    public static String getVersionName(String path) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_MANIFEST);;

        File sourceFile = new File(strBuf.toString());
        if(!sourceFile.exists())
            return null;

        try {
            FileInputStream inputStream     = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder         = factory.newDocumentBuilder();
            Document document               = builder.parse(inputStream);
            Node node = document.getElementsByTagName("manifest").item(0).getAttributes().getNamedItem("android:versionName");
            if(node != null) {
                return node.getTextContent();
            }
        } catch(Exception e) {
        }
        return null;
    }

    /**
     * Rewrites android:versionName and returns true even when that attribute is absent, because
     * the file is still saved.
     */
    public static boolean setVersionName(String path, String content) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_MANIFEST);;

        File sourceFile = new File(strBuf.toString());
        if(!sourceFile.exists())
            return false;

        try {
            FileInputStream inputStream     = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder         = factory.newDocumentBuilder();
            Document document               = builder.parse(inputStream);
            NamedNodeMap nodeMap = document.getElementsByTagName("manifest").item(0).getAttributes();
            Node nodeXmlnsAndroid = nodeMap.getNamedItem("xmlns:android");
            // Despite its name, this variable holds the android:versionName attribute.
            Node nodeVersionCode = nodeMap.getNamedItem("android:versionName");
            if(nodeXmlnsAndroid != null)
                nodeXmlnsAndroid.setTextContent(nodeXmlnsAndroid.getTextContent());
            if(nodeVersionCode != null)
                nodeVersionCode.setTextContent(content);

            saveXml(sourceFile, document);
        } catch(Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns versionCode as text, for example "12", not as a number; callers parse it if they
     * need one.
     */
    public static String getVersionCode(String path) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_MANIFEST);;

        File sourceFile = new File(strBuf.toString());
        if(!sourceFile.exists())
            return null;

        try {
            FileInputStream inputStream     = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder         = factory.newDocumentBuilder();
            Document document               = builder.parse(inputStream);
            Node node = document.getElementsByTagName("manifest").item(0).getAttributes().getNamedItem("android:versionCode");
            if(node != null) {
                return node.getTextContent();
            }
        } catch(Exception e) {
        }
        return null;
    }

    /**
     * content is written as given, with no numeric check, so any string can end up in
     * android:versionCode.
     */
    public static boolean setVersionCode(String path, String content) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_MANIFEST);;

        File sourceFile = new File(strBuf.toString());
        if(!sourceFile.exists())
            return false;

        try {
            FileInputStream inputStream     = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory  = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder         = factory.newDocumentBuilder();
            Document document               = builder.parse(inputStream);
            NamedNodeMap nodeMap = document.getElementsByTagName("manifest").item(0).getAttributes();
            Node nodeXmlnsAndroid = nodeMap.getNamedItem("xmlns:android");
            Node nodeVersionCode = nodeMap.getNamedItem("android:versionCode");
            if(nodeXmlnsAndroid != null)
                nodeXmlnsAndroid.setTextContent(nodeXmlnsAndroid.getTextContent());
            if(nodeVersionCode != null)
                nodeVersionCode.setTextContent(content);

            saveXml(sourceFile, document);
        } catch(Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Delegates with the fixed key app_name; null means the file, the <resources> element or the
     * entry was not found, or parsing failed.
     */
    public static String getAppName(String path) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_STRINGS);;
        return getStringFromStrings(strBuf.toString(), "app_name");
    }

    /**
     * Updates every app_name entry in strings.xml; the return rules are those of
     * setStringFromString.
     */
    public static boolean setAppName(String path, String content) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_STRINGS);;
        return setStringFromString(strBuf.toString(), "app_name", content);
    }

    /**
     * Same as getAppName, but for the theme_title entry.
     */
    public static String getAppTitle(String path) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_STRINGS);;
        return getStringFromStrings(strBuf.toString(), "theme_title");
    }

    public static boolean setAppTitle(String path, String content) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_STRINGS);;
        return setStringFromString(strBuf.toString(), "theme_title", content);
    }

    /**
     * Looks up the named <color> and converts it with stringToColorCode: a missing entry gives 0,
     * fully transparent; an unsupported length gives -1; and non-hex digits throw
     * NumberFormatException out of this method.
     */
    public static int getColorCode(String path, String key) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_COLORS);;
        return stringToColorCode(getStringFromColors(strBuf.toString(), key));
    }

    /**
     * content is stored as given, and getColorCode reads back only six- or eight-digit hex, with
     * or without '#'.
     */
    public static boolean setColorCode(String path, String key, String content) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append(PATH_COLORS);;
        return setStringFromColors(strBuf.toString(), key, content);
    }

    /**
     * key is used as the file name under res/color, so it must include any extension; for example,
     * key "btn.xml" reads <root>/res/color/btn.xml.
     */
    public static String getColorStringFromFile(String path, String key) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append("/res/color/").append(key);;
        return getStringFromColorFile(strBuf.toString(), key);
    }

    /**
     * Overwrites android:color on every <item> of that selector file with the same content.
     */
    public static boolean setColorStringFromFile(String path, String key, String content) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(path).append("/res/color/").append(key);;
        return setStringFromColorFile(strBuf.toString(), content);
    }

    /**
     * Strips every '#', then reads the digits as AARRGGBB or RRGGBB. For example, "#80FF0000"
     * gives alpha 128, red 255, green 0 and blue 0, while "#00FF00" gets alpha 0xff, which makes
     * it opaque green.
     */
    private static int stringToColorCode(String str) {
        // A missing value maps to Color.argb(0, 0, 0, 0), which is the int 0.
        if(str == null)
            return Color.argb(0, 0, 0, 0);

        str = str.replace("#", "");

        if (str.length() == 8) {
            String alpha = str.substring(0, 2);
            String red = str.substring(2, 4);
            String green = str.substring(4, 6);
            String blue = str.substring(6, 8);

            return Color.argb(Integer.parseInt(alpha, 16), Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));

        } else if (str.length() == 6) {
            String red = str.substring(0, 2);
            String green = str.substring(2, 4);
            String blue = str.substring(4, 6);

            return Color.argb(0xff, Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
        }

        // Other lengths, such as a three-digit #RGB, return -1, whose ARGB bits are 0xFFFFFFFF.
        return -1;
    }

    /**
     * Reads the first selector item's android:color through getColorStringFromFile and applies the
     * same hex rules as stringToColorCode: null gives 0, lengths other than 6 or 8 give -1, and
     * bad hex digits throw NumberFormatException.
     */
    public static int getColorFromFile(String dirRes, String fileName) {
        String strTmp = getColorStringFromFile(dirRes, fileName);

        if(strTmp == null)
            return Color.argb(0, 0, 0, 0);

        strTmp = strTmp.replace("#", "");

        if (strTmp.length() == 8) {
            String alpha = strTmp.substring(0, 2);
            String red = strTmp.substring(2, 4);
            String green = strTmp.substring(4, 6);
            String blue = strTmp.substring(6, 8);

            return Color.argb(Integer.parseInt(alpha, 16), Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));

        } else if (strTmp.length() == 6) {
            String red = strTmp.substring(0, 2);
            String green = strTmp.substring(2, 4);
            String blue = strTmp.substring(4, 6);

            return Color.argb(0xff, Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
        }

        return -1;
    }

    /**
     * Scans only the direct children of the first <resources> element. Returns the full text
     * content of the first <string> whose name equals key, or null if none match.
     */
    public static String getStringFromStrings(String path, String key) {
        File sourceFile = new File(path);
        if(!sourceFile.exists())
            return null;

        try {
            FileInputStream inputStream         = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory      = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder             = factory.newDocumentBuilder();
            Document document                   = builder.parse(inputStream);
            // A file with no <resources> makes item(0) null; the NullPointerException is swallowed
            // and null is returned.
            NodeList nodeList                   = document.getElementsByTagName("resources").item(0).getChildNodes();

            String name;
            Node tempNode;
            for(int i = 0; i < nodeList.getLength(); i++) {
                tempNode = nodeList.item(i);
                // Whitespace and comment nodes between entries have names such as #text, so this
                // filter also keeps getAttributes from being called on nodes that have none.
                if("string".equals(tempNode.getNodeName())) {
                    tempNode = tempNode.getAttributes().getNamedItem("name");
                    if(tempNode != null) {
                        name = tempNode.getTextContent();
                        // key.equals puts the null check on key, so a null key throws and yields
                        // null through the catch.
                        if(key.equals(name)) {
                            // Returns the text of the <string> element itself, not of the name
                            // attribute that tempNode now points to; text inside nested tags is
                            // included.
                            return nodeList.item(i).getTextContent();
                        }
                    }
                }
            }

        } catch(Exception e) {
        }
        return null;
    }

    /**
     * Replaces the content of every <string> with a matching name, whereas the getter returns only
     * the first match. setTextContent also removes any child markup. Returns true when the file
     * exists and was rewritten, even if nothing matched, and false if parsing or the save failed.
     */
    public static boolean setStringFromString(String path, String key, String content) {
        File sourceFile = new File(path);
        if(!sourceFile.exists())
            return false;

        try {
            FileInputStream inputStream         = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory      = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder             = factory.newDocumentBuilder();
            Document document                   = builder.parse(inputStream);
            NodeList nodeList                   = document.getElementsByTagName("resources").item(0).getChildNodes();

            String name;
            Node tempNode;
            for(int i = 0; i < nodeList.getLength(); i++) {
                tempNode = nodeList.item(i);
                if("string".equals(tempNode.getNodeName())) {
                    tempNode = tempNode.getAttributes().getNamedItem("name");
                    if(tempNode != null) {
                        name = tempNode.getTextContent();
                        if(key.equals(name)) {
                            nodeList.item(i).setTextContent(content);
                        }
                    }
                }
            }
            saveXml(sourceFile, document);
        } catch(Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Same scan as getStringFromStrings, but over <color> entries. The value comes back exactly as
     * written, surrounding whitespace included, which changes its length for stringToColorCode.
     */
    public static String getStringFromColors(String path, String key) {
        File sourceFile = new File(path);
        if(!sourceFile.exists())
            return null;

        try {
            FileInputStream inputStream         = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory      = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder             = factory.newDocumentBuilder();
            Document document                   = builder.parse(inputStream);
            NodeList nodeList                   = document.getElementsByTagName("resources").item(0).getChildNodes();

            String name;
            Node tempNode;
            for(int i = 0; i < nodeList.getLength(); i++) {
                tempNode = nodeList.item(i);
                if("color".equals(tempNode.getNodeName())) {
                    tempNode = tempNode.getAttributes().getNamedItem("name");
                    if(tempNode != null) {
                        name = tempNode.getTextContent();
                        if(key.equals(name)) {
                            return nodeList.item(i).getTextContent();
                        }
                    }
                }
            }

        } catch(Exception e) {
        }
        return null;
    }

    /**
     * Sets the text of every <color> whose name equals key and saves the file. Returns true even
     * when no entry matched, and false when the file is absent or parsing or saving threw.
     */
    public static boolean setStringFromColors(String path, String key, String content) {
        File sourceFile = new File(path);
        if(!sourceFile.exists())
            return false;

        try {
            FileInputStream inputStream         = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory      = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder             = factory.newDocumentBuilder();
            Document document                   = builder.parse(inputStream);
            NodeList nodeList                   = document.getElementsByTagName("resources").item(0).getChildNodes();

            String name;
            Node tempNode;
            for(int i = 0; i < nodeList.getLength(); i++) {
                tempNode = nodeList.item(i);
                if("color".equals(tempNode.getNodeName())) {
                    tempNode = tempNode.getAttributes().getNamedItem("name");
                    if(tempNode != null) {
                        name = tempNode.getTextContent();
                        if(key.equals(name)) {
                            // Matching goes on after the first hit, so every entry with a
                            // duplicate name receives content.
                            nodeList.item(i).setTextContent(content);
                        }
                    }
                }
            }
            saveXml(sourceFile, document);
        } catch(Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the android:color of the first <item> that has one inside the first <selector>;
     * items without the attribute are passed over.
     */
    public static String getStringFromColorFile(String path, String key) {
        File sourceFile = new File(path);
        if(!sourceFile.exists())
            return null;

        try {
            FileInputStream inputStream         = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory      = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder             = factory.newDocumentBuilder();
            Document document                   = builder.parse(inputStream);
            // A file without <selector> throws a NullPointerException here, which ends as null.
            NodeList nodeList                   = document.getElementsByTagName("selector").item(0).getChildNodes();

            Node tempNode;
            for(int i = 0; i < nodeList.getLength(); i++) {
                tempNode = nodeList.item(i);
                if("item".equals(tempNode.getNodeName())) {
                    tempNode = tempNode.getAttributes().getNamedItem("android:color");
                    if(tempNode != null) {
                        return tempNode.getTextContent();
                    }
                }
            }

        } catch(Exception e) {
        }
        return null;
    }

    /**
     * Uses the same traversal as getStringFromColorFile, but updates every <item> carrying
     * android:color, not just the first.
     */
    public static boolean setStringFromColorFile(String path, String content) {
        File sourceFile = new File(path);
        if(!sourceFile.exists())
            return false;

        try {
            FileInputStream inputStream         = new FileInputStream(sourceFile);
            DocumentBuilderFactory factory      = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder             = factory.newDocumentBuilder();
            Document document                   = builder.parse(inputStream);
            NodeList nodeList                   = document.getElementsByTagName("selector").item(0).getChildNodes();

            Node tempNode;
            for(int i = 0; i < nodeList.getLength(); i++) {
                tempNode = nodeList.item(i);
                if("item".equals(tempNode.getNodeName())) {
                    tempNode = tempNode.getAttributes().getNamedItem("android:color");
                    if(tempNode != null) {
                        tempNode.setTextContent(content);
                    }
                }
            }
            // The file is rewritten even when no item had the attribute.
            saveXml(sourceFile, document);
        } catch(Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Serializes with a default Transformer straight over sourceFile. Failures are rethrown as an
     * unchecked exception, so callers can tell that the write did not complete.
     */
    public static void saveXml(File sourceFile, Document document) {
        try {
            TransformerFactory transformerFactory   = TransformerFactory.newInstance();
            // The StreamResult targets the same file that was parsed, so the serialized DOM
            // replaces the old content in place.
            transformerFactory.newTransformer().transform(new DOMSource(document), new StreamResult(sourceFile));

        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

}
