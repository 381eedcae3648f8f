/*
 * Holds a title, a body text and an active flag behind plain getters and setters; both strings
 * start empty and the flag starts false, so a new instance returns empty strings, not null, until
 * a setter stores null.
 */
package dordeto.delivery;

public final class TemplateData {

    private String title = "";
    private String body = "";
    private boolean active = false;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

}
