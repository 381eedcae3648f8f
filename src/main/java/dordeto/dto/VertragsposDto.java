/*
 * Pairs a RechnungspositionDto with a dtAb to dtBis period and the owning idVertrag, and prints as
 * that position.
 */
package dordeto.dto;

public class VertragsposDto
{
	private int idVertrag = -1;
	private RechnungspositionDto rechpos = new RechnungspositionDto();
	private String dtAb = "";
	private String dtBis = "";


	/**
	 * Copies rechpos through its own clone and copies both dates, but leaves idVertrag at -1 in
	 * the copy.
	 */
	public VertragsposDto clone()
	{
		VertragsposDto v = new VertragsposDto();
		v.setRechpos(rechpos.clone());
		v.setDtAb(this.getDtAb());
		v.setDtBis(this.getDtBis());
		return v;
	}

	public int getIdVertrag() {return idVertrag;}
	public void setIdVertrag(int v) { idVertrag = v; }

	public RechnungspositionDto getRechpos() {return rechpos;}
	public void setRechpos(RechnungspositionDto rechpos) {this.rechpos = rechpos;}

	public String getDtAb() {return dtAb;}
	public void setDtAb(String dtAb) {this.dtAb = dtAb;}

	public String getDtBis() {return dtBis;}
	public void setDtBis(String dtBis) {this.dtBis = dtBis;}

	public String toString()
	{
		return this.rechpos.toString();
	}
}
