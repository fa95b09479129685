/*
 * Loads every entry of an assets zip into memory, then parses the view and translation XML in the
 * constructor, so all getters afterwards only read prepared maps. For each kind of XML, text from
 * the configuration wins over the zip's file. Views fall back further to the app's raw resource
 * "fphi_widget_views", while translations fall back per key to the app's strings inside translate.
 * Views end up in two maps filled together: one keyed by screen, view id and attribute, and one
 * holding each screen's view ids in document order. Images are decoded only on first request and
 * then cached.
 */
package com.zaldedor.fphiwidgetcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The widget's look: screens of views with their attributes ("widget.xml": Screen name, View id),
 * translations ("strings_<locale>.xml" or "strings.xml": string name) and images (PNG by id). They are read from the
 * resources zip in the app's assets; views and translations given in the configuration replace
 * the zip's, and what the zip lacks is looked up in the app's own resources.
 */
public class WidgetResourceManager {

    /**
     * Used for the assets zip and for every app-resource fallback (raw, drawable, string).
     */
    private final Context context;
    /**
     * Zip entry name to full contents; filled only by readZip, and a repeated entry name keeps the
     * later bytes.
     */
    private final HashMap<String, byte[]> files = new HashMap<>();
    /**
     * Screen name, then view id, then attribute name, to value; a later Screen with the same name
     * replaces the earlier one.
     */
    private final HashMap<String, HashMap<String, HashMap<String, String>>> screens = new HashMap<>();
    /**
     * Per screen, the view ids in document order, kept beside screens because HashMap keeps no
     * order.
     */
    private final HashMap<String, List<String>> screenViews = new HashMap<>();
    private final HashMap<String, String> translations = new HashMap<>();
    /**
     * Decoded bitmaps by image id; only successful decodes are stored.
     */
    private final HashMap<String, Bitmap> images = new HashMap<>();

