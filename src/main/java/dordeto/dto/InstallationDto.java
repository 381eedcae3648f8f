/*
 * Holds the state of one installation: key, ip, start and mail counters, installed version, a
 * creation time string and wizardNr, each read and written through plain accessors.
 */
package dordeto.dto;

public class InstallationDto {

    private String installkey;
    private String ip = "";
    /**
     * starts and wizardNr begin at -1 rather than 0, while installkey, installedVersion and
     * erstellt_tm begin as null.
     */
    private int starts = -1;
    private int anzMails = 0;
    private String installedVersion; 
    private String erstellt_tm; 
    private int wizardNr = -1;

    public String getErstellt_tm() {
		return erstellt_tm;
	}


	public void setErstellt_tm( String erstelltTm ) {
		erstellt_tm = erstelltTm;
	}


	public int getAnzMails() {
		return anzMails;
	}


	public void setAnzMails( int anzMails ) {
		this.anzMails = anzMails;
	}


	public String getInstalledVersion() {
		return installedVersion;
	}


	public void setInstalledVersion( String installedVersion ) {
		this.installedVersion = installedVersion;
	}


	public String getInstallkey() {
		return installkey;
	}


	public void setInstallkey( String installkey ) {
		this.installkey = installkey;
	}


	
	public String getIp() {
		return ip;
	}


	public void setIp( String ip ) {
		this.ip = ip;
	}


	public int getStarts() {
		return starts;
	}


	public void setStarts( int starts ) {
		this.starts = starts;
	}


	public int getWizardNr() {
		return wizardNr;
	}


	public void setWizardNr( int wizardNr ) {
		this.wizardNr = wizardNr;
	}

	
}
