/*
 * A value object set once through its constructor, with no setters. toJson and getJson return the
 * template link string itself, not an encoded object.
 */
package app.models;

/**
 * One entry of a card list from the server. The template link is what opens the card: toJson,
 * getJson and getTemplateLink all return it.
 */
public class InvitationModel {

    private String name;
    private String category;
    private String templateLink;
    private String thumbnailLink;

    /**
     * Arguments are stored as given, nulls included.
     */
    public InvitationModel(String name, String category, String templateLink, String thumbnailLink) {
        this.name = name;
        this.category = category;
        this.templateLink = templateLink;
        this.thumbnailLink = thumbnailLink;
    }

    public String getTemplateLink() {
        return templateLink;
    }

    public String getJson() {
        return templateLink;
    }

    public String toJson() {
        return templateLink;
    }
}
