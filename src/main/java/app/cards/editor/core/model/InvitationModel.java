package app.cards.editor.core.model;

/**
 * The same card list entry as app.models.InvitationModel, under the name MainActivity uses.
 */
public class InvitationModel extends app.models.InvitationModel {

    public InvitationModel(String name, String category, String templateLink, String thumbnailLink) {
        super(name, category, templateLink, thumbnailLink);
    }
}
