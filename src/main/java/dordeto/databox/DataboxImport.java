package dordeto.databox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import dordeto.AppContext;
import dordeto.AppLog;

/**
 * Die Databox: Dateien, die das Programm braucht (z.B. Logos), liegen als Kopie im Datenverzeichnis.
 */
public final class DataboxImport {

    private DataboxImport() {
    }

    /**
     * Kopiert eine Datei in den Ordner "databox" des Datenverzeichnisses.
     *
     * @return der Pfad der Kopie relativ zum Datenverzeichnis, "" wenn die Datei nicht gelesen werden kann
     */
    public static String importFile(AppContext context, String path) {
        File source = new File(path);
        String relative = "databox" + File.separator + source.getName();
        try {
            File target = new File(context.getDataPath(), relative);
            target.getParentFile().mkdirs();
            byte[] content = Files.readAllBytes(source.toPath());
            // A name already holding different bytes is skipped for "1_name", "2_name" and so on.
            // A file with identical bytes ends the search and is reused.
            for (int i = 1; target.exists() && !Arrays.equals(Files.readAllBytes(target.toPath()), content); i++) {
                relative = "databox" + File.separator + i + "_" + source.getName();
                target = new File(context.getDataPath(), relative);
            }
            // REPLACE_EXISTING is required because the loop can stop on an existing file with the
            // same content.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return relative;
        } catch (IOException ex) {
            AppLog.log("DataboxImport " + path + ": " + ex);
            // An unreadable source lands here too, since it is read before any copy.
            return "";
        }
    }
}
