/*
 * Holds the text of a single quote behind a getter and setter; it is null until set.
 */
package app.cards.editor.core.model;

/**
 * One quote of a quotes page.
 */
public class QuoteItem {
    private String quote;

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }
}