    public WidgetResourceManager(Context context, WidgetConfiguration configuration) {
        this.context = context;
        // Must run first, since every later lookup of widget.xml, strings files and PNGs reads the
        // files map; a null path leaves it empty.
        readZip(configuration.getResourcesPath());
        try {
            String views = configuration.getViewsContent();
            // Priority for views: configuration content, then the zip's widget.xml, then the raw
            // resource; the first non-null one is the only one parsed.
            if (views == null && files.containsKey("widget.xml")) {
                views = new String(files.get("widget.xml"), StandardCharsets.UTF_8);
            }
            if (views == null) {
                // getIdentifier gives 0 when the app has no such resource, which is why 0 means no
                // views at all.
                int id = context.getResources().getIdentifier("fphi_widget_views", "raw", context.getPackageName());
                views = id == 0 ? null : readAll(context.getResources().openRawResource(id));
            }
            if (views != null) {
                readViews(views);
            }
            String strings = configuration.getTranslationsContent();
            // With locale "es" this tries "strings_es.xml" and, if the zip lacks it,
            // "strings.xml".
            String stringsFile = files.containsKey("strings_" + configuration.getLocale() + ".xml")
                    ? "strings_" + configuration.getLocale() + ".xml" : "strings.xml";
            // Configuration translations win even when the zip has a matching file.
            if (strings == null && files.containsKey(stringsFile)) {
                strings = new String(files.get(stringsFile), StandardCharsets.UTF_8);
            }
            if (strings != null) {
                // Every "string" element at any depth is taken; a repeated name keeps the later
                // text.
                NodeList list = parse(strings).getElementsByTagName("string");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    translations.put(e.getAttribute("name"), e.getTextContent());
                }
            }
        } catch (Exception e) {
            // Any parse or read failure aborts construction instead of leaving the manager half
            // loaded.
            throw new RuntimeException(e);
        }
    }

    private void readZip(String path) {
        if (path == null) {
            return;
        }
        // An IOException, on open or partway through, is only logged; entries read before it stay
        // in files and the constructor goes on.
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(path))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // ZipInputStream.read stops at the end of the current entry, so readBytes takes
                // exactly one entry's bytes.
                files.put(entry.getName(), readBytes(zip));
            }
        } catch (IOException e) {
            Log.w("FPhiWidget", "No widget resources at " + path);
        }
    }

    private void readViews(String content) throws Exception {
        NodeList list = parse(content).getElementsByTagName("Screen");
        for (int i = 0; i < list.getLength(); i++) {
            Element screen = (Element) list.item(i);
            HashMap<String, HashMap<String, String>> views = new HashMap<>();
            List<String> order = new ArrayList<>();
            // getElementsByTagName returns descendant View elements at any depth, so nested Views
            // are flattened into this screen.
            NodeList viewNodes = screen.getElementsByTagName("View");
            for (int j = 0; j < viewNodes.getLength(); j++) {
                Element view = (Element) viewNodes.item(j);
                HashMap<String, String> attributes = new HashMap<>();
                for (int k = 0; k < view.getAttributes().getLength(); k++) {
                    attributes.put(view.getAttributes().item(k).getNodeName(), view.getAttributes().item(k).getNodeValue());
                }
                // A repeated id replaces the earlier attributes but is listed twice in order, so
                // getViews yields it twice with the later attributes.
                views.put(view.getAttribute("id"), attributes);
                order.add(view.getAttribute("id"));
            }
            screens.put(screen.getAttribute("name"), views);
            screenViews.put(screen.getAttribute("name"), order);
        }
    }

    /**
     * Builds a fresh DOM parser for each call and hands it the string re-encoded as UTF-8 bytes.
     */
    private static org.w3c.dom.Document parse(String content) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Ends when read returns -1 at end of stream.
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String readAll(InputStream in) throws IOException {
        // The try block closes the stream passed in, so callers hand over ownership.
        try (InputStream stream = in) {
            return new String(readBytes(stream), StandardCharsets.UTF_8);
        }
    }

    /**
     * The view ids of a screen, in the order they are drawn.
     */
    public List<String> getViews(String screen) {
        // A known screen returns the stored list itself, not a copy; an unknown screen gets a new
        // empty list each time.
        List<String> views = screenViews.get(screen);
        return views == null ? new ArrayList<>() : views;
    }

    /**
     * An attribute of a view, or null; unless optional, a missing one is logged.
     */
    public String getString(String screen, String viewId, String attribute, boolean... optional) {
        // Any missing level, whether screen, view or attribute, gives null rather than an
        // exception.
        HashMap<String, HashMap<String, String>> views = screens.get(screen);
        HashMap<String, String> view = views == null ? null : views.get(viewId);
        String value = view == null ? null : view.get(attribute);
        // Logging happens with no flag or with false; getString(s, v, a, true) stays silent.
        if (value == null && (optional.length == 0 || !optional[0])) {
            Log.d("FPhiWidget", "Missing attribute " + screen + "/" + viewId + "/" + attribute);
        }
        return value;
    }

    public boolean isAttribute(String screen, String viewId, String attribute) {
        return getString(screen, viewId, attribute, true) != null;
    }

    public float getFloat(String screen, String viewId, String attribute) {
        // A missing attribute reads as 0.
        return getFloatOrDefault(screen, viewId, attribute, 0);
    }

    public float getFloatOrDefault(String screen, String viewId, String attribute, float defaultValue) {
        String value = getString(screen, viewId, attribute, true);
        // "1.5" gives 1.5f; non-numeric text throws NumberFormatException.
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public String getResourceId(String screen, String viewId, String attribute, boolean... optional) {
        return getString(screen, viewId, attribute, optional);
    }

    public String getTextId(String screen, String viewId, String attribute) {
        // Passes no optional flag, so a missing text id is always logged.
        return getString(screen, viewId, attribute);
    }

    /**
     * The view's "node" attribute (for example TEXT_ID), or an empty string.
     */
    public String getNodeType(String screen, String viewId) {
        String node = getString(screen, viewId, "node", true);
        return node == null ? "" : node;
    }

    /**
     * A color such as "#RRGGBB" or "#AARRGGBB"; transparent when missing.
     */
    public int getSetupColor(String screen, String viewId, String attribute) {
        String value = getString(screen, viewId, attribute, true);
        // "#80FF0000" parses to a half-transparent red; an unrecognised format makes
        // Color.parseColor throw IllegalArgumentException.
        return value == null ? Color.TRANSPARENT : Color.parseColor(value);
    }

    /**
     * "left", "right" or centered, as a Gravity constant.
     */
    public int getAlign(String screen, String viewId, String attribute) {
        String value = getString(screen, viewId, attribute, true);
        // Matching is case-sensitive, so "LEFT", "center", null or anything else falls to CENTER.
        if ("left".equals(value)) {
            return Gravity.LEFT;
        }
        return "right".equals(value) ? Gravity.RIGHT : Gravity.CENTER;
    }

    public Typeface getFont(String fontId) {
        // Looks the font up by family name; a null id gives the default typeface.
        return fontId == null ? Typeface.DEFAULT : Typeface.create(fontId, Typeface.NORMAL);
    }

    /**
     * The image "id.png" of the zip or the app's drawable of that name; cached unless told not to.
     */
    public Bitmap getImage(String imageId, boolean... cached) {
        if (imageId == null) {
            return null;
        }
        Bitmap image = images.get(imageId);
        if (image != null) {
            return image;
        }
        // The zip's "logo.png" wins over an app drawable named "logo".
        byte[] png = files.get(imageId + ".png");
        if (png != null) {
            image = BitmapFactory.decodeByteArray(png, 0, png.length);
        } else {
            int id = context.getResources().getIdentifier(imageId, "drawable", context.getPackageName());
            // Failed lookups are not cached, so they are retried on each call.
            image = id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
        }
        // With false the bitmap is not stored, but an image already cached is still returned
        // above.
        if (image != null && (cached.length == 0 || cached[0])) {
            images.put(imageId, image);
        }
        return image;
    }

    public boolean isTranslated(String key) {
        // Does the same lookup as translate, including the app-strings fallback.
        return translate(key) != null;
    }

    /**
     * The text of a key from the translations, else from the app's strings; null when neither has
     * it. Displays and full descriptions get the same text.
     */
    public String translate(String key, boolean... fullDescription) {
        if (key == null) {
            return null;
        }
        // Loaded translations override app strings with the same name.
        String text = translations.get(key);
        if (text == null) {
            int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
            text = id == 0 ? null : context.getString(id);
        }
        return text;
    }
}
