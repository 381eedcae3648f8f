/*
 * Holds one mail account's name, login, server, status and bcc settings as strings, plus an extern
 * flag and an external command template. Every field has a non-null default, and no method checks
 * or uses the values.
 */
package dordeto.dto;

public class MailkontoDto {
	private String name = "";
	private String mail_name = "";
	private String mail_passw = "";
	private String protokoll = "";
	private String host = "";
	/**
	 * The port is text, not a number; its empty default would not parse as one.
	 */
	private String port = "";
	private String status = "";
	private String bcc = "";
	
	private boolean extern = false;
	/**
	 * The default template has <to>, <subject>, <attachment> and <body> placeholders inside a
	 * quoted compose argument; nothing here fills them in, and the program path is fixed to one
	 * Windows install location.
	 */
	private String externCmd = "\"C:\\Program Files (x86)\\Mozilla Thunderbird\\thunderbird.exe\"  -compose \"to='<to>',subject='<subject>',attachment='<attachment>',body='<body>'\"";
	
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}

	public String getMail_name() {
		return mail_name;
	}
	public void setMail_name(String mail_name) {
		this.mail_name = mail_name;
	}
	public String getMail_passw() {
		return mail_passw;
	}
	public void setMail_passw(String mail_passw) {
		this.mail_passw = mail_passw;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getProtokoll() {
		return protokoll;
	}
	public void setProtokoll(String protokoll) {
		this.protokoll = protokoll;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBcc() {
		return bcc;
	}
	public void setBcc(String bcc) {
		this.bcc = bcc;
	}
	public boolean isExtern() {
		return extern;
	}
	public void setExtern(boolean extern) {
		this.extern = extern;
	}
	public String getExternCmd() {
		return externCmd;
	}
	public void setExternCmd(String externCmd) {
		this.externCmd = externCmd;
	}
	
}
