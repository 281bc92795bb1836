package app.cards.editor.core.model;

import app.models.FilterModel;

/**
 * The quote model under the name MainActivity builds its quote lists with.
 */
public class QuoteItem extends FilterModel {
}
