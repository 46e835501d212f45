/*
 * Reads and rewrites values in the XML files of an unpacked Android app: the manifest's package,
 * versionName and versionCode attributes, named entries in strings.xml and colors.xml, and the
 * android:color of items in selector files under res/color. Each getter parses the file fresh with
 * a DOM DocumentBuilder, finds the first manifest, resources or selector element, and returns the
 * attribute or text it finds, or null. Each setter does the same parse, edits nodes in memory,
 * then passes the whole Document to saveXml, which writes it back over the same file. No state is
 * kept between calls, so each read sees whatever the last setter wrote. getColorCode and
 * setColorCode always use colors.xml under FileManager.TEMP_PATH, while the other methods take the
 * base directory as an argument.
 */
package com.telredex.app.kakaobulider.parser;

import android.graphics.Color;
import android.util.Log;

import com.telredex.app.kakaobulider.util.FileManager;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All members are static; callers pass the root directory of an unpacked app, and the PATH_
 * constants are appended to it.
 */
public class KakaoParser {

    /**
     * These relative paths begin with a slash, so the root is passed without a trailing one, e.g.
     * "/work/app" + PATH_MANIFEST gives "/work/app/AndroidManifest.xml".
     */
    public static final String PATH_MANIFEST = "/AndroidManifest.xml";
    public static final String PATH_COLORS = "/res/values/colors.xml";
    public static final String PATH_STRINGS = "/res/values/strings.xml";

    /**
     * Values of the name attribute of color entries in colors.xml, passed as name to getColorCode
     * and setColorCode; lookups match on the constant's value, not on the field name.
     */
    public static final String theme_title_color = "theme_title_color";
    public static final String theme_title_pressed_color = "theme_title_pressed_color";
    public static final String theme_body_cell_color = "theme_body_cell_color";
    public static final String theme_body_cell_pressed_color = "theme_body_cell_pressed_color";
    public static final String theme_body_cell_border_color = "theme_body_cell_pressed_color";
    public static final String theme_body_secondary_cell_color = "theme_body_secondary_cell_color";
    public static final String theme_chatroom_bubble_you_color = "theme_chatroom_bubble_you_color";
    public static final String theme_chatroom_bubble_me_color = "theme_chatroom_bubble_me_color";
    public static final String theme_chatroom_input_bar_background_color = "theme_chatroom_input_bar_background_color";
    public static final String theme_chatroom_input_bar_color = "theme_chatroom_input_bar_color";
    public static final String theme_chatroom_input_bar_send_button_color = "theme_chatroom_input_bar_send_button_color";
    public static final String theme_chatroom_input_bar_send_icon_color = "theme_chatroom_input_bar_send_icon_color";
    public static final String theme_chatroom_input_bar_menu_icon_color = "theme_chatroom_input_bar_menu_icon_color";
    public static final String theme_chatroom_unread_count_color = "theme_chatroom_unread_count_color";
    public static final String theme_tab_bannerbadge_background_color = "theme_tab_bannerbadge_background_color";
    public static final String theme_feature_primary_color = "theme_feature_primary_color";
    public static final String theme_feature_primary_pressed_color = "theme_feature_primary_pressed_color";
    public static final String theme_header_color = "theme_header_color";
    public static final String theme_header_cell_color = "theme_header_cell_color";
    public static final String theme_feature_browse_tab_color = "theme_feature_browse_tab_color";
    public static final String theme_feature_browse_tab_focused_color = "theme_feature_browse_tab_focused_color";
    public static final String theme_maintab_cell_color = "theme_maintab_cell_color";
    public static final String theme_notification_background_color = "theme_notification_background_color";
    public static final String theme_notification_color = "theme_notification_color";
    public static final String theme_paragraph_color = "theme_paragraph_color";
    public static final String theme_paragraph_pressed_color = "theme_paragraph_pressed_color";

    public static final String theme_passcode_keypad_color = "theme_passcode_keypad_color";
    public static final String theme_passcode_keypad_pressed_color = "theme_passcode_keypad_pressed_color";
    public static final String theme_passcode_keypad_background_color = "theme_passcode_keypad_background_color";
    public static final String theme_direct_share_color = "theme_direct_share_color";
    public static final String theme_direct_share_button_color = "theme_direct_share_button_color";
    public static final String theme_direct_share_background_color = "theme_direct_share_background_color";
    public static final String theme_description_color = "theme_description_color";
    public static final String theme_description_pressed_color = "theme_description_pressed_color";
    public static final String theme_section_title_color = "theme_section_title_color";

