package dordeto.settings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import dordeto.AppContext;
import dordeto.AppLog;
import dordeto.DordeTo;
import dordeto.dto.validation.ValidationErrors;

/**
 * Datensicherung: kopiert die Daten des Programms (die Dateien DATAnnn und die Datenbank) in einen
 * neuen, datierten Ordner im Sicherungsverzeichnis.
 */
public class BackupManager {

    /**
     * @param ctx     der Controller, oder null beim Aufruf von der Befehlszeile
     * @param dir     das Sicherungsverzeichnis
     * @param silent  ohne Meldungen an der Oberflaeche
     * @return der Pfad der Sicherung, oder null, wenn sie nicht gelang
     */
    public static String createBackup(AppContext ctx, String dir, boolean silent) {
        File source = new File(DordeTo.dataPath);
        File target = new File(dir, "Backup_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()));
        try {
            if (ctx != null) {
                ValidationErrors.process();
            }
            File[] files = source.listFiles((d, name) -> name.startsWith("DATA") || name.endsWith(".mv.db"));
            if (files == null || !target.mkdirs()) {
                throw new IOException("Sicherung nicht moeglich: " + target);
            }
            for (File file : files) {
                if (file.isFile()) {
                    Files.copy(file.toPath(), new File(target, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException ex) {
            AppLog.log("Backup: " + ex);
            return null;
        }
        return target.getAbsolutePath();
    }
}
