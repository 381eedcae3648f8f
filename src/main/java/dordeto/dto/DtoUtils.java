/*
 * Stores and reads objects as XML bean files under DordeTo.dataPath, and hands out fresh temp
 * directories below it. Managers load their lists with loadObject and write them back with
 * saveObject. A missing file surfaces as FileNotFoundException, which VertragsartManager and
 * VertragskuendgrManager turn into an empty list. When a save fails, the object is written again
 * to a side file with an error suffix.
 */
package dordeto.dto;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import dordeto.AppLog;
import dordeto.DordeTo;
import dordeto.calc.core.model.Fehlerbeschreibung;
import dordeto.util.ComboBoxUtil;

/**
 * Provides utility functions used by the DTOs.
 *
 */
public class DtoUtils {

    /**
     * Reads an xml-serialized object from the given file in the base directory.
     *
     * @return the deserialized object
     */
    public static Object loadObject(String fileName) throws FileNotFoundException {
        Object obj;
        // The file name is resolved under dataPath, and a missing file throws
        // FileNotFoundException out of this method instead of returning null.
        try (XMLDecoder d = new XMLDecoder(new FileInputStream(DordeTo.dataPath + File.separator + fileName))) {
            obj = d.readObject();
        }
        return obj;
    }

    /**
     * Persists an object as an xml-serialized file to the file system.
     *
     * @param o object to be serialized
     */
    public static void saveObject(String filename, Object o) {

        try {
            File dir = new File(DordeTo.dataPath);
            // Creates the data directory first so the FileOutputStream below does not fail when it
            // does not exist yet; a failure here is only logged and the write is still tried.
            dir.mkdirs();
        } catch (Exception e) {
            AppLog.log("error in DtoUtils.save: " + e.toString());
        }

        // Stays empty on success; any non-empty text marks the write as failed and triggers the
        // fallback copies.
        String message = "";
        try (XMLEncoder e = new XMLEncoder(new FileOutputStream(DordeTo.dataPath + File.separator + filename))) {
            e.writeObject(o);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(DtoUtils.class.getName()).log(Level.SEVERE, null, ex);
            AppLog.log("error in DtoUtils.save 2: " + ex.toString());
            message = ex.toString();
        } catch (Exception ex) {
            AppLog.log("error in DtoUtils.save 3: " + ex.toString());
            message = ex.toString();
        }
        if (!message.isEmpty()) {
            // The fallback writes the object to filename_error_ plus a unique suffix, and a
            // Fehlerbeschreibung to a separate _error_desc_ file; errors in this step are dropped.
            try (XMLEncoder e = new XMLEncoder(new FileOutputStream(DordeTo.dataPath + File.separator + filename + "_error_" + ComboBoxUtil.uniqueSuffix()))) {
                e.writeObject(o);

                Fehlerbeschreibung beschreibung = new Fehlerbeschreibung();
                XMLEncoder e2 = new XMLEncoder(new FileOutputStream(DordeTo.dataPath + File.separator + filename + "_error_desc_" + ComboBoxUtil.uniqueSuffix()));
                e2.writeObject(beschreibung);
                e2.close();
            } catch (Exception ex) {
            }

        }
    }

    /**
     *
     * @return the base directory where all datafiles are stored
     */
    public static String getBaseDirectory() {
        return DordeTo.dataPath;
    }

    public static String getTempPath(String name) {
        String path = "";
        try {
            File tempdir = new File(DordeTo.dataPath + File.separator + "temp");
            tempdir.mkdirs();
        } catch (Exception e) {
        }
        try {
            // The unique prefix keeps repeated calls with the same name apart, so name "report"
            // becomes a suffix followed by _report under dataPath/temp.
            String tempname = ComboBoxUtil.uniqueSuffix() + "_" + name;
            path = DordeTo.dataPath + File.separator + "temp" + File.separator + tempname;
            File file = new File(path);
            // The returned path is itself created as a directory; if building it throws, the empty
            // string is returned.
            file.mkdirs();
        } catch (Exception e) {
        }
        return path;
    }
}
