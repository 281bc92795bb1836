package app.models;

/**
 * One quote of a quotes page.
 */
public class FilterModel {

    private String quote;

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }
}
