package dordeto.databox;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.util.ComboBoxUtil;

/**
 * Uebernimmt eine Datei in die Databox (Ordner "databox" im Datenverzeichnis).
 */
public class DataboxImport {

    /** @return der Pfad der Kopie relativ zum Datenverzeichnis, oder "" wenn die Datei fehlt */
    public static String importFile(AppContext ctx, String path) {
        File source = new File(path);
        if (!source.isFile()) {
            return "";
        }
        String name = "databox" + File.separator + ComboBoxUtil.uniqueSuffix() + "_" + source.getName();
        try {
            File target = new File(ctx.getDataPath(), name);
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return name;
        } catch (Exception ex) {
            AppLog.error("Databox " + path + ": " + ex);
            return "";
        }
    }
}
