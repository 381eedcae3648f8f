/*
 * Keeps one persisted installation record. The constructor loads it through DtoUtils under a fixed
 * key and counts this start. When loading throws FileNotFoundException, it builds and saves a
 * fresh record instead. save writes the current record back under the same key. Both getters
 * return that same live object, so changes made through them persist only after another save.
 */
package dordeto.dto;

import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import dordeto.AppLog;

public class InstallationManager {

    /**
     * Loading and saving both use this key, so a different value starts over with a new record.
     */
    private String key = "DATA009";
    private InstallationDto installation;

    public InstallationManager() {
        AppLog.log(key + " loading...");
        try {
            this.installation = (InstallationDto) DtoUtils.loadObject(key);
            // A loaded record with 4 starts is written back with 5 right away.
            installation.setStarts(installation.getStarts() + 1);
            save();
        } catch (FileNotFoundException ex) {
            this.installation = new InstallationDto();
            UUID uuid = UUID.randomUUID();
            String myRandom = uuid.toString();
            installation.setInstallkey(myRandom);
            // The creation time is stored as text in year.month.day hour:minute:second form, taken
            // from the current time in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            String erstellt_tm = sdf.format(cal.getTime());
            installation.setErstellt_tm(erstellt_tm);
            installation.setInstalledVersion("V2.10.60");
            installation.setStarts(1);
            installation.setWizardNr(0);
            InetAddress ipAddr = null;
            try {
                ipAddr = InetAddress.getLocalHost();
            } catch (UnknownHostException ex1) {
                Logger.getLogger(InstallationManager.class.getName()).log(Level.SEVERE, null, ex1);
            }
            // If the local host cannot be resolved, the error is logged and the IP stays unset.
            if (ipAddr != null) {
                installation.setIp(ipAddr.getHostAddress());
            }
            try {
                // keeps the FileNotFoundException handler valid for the compiler
                if (false) {
                    throw (FileNotFoundException) null;
                }
                save();
            } catch (FileNotFoundException ex1) {
                Logger.getLogger(InstallationManager.class.getName()).log(Level.SEVERE, null, ex1);
            }
        }

    }

    public final void save() {
        DtoUtils.saveObject(key, installation);
    }

    public final InstallationDto getInstallation() {
        return installation;
    }

    public final InstallationDto getStats() {
        return getInstallation();
    }

}
