// Stand-in for the GeneralPlus GPCam SDK class GPXMLParse (not served): called members only, own code.
// A DOM parser of the camera's Menu.xml:
// <Categories><Category><Name/><Settings><Setting><Name/><ID/><Type/><Reflash/><Default/>
//   <Values><Value><Name/><ID/></Value>...</Values></Setting>...</Settings></Category>...</Categories>
package tortenia.com.GPCamLib;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class GPXMLParse {
    public static final int RecordResolution_Setting_ID = 0x000;
    public static final int CaptureResolution_Setting_ID = 0x100;
    public static final int Version_Setting_ID = 0x209;
    public static final int Version_Value_Index = 0;
    // Firmware version: the name of the version setting's first value, from the last parsed file.
    public static String VERSION = "";

    private ArrayList<GPXMLCategory> mCategories = new ArrayList<>();

    public static class GPXMLCategory {
        public String strXMLCategoryName;
        public ArrayList<GPXMLSetting> aryListGPXMLSettings = new ArrayList<>();
    }

    public static class GPXMLSetting {
        public String strXMLSettingName;
        public String strXMLSettingID;
        public String strXMLSettingType;
        public String strXMLSettingReflash;
        public String strXMLSettingDefaultValue;
        public ArrayList<GPXMLValue> aryListGPXMLValues = new ArrayList<>();
    }

    public static class GPXMLValue {
        public String strXMLValueName;
        public String strXMLValueID;
    }

    // The categories of the last parsed file.
    public ArrayList<GPXMLCategory> GetCategories() {
        return mCategories;
    }

    // Parses the file; an unreadable or broken file gives an empty list.
    public ArrayList<GPXMLCategory> GetGPXMLInfo(String path) {
        ArrayList<GPXMLCategory> categories = new ArrayList<>();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
            for (Element ce : children(root, "Category")) {
                GPXMLCategory category = new GPXMLCategory();
                category.strXMLCategoryName = text(ce, "Name");
                for (Element se : children(first(ce, "Settings"), "Setting")) {
                    GPXMLSetting setting = new GPXMLSetting();
                    setting.strXMLSettingName = text(se, "Name");
                    setting.strXMLSettingID = text(se, "ID");
                    setting.strXMLSettingType = text(se, "Type");
                    setting.strXMLSettingReflash = text(se, "Reflash");
                    setting.strXMLSettingDefaultValue = text(se, "Default");
                    for (Element ve : children(first(se, "Values"), "Value")) {
                        GPXMLValue value = new GPXMLValue();
                        value.strXMLValueName = text(ve, "Name");
                        value.strXMLValueID = text(ve, "ID");
                        setting.aryListGPXMLValues.add(value);
                    }
                    if (Long.decode(setting.strXMLSettingID) == Version_Setting_ID
                            && setting.aryListGPXMLValues.size() > Version_Value_Index) {
                        VERSION = setting.aryListGPXMLValues.get(Version_Value_Index).strXMLValueName;
                    }
                    category.aryListGPXMLSettings.add(setting);
                }
                categories.add(category);
            }
        } catch (Exception e) {
            categories.clear();
        }
        mCategories = categories;
        return categories;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && tag.equals(n.getNodeName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static Element first(Element parent, String tag) {
        List<Element> list = children(parent, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    private static String text(Element parent, String tag) {
        Element e = first(parent, tag);
        return e == null ? "" : e.getTextContent().trim();
    }
}
