/*
 * Read-only holder for the day's term; wordsId is the terms row id that the word_of_day table
 * stores as words_id.
 */
package i3;

/**
 * The word of the day: the term's id, the word and its description.
 */
public class WordOfDay {
    private final int wordsId;
    private final String word;
    private final String description;

    public WordOfDay(int wordsId, String word, String description) {
        this.wordsId = wordsId;
        this.word = word;
        this.description = description;
    }

    public int getWordsId() {
        return wordsId;
    }

    public String getWord() {
        return word;
    }

    public String getDescription() {
        return description;
    }
}
