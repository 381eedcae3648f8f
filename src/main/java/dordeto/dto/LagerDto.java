/*
 * Holds one storage location as an int id, an int parent id and a text, through plain getters and
 * setters.
 */
package dordeto.dto;

public class LagerDto
{
  private int idLager = 0;
  /**
   * A new object reports -1 until setParentId is called.
   */
  private int parentId = -1;
  private String bez = "";

  public int getIdLager() {
    return this.idLager;
  }

  public void setIdLager(int idLager) {
    this.idLager = idLager;
  }

  public int getParentId() {
    return this.parentId;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public String getBez() {
    return this.bez;
  }

  public void setBez(String bez) {
    this.bez = bez;
  }
}