    /**
     * Returns the package attribute of the first manifest element. The result is null when the
     * file is missing, when the attribute is absent, or when parsing throws; in the last case the
     * exception message is logged under the tag "tag".
     */
    public static String getPackageName(String path) {
        String name = null;
        String manifestPath = path + PATH_MANIFEST;
        File file = new File(manifestPath);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(is);
            // item(0) is null when there is no manifest element; getAttributes then throws, and
            // the catch turns that into a null result.
            Node manifest = doc.getElementsByTagName("manifest").item(0);
            NamedNodeMap attr = manifest.getAttributes();
            Node packageName = attr.getNamedItem("package");
            if (packageName != null) {
                name = packageName.getTextContent();
            }
        } catch (Exception e) {
            Log.d("tag", String.valueOf(e.getMessage()));
        }
        return name;
    }

    /**
     * Sets the package attribute and saves the whole manifest back to the same file. It returns
     * false only when the manifest file is missing; any exception during parsing or saving is
     * caught without logging and true is still returned, so true does not confirm the write.
     */
    public static boolean setPackageName(String path, String name) {
        String manifestPath = path + PATH_MANIFEST;
        File file = new File(manifestPath);
        Node xmlNs;
        Node packageName;
        Document doc;

        if (!file.exists()) {
            return false;
        }

        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();

            doc = builder.parse(is);
            Node manifest = doc.getElementsByTagName("manifest").item(0);
            NamedNodeMap attr = manifest.getAttributes();

            // The builder is not set to be namespace-aware, so attributes are found by their
            // literal prefixed names as written in the file.
            xmlNs = attr.getNamedItem("xmlns:android");
            packageName = attr.getNamedItem("package");

            // Writing the namespace attribute's own current text back to it leaves its value
            // unchanged.
            if (xmlNs != null) {
                xmlNs.setTextContent(xmlNs.getTextContent());
            }

            if (packageName != null) {
                // On an attribute node, setTextContent replaces the attribute value with the given
                // text as is.
                packageName.setTextContent(name);
            }

            // The file is saved even when no attribute was found or changed, so every call that
            // parses successfully rewrites the manifest.
            saveXml(file, doc);

        } catch (Exception e) { }
        return true;
    }

    /**
     * Same lookup as getPackageName, but for android:versionName. A missing file is logged; a
     * parse failure returns null without logging.
     */
    public static String getVersionName(String path) {
        String name = null;
        String manifestPath = path + PATH_MANIFEST;
        File file = new File(manifestPath);
        if (!file.exists()) {
            Log.d("tag", "file not exist");
            return null;
        }
        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(is);
            Node manifest = doc.getElementsByTagName("manifest").item(0);
            NamedNodeMap attr = manifest.getAttributes();
            Node versionName = attr.getNamedItem("android:versionName");
            if (versionName != null) {
                name = versionName.getTextContent();
            }
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Same flow and return contract as setPackageName, applied to android:versionName; if the
     * attribute is absent, the manifest is still rewritten unchanged.
     */
    public static boolean setVersionName(String path, String name) {
        String manifestPath = path + PATH_MANIFEST;
        File file = new File(manifestPath);
        Node xmlNs;
        Node versionName;
        Document doc;

        if (!file.exists()) {
            return false;
        }

        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = builder.parse(is);
            Node manifest = doc.getElementsByTagName("manifest").item(0);
            NamedNodeMap attr = manifest.getAttributes();

            xmlNs = attr.getNamedItem("xmlns:android");
            versionName = attr.getNamedItem("android:versionName");

            if (xmlNs != null) {
                xmlNs.setTextContent(xmlNs.getTextContent());
            }

            if (versionName != null) {
                versionName.setTextContent(name);
            }

            saveXml(file, doc);

        } catch (Exception e) { }

        return true;
    }

    /**
     * Returns android:versionCode as the raw attribute text, e.g. "12", without parsing it to a
     * number; it returns null when the attribute or the file is missing.
     */
    public static String getVersionCode(String path) {
        String name = null;
        String manifestPath = path + PATH_MANIFEST;
        File file = new File(manifestPath);
        if (!file.exists()) {
            Log.d("tag", "file not exist");
            return null;
        }
        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(is);
            Node manifest = doc.getElementsByTagName("manifest").item(0);
            NamedNodeMap attr = manifest.getAttributes();
            Node versionCode = attr.getNamedItem("android:versionCode");
            if (versionCode != null) {
                name = versionCode.getTextContent();
            }
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * The new value is written as given, so the caller supplies numeric text such as "13". The
     * return contract matches setPackageName: false only for a missing manifest.
     */
    public static boolean setVersionCode(String path, String name) {
        String manifestPath = path + PATH_MANIFEST;
        File file = new File(manifestPath);
        Node xmlNs;
        Node versionCode;
        Document doc;

        if (!file.exists()) {
            return false;
        }

        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = builder.parse(is);
            Node manifest = doc.getElementsByTagName("manifest").item(0);
            NamedNodeMap attr = manifest.getAttributes();

            xmlNs = attr.getNamedItem("xmlns:android");
            versionCode = attr.getNamedItem("android:versionCode");

            if (xmlNs != null) {
                xmlNs.setTextContent(xmlNs.getTextContent());
            }

            if (versionCode != null) {
                versionCode.setTextContent(name);
            }

            saveXml(file, doc);

        } catch (Exception e) { }
        return true;
    }

    /**
     * Returns the text of the string resource named app_name in res/values/strings.xml under the
     * given root, or null when the file or that entry is missing.
     */
    public static String getAppName(String path) {
        String stringsPath = path + PATH_STRINGS;
        String value = null;
        value = getStringFromStrings(stringsPath, "app_name");
        return value;
    }

    /**
     * The result comes from setStringFromString, so it is false only when strings.xml does not
     * exist.
     */
    public static boolean setAppName(String path, String name) {
        String stringsPath = path + PATH_STRINGS;
        boolean value = false;
        value = setStringFromString(stringsPath, "app_name", name);
        return value;
    }

    /**
     * Same as getAppName, but for the string named theme_title.
     */
    public static String getAppTitle(String path) {
        String stringsPath = path + PATH_STRINGS;
        String value = null;
        value = getStringFromStrings(stringsPath, "theme_title");
        return value;
    }

    /**
     * Same as setAppName, but it writes every string entry named theme_title.
     */
    public static boolean setAppTitle(String path, String title) {
        String stringsPath = path + PATH_STRINGS;
        boolean value = false;
        value = setStringFromString(stringsPath, "theme_title", title);
        return value;
    }

    /**
     * Reads from colors.xml under FileManager.TEMP_PATH rather than from a root given by the
     * caller. name is a resource name such as theme_title_color; the result is the raw entry text,
     * e.g. "#FF112233", or null.
     */
    public static String getColorCode(String name) {
        String colorsPath = FileManager.TEMP_PATH + PATH_COLORS;
        String value = null;
        value = getStringFromColors(colorsPath ,name);
        return value;
    }

    /**
     * Writes to the colors.xml under FileManager.TEMP_PATH. Like setStringFromColors, it returns
     * false only when that file is missing.
     */
    public static boolean setColorCode( String name, String value) {
        String colorsPath = FileManager.TEMP_PATH + PATH_COLORS;
        boolean returnValue = false;
        returnValue = setStringFromColors(colorsPath, name, value);
        return returnValue;
    }

    /**
     * name is the file name inside res/color, so a call with "x.xml" reads root +
     * "/res/color/x.xml". The result is the android:color of the first item in that selector that
     * has one, or null.
     */
    public static String getColorStringFromFile (String path, String name) {
        String colorFilePath = path + "/res/color/" + name;
        String value = null;
        value = getStringFromColorFile(colorFilePath, name);
        return value;
    }

    /**
     * Builds the same path as getColorStringFromFile, then sets value on every item in that
     * selector.
     */
    public static boolean setColorStringFromFile(String path, String name, String value) {
        String colorFilePath = path + "/res/color/" + name;
        boolean result = false;
        result = setStringFromColorFile(colorFilePath, value);
        return result;
    }

    /**
     * Converts "#AARRGGBB" or "#RRGGBB" text to a packed ARGB int. All '#' characters are removed
     * first, then the length picks the layout: null gives fully transparent 0, and any length
     * other than 6 or 8 gives opaque white. Example: "#80FF0000" gives alpha 0x80 = 128, red 255,
     * green 0, blue 0. Non-hex characters make Integer.parseInt throw a NumberFormatException,
     * which is not caught here.
     */
    private static int stringToColorCode(String string) {
        int colorCode = Color.argb(255, 255, 255, 255);
        if (string == null) {
            return Color.argb(0,0,0,0);
        }

        String code = string.replace("#", "");
        if (code.length() == 8) {
            String alpha = code.substring(0, 2);
            String red   = code.substring(2, 4);
            String green = code.substring(4, 6);
            String blue  = code.substring(6, 8);
            colorCode = Color.argb(Integer.parseInt(alpha, 16), Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
        } else if (code.length() == 6) {
            String red   = code.substring(0, 2);
            String green = code.substring(2, 4);
            String blue  = code.substring(4, 6);
            colorCode = Color.argb(255, Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
        }

        return colorCode;
    }

    /**
     * Reads a selector file's color text through getColorStringFromFile and decodes it with the
     * same rules as stringToColorCode. For example, "#00FF00" has six digits, so it becomes
     * argb(255, 0, 255, 0); a missing file or attribute gives 0. Text of length 6 or 8 that holds
     * non-hex characters throws a NumberFormatException to the caller.
     */
    public static int getColorFromFile(String path, String name) {
        String string = getColorStringFromFile(path, name);
        int colorCode = Color.argb(255, 255, 255, 255);
        if (string == null) {
            return Color.argb(0,0,0,0);
        }

        String code = string.replace("#", "");
        if (code.length() == 8) {
            String alpha = code.substring(0, 2);
            String red   = code.substring(2, 4);
            String green = code.substring(4, 6);
            String blue  = code.substring(6, 8);
            colorCode = Color.argb(Integer.parseInt(alpha, 16), Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
        } else if (code.length() == 6) {
            String red   = code.substring(0, 2);
            String green = code.substring(2, 4);
            String blue  = code.substring(4, 6);
            colorCode = Color.argb(255, Integer.parseInt(red, 16), Integer.parseInt(green, 16), Integer.parseInt(blue, 16));
        }

        return colorCode;
    }

    /**
     * Checks only the direct children of the first resources element, looking for string elements
     * whose name attribute equals name, and returns the first match's text. getTextContent
     * flattens nested markup, so <b>Hi</b> yields Hi. A null name throws inside the try and yields
     * null.
     */
    public static String getStringFromStrings(String path, String name) {
        String value = null;
        File file = new File(path);

        if (!file.exists()) {
            Log.d("tag", "file not exist");
            return null;
        }
        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(is);
            Node resources = doc.getElementsByTagName("resources").item(0);
            NodeList children = resources.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node item = children.item(i);
                // Whitespace text nodes and comments between elements fail this check, because
                // their node names are not "string".
                if ("string".equals(item.getNodeName())) {
                    NamedNodeMap attr = item.getAttributes();
                    Node nameAttr = attr.getNamedItem("name");
                    if (nameAttr == null) {
                        continue;
                    }
                    String key = nameAttr.getTextContent();
                    if (name.equals(key)) {
                        value = item.getTextContent();
                        break;
                    }
                }
            }
        } catch (Exception e) { }
        return value;
    }

    /**
     * Unlike the getter, this does not stop at the first match: every string entry with this key
     * gets the new text. setTextContent replaces all children, so any nested markup in a matched
     * entry is lost. It returns false only when the file is missing; failures inside the try still
     * return true.
     */
    public static boolean setStringFromString (String path, String key, String value) {
        File file = new File(path);
        Document doc;
        if (!file.exists()) {
            return false;
        }
        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = builder.parse(is);
            Node resources = doc.getElementsByTagName("resources").item(0);
            NodeList children = resources.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node item = children.item(i);
                if ("string".equals(item.getNodeName())) {
                    NamedNodeMap attr = item.getAttributes();
                    Node nameAttr = attr.getNamedItem("name");
                    if (nameAttr == null) {
                        continue;
                    }
                    String name = nameAttr.getTextContent();
                    if (key.equals(name)) {
                        item.setTextContent(value);
                    }
                }
            }
            // The file is saved whether or not any entry matched, so an unknown key still rewrites
            // strings.xml.
            saveXml(file, doc);
        } catch (Exception e) { }
        return true;
    }

    /**
     * Same scan as getStringFromStrings, but over color elements; it returns the first match's
     * text, e.g. "#FF000000", or null when the file, the entry or the resources element is
     * missing.
     */
    public static String getStringFromColors(String path, String name) {
        String value = null;
        File file = new File(path);

        if (!file.exists()) {
            return null;
        }

        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(is);
            Node resources = doc.getElementsByTagName("resources").item(0);
            NodeList children = resources.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node item = children.item(i);
                if ("color".equals(item.getNodeName())) {
                    NamedNodeMap attr = item.getAttributes();
                    Node nameAttr = attr.getNamedItem("name");
                    if (nameAttr == null) {
                        continue;
                    }
                    String key = nameAttr.getTextContent();
                    if (name.equals(key)) {
                        value = item.getTextContent();
                        break;
                    }
                }
            }
        } catch (Exception e) { }
        return value;
    }

    /**
     * Sets the text of every color entry whose name attribute equals name, then saves the file. If
     * no entry matches, no entry is added; the file is only rewritten. It returns false only for a
     * missing file.
     */
    public static boolean setStringFromColors (String path, String name, String value) {
        File file = new File(path);
        Document doc;
        if (!file.exists()) {
            return false;
        }
        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = builder.parse(is);
            Node resources = doc.getElementsByTagName("resources").item(0);
            NodeList children = resources.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node item = children.item(i);
                if ("color".equals(item.getNodeName())) {
                    NamedNodeMap attr = item.getAttributes();
                    Node nameAttr = attr.getNamedItem("name");
                    if (nameAttr == null) {
                        continue;
                    }
                    String key = nameAttr.getTextContent();
                    if (name.equals(key)) {
                        item.setTextContent(value);
                    }
                }
            }
            saveXml(file, doc);
        } catch (Exception e) { }
        return true;
    }

    /**
     * Returns the android:color attribute of the first item child of the first selector element
     * that has one; items without it are skipped. It returns null when the file is missing, when
     * no item has the attribute, or when parsing fails.
     */
    public static String getStringFromColorFile(String path, String name) {
        String value = null;
        File file = new File(path);

        if (!file.exists()) {
            return null;
        }

        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(is);
            // With no selector element, item(0) is null and getChildNodes throws, which the catch
            // turns into a null result.
            Node selector = doc.getElementsByTagName("selector").item(0);
            NodeList children = selector.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node item = children.item(i);
                if ("item".equals(item.getNodeName())) {
                    NamedNodeMap attr = item.getAttributes();
                    Node color = attr.getNamedItem("android:color");
                    if (color != null) {
                        value = color.getTextContent();
                        break;
                    }
                }
            }
        } catch (Exception e) { }
        return value;
    }

    /**
     * Writes value into the android:color of every item, not just the first one the getter reads,
     * so all states of the selector end up with the same color. It returns false only when the
     * file is missing.
     */
    public static boolean setStringFromColorFile (String path, String value) {
        File file = new File(path);
        Document doc;
        if (!file.exists()) {
            return false;
        }
        try {
            FileInputStream is = new FileInputStream(file);
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = builder.parse(is);
            Node selector = doc.getElementsByTagName("selector").item(0);
            NodeList children = selector.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node item = children.item(i);
                if ("item".equals(item.getNodeName())) {
                    NamedNodeMap attr = item.getAttributes();
                    Node color = attr.getNamedItem("android:color");
                    if (color == null) {
                        continue;
                    }
                    color.setTextContent(value);
                }
            }
            saveXml(file, doc);
        } catch (Exception e) { }
        return true;
    }

    /**
     * Writes the full DOM over the given file with a default Transformer and no output properties
     * set, so indentation and the XML declaration follow the platform defaults. Exceptions are
     * caught without logging, so callers cannot tell whether the write succeeded.
     */
    public static void saveXml(File file, Document document) {
        try {
            // 저장
            TransformerFactory   transformerFactory =   TransformerFactory.newInstance();
            Transformer           transformer =   transformerFactory.newTransformer();

            // The whole document is written, so any edit made through the Document's nodes before
            // this call ends up in the file.
            DOMSource source = new DOMSource(document);
            StreamResult       result =   new   StreamResult(file);

            transformer.transform(source,    result);

        } catch(Exception e) { }
    }

}
